/*
 * Bridges a VPAID ad running in the WebView's JavaScript to a Kotlin VPaidEventListener.
 * registerEvents injects a JS callback for each event and subscribes it on the ad object held in
 * vpaidJsVar. Each callback calls a method of the object exposed under jsNsVpaidEvents, which is
 * this controller, and that method relays the event to the listener. The ad object must already be
 * assigned and this controller added as a JavaScript interface before registerEvents runs;
 * VPaidView.prepareWebView and startJs keep that order. Android calls @JavascriptInterface methods
 * on a WebView background thread, not on the main thread.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import ru.valvoro.extensions.executeJs
import ru.valvoro.models.VPAIDEvents

class VPaidEventController(private val webView: WebView, private val eventListener: VPaidEventListener) {

    /**
     * Each call defines page-global callback variables and subscribes them on the ad.
     * Click-through and error take arguments, so they use their own registrations instead of the
     * parameterless template.
     */
    @SuppressLint("AddJavascriptInterface")
    fun registerEvents() {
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
            registerEventWithoutParams(AD_REMAINING_TIME_CHANGED)
            registerAdClickThruEvent()
            registerOnAdErrorEvent()
        }
    }

    /**
     * Arguments arrive from JS as strings. toBoolean gives true only for "true" in any letter
     * case, so null or any other text becomes false.
     */
    @JavascriptInterface
    fun onAdClickThruEvent(url: String?, id: String?, playerHandles: String?) {
        eventListener.onAdClickThru(url, id, playerHandles?.toBoolean() ?: false)
    }

    @JavascriptInterface
    fun onAdErrorEvent(message: String) {
        eventListener.onAdError()
    }

    @JavascriptInterface
    fun onAdLoadedEvent() {
        eventListener.onAdLoaded()
    }


    @JavascriptInterface
    fun onAdStartedEvent() {
        eventListener.onAdStarted()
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
    fun onAdUserCloseEvent() {
        eventListener.onAdUserClose()
    }

    @JavascriptInterface
    fun onAdVideoFirstQuartileEvent() {
        eventListener.onAdVideoFirstQuartile()
    }

    @JavascriptInterface
    fun onAdVideoMidpointEvent() {
        eventListener.onAdVideoMidpoint()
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
    fun onAdRemainingTimeChangedEvent() {
        eventListener.onAdRemainingTimeChanged()
    }

    private fun registerOnAdErrorEvent() {
        // JSON.stringify turns the error argument into a string whatever its JS type, because the
        // Kotlin side declares a String parameter.
        webView.executeJs("""
            var onAdErrorCallback = function(message){
                $jsNsVpaidEvents.onAdErrorEvent(JSON.stringify(message));
            }
            """)
        webView.executeJs("$vpaidJsVar.subscribe(onAdErrorCallback, \"AdError\", null)")
    }

    private fun registerAdClickThruEvent() {
        // The three click-through arguments are passed through unchanged, in the order the Kotlin
        // method expects.
        webView.executeJs("""
            var onAdClickThruCallback = function(url, id, playerHandles){
                $jsNsVpaidEvents.onAdClickThruEvent(url, id, playerHandles)
            }
            """)
        webView.executeJs("$vpaidJsVar.subscribe(onAdClickThruCallback, \"AdClickThru\", null)")
    }

    // Defines a JS callback that forwards the event to the Android interface and subscribes it on the ad
    private fun registerEventWithoutParams(eventName: String) {
        // Worked example: for eventName "X" this defines onXCallback, which calls onXEvent() on
        // the exposed controller. A method with exactly that name must exist here, or the event
        // never reaches Kotlin.
        webView.executeJs("""
            var on${eventName}Callback = function(){
                $jsNsVpaidEvents.on${eventName}Event()
            }
            """)
        // The subscription uses the same name as the callback variable defined just above, so both
        // scripts must run in this order.
        webView.executeJs("$vpaidJsVar.subscribe(on${eventName}Callback, \"$eventName\", null)")
    }
}
