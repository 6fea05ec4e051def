/*
 * Closed set of events an ad view reports: playback stages, finish, error and timeout each carry
 * the AdView that raised them.
 */
package tv.valvoro.ads.listeners

import android.view.KeyEvent
import ru.valvoro.interfaces.AdView

sealed class AdViewEvent {
    data class AdStart(val view: AdView): AdViewEvent()
    data class AdFirstQuartile(val view: AdView): AdViewEvent()
    data class AdMidpoint(val view: AdView): AdViewEvent()
    data class AdThirdQuartile(val view: AdView): AdViewEvent()
    data class AdFinished(val view: AdView): AdViewEvent()
    data class AdError(val view: AdView): AdViewEvent()
    data class AdTimeout(val view: AdView): AdViewEvent()
    /**
     * Only event with no view attached; the KeyEvent may be null.
     */
    data class KeyPressed(val keyCode: Int, val event: KeyEvent?): AdViewEvent()
}
