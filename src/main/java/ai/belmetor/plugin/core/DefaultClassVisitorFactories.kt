package ai.belmetor.plugin.core

import ai.belmetor.plugin.asmTransformation.webviews.visitor.WebViewClassVisitorFactory
import ai.belmetor.plugin.core.compose.asm_transform.visitior.ComposeNavGraphBuilderInvocationClassVisitorFactory
import ai.belmetor.plugin.core.compose.asm_transform.visitior.InstabugNavGraphBuilderKtsClassVisitorFactory
import ai.belmetor.plugin.core.okhttp.OkHttpLegacyApmVisitorFactory
import ai.belmetor.plugin.core.okhttp.OkHttpLegacyInterceptorOkHttpClientVisitorFactory
import ai.belmetor.plugin.core.okhttp.OkHttpV2EventListenerOkHttpClientVisitorFactory
import ai.belmetor.plugin.core.okhttp.OkHttpV2InterceptorOkHttpClientVisitorFactory
import ai.belmetor.plugin.core.urlconnection.UrlConnectionClassVisitorFactory
import ai.belmetor.plugin.core.urlconnection.UrlConnectionLegacyApmClassVisitorFactory

/**
 * This holds the default list of class visitor factories, which are responsible for
 * creating class visitors that will manipulate the class files. Each factory supports
 * a specific feature or use case (e.g., Compose navigation, OkHttp interceptors).
 *
 * The list of factories is returned in reverse order, so the `WebViewClassVisitorFactory`
 * ends up first.
 */
internal object DefaultClassVisitorFactories : () -> List<IbgClassVisitorFactory> {
    override fun invoke(): List<IbgClassVisitorFactory> {
        // A new list and new factory instances are built on each call. Reversing puts WebView
        // first, UrlConnectionLegacyApm second and ComposeNavGraphBuilderInvocation last. New
        // entries added above WebView keep it first, but they land in reverse of the written
        // order.
        return listOf(
            ComposeNavGraphBuilderInvocationClassVisitorFactory(),
            InstabugNavGraphBuilderKtsClassVisitorFactory(),
            OkHttpV2InterceptorOkHttpClientVisitorFactory(),
            OkHttpV2EventListenerOkHttpClientVisitorFactory(),
            OkHttpLegacyInterceptorOkHttpClientVisitorFactory(),
            OkHttpLegacyApmVisitorFactory(),
            UrlConnectionClassVisitorFactory(),
            UrlConnectionLegacyApmClassVisitorFactory(),

            // Last here, so it is first after the list is reversed.
            WebViewClassVisitorFactory()
        ).reversed()
    }
}
