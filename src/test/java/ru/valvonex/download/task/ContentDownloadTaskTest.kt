/*
 * Gives a content task two 500-byte file tasks that are each half downloaded, plus a licence task.
 * It then calls progress and completion by hand, checking the OfflineFile's progress, byte counts
 * and downloaded flag after each step.
 */
package ru.valvonex.download.task

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.models.OfflineFile

/** A content in the download queue: its progress counts the files' bytes and the licence and descriptor steps; it is downloaded only once every part is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentDownloadTaskTest {

    @Test
    fun progressFollowsBytesAndStepsAndTheContentCompletesWithItsLastPart() {
        val offline = OfflineFile().also { it.id = 501 }
        val task = ContentDownloadTask(offline)
        val files = listOf("video", "audio").map {
            FileDownloadTask(task, "${offline.key}_$it", "http://127.0.0.1/$it", "/tmp/$it", false).also { file -> file.sizeInBytes = 500; file.downloadedBytes = 250 }
        }
        task.childrenFileTasks.addAll(files)
        task.licenseTask = LicenseDownloadTask(task, "http://127.0.0.1/license", "/tmp/manifest", "${offline.key}_license", 1)

        // With 250 of 500 bytes in each file, 500 of 1,000 bytes are down, yet progress reads 49
        // while the licence and descriptor steps are open.
        task.onProgress()
        assertEquals(listOf(49L, 500L, 1000L), listOf(offline.downloadProgress.toLong(), offline.downloadedBytes, offline.bytes))

        task.videoDescriptorTask.onCompleted()
        task.licenseTask.onCompleted()
        // Finishing the descriptor and licence raises progress from 49 to 51 with the byte counts
        // unchanged.
        task.onProgress()
        assertEquals(51, offline.downloadProgress)

        files.forEach { it.downloadedBytes = 500 }
        // After the first file alone the content is not downloaded; only the last file's
        // completion marks it.
        files[0].onCompleted()
        assertFalse(offline.isDownloaded)
        files[1].onCompleted()
        assertTrue(offline.isDownloaded)
        assertEquals(listOf(100L, 1000L), listOf(offline.downloadProgress.toLong(), offline.downloadedBytes))
    }
}
