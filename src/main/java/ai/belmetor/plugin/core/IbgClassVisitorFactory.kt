/*
 * Describes one instrumentation: isInstrumentable decides from the parameters alone whether it
 * applies, and createClassVisitor wraps the next visitor.
 */
package ai.belmetor.plugin.core

import com.android.build.api.instrumentation.ClassContext
import org.objectweb.asm.ClassVisitor

internal interface IbgClassVisitorFactory {
    fun createClassVisitor(
        asmVersion: Int,
        classContext: ClassContext,
        nextClassVisitor: ClassVisitor,
        params: InstabugClassVisitorParameters
    ): ClassVisitor

    fun isInstrumentable(params: InstabugClassVisitorParameters): Boolean
}
