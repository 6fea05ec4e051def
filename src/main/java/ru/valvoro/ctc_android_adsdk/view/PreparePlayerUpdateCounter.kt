/*
 * Builds a callback that forwards a numeric position and the creative duration to the view's
 * counter; a non-number throws.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.view.VASTView.PlayerItem

private fun PlayerItem.preparePlayerUpdateCounter(): (Any?) -> Unit = {
    this.vastView.updateCounter((it as Number).toDouble(),this.creative.duration)
}
