/*
 * Accepts only directories whose name contains "leakcanary" anywhere, matched case-sensitively,
 * for File.listFiles filtering.
 */
package ru.valvonex.modelutils

import java.io.File
import java.io.FileFilter

class LeakCanaryDirectoryFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.isDirectory && pathname.getName().contains(LEAK_CANARY_DIR_NAME)
    }

    companion object {
        const val LEAK_CANARY_DIR_NAME: String = "leakcanary"
    }
}
