package ai.belmetor.plugin.asmTransformation.webviews.visitor

import ai.belmetor.plugin.asmTransformation.webviews.webViewAsmMethodMap
import ai.belmetor.plugin.core.IbgClassVisitorFactory
import ai.belmetor.plugin.core.InstabugClassVisitorParameters
import com.android.build.api.instrumentation.ClassContext
import org.objectweb.asm.ClassVisitor

/**
 * Builds a WebView visitor from the shared webViewAsmMethodMap. The class context and params are
 * ignored here.
 */
internal class WebViewClassVisitorFactory : IbgClassVisitorFactory {
    override fun createClassVisitor(
        asmVersion: Int,
        classContext: ClassContext,
        nextClassVisitor: ClassVisitor,
        params: InstabugClassVisitorParameters
    ): ClassVisitor = WebViewClassVisitor(
        asmVersion = asmVersion,
        nextClassVisitor = nextClassVisitor,
        asmMethodMap = webViewAsmMethodMap
    )

    /**
     * Determines whether the instrumentation should be applied based on the configuration parameter.
     *
     * @param params A set of [InstabugClassVisitorParameters] used to determine the current configuration settings.
     * @return `true` if WebView tracking is enabled, otherwise `false`.
     */
    override fun isInstrumentable(params: InstabugClassVisitorParameters): Boolean {
        // Gradle's Property.get() throws when no value was set, so the configurer must always set
        // this flag.
        return params.webViewTrackingEnabled.get()
    }
}
