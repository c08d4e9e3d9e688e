package ai.belmetor.plugin.core.okhttp

import ai.belmetor.plugin.core.IbgClassVisitorFactory
import ai.belmetor.plugin.core.InstabugClassVisitorParameters
import com.android.build.api.instrumentation.ClassContext
import org.objectweb.asm.ClassVisitor

internal class OkHttpV2InterceptorOkHttpClientVisitorFactory : IbgClassVisitorFactory {
    /**
     * The visitor is created unconditionally, and params are not read here. The enabled flag is
     * checked only in isInstrumentable.
     */
    override fun createClassVisitor(
        asmVersion: Int,
        classContext: ClassContext,
        nextClassVisitor: ClassVisitor,
        params: InstabugClassVisitorParameters
    ): ClassVisitor = OkHttpV2InterceptorOkHttpClientVisitor(asmVersion, nextClassVisitor)

    /**
     * Determines whether the instrumentation should be applied based on the configuration parameter.
     *
     * @param params A set of [InstabugClassVisitorParameters] used to determine the current configuration settings.
     * @return `true` if the OkHttp v2 interceptor is enabled, otherwise `false`.
     */
    override fun isInstrumentable(params: InstabugClassVisitorParameters) =
        params.okHttpV2InterceptorEnabled.get()
}
