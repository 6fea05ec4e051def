/*
 * When run, records the item's thirdQuartile tracking event first, then multicasts
 * onAdThirdQuartile to the view's listeners.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.TrackingEvent

class ThirdQuartileAction(private val item : VASTVideoView.PlayerItem, private val view : VASTVideoView) : () ->  Unit {
    override fun invoke() {
        item.track(TrackingEvent.EventType.thirdQuartile)
        view.multicast { onAdThirdQuartile(view) }
    }
}
