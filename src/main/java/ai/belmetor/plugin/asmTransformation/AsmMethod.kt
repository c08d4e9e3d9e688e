/*
 * Identifies a JVM method by internal owner name, name and descriptor.
 */
package ai.belmetor.plugin.asmTransformation

internal data class AsmMethod(val owner: String, val name: String, val descriptor: String)
