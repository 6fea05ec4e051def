package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

/**
 * Open class that handles events of commercials under processing.
 */
open class AdsBlockListener {
    /**
     * Block start and completion carry no arguments; empty defaults make every override optional.
     */
    open fun onAdsBlockStarted() {}
    open fun onAdsBlockCompleted() {}
    /**
     * Called after the processing of the Vast Tag
     * @param isSuccess shows whether Vast Tag processed successfully
     */
    open fun onAdPrepared(isSuccess: Boolean) {}

    /**
     * Called with the requested vast tag
     */
    open fun onAdRequest(adData: AdData) {}
    /**
     * Called if an error occurred while requesting an ad
     */
    open fun onAdRequestError(message: String, cause: Throwable?) {}
}
