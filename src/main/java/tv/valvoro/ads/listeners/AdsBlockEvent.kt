/*
 * Events in an ads block's lifecycle: start, completion, each ad request, request failures with
 * their URL and cause, and preparation outcome.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

sealed class AdsBlockEvent {
    object AdsBlockStarted : AdsBlockEvent()
    object AdsBlockCompleted : AdsBlockEvent()
    data class AdRequest(val adData: AdData): AdsBlockEvent()
    data class AdRequestError(val vastUrl: String, val error: Throwable) : AdsBlockEvent()
    data class AdPrepared(val hasCreatives: Boolean) : AdsBlockEvent()
}
