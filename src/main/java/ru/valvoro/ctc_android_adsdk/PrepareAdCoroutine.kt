/*
 * Prepares an ad in order: request notice on IO, provider data fetch, view setup on Main, slot
 * length update, then state from the provider's meta.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valvoro.interfaces.adstate.NoBannerMeta

suspend fun prepareAdCoroutine(viewer: AdViewer) {
    withContext(Dispatchers.IO) {
        prepareAdBlockListenerRequest(viewer)
    }
    viewer.contentProvider = viewer.preprocessDeferred!!()
    val dataDeferred = viewer.contentProvider?.getData()
    val data = dataDeferred?.await()
    
    withContext(Dispatchers.Main) {
        prepareAdViewSetup(viewer, data)
    }
    
    // Integer division truncates milliseconds to whole seconds, e.g. 15500 gives 15; no view gives
    // 0.
    viewer.adSettings!!.slotLengthInterface.
        updateSlotLength(
            (viewer.view?.getAdDuration()
                ?: 0) / 1000L)
    
    // A missing provider or meta defaults to NoBannerMeta.
    val state = viewer.contentProvider?.getMeta()?.await() ?: NoBannerMeta
    viewer.state = state
}
