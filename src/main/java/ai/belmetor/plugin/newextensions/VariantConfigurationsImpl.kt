/*
 * Stores per-variant settings written through the VariantConfigurations setters. Variants start
 * whitelisted and without a custom mapping path, and only the setters change either.
 */
package ai.belmetor.plugin.newextensions

class VariantConfigurationsImpl(override val name: String) : VariantConfigurations {
    internal var isWhitelisted = true
        private set
    internal var customMappingFilePath: String? = null
        private set

    override fun setWhitelisted(isWhitelisted: Boolean) {
        this.isWhitelisted = isWhitelisted
    }

    override fun setCustomMappingFilePath(path: String) {
        customMappingFilePath = path
    }
}
