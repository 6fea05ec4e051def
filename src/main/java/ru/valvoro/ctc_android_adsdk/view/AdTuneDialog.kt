/*
 * Builds a cancelable list dialog whose two items copy the token or the advertiser information to
 * the clipboard as plain text; the clipboard service is fetched once when the object is created.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import ru.valvoro.ctc_android_adsdk.R

class AdTuneDialog(var context: Context, private val token: String, private val advertiserInfo: String) {

    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

    private fun copyToClipboard(data: String){
        val clipData = ClipData.newPlainText(data, data)
        clipboard?.setPrimaryClip(clipData)
    }

    fun build(): Dialog {
        val builder = AlertDialog.Builder(context)
        builder.setItems(arrayOf<CharSequence>(
            context.getString(R.string.copy_token),
            context.getString(R.string.advertiser_information)
        )
        ) { dialog, i ->
            when(i){
                // Indexes follow the item array order, so TOKEN and ADVERTISER_INFO must match it;
                // if no clipboard service was found, copying does nothing.
                TOKEN -> copyToClipboard(token)
                ADVERTISER_INFO -> copyToClipboard(advertiserInfo)
            }
        }.setCancelable(true)
        // Create the AlertDialog object and return it
        return builder.create()
    }

    companion object{
        const val TOKEN = 0
        const val ADVERTISER_INFO = 1
    }
}
