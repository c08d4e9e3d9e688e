/*
 * Targets composable$default, which adds Kotlin's default-argument int mask and Object parameters.
 */
package ai.belmetor.plugin.core.compose.asm_transform.visitior

internal class InstabugNavGraphBuilderKtsClassVisitorFactory :
    ComposeNavGraphBuilderInvocationClassVisitorFactory("composable\$default", "ILjava/lang/Object;")
