/*
 * Polls the platform DownloadManager for an APK download, turns the current state into a status, a
 * percent and a message, and hands control to a subclass through three abstract callbacks. Each
 * run reads one cursor row and its progress and timestamp. A pending or paused download that has
 * not changed for 15 seconds is treated as failed. A successful download is checked by hashing the
 * file and comparing the Base64 digest with the expected checksum. Failures get a message that
 * depends on the HTTP reason and where the file is stored.
 */
package ru.valvonex.client.appcore.entity

import android.app.DownloadManager
import android.app.DownloadManager.COLUMN_REASON
import android.app.DownloadManager.COLUMN_STATUS
import android.app.DownloadManager.Query
import android.app.DownloadManager.STATUS_FAILED
import android.app.DownloadManager.STATUS_PAUSED
import android.app.DownloadManager.STATUS_PENDING
import android.app.DownloadManager.STATUS_SUCCESSFUL
import android.os.Build
import java.io.FileInputStream
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.security.MessageDigest
import java.util.TimerTask
import ru.valvonex.logging.L
import ru.valvonex.models.version.PassOverGooglePlay
import ru.valvonex.utils.Base64

/**
 * Abstract TimerTask that holds the expected APK metadata and the updater whose download manager,
 * string resources and preferences run relies on.
 */
public abstract class DownloadUpdateTimerTask (
        val mApkInfo: PassOverGooglePlay, val mApkUpdater: ApkUpdater) : TimerTask() {
    public override fun run() {
        val apkInfo = mApkInfo
        val apkUpdater = mApkUpdater
        // Filters on download id 0, the same id that is opened below once the status is
        // successful.
        val query = Query().setFilterById(0L)
        val downloadManager = apkUpdater.mDownloadManager
        val stringResourceWrapper = apkUpdater.mStringResourceWrapper
        // use closes the cursor on every path; each branch yields a Triple of status, percent and
        // message.
        val info = downloadManager.query(query).use { cursor ->
            if (cursor == null || cursor.moveToFirst().not()) {
                // A null cursor or an empty result counts as a failure with zero percent and a
                // resource message.
                return@use Triple(STATUS_FAILED, 0, stringResourceWrapper.getString(2131951763))
            }

            val bytesDownloaded: Long = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            // Example: a size of 5,000,000 bytes gives 50,000 per percent, so 1,250,000 downloaded
            // bytes read as 25; sizes under 100 bytes give 0, and the percent then stays 0 instead
            // of dividing by zero.
            val onePercentSize: Int = apkInfo.size.toInt() / 100
            val bytesDownloadedPercent: Int = if (onePercentSize > 0) bytesDownloaded.toInt() / onePercentSize else 0
            val lastModificationTime: Long = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))
            // Seconds since the download record last changed, used below to detect a stalled
            // download.
            val diffTimeInSec: Long = (System.currentTimeMillis() - lastModificationTime) / 1000

            L.l2(
                "pass_over_google_play: APK_DOWNLOAD_STATUS ${cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS))} (${
                    STATUS_FAILED
                }==failed, ${
                    STATUS_PAUSED
                } == paused) REASON ${cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_REASON))}"
            )

            when (cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS))) {
                // Pending or paused downloads count as progress unless they are stalled.
                STATUS_PENDING, STATUS_PAUSED -> {
                    // Check if the download hasn't been progressed in the last 15 seconds:
                    if (diffTimeInSec >= 15) {
                        L.e("pass_over_google_play: no internet connection or bad link")
                        // A stall is reported as a failure even though the download manager still
                        // lists the download as pending or paused.
                        return@use Triple(STATUS_FAILED, bytesDownloadedPercent,
                            stringResourceWrapper.getString(2131951755)
                        )
                    }
                    Triple(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS)), bytesDownloadedPercent, "")
                }
                STATUS_SUCCESSFUL -> {
                    // check the downloaded file
                    val desc = downloadManager.openDownloadedFile(0L)
                    val fis = FileInputStream(desc.fileDescriptor)
                    val digest = MessageDigest.getInstance("SHA256")
                    val buffer = ByteArray(4096)
                    // Hashes the file in 4096-byte chunks, so the APK is never loaded into memory
                    // whole.
                    while (true) {
                        val read = fis.read(buffer, 0, buffer.size)
                        if (read == -1) break
                        digest.update(buffer, 0, read)
                    }
                    val cmpSha = digest.digest();
                    // check the sha256sum of the downloaded apk
                    desc.close()
                    // The Base64 form of the digest must match the expected sha256sum string
                    // exactly; any mismatch turns a finished download into a failure.
                    if (Base64.encode(cmpSha) == apkInfo.sha256sum)
                        Triple(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS)), bytesDownloadedPercent, "")
                    else {
                        L.e("pass_over_google_play: downloaded apk's sha256 is wrong")
                        Triple(STATUS_FAILED, bytesDownloadedPercent, stringResourceWrapper.getString(2131951761))
                    }
                }
                STATUS_FAILED -> {
                    // A 404 reason gets the same resource message as an empty query result.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_REASON)) == HTTP_NOT_FOUND)
                        return@use Triple(STATUS_FAILED, bytesDownloadedPercent, stringResourceWrapper.getString(2131951763))

                    // Other failures name the storage location: on API 30 or later with the
                    // preference equal to 2 the memory-card wording is used, otherwise the
                    // internal-memory wording, appended after a space.
                    val downloadsDirectory = apkUpdater.mPreferencesManager.get(1, "pref_target_downloads_directory")
                    val memoryType: String = if (Build.VERSION.SDK_INT >= 30 && downloadsDirectory == 2) "на карте памяти" else "во внутренней памяти"
                    Triple(STATUS_FAILED, bytesDownloadedPercent, stringResourceWrapper.getString(2131951764) + " " + memoryType)
                }
                else -> Triple(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS)), bytesDownloadedPercent, "")
            }
        }
        // Only the status picks the callback; running and any other status fall through to
        // showOnProgress.
        when (info.first) {
            STATUS_FAILED -> showOnDownloadFailed()
            STATUS_SUCCESSFUL -> showOnDownloadSuccess()
            else -> showOnProgress()
        }
    }

    /**
     * Called for every status other than failed and successful, including unstalled pending or
     * paused.
     */
    abstract fun showOnProgress()

    /**
     * Reached only after the checksum matched.
     */
    abstract fun showOnDownloadSuccess()

    /**
     * Reached for reported failures, stalls, checksum mismatches and empty queries.
     */
    abstract fun showOnDownloadFailed()
}
