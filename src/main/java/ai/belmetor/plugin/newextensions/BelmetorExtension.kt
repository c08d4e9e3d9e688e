/*
 * Holds the belmetor build-script settings: top-level switches, a networkInterception block with
 * separate OkHttp and URLConnection sections, and per-variant entries that are created by name as
 * VariantConfigurationsImpl.
 */
package ai.belmetor.plugin.newextensions

import org.gradle.api.Action
import org.gradle.api.model.ObjectFactory
import javax.inject.Inject

open class BelmetorExtension @Inject constructor(objects: ObjectFactory) {
    var captureComposeNavigationDestinations = false
    var webViewsTrackingEnabled = false
    val networkInterceptionConfigurations = objects.newInstance(NetworkInterceptionConfigurations::class.java)
    /**
     * An entry is created the first time a name is used; the plugin looks entries up by variant
     * name.
     */
    val variants = objects.domainObjectContainer(VariantConfigurations::class.java) { VariantConfigurationsImpl(it) }

    fun networkInterception(action: Action<NetworkInterceptionConfigurations>) =
        action.execute(networkInterceptionConfigurations)
}

open class NetworkInterceptionConfigurations {
    /**
     * Stays null until an okHttp block runs.
     */
    var okHttpConfigurations: OkHttpConfigurations? = null
    var urlConnectionConfigurations: UrlConnectionConfigurations? = null

    fun okHttp(action: Action<OkHttpConfigurations>) =
        action.execute(OkHttpConfigurations().also { okHttpConfigurations = it })

    fun urlConnection(action: Action<UrlConnectionConfigurations>) =
        action.execute(UrlConnectionConfigurations().also { urlConnectionConfigurations = it })
}

class OkHttpConfigurations {
    var isInterceptorEnabled = false
    var isEventListenerEnabled = false
    var isLegacyInterceptionEnabled = false
    var isLegacyApmInterceptionEnabled = false
}

class UrlConnectionConfigurations {
    var isInterceptorEnabled = false
    var isLegacyInterceptionEnabled = false
    /**
     * This is the only switch in these classes that defaults to true.
     */
    var isFirebaseExcluded = true
}
