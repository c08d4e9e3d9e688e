/*
 * Uses the same openConnection hook, enabled by urlConnectionLegacyInterceptorEnabled and routed
 * to UrlConnectionLegacyApmInterceptor.
 */
package ai.belmetor.plugin.core.urlconnection

internal class UrlConnectionLegacyApmClassVisitorFactory : UrlConnectionClassVisitorFactory(
    { it.urlConnectionLegacyInterceptorEnabled },
    "ai/belmetor/library/urlconnection/UrlConnectionLegacyApmInterceptor"
)
