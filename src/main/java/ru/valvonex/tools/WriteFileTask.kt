package ru.valvonex.tools

import java.io.File
import java.io.IOException

/**
 * Saves (appends if file is not empty) text to provided file.<br></br>
 */
class WriteFileTask(@JvmField val mTargetFile: File?, @JvmField val mBody: String?) {
    /** The write's outcome; each step is optional (the log senders' runnable does its own work). */
    interface Callbacks {
        fun onStart() {}
        fun onError() {}
        fun onSuccess() {}
    }

    /** Appends on a new thread named [threadName]: onStart, then onSuccess, or onError if writing fails. */
    fun runOnNewThread(callbacks: Callbacks, threadName: String) {
        NamedThreadFactory(threadName).newThread {
            callbacks.onStart()
            try {
                enrich()
            } catch (e: Exception) {
                callbacks.onError()
                return@newThread
            }
            callbacks.onSuccess()
        }.start()
    }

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
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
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
