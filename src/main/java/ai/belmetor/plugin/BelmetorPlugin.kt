/*
 * Creates the belmetor extension and, once the Android application plugin is applied, registers
 * the class transform on each variant, with its parameters filled from that extension by
 * InstabugParamsConfigurer.
 */
package ai.belmetor.plugin

import ai.belmetor.plugin.core.*
import ai.belmetor.plugin.newextensions.*
import com.android.build.api.instrumentation.InstrumentationScope
import com.android.build.api.variant.ApplicationAndroidComponentsExtension
import org.gradle.api.*

class BelmetorPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        val extension = project.extensions.create("belmetor", BelmetorExtension::class.java)
        project.pluginManager.withPlugin("com.android.application") {
            project.extensions.getByType(ApplicationAndroidComponentsExtension::class.java).onVariants { variant ->
                if ((extension.variants.findByName(variant.name) as VariantConfigurationsImpl?)?.isWhitelisted != false) {
                    variant.instrumentation.transformClassesWith(
                        BelmetorClassVisitorFactory::class.java, InstrumentationScope.ALL, InstabugParamsConfigurer(extension)
                    )
                }
            }
        }
    }
}
