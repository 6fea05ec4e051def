/*
 * When run, records the item's firstQuartile tracking event first, then multicasts
 * onAdFirstQuartile to the view's listeners.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.TrackingEvent

class FirstQuartileAction(private val item : VASTVideoView.PlayerItem, private val view : VASTVideoView) : () ->  Unit {
    override fun invoke() {
        item.track(TrackingEvent.EventType.firstQuartile)
        view.multicast { onAdFirstQuartile(view) }
    }
}
