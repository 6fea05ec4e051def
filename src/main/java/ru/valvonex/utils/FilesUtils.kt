/*
 * Appends an indented text tree of a file or directory to a StringBuilder, recursing depth-first.
 * Each entry starts on a new line. A directory is written as "[name/]". A file is written as its
 * name, a tab and its whole kilobytes, so under 1024 bytes shows 0kb. Files come before
 * subdirectories, and each level is indented two more tabs.
 */
package ru.valvonex.utils

import java.io.File

object FilesUtils {
    @JvmStatic
    fun appendFile(sb: StringBuilder, fileOrDir: File, margin: String) {
        if (fileOrDir.isDirectory) {
            sb.append("\n")
                .append(margin).append("[").append(fileOrDir.name).append("/]")
            val dirs: MutableList<File> = ArrayList()
            val files: MutableList<File> = ArrayList()
            val filesInDir = fileOrDir.listFiles()
            // listFiles gives null for a directory it cannot read, which is then shown with no
            // children.
            if (filesInDir != null) {
                for (oneOfFilesInDir in filesInDir) {
                    if (oneOfFilesInDir.isDirectory) dirs.add(oneOfFilesInDir) else files.add(
                        oneOfFilesInDir,
                    )
                }
            }
            val deeperMargin = margin + "\t\t"
            for (file in files) appendFile(sb, file, deeperMargin)
            for (dir in dirs) appendFile(sb, dir, deeperMargin)
        } else {
            sb.append("\n")
                .append(margin).append(fileOrDir.name).append("\t")
                .append("[").append(fileOrDir.length() / 1024).append("kb]")
        }
    }
}
