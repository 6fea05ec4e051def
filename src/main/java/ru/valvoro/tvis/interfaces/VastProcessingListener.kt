/*
 * Callbacks for each stage of VAST processing: a wrapper received, an unwrap error or no banner,
 * an InLine ad starting, ending and finishing processing, and play errors; all but the last carry
 * a session id.
 */
package ru.valvoro.tvis.interfaces

import ru.valvoro.tvis.models.Ad

interface VastProcessingListener {
    fun gotWrapperAd(ad: Ad.Wrapper?, vastSessionId: String?)
    fun gotErrorWhileUnwrap(ad: Ad.Wrapper?, error: Throwable, vastSessionId: String?)
    fun gotNoBannerWhileUnwrap(ad: Ad.Wrapper?, vastSessionId: String?)
    fun startPlayingAd(ad: Ad.InLine?, vastSessionId: String?)
    fun endPlayingAd(ad: Ad.InLine?, vastSessionId: String?)
    fun endProcessingAd(ad: Ad.InLine?, vastSessionId: String?)
    fun gotErrorWhilePlay(error: Throwable)
}
