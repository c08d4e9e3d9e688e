package ai.belmetor.plugin.newextensions

/**
 * Configuration of a specific variant.
 */
interface VariantConfigurations {
    val name :String
    /**
     * VariantConfigurationsImpl treats variants as whitelisted until this is called.
     */
    fun setWhitelisted(isWhitelisted : Boolean)

    fun setCustomMappingFilePath(path : String)
}
