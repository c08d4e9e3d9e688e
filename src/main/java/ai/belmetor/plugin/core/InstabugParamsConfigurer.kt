/*
 * Copies the user's plugin extension settings into the instrumentation parameters that class
 * visitor factories read in isInstrumentable. Each invocation sets every flag once, and missing
 * OkHttp or URLConnection configuration blocks fall back to false, except Firebase exclusion,
 * which falls back to true.
 */
package ai.belmetor.plugin.core

import ai.belmetor.plugin.newextensions.BelmetorExtension

internal class InstabugParamsConfigurer(private val belmetorExtension: BelmetorExtension) :
    (InstabugClassVisitorParameters) -> Unit {
    override fun invoke(params: InstabugClassVisitorParameters) {
        params.captureComposeNavigationDestinations.set(
            belmetorExtension.captureComposeNavigationDestinations
        )

        // When okHttpConfigurations is null, all four OkHttp flags become false, so their
        // factories skip instrumentation.
        params.okHttpV2InterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.okHttpConfigurations?.isInterceptorEnabled ?: false
        )

        params.okHttpV2EventListenerEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.okHttpConfigurations?.isEventListenerEnabled ?: false
        )

        params.okHttpLegacyInterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.okHttpConfigurations?.isLegacyInterceptionEnabled ?: false
        )

        params.okHttpLegacyAPMInterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.okHttpConfigurations?.isLegacyApmInterceptionEnabled ?: false
        )

        params.urlConnectionInterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.urlConnectionConfigurations?.isInterceptorEnabled ?: false
        )

        params.urlConnectionLegacyInterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.urlConnectionConfigurations?.isLegacyInterceptionEnabled ?: false
        )

        // WebViewClassVisitorFactory.isInstrumentable returns this value directly.
        params.webViewTrackingEnabled.set(
            belmetorExtension.webViewsTrackingEnabled
        )

        // Defaults to true, unlike the other network flags, so Firebase URLs stay excluded when
        // there is no URLConnection block.
        params.urlConnectionExcludeFirebase.set(
            belmetorExtension.networkInterceptionConfigurations.urlConnectionConfigurations?.isFirebaseExcluded ?: true
        )
    }
}
