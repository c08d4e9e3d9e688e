/*
 * Exposes MethodReplacingClassVisitor under a WebView name and adds no behaviour.
 */
package ai.belmetor.plugin.asmTransformation.webviews.visitor

import ai.belmetor.plugin.asmTransformation.MethodReplacingClassVisitor

internal typealias WebViewClassVisitor = MethodReplacingClassVisitor
