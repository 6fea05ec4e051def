/*
 * Builds a callback that hits the FiveSecondPoint value; any other Extension subtype throws when
 * the callback is invoked.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.view.VASTView.PlayerItem
import ru.valvoro.models.Extension

private fun PlayerItem.preparePlayerHitUrl(extension: Extension): () -> Unit = {
    this.vastView.hitUrl((extension as Extension.FiveSecondPoint).value)
}
