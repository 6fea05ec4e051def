package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

/**
 * Open class that handles events of player during commercial processing.
 */
open class AdProcessingListener {
    /**
     * Default bodies are empty, so a subclass overrides only what it needs; each call receives the
     * AdData being processed.
     */
    open fun onStartPlayingAd(adData: AdData) {}
    open fun onCreativeLoaded(adData: AdData) {}
    open fun onEndPlayingAd(adData: AdData) {}
    open fun onGotWrapperAd(adData: AdData) {}
    open fun onTrackingFailed(adData: AdData) {}
    /**
     * Called when Cast Vast Tag does not have banner
     */
    open fun onGotNoBannerWhileUnwrap(adData: AdData) {}
    /**
     * Called when Cast Vast Tag finishes processing
     */
    open fun onEndProcessingAd(adData: AdData) {}


    /**
     * Called when some error happens while Vast Tag processing
     */
    open fun onGotErrorWhileUnwrap(adData: AdData, exception: Throwable?) {}
}
