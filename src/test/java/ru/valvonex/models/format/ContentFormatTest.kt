package ru.valvonex.models.format

import java.io.File
import java.net.URLClassLoader
import org.junit.Assert.assertEquals
import org.junit.Test

/** A format name finds its format in a process that has touched no format class before. */
class ContentFormatTest {

    @Test
    fun playreadyFormatsAreFoundByNameBeforeTheirClassesAreTouched() {
        // a class loader of its own, so no earlier test has loaded a format class in it
        val urls = System.getProperty("java.class.path").split(File.pathSeparator).map { File(it).toURI().toURL() }
        val fresh = URLClassLoader(urls.toTypedArray(), ClassLoader.getPlatformClassLoader())
        val fromName = Class.forName(ContentFormat::class.java.name, true, fresh).getMethod("fromName", String::class.java)
        assertEquals("VODDASH-PR-ABRHD1080", fromName.invoke(null, "VODDASH-PR-ABRHD1080")?.toString())
        assertEquals("VODDASH-PR-HD1080", fromName.invoke(null, "VODDASH-PR-HD1080")?.toString())
    }
}
