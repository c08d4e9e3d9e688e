/*
 * Checks the call list each instrumentation produces. callsAfterRewrite builds a one-method class
 * that holds the given calls and rewrites it under a fresh project configured by a temporary
 * belmetor script. It then reads back every call in order, showing whether originals stay, which
 * hooks follow and in what order.
 */
package ai.belmetor.plugin

import org.objectweb.asm.*
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * Prefix of hook calls as the reader below prints them: the static marker followed by the hook
 * package.
 */
private const val HOOKS = "static ai/belmetor/library"
private const val OPEN_CONNECTION = "java/net/URL.openConnection()Ljava/net/URLConnection;"

/** Calls are "owner.name(descriptor)"; [config] goes into `belmetor { }`. */
private fun callsAfterRewrite(config: String, name: String, vararg calls: String) = mutableListOf<String>().also { result ->
    val input = ClassWriter(0).apply {
        visit(Opcodes.V17, 0, name, null, "java/lang/Object", null)
        visitMethod(0, "run", "()V", null, null).apply {
            for (call in calls) {
                // For example, java/net/URL.openConnection()Ljava/net/URLConnection; splits into
                // java/net/URL, openConnection and )Ljava/net/URLConnection;, so the opening
                // parenthesis is added back below.
                val (owner, method, descriptor) = call.split('.', '(', limit = 3)
                // Every call is written as INVOKEVIRTUAL; rewriting ignores the opcode, and calls
                // left alone read back without the static prefix.
                visitMethodInsn(Opcodes.INVOKEVIRTUAL, owner, method, "($descriptor", false)
            }
            visitMaxs(0, 0)
        }
    }
    // Each call of this helper builds its own project from its own script, so settings never carry
    // over between cases.
    val script = File.createTempFile("belmetor", ".gradle").apply { writeText("belmetor { $config }") }
    ClassReader(rewrite(belmetorProject(script), input.toByteArray())).accept(object : ClassVisitor(Opcodes.ASM9) {
        override fun visitMethod(access: Int, name: String, descriptor: String, signature: String?, exceptions: Array<String>?) =
            object : MethodVisitor(Opcodes.ASM9) {
                override fun visitMethodInsn(opcode: Int, owner: String, name: String, descriptor: String, isInterface: Boolean) {
                    // Records owner.name plus descriptor, prefixed with static only for
                    // INVOKESTATIC, so kept originals and hooks can be told apart.
                    result += (if (opcode == Opcodes.INVOKESTATIC) "static " else "") + "$owner.$name$descriptor"
                }
            }
    }, 0)
}

class RewriteTest {
    @Test
    fun `both loadUrl forms go to WebViewTracker`() {
        val forms = listOf("Ljava/lang/String;)V", "Ljava/lang/String;Ljava/util/Map;)V")
        assertEquals(
            forms.map { "$HOOKS/webview/WebViewTracker.loadUrl(Landroid/webkit/WebView;$it" },
            callsAfterRewrite("webViewsTrackingEnabled = true", "A", *forms.map { "android/webkit/WebView.loadUrl($it" }.toTypedArray())
        )
    }

    @Test
    fun `four OkHttp hooks follow build in the chain's order`() {
        val build = "okhttp3/OkHttpClient\$Builder.build()Lokhttp3/OkHttpClient;"
        // The expected list fixes the hook order, which follows from the default factory order
        // through foldRight, so reordering the factories changes it.
        assertEquals(
            listOf(build) + listOf("V2Interceptor", "V2EventListener", "LegacyInterceptor", "LegacyApmInterceptor").map {
                "$HOOKS/okhttp/OkHttp$it.build(Lokhttp3/OkHttpClient;)Lokhttp3/OkHttpClient;"
            },
            callsAfterRewrite(
                "networkInterception { okHttp { interceptorEnabled = eventListenerEnabled = legacyInterceptionEnabled = legacyApmInterceptionEnabled = true } }",
                "A",
                build
            )
        )
    }

    @Test
    fun `URLConnection hooks follow openConnection, but not without the block or in Firebase`() {
        val config = "networkInterception { urlConnection { interceptorEnabled = legacyInterceptionEnabled = true } }"
        // Both hooks follow openConnection: the plain interceptor first, then LegacyApm.
        assertEquals(
            listOf(OPEN_CONNECTION) + listOf("", "LegacyApm").map {
                "$HOOKS/urlconnection/UrlConnection${it}Interceptor.openConnection(Ljava/net/URLConnection;)Ljava/net/URLConnection;"
            },
            callsAfterRewrite(config, "A", OPEN_CONNECTION)
        )
        // With an empty belmetor block, the call is left alone.
        assertEquals(listOf(OPEN_CONNECTION), callsAfterRewrite("", "A", OPEN_CONNECTION))
        // rewrite turns this name into com.google.firebase.x.A, so with Firebase exclusion at its
        // default no hook is added.
        assertEquals(listOf(OPEN_CONNECTION), callsAfterRewrite(config, "com/google/firebase/x/A", OPEN_CONNECTION))
    }

    @Test
    fun `both composable forms go to BelmetorNavGraphBuilderKt, but not in it`() {
        val descriptor = "(Landroidx/navigation/NavGraphBuilder;Ljava/lang/String;Ljava/util/List;Ljava/util/List;Lkotlin/jvm/functions/Function3;"
        val methods = listOf("composable$descriptor)V", "composable\$default${descriptor}ILjava/lang/Object;)V")
        val calls = methods.map { "androidx/navigation/compose/NavGraphBuilderKt.$it" }.toTypedArray()
        val config = "captureComposeNavigationDestinations = true"
        assertEquals(methods.map { "$HOOKS/compose/BelmetorNavGraphBuilderKt.$it" }, callsAfterRewrite(config, "A", *calls))
        // Inside the hook class itself the map is emptied, so the calls come back unchanged and
        // still virtual.
        assertEquals(calls.toList(), callsAfterRewrite(config, "ai/belmetor/library/compose/BelmetorNavGraphBuilderKt", *calls))
    }
}
