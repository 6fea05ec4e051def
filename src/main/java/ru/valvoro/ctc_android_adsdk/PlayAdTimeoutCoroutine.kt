package ru.valvoro.ctc_android_adsdk

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.withTimeout
import ru.valvoro.interfaces.AdView

suspend fun playAdTimeoutCoroutine(container: ViewGroup?, view: AdView, adMsecLeft: Long, viewer: AdViewer) {
    // The view must also be an Android View or the cast throws. It is attached before playback
    // starts.
    container?.addView(view as View)
    
    try {
        // The collector is a child of this scope, so the block lasts until it ends. At adMsecLeft
        // both are cancelled, and zero or less times out at once.
        withTimeout(adMsecLeft) {
            playAdPlayCoroutine(this, view, adMsecLeft, viewer)
        }
    } catch (e: Exception) {
        // Any failure while playing, the timeout included, is reported as a timeout
        viewer.adViewListeners?.onAdTimeout(view)
        view.stopAd()
    }
}
