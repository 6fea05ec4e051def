package tv.valvoro.ads.listeners

import android.view.KeyEvent

import ru.valvoro.interfaces.AdView

/**
 * Open class for callbacks about a [ru.valvoro.interfaces.AdView]'s events
 */
open class AdViewListener {
    /**
     * Empty defaults let subclasses override only the events they track.
     */
    open fun onAdStart(view: AdView) {}
    open fun onAdFirstQuartile(view: AdView) {}
    open fun onAdMidpoint(view: AdView) {}
    open fun onAdThirdQuartile(view: AdView) {}
    open fun onAdFinished(view: AdView) {}
    /**
     * Called when popup screen is visible and left/ok/right buttons are processed
     */
    open fun onKeyPressed(keyCode: Int, event: KeyEvent?) {}
    /**
     * Only the view is passed; no error cause is given.
     */
    open fun onAdError(view: AdView){}
    open fun onAdTimeout(view: AdView){}
}
