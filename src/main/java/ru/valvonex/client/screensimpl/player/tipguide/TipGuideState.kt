/*
 * Tip guide lifecycle: idle, showing a tip, or hiding it along with the close reason.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import ru.valvonex.processor.Value

sealed class TipGuideState {
    data class Showing(@Value @JvmField var tipGuide: PlayerTipGuide) : TipGuideState()
    data class Hiding(@Value @JvmField
var tipGuide: PlayerTipGuide, @Value @JvmField var reason: TipGuideClosedBy) : TipGuideState()
    data object Idle : TipGuideState()
}
