/*
 * Stand-in for the entry points of the service desk SDK (the support chat) that the app calls; the
 * SDK's own code for them is not in the tree and no registry serves it. See ZenvirenServiceDesk.
 */
package com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.file_preview

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Shows a file of the chat: a local one is handed to the app that opens it, another is downloaded first. */
class FilePreviewActivity : Activity() {

    fun dispatchLocalFileAction(fileUri: Uri, action: String) {
        val intent = Intent(action)
            .setDataAndType(fileUri, contentResolver.getType(fileUri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }

    fun startDownloadFile() {
        val uri = intent?.data ?: return
        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        manager.enqueue(DownloadManager.Request(uri).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED))
    }
}
