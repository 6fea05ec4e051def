/*
 * Deletes the hidden downloads subfolder under the Downloads directory of up to two storage roots.
 * It then asks the content downloader to remove all its content. Either root may be null, and a
 * null root skips its deletion.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor

import android.content.Context
import android.os.Environment
import android.util.Log

import java.io.File

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StorageUtils

@BasePresenterScope
class ClearDownloadsInteractor @Inject constructor(
    val context: Context,
    val contentDownloader: ContentDownloader,
) {

    /**
     * The context argument, not the injected field, is used to resolve both storage paths.
     */
    fun clearAndDeleteDownloadDirectoryAsync(context: Context) {
        val sdCardStoragePath: File? = StorageUtils.getSDCardStoragePath(context)
        val externalStoragePath: File? = StorageUtils.getExternalStoragePath(context)

        if (sdCardStoragePath != null) {
            Log.d("ClearDownloadsInteractor", "Starting folder cleanup: ${sdCardStoragePath.parent}/${Environment.DIRECTORY_DOWNLOADS}/.ivi_downloads")
            // On this branch the folder is resolved against the parent of the SD-card path, while
            // the external branch below uses its path directly. The child string's leading slash
            // does not make it absolute, because File(parent, child) joins it under the parent.
            StorageUtils.clearAndDeleteDirectoryAsync(File(sdCardStoragePath.parent, "/${Environment.DIRECTORY_DOWNLOADS}/.ivi_downloads").path)
        }
        if (externalStoragePath != null) {
            Log.d("ClearDownloadsInteractor", "Starting folder cleanup: $externalStoragePath/${Environment.DIRECTORY_DOWNLOADS}/.ivi_downloads")
            StorageUtils.clearAndDeleteDirectoryAsync(File(externalStoragePath,"/${Environment.DIRECTORY_DOWNLOADS}/.ivi_downloads").path)
        }
        // Runs after both folder deletions are started, whichever paths existed. The completion
        // listener takes no arguments, and nothing more is done when it fires.
        contentDownloader.removeAll(object : StorageUtils.OnClearDirectoryCompleteListener {
            override fun onClearDirectoryComplete() {}
        })
    }
}
