/*
 * Runs the plugin's transform without an Android build. It loads a Gradle script into an in-memory
 * project and rewrites class bytes through BelmetorClassVisitorFactory; main applies this in place
 * to every .class file under a directory.
 */
package ai.belmetor.plugin

import ai.belmetor.plugin.core.*
import ai.belmetor.plugin.newextensions.BelmetorExtension
import com.android.build.api.instrumentation.*
import org.gradle.api.Project
import org.gradle.testfixtures.ProjectBuilder
import org.objectweb.asm.*
import java.io.File
import kotlin.system.exitProcess

fun main(args: Array<String>) {
    val project = belmetorProject(File(args[0]))
    // args[0] is the script and args[1] the directory, which is walked recursively; each class
    // file is overwritten with its rewritten bytes.
    File(args[1]).walk().filter { it.extension == "class" }.forEach { it.writeBytes(rewrite(project, it.readBytes())) }
    exitProcess(0)
}

fun belmetorProject(script: File): Project = ProjectBuilder.builder().build().also {
    it.pluginManager.apply("ai.belmetor.plugin")
    // Applied after the plugin, so the script's belmetor block finds the extension.
    it.apply(mapOf("from" to script.absoluteFile))
}

/**
 * The Android plugin is never applied here, so no variant registers the transform; the parameters
 * and the factory are built by hand.
 */
internal fun rewrite(project: Project, bytes: ByteArray): ByteArray {
    val parameters = project.objects.newInstance(InstabugClassVisitorParameters::class.java)
    InstabugParamsConfigurer(project.extensions.getByType(BelmetorExtension::class.java))(parameters)
    val factory = project.objects.newInstance(BelmetorClassVisitorFactory::class.java)
    factory.parameters.set(parameters)
    factory.instrumentationContext.apiVersion.set(Opcodes.ASM9)
    val reader = ClassReader(bytes)
    val classContext = object : ClassContext, ClassData {
        override val className = reader.className.replace('/', '.')
        override val classAnnotations = emptyList<String>()
        override val interfaces = emptyList<String>()
        override val superClasses = emptyList<String>()
        override val currentClassData = this
        override fun loadClassData(className: String) = null
    }
    // When no flag is on, the input array itself is returned.
    if (!factory.isInstrumentable(classContext)) return bytes
    // With flags 0, max stack and frames are copied as they are; each inserted static call leaves
    // the stack depth it found, so they still fit.
    val writer = ClassWriter(0)
    reader.accept(factory.createClassVisitor(classContext, writer), 0)
    return writer.toByteArray()
}
