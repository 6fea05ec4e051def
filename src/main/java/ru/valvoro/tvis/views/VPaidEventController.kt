/*
 * Bridges VPAID ad events raised by JavaScript inside a WebView to a Kotlin listener. For each
 * event, registerEvents injects a JavaScript callback and subscribes it on the object named by
 * vpaidJsVar. When the event fires, the callback calls the method of the same derived name on the
 * object named by jsNsVpaidEvents. Those calls land on the @JavascriptInterface methods below,
 * each of which forwards to eventListener. For each event, the script that defines the callback
 * must run before the script that subscribes it, because the subscribe call refers to the callback
 * by name.
 */
package ru.valvoro.tvis.views

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import ru.valvoro.tvis.extensions.executeJs
import ru.valvoro.tvis.models.VPAIDEvents
import ru.valvoro.ctc_android_adsdk.view.vpaidJsVar
import ru.valvoro.ctc_android_adsdk.view.jsNsVpaidEvents

class VPaidEventController(private val webView: WebView, private val eventListener: VPaidEventListener) {

    @SuppressLint("AddJavascriptInterface")
    fun registerEvents() {
        // Each event name is interpolated into the JavaScript variable name, the bridge method
        // name and the subscribed event type. For a name X this produces onXCallback calling
        // onXEvent(), so a matching onXEvent method must exist below or the callback reaches
        // nothing.
        with(VPAIDEvents) {
            registerEventWithoutParams(AD_LOADED)
            registerEventWithoutParams(AD_STOPPED)
            registerEventWithoutParams(AD_SKIPPED)
            registerEventWithoutParams(AD_PAUSED)
            registerEventWithoutParams(AD_PLAYING)
            registerEventWithoutParams(AD_STARTED)
            registerEventWithoutParams(AD_USER_CLOSE)
            registerEventWithoutParams(AD_VIDEO_FIRST_QUARTILE)
            registerEventWithoutParams(AD_VIDEO_MID_POINT)
            registerEventWithoutParams(AD_VIDEO_THIRD_QUARTILE)
            registerEventWithoutParams(AD_VIDEO_COMPLETE)
            registerEventWithoutParams(AD_USER_ACCEPT_INVITATION)
            registerEventWithoutParams(AD_USER_MINIMIZE)
            registerEventWithoutParams(AD_EXPAND_CHANGE)
            registerEventWithoutParams(AD_DURATION_CHANGE)
            registerEventWithoutParams(AD_IMPRESSION)
            registerEventWithoutParams(AD_VOLUME_CHANGE)
            registerEventWithoutParams(AD_INTERACTIVE_SHOW)
            registerEventWithoutParams(AD_INTERACTIVE_HIDE)

            // Click-thru and error pass arguments to their callbacks, so they get dedicated
            // registration instead of the parameterless template.
            registerAdClickThruEvent()
            registerOnAdErrorEvent()
        }
    }

    private fun registerAdClickThruEvent() {
        // The callback is defined in its own script and then used by name in the subscribe script
        // that follows, so the two calls cannot be swapped.
        webView.executeJs("""
            var onAdClickThruCallback = function(url, id, playerHandles){
                $jsNsVpaidEvents.onAdClickThruEvent(url, id, playerHandles)
            }
            """
        )

        webView.executeJs("""$vpaidJsVar.subscribe(onAdClickThruCallback, "AdClickThru", null)""")
    }

    private fun registerEventWithoutParams(eventName: String) {
        webView.executeJs("""
            var on${eventName}Callback = function(){
                $jsNsVpaidEvents.on${eventName}Event()
            }
            """
        )

        webView.executeJs("""$vpaidJsVar.subscribe(on${eventName}Callback, "$eventName", null)""")
    }

    private fun registerOnAdErrorEvent() {
        // JSON.stringify turns whatever the error payload is into a string before it crosses to
        // the String parameter of onAdErrorEvent.
        webView.executeJs("""
            var onAdErrorCallback = function(message){
                $jsNsVpaidEvents.onAdErrorEvent(JSON.stringify(message));
            }
            """
        )

        webView.executeJs("""$vpaidJsVar.subscribe(onAdErrorCallback, "AdError", null)""")
    }

    @JavascriptInterface
    fun onAdLoadedEvent() {
        eventListener.onAdLoaded()
    }

    @JavascriptInterface
    fun onAdStoppedEvent() {
        eventListener.onAdStopped()
    }

    @JavascriptInterface
    fun onAdSkippedEvent() {
        eventListener.onAdSkipped()
    }

    @JavascriptInterface
    fun onAdPausedEvent() {
        eventListener.onAdPaused()
    }

    @JavascriptInterface
    fun onAdPlayingEvent() {
        eventListener.onAdPlaying()
    }

    @JavascriptInterface
    fun onAdErrorEvent(message: String) {
        eventListener.onAdError()
    }

    @JavascriptInterface
    fun onAdStartedEvent() {
        eventListener.onAdStarted()
    }

    @JavascriptInterface
    fun onAdUserCloseEvent() {
        eventListener.onAdUserClose()
    }

    @JavascriptInterface
    fun onAdVideoFirstQuartileEvent() {
        eventListener.onAdVideoFirstQuartile()
    }

    @JavascriptInterface
    fun onAdVideoMidpointEvent() {
        eventListener.onAdVideoMidPoint()
    }

    @JavascriptInterface
    fun onAdVideoThirdQuartileEvent() {
        eventListener.onAdVideoThirdQuartile()
    }

    @JavascriptInterface
    fun onAdVideoCompleteEvent() {
        eventListener.onAdVideoComplete()
    }

    @JavascriptInterface
    fun onAdClickThruEvent(url: String?, id: String?, playerHandles: String?) {
        // toBoolean yields true only for "true" in any letter case, so "TRUE" gives true, while
        // "1" or "yes" gives false. A null playerHandles also falls back to false.
        eventListener.onAdClickThru(url, id, playerHandles?.toBoolean() ?: false)
    }

    @JavascriptInterface
    fun onAdUserAcceptInvitationEvent() {
        eventListener.onAdUserAcceptInvitation()
    }

    @JavascriptInterface
    fun onAdUserMinimizeEvent() {
        eventListener.onAdUserMinimize()
    }

    @JavascriptInterface
    fun onAdExpandedChangeEvent() {
        eventListener.onAdExpandedChange()
    }

    @JavascriptInterface
    fun onAdDurationChangeEvent() {
        eventListener.onAdDurationChange()
    }

    @JavascriptInterface
    fun onAdImpressionEvent() {
        eventListener.onAdImpression()
    }

    @JavascriptInterface
    fun onAdVolumeChangeEvent() {
        eventListener.onAdVolumeChange()
    }

    @JavascriptInterface
    fun onAdInteractiveShowEvent() {
        eventListener.onAdInteractiveShow()
    }

    @JavascriptInterface
    fun onAdInteractiveHideEvent() {
        eventListener.onAdInteractiveHide()
    }

}
