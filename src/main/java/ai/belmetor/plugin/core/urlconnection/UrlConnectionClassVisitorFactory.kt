/*
 * Under its flag, passes each URL.openConnection() result through the hook owner's
 * openConnection(URLConnection)URLConnection, which defaults to UrlConnectionInterceptor.
 */
package ai.belmetor.plugin.core.urlconnection

import ai.belmetor.plugin.asmTransformation.*
import ai.belmetor.plugin.core.*
import org.gradle.api.provider.Property

internal open class UrlConnectionClassVisitorFactory(
    flag: (InstabugClassVisitorParameters) -> Property<Boolean> = { it.urlConnectionInterceptorEnabled },
    hookOwner: String = "ai/belmetor/library/urlconnection/UrlConnectionInterceptor"
) : FlagClassVisitorFactory(flag, { asmVersion, classContext, nextClassVisitor, params ->
    if (params.urlConnectionExcludeFirebase.get() && classContext.currentClassData.className.startsWith("com.google.firebase.")) {
        // With Firebase exclusion on, this factory adds no visitor for classes whose dotted name
        // starts with com.google.firebase.; the other factories in the chain still apply.
        nextClassVisitor
    } else {
        ResultHookClassVisitor(asmVersion, nextClassVisitor, AsmMethod("java/net/URL", "openConnection", "()Ljava/net/URLConnection;"), hookOwner)
    }
})
