/*
 * Fixes the path of a private log folder, my_logs, under external storage's root.
 */
package ru.valvonex.utils

import android.os.Environment

import java.io.File

object LogsToFileUtils {
    private val logFolder = File(Environment.getExternalStorageDirectory().absolutePath, "my_logs")
}
