/*
 * When run, records the item's midpoint tracking event, then multicasts onAdMidpoint to the view's
 * listeners.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.TrackingEvent

class MidpointAction(private val item : VASTVideoView.PlayerItem, private val view : VASTVideoView) : () ->  Unit {
    override fun invoke() {
        item.track(TrackingEvent.EventType.midpoint)
        view.multicast { onAdMidpoint(view) }
    }
}
