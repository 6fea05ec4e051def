/*
 * Builds an error alert with retry and exit buttons, whose title and message depend on whether the
 * error id is PTB. Callers chain the setters to attach callbacks before build(), and each callback
 * receives the same error id. Retry and exit run their callback and then dismiss the dialog.
 * Cancelling the dialog runs only the cancel callback.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.player.model.ErrorId

class ErrorDialogBuilder(
    val context: Context,
    val errorId: ErrorId,
    individualErrorCode: String?
) {
    private val title: String = if (errorId == ErrorId.PTB) {
        context.getString(R.string.proxy_type_dialog_title)
    } else {
        context.getString(R.string.video_live_stream_error_title)
    }

    private val content: String = if (errorId == ErrorId.PTB) {
        context.getString(R.string.proxy_type_block_message)
    } else {
        // formatting errorCode for display
        val errorCode = errorId.errorId
        // Without an individual code the suffix is " (code)", and with one it is " (code
        // #individual)": code 5 with individual "A1" gives " (5 #A1)".
        val errorCodeStr = (" ($errorCode)").takeIf { individualErrorCode == null }
            ?: " (${errorCode} #$individualErrorCode)"
        (context.getString(R.string.video_live_stream_error_text)) + errorCodeStr
    }

    private val exit: String? = context?.getString(R.string.video_exit_button)
    private val retry: String? = context?.getString(R.string.video_retry_button)

    private var onClickExitButton: ((ErrorId) -> Unit)? = null
    private var onClickRetryButton: ((ErrorId) -> Unit)? = null
    private var onCancelListener: ((ErrorId) -> Unit)? = null

    fun build(): Dialog {
        val builder = AlertDialog.Builder(context)

        builder
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(retry) { dialog, _ ->
                onClickRetryButton?.invoke(errorId)
                dialog.dismiss()
            }
            .setNegativeButton(exit) { dialog, _ ->
                onClickExitButton?.invoke(errorId)
                dialog.dismiss()
            }
            .setCancelable(true)
            .setOnCancelListener {
                // Dismissing through the buttons does not count as cancelling, so this runs only
                // when the dialog is cancelled, as by the back key, and never after retry or exit.
                onCancelListener?.invoke(errorId)
            }

        return builder.create()
    }

    fun setOnCancelListener(onCancelListener: ((ErrorId) -> Unit)?): ErrorDialogBuilder {
        this.onCancelListener = onCancelListener
        return this
    }

    fun setOnRetryClickButton(onClickButton: ((ErrorId) -> Unit)?): ErrorDialogBuilder {
        this.onClickRetryButton = onClickButton
        return this
    }

    fun setOnExitClickButton(onClickButton: ((ErrorId) -> Unit)?): ErrorDialogBuilder {
        this.onClickExitButton = onClickButton
        return this
    }
}
