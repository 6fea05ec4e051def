/*
 * Fullscreen dialog with a download progress bar that is reset to zero each time its content is
 * bound; the Builder creates this type and hands it to the base build.
 */
package ru.valvonex.client.tv.ui.components.dialog

import ru.valvonex.client.R

import android.content.Context
import android.view.View
import android.widget.ProgressBar

import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.utils.ViewUtils

class DownloadProgressDialog : FullscreenDialog() {
    override fun bindContent(view: View) {
        super.bindContent(view)
        val progress = ViewUtils.findView<ProgressBar>(view, R.id.progress_bar)
        progress?.progress = 0
    }

    override fun getLayoutId(): Int = R.layout.dialog_content_download_progress
    override fun getRootLayoutId(): Int = R.layout.dialog_fullscreen_download

    class Builder(context: Context) : FullscreenDialog.Builder<DownloadProgressDialog>(context) {
        override fun createDialog(): DownloadProgressDialog = DownloadProgressDialog()
        override fun build(dialog: FullscreenDialog): FullscreenDialog {
            // The cast throws if the builder is given any other FullscreenDialog subtype.
            val dialog = dialog as DownloadProgressDialog
            super.build(dialog)
            return dialog
        }
    }
}
