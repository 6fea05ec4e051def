package ru.valvonex.tools

import java.io.File
import java.io.IOException

/**
 * Saves (appends if file is not empty) text to provided file.<br></br>
 */
class WriteFileTask(@JvmField val mTargetFile: File?, @JvmField val mBody: String?) {
    interface Callbacks

    /**
     * Existing content is kept. The body is appended in UTF-8, the Kotlin default for appendText.
     */
    @Throws(IOException::class)
    fun enrich() {
        val body = mBody
        val targetFile = mTargetFile

        // Invalid arguments raise RuntimeException, not IOException.
        if (targetFile == null || body == null) {
            throw RuntimeException("Arguments can not be null $targetFile $body")
        }

        // Checked before creation, since a directory cannot take appended text.
        if (targetFile.isDirectory) {
            throw RuntimeException("Target file can not be directory " + targetFile.path)
        }

        if (!targetFile.exists()) {
            val dir = targetFile.parentFile
            if (!dir.exists() && !dir.mkdirs()) {
                throw RuntimeException("Can not create directory " + dir.path)
            }
            // If creation fails, delete the existing entry and try to create it again
            if (!targetFile.createNewFile() && targetFile.delete() && !targetFile.createNewFile()) {
                throw RuntimeException("Can not create/delete file " + targetFile.path)
            }
        }

        targetFile.appendText(body)
    }
}
