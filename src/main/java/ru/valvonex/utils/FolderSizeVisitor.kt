/*
 * Adds up file sizes during a Files.walkFileTree walk into an AtomicLong that the caller owns and
 * reads afterwards. Each regular file adds its attribute size. Unreadable entries and directory
 * errors are passed over, so the walk keeps going.
 */
package ru.valvonex.utils

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.atomic.AtomicLong

internal class FolderSizeVisitor(private val size:AtomicLong) : SimpleFileVisitor<Path>() {
    @Throws(IOException::class)
    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult{
        size.addAndGet(attrs.size())
        return FileVisitResult.CONTINUE
    }

    @Throws(IOException::class)
    override fun visitFileFailed(file: Path?, exc: IOException?): FileVisitResult {
        return FileVisitResult.CONTINUE
    }

    @Throws(IOException::class)
    override fun postVisitDirectory(dir: Path?, exc: IOException?): FileVisitResult {
        return FileVisitResult.CONTINUE
    }
}
