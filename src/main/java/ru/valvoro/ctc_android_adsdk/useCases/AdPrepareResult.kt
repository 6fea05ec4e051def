/*
 * Sealed result of preparing an ad: processed ad data or an inline ad on success, else error,
 * empty, wrapper or unwrap-failure cases.
 */
package ru.valvoro.ctc_android_adsdk.useCases

import ru.valvoro.models.Ad
import tv.valvoro.ads.entries.AdData

sealed class AdPrepareResult {
    //success
    data class EndProcessingAd(val adData: AdData) : AdPrepareResult()

    data class AdInline(val inLine:Ad.InLine) : AdPrepareResult()

    object AdError : AdPrepareResult()
    object Empty : AdPrepareResult()
    data class NoBannerWhileUnwrap(val adData: AdData) : AdPrepareResult()
    /**
     * Keeps both the ad data and the throwable raised while unwrapping.
     */
    data class ErrorWhileUnwrap(val adData: AdData, val exception: Throwable) : AdPrepareResult()
    data class GotWrapperAd(val adData: AdData) : AdPrepareResult()
}
