/*
 * Under the given flag, each OkHttpClient.Builder.build() result is passed through the named hook.
 * For example, OkHttpV2EventListener.build(Lokhttp3/OkHttpClient;)Lokhttp3/OkHttpClient; receives
 * the client and returns one.
 */
package ai.belmetor.plugin.core.okhttp

import ai.belmetor.plugin.asmTransformation.ResultHookClassVisitor
import ai.belmetor.plugin.core.*
import org.gradle.api.provider.Property

internal open class OkHttpClientVisitorFactory(flag: (InstabugClassVisitorParameters) -> Property<Boolean>, hook: String) :
    FlagClassVisitorFactory(flag, { asmVersion, _, nextClassVisitor, _ ->
        ResultHookClassVisitor(asmVersion, nextClassVisitor, okHttpClientBuild, "ai/belmetor/library/okhttp/$hook")
    })
