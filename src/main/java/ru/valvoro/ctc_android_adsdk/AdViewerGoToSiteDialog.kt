/*
 * Works as a function that takes a callback and shows a dialog asking about going to the ad site.
 * The callback gets true from the positive button and false from the negative one.
 */
package ru.valvoro.ctc_android_adsdk

import android.app.AlertDialog
import android.content.Context

internal class AdViewerGoToSiteDialog(private val context: Context) :
    ((Boolean) -> Unit) -> Unit {


    /**
     * Returns as soon as the dialog is shown, and the answer arrives later. Dismissing the dialog
     * without a button never calls the function.
     */
    override operator fun invoke(function: (Boolean) -> Unit) =
        AlertDialog.Builder(context)
            .setTitle(R.string.go_to_ad_site)
            .setPositiveButton(R.string.ad_dialog_positive) { _, _ ->
                function(true)
            }
            .setNegativeButton(R.string.ad_dialog_negative) { _, _ ->
                function(false)
            }
            .create()
            .show()
}
