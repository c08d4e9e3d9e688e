/*
 * Adapts two lambdas into a factory: one picks the Boolean property that enables it, and the other
 * builds its visitor from the ASM version, class context, next visitor and parameters.
 */
package ai.belmetor.plugin.core

import com.android.build.api.instrumentation.ClassContext
import org.gradle.api.provider.Property
import org.objectweb.asm.ClassVisitor

internal open class FlagClassVisitorFactory(
    private val flag: (InstabugClassVisitorParameters) -> Property<Boolean>,
    private val classVisitor: (Int, ClassContext, ClassVisitor, InstabugClassVisitorParameters) -> ClassVisitor
) : IbgClassVisitorFactory {
    override fun createClassVisitor(
        asmVersion: Int,
        classContext: ClassContext,
        nextClassVisitor: ClassVisitor,
        params: InstabugClassVisitorParameters
    ) = classVisitor(asmVersion, classContext, nextClassVisitor, params)

    /**
     * Property.get() fails on a flag that has no value.
     */
    override fun isInstrumentable(params: InstabugClassVisitorParameters) = flag(params).get()
}
