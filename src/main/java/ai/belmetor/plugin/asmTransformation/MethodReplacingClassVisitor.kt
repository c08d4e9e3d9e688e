/*
 * Turns each call instruction whose owner, name and descriptor match a map key into a static call
 * to the mapped method. Without keepsCall the original is replaced; with keepsCall the original
 * stays and the hook follows it.
 */
package ai.belmetor.plugin.asmTransformation

import org.objectweb.asm.*

internal open class MethodReplacingClassVisitor(
    asmVersion: Int,
    nextClassVisitor: ClassVisitor,
    private var asmMethodMap: Map<AsmMethod, AsmMethod>,
    private val keepsCall: Boolean = false
) : ClassVisitor(asmVersion, nextClassVisitor) {
    override fun visit(version: Int, access: Int, name: String, signature: String?, superName: String?, interfaces: Array<String>?) {
        // In a class that owns any hook, the map is emptied, so no call in it is rewritten and the
        // hook's own calls stay as written.
        if (asmMethodMap.values.any { it.owner == name }) asmMethodMap = emptyMap()
        super.visit(version, access, name, signature, superName, interfaces)
    }

    override fun visitMethod(access: Int, name: String, descriptor: String, signature: String?, exceptions: Array<String>?) =
        object : MethodVisitor(api, super.visitMethod(access, name, descriptor, signature, exceptions)) {
            override fun visitMethodInsn(opcode: Int, owner: String, name: String, descriptor: String, isInterface: Boolean) {
                val hook = asmMethodMap[AsmMethod(owner, name, descriptor)]
                if (hook == null || keepsCall) super.visitMethodInsn(opcode, owner, name, descriptor, isInterface)
                // The original's opcode plays no part in matching, and the hook is always emitted
                // as a non-interface INVOKESTATIC.
                if (hook != null) super.visitMethodInsn(Opcodes.INVOKESTATIC, hook.owner, hook.name, hook.descriptor, false)
            }
        }
}
