/*
 * Forwards every ad playback event and key press to the listener currently set in the viewer's
 * adViewListeners. The property is read again on each call, so a listener swapped in later gets
 * the next event. When it is null, the event is dropped and Unit is returned.
 */
package ru.valvoro.ctc_android_adsdk

import android.view.KeyEvent
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.listeners.AdViewListener

internal class AdViewListenerAdapter(private val viewer: AdViewer) : AdViewListener() {
    override fun onAdStart(view: AdView) =
        viewer.adViewListeners?.onAdStart(view) ?: Unit

    override fun onAdFirstQuartile(view: AdView) =
        viewer.adViewListeners?.onAdFirstQuartile(view) ?: Unit

    override fun onAdThirdQuartile(view: AdView) =
        viewer.adViewListeners?.onAdThirdQuartile(view) ?: Unit

    override fun onAdMidpoint(view: AdView) =
        viewer.adViewListeners?.onAdMidpoint(view) ?: Unit

    override fun onAdFinished(view: AdView) =
        viewer.adViewListeners?.onAdFinished(view) ?: Unit

    override fun onAdError(view: AdView) =
        viewer.adViewListeners?.onAdError(view) ?: Unit

    /**
     * A null KeyEvent is passed on unchanged.
     */
    override fun onKeyPressed(keyCode: Int, event: KeyEvent?) =
        viewer.adViewListeners?.onKeyPressed(keyCode, event) ?: Unit
}
