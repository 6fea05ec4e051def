/*
 * Builds a callback that tracks the firstQuartile event for this player item.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.view.VASTView.PlayerItem
import ru.valvoro.models.TrackingEvent

private fun PlayerItem.preparePlayerFirstQuartile(): () -> Unit = {
    this.track(TrackingEvent.EventType.firstQuartile)
}
