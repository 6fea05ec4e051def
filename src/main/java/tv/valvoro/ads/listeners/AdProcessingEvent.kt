/*
 * Closed set of ad lifecycle events carried by AdProcessingEventBus, covering unwrapping, creative
 * loading, playback, errors and tracking.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

sealed class AdProcessingEvent {
    data class EndPlayingAd(val ad: AdData) : AdProcessingEvent()
    data class StartPlayingAd(val ad: AdData) : AdProcessingEvent()
    data class EndProcessingAd(val ad: AdData) : AdProcessingEvent()
    data class CreativeLoaded(val ad: AdData) : AdProcessingEvent()
    data class AdError(val ad: AdData, val error: Throwable) : AdProcessingEvent()
    data class GotNoBannerWhileUnwrap(val ad: AdData) : AdProcessingEvent()
    data class GotWrapperAd(val ad: AdData) : AdProcessingEvent()
    data class GotErrorWhileUnwrap(val ad: AdData, val error: Throwable) : AdProcessingEvent()
    /**
     * Unlike the other failure events, error here may be null.
     */
    data class TrackingFailed(val ad: AdData, val error: Throwable?) : AdProcessingEvent()
    /**
     * These last three carry no AdData, so each is one shared object.
     */
    object Skip : AdProcessingEvent()
    object Close : AdProcessingEvent()
    object GoTo : AdProcessingEvent()
}
