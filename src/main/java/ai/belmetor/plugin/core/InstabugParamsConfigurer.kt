package ai.belmetor.plugin.core

import ai.belmetor.plugin.newextensions.BelmetorExtension

internal class InstabugParamsConfigurer(private val belmetorExtension: BelmetorExtension) :
    (InstabugClassVisitorParameters) -> Unit {
    /**
     * If the OkHttp or URLConnection configuration block is absent, all of its feature flags
     * become false. Firebase exclusion is the exception and falls back to true. Every property is
     * set, so later get() calls never hit an unset value.
     */
    override fun invoke(it: InstabugClassVisitorParameters) {
        it.captureComposeNavigationDestinations.set(
            belmetorExtension.captureComposeNavigationDestinations
        )

        it.okHttpV2InterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.okHttpConfigurations?.isInterceptorEnabled ?: false
        )

        it.okHttpV2EventListenerEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.okHttpConfigurations?.isEventListenerEnabled ?: false
        )

        it.okHttpLegacyInterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.okHttpConfigurations?.isLegacyInterceptionEnabled ?: false
        )

        it.okHttpLegacyAPMInterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.okHttpConfigurations?.isLegacyApmInterceptionEnabled ?: false
        )

        it.urlConnectionInterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.urlConnectionConfigurations?.isInterceptorEnabled ?: false
        )

        it.urlConnectionLegacyInterceptorEnabled.set(
            belmetorExtension.networkInterceptionConfigurations.urlConnectionConfigurations?.isLegacyInterceptionEnabled ?: false
        )

        it.webViewTrackingEnabled.set(
            belmetorExtension.webViewsTrackingEnabled
        )

        // This defaults to true, so without a URLConnection block, Firebase URLs stay excluded.
        it.urlConnectionExcludeFirebase.set(
            belmetorExtension.networkInterceptionConfigurations.urlConnectionConfigurations?.isFirebaseExcluded ?: true
        )
    }
}
