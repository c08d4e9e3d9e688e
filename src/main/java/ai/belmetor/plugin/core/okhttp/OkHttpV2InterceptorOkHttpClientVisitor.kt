/*
 * Defines the OkHttpClient.Builder.build() target that the OkHttp hooks share, plus a visitor that
 * passes each built client through OkHttpV2Interceptor.
 */
package ai.belmetor.plugin.core.okhttp

import ai.belmetor.plugin.asmTransformation.*
import org.objectweb.asm.ClassVisitor

internal val okHttpClientBuild = AsmMethod("okhttp3/OkHttpClient\$Builder", "build", "()Lokhttp3/OkHttpClient;")

internal class OkHttpV2InterceptorOkHttpClientVisitor(asmVersion: Int, nextClassVisitor: ClassVisitor) :
    ResultHookClassVisitor(asmVersion, nextClassVisitor, okHttpClientBuild, "ai/belmetor/library/okhttp/OkHttpV2Interceptor")
