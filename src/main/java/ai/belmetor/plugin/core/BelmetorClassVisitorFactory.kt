/*
 * Chains the visitors of each default factory whose flag is on. The class data is never consulted,
 * so every class is transformed once any flag is on.
 */
package ai.belmetor.plugin.core

import com.android.build.api.instrumentation.*
import org.objectweb.asm.ClassVisitor

internal abstract class BelmetorClassVisitorFactory : AsmClassVisitorFactory<InstabugClassVisitorParameters> {
    private fun factories() = DefaultClassVisitorFactories().filter { it.isInstrumentable(parameters.get()) }

    override fun isInstrumentable(classData: ClassData) = factories().isNotEmpty()

    override fun createClassVisitor(classContext: ClassContext, nextClassVisitor: ClassVisitor) =
        factories().foldRight(nextClassVisitor) { factory, next ->
            factory.createClassVisitor(instrumentationContext.apiVersion.get(), classContext, next, parameters.get())
        }
}
