/*
 * Builds a callback that reports this item's VASTView to an AdViewListener as an error.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.view.VASTView.PlayerItem

private fun PlayerItem.errorListener(): (AdViewListener) -> Unit = {
    it.onAdError(this.vastView)
}
