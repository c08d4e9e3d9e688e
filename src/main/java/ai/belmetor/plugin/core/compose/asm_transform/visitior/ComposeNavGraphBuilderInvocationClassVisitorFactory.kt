/*
 * When compose destination capture is on, redirects calls to NavGraphBuilderKt's composable
 * function of the given name and trailing parameters. Each call goes to the static method of the
 * same name and descriptor in BelmetorNavGraphBuilderKt.
 */
package ai.belmetor.plugin.core.compose.asm_transform.visitior

import ai.belmetor.plugin.asmTransformation.*
import ai.belmetor.plugin.core.FlagClassVisitorFactory

internal open class ComposeNavGraphBuilderInvocationClassVisitorFactory(name: String = "composable", lastParameters: String = "") :
    FlagClassVisitorFactory({ it.captureComposeNavigationDestinations }, { asmVersion, _, nextClassVisitor, _ ->
        val descriptor =
            "(Landroidx/navigation/NavGraphBuilder;Ljava/lang/String;Ljava/util/List;Ljava/util/List;Lkotlin/jvm/functions/Function3;$lastParameters)V"
        val hook = AsmMethod("ai/belmetor/library/compose/BelmetorNavGraphBuilderKt", name, descriptor)
        // The key differs from the hook only in owner, so the arguments and return type stay the
        // same.
        MethodReplacingClassVisitor(asmVersion, nextClassVisitor, mapOf(hook.copy(owner = "androidx/navigation/compose/NavGraphBuilderKt") to hook))
    })
