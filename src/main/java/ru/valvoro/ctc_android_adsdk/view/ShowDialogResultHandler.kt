/*
 * Handles a dialog's yes/no result: confirmation opens the ad through the item with the go-to
 * context, while refusal calls the view's onPlay instead.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.adSettings.VastViewGoToContext

class ShowDialogResultHandler(private val item : VASTVideoView.PlayerItem, private val goToContext : VastViewGoToContext, private val view : VASTVideoView) :
    (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            item.openAd(goToContext)
        } else {
            view.onPlay()
        }
    }
}
