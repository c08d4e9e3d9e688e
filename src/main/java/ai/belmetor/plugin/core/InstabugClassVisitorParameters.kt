package ai.belmetor.plugin.core

import com.android.build.api.instrumentation.InstrumentationParameters
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Input

/**
 * This interface defines the parameters for configuring class visitors used during bytecode
 * instrumentation in the Belmetor plugin. It provides various configuration flags to enable or
 * disable specific instrumentation features, such as network interception and WebView tracking.
 */
internal interface InstabugClassVisitorParameters : InstrumentationParameters {
    /**
     * Each flag is marked as a task input, so changing any flag makes Gradle treat earlier
     * instrumented classes as out of date.
     */
    @get:Input
    val captureComposeNavigationDestinations: Property<Boolean>

    @get:Input
    val okHttpV2InterceptorEnabled: Property<Boolean>

    @get:Input
    val okHttpV2EventListenerEnabled: Property<Boolean>

    @get:Input
    val okHttpLegacyInterceptorEnabled: Property<Boolean>

    @get:Input
    val okHttpLegacyAPMInterceptorEnabled: Property<Boolean>

    @get:Input
    val urlConnectionInterceptorEnabled: Property<Boolean>

    @get:Input
    val urlConnectionLegacyInterceptorEnabled: Property<Boolean>

    /**
     * This is copied straight from the extension, with no fallback like the network flags have.
     */
    @get:Input
    val webViewTrackingEnabled: Property<Boolean>

    /**
     * This flag is used to exclude Firebase-specific URLs from URLConnection interception.
     * (Set to true when no URLConnection configuration is present.)
     */
    @get:Input
    val urlConnectionExcludeFirebase: Property<Boolean>
}
