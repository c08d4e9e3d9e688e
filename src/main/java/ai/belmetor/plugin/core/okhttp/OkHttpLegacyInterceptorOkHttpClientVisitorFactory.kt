/*
 * Adds the OkHttpLegacyInterceptor build hook under okHttpLegacyInterceptorEnabled.
 */
package ai.belmetor.plugin.core.okhttp

internal class OkHttpLegacyInterceptorOkHttpClientVisitorFactory : OkHttpClientVisitorFactory({ it.okHttpLegacyInterceptorEnabled }, "OkHttpLegacyInterceptor")
