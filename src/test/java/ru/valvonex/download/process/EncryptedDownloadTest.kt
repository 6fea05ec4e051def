/*
 * Writes a seeded random 300,001-byte video through CipherFileDownloadRandomAccessFile with a
 * fixed key and IV, then reads it back through EncryptedFileDataSource with the same key and IV.
 * One test writes in three chunks and checks that the stored bytes differ from the plain video.
 * The other writes in two sessions, reopening at the offset where the first stopped, and starts
 * reading midway.
 */
package ru.valvonex.download.process

import android.net.Uri
import androidx.media3.datasource.DataSpec
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.player.adapter.EncryptedFileDataSource

/** Offline downloads: the downloader stores a video encrypted, and the player reads it back in plain form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EncryptedDownloadTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Fixed seeds give the same key, IV and video on every run, so a failure reproduces.
     */
    private val key = Random(1).nextBytes(16)
    private val iv = Random(2).nextBytes(16)
    /**
     * 300,001 is not a multiple of 16, so the file does not end on a 16-byte boundary.
     */
    private val video = Random(3).nextBytes(300_001)
    private val creator = CipherFileDownloadRandomAccessFile.Creator(key, iv)

    @Test
    fun aDownloadedVideoIsStoredEncryptedAndPlaysBackAsDownloaded() {
        val file = folder.newFile("video.mp4")
        creator.create(file).apply {
            seek(0)
            // Chunks of 1,000, 270,000 and the remaining 29,001 bytes cover the video back to
            // back, each starting where the previous ended.
            write(video, 0, 1_000)
            write(video, 1_000, 270_000)
            write(video, 271_000, video.size - 271_000)
            flushAndSync()
            close()
        }

        assertFalse(file.readBytes().contentEquals(video))
        assertArrayEquals(video, play(file, 0))
    }

    @Test
    fun aResumedDownloadContinuesTheCipherWhereItStoppedAndPlaybackCanStartMidway() {
        val file = folder.newFile("resumed.mp4")
        creator.create(file).apply {
            seek(0)
            // The first session stops at 100,003, which is not a multiple of 16, so the second
            // session resumes at an offset off a 16-byte boundary.
            write(video, 0, 100_003)
            flushAndSync()
            close()
        }
        creator.create(file).apply {
            seek(100_003)
            write(video, 100_003, video.size - 100_003)
            flushAndSync()
            close()
        }

        // Position 200,005 lies inside the second session's bytes, so reading has to begin past
        // the resume point.
        assertArrayEquals(video.copyOfRange(200_005, video.size), play(file, 200_005))
    }

    /**
     * Opens the data source at the given byte position and reads 64 KiB at a time until read
     * returns a negative count.
     */
    private fun play(file: File, position: Long): ByteArray {
        val source = EncryptedFileDataSource(key, iv, null)
        source.open(DataSpec.Builder().setUri(Uri.fromFile(file)).setPosition(position).build())
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val read = source.read(buffer, 0, buffer.size)
            if (read < 0) break
            out.write(buffer, 0, read)
        }
        source.close()
        return out.toByteArray()
    }
}
