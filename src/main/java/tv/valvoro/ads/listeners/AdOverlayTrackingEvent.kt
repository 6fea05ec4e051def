/*
 * Closed set of overlay tracking events carried by AdOverlayTrackingEventBus; Play and Expanded
 * are shared objects, and the rest carry values.
 */
package tv.valvoro.ads.listeners

sealed class AdOverlayTrackingEvent {
    object Play : AdOverlayTrackingEvent()
    data class Buffering(val isBuffered: Boolean) : AdOverlayTrackingEvent()
    object Expanded : AdOverlayTrackingEvent()
    data class TimeUpdate(val durationSec: Int) : AdOverlayTrackingEvent()
    data class SizeChanged(val left: Double, val top: Double, val width: Double, val height: Double) :
        AdOverlayTrackingEvent()
}
