/*
 * Contract for broadcast playback overlays: a buffering flag and a watermark that can be shown or
 * hidden.
 */
package ru.valvonex.client.tv.presentation.view.broadcast

import ru.valvonex.client.tv.presentation.view.base.BaseView
import ru.valvonex.models.content.Watermark

interface BroadcastPlayerView : BaseView {
    fun setBuffering(isBuffering: Boolean)
    fun showWatermark(watermark: Watermark)
    fun hideWatermark()
}
