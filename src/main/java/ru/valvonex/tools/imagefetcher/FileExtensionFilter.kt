/*
 * Accepts only regular files whose case-sensitive text after the last dot is listed. An empty
 * array accepts every regular file.
 */
package ru.valvonex.tools.imagefetcher

import java.io.File
import java.io.FileFilter

internal class FileExtensionFilter(private val extensions: Array<String>) : FileFilter {

    override fun accept(file: File): Boolean {
        return file.isFile
                && (extensions.isEmpty() || extensions.contains(file.name.substringAfterLast('.', "")))
    }
}
