/*
 * Adds the OkHttpV2EventListener build hook under okHttpV2EventListenerEnabled.
 */
package ai.belmetor.plugin.core.okhttp

internal class OkHttpV2EventListenerOkHttpClientVisitorFactory : OkHttpClientVisitorFactory({ it.okHttpV2EventListenerEnabled }, "OkHttpV2EventListener")
