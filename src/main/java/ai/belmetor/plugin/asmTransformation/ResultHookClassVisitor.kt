package ai.belmetor.plugin.asmTransformation

import org.objectweb.asm.*

internal open class ResultHookClassVisitor(asmVersion: Int, nextClassVisitor: ClassVisitor, target: AsmMethod, hookOwner: String) :
    MethodReplacingClassVisitor(
        asmVersion,
        nextClassVisitor,
        Type.getReturnType(target.descriptor).descriptor.let { mapOf(target to AsmMethod(hookOwner, target.name, "($it)$it")) },
        keepsCall = true
    )
