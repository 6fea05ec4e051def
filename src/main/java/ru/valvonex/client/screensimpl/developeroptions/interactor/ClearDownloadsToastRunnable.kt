/*
 * Shows one of two long toasts through the interactor's context. Kind 0 shows the download-cleanup
 * confirmation text, and any other kind shows the qualities-cleanup text. Creating a Toast needs a
 * thread with a Looper, such as the main thread.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor

import android.widget.Toast

import ru.valvonex.client.screensimpl.developeroptions.R

internal class ClearDownloadsToastRunnable(
    val interactor: ClearDownloadsInteractor,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> Toast.makeText(
                interactor.context,
                interactor.context.getString(R.string.dbg_text_confirm_download_cleanup),
                Toast.LENGTH_LONG,
            )
                .show()
            else -> Toast.makeText(
                interactor.context,
                interactor.context.getString(R.string.dbg_text_confirm_qualities_cleanup),
                Toast.LENGTH_LONG,
            )
                .show()
        }
    }
}
