/*
 * Adds the OkHttpLegacyApmInterceptor build hook under okHttpLegacyAPMInterceptorEnabled.
 */
package ai.belmetor.plugin.core.okhttp

internal class OkHttpLegacyApmVisitorFactory : OkHttpClientVisitorFactory({ it.okHttpLegacyAPMInterceptorEnabled }, "OkHttpLegacyApmInterceptor")
