/*
 * Maps both WebView.loadUrl overloads to WebViewTracker.loadUrl with the WebView as an added first
 * argument. For example, (Ljava/lang/String;)V becomes
 * (Landroid/webkit/WebView;Ljava/lang/String;)V.
 */
package ai.belmetor.plugin.asmTransformation.webviews

import ai.belmetor.plugin.asmTransformation.AsmMethod

internal val webViewAsmMethodMap = listOf("(Ljava/lang/String;)V", "(Ljava/lang/String;Ljava/util/Map;)V").associate {
    AsmMethod("android/webkit/WebView", "loadUrl", it) to
        AsmMethod("ai/belmetor/library/webview/WebViewTracker", "loadUrl", "(Landroid/webkit/WebView;" + it.drop(1))
}
