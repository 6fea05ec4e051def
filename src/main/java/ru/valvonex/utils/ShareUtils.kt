package ru.valvonex.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ShareUtils {
    /** Puts [text] on the system clipboard as plain text; without a clipboard service nothing is copied. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
