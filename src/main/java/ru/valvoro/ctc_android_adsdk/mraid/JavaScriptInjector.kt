/*
 * Drives an MRAID JavaScript object inside the given WebView by building script strings and
 * running them with evaluateJavascript. Setters and event methods send their script and expect no
 * result, while getters hand the result back through a callback after double quotes are stripped.
 * Sizes and positions are passed as bare integer arguments, while URLs go through JSONObject.quote
 * to become JavaScript string literals.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import android.util.Size
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.AdOrientationProperties
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.SupportedNativeFeature

class JavaScriptInjector(
    private val webView: WebView
) {
    private val TAG: String = "JavaScriptInjector"

    /**
     * Every call goes through here. evaluateJavascript returns a JSON-encoded value, so removing
     * every double quote turns a string result such as "default" into default, though it also
     * removes any quotes inside the value. WebView expects this to be called on its UI thread.
     */
    private fun injectJavaScript(
        javaScripCommand: String,
        callback: ((String) -> Unit)? = null
    ) {
        webView.evaluateJavascript(javaScripCommand) { res ->
            callback?.invoke(res.replace("\"", ""))
        }
    }

    fun close() {
        injectJavaScript("mraid.close();")
    }

    fun expand(url: String = "") {
        // An empty url calls expand with no argument; otherwise quote escapes the url, so a"b
        // becomes "a\"b" in the script.
        injectJavaScript(if (url.isEmpty()) "mraid.expand();" else "mraid.expand(${JSONObject.quote(url)});")
    }

    fun fireReadyEvent() {
        injectJavaScript("mraid.fireReadyEvent();")
    }

    fun fireViewableChangeEvent(isViewable: Boolean) {
        injectJavaScript("mraid.fireViewableChangeEvent($isViewable);")
    }

    fun getCurrentPosition(callback: ((String) -> Unit)?) {
        injectJavaScript("mraid.getCurrentPosition();", callback)
    }

    fun getMaxSize(callback: ((String) -> Unit)?) {
        injectJavaScript("mraid.getMaxSize();", callback)
    }

    fun getState(callback: ((MraidState) -> Unit)) {
        injectJavaScript("mraid.getState();") {
            // valueOf throws IllegalArgumentException when the stripped result is not exactly the
            // name of an enum constant.
            callback(MraidState.valueOf(it))
        }
    }

    fun getVersion(callback: ((String) -> Unit)?) {
        injectJavaScript("mraid.getVersion();", callback)
    }

    fun open(url: String) {
        injectJavaScript("mraid.open(${JSONObject.quote(url)});")
    }

    fun setCurrentPosition(position: AdPosition) {
        // The arguments go in the order left, top, width, height.
        injectJavaScript("mraid.setCurrentPosition(${position.left}, ${position.top}, ${position.size.width}, ${position.size.height});")
    }

    fun setDefaultPosition(position: AdPosition) {
        injectJavaScript("mraid.setDefaultPosition(${position.left}, ${position.top}, ${position.size.width}, ${position.size.height});")
    }

    fun setExpandSize(size: Size) {
        injectJavaScript("mraid.setExpandSize(${size.width}, ${size.height});")
    }

    fun setInfoLogLvl() {
        injectJavaScript("mraid.logLevel = mraid.LogLevelEnum.INFO;")
    }

    fun setMaxSize(size: Size) {
        Log.d(TAG, "maxSize: width = ${size.width}-height = ${size.height}")
        injectJavaScript("mraid.setMaxSize(${size.width},${size.height});")
    }

    fun setOrientationProperties(prop: AdOrientationProperties) {
        injectJavaScript("mraid.setOrientationProperties($prop)")
    }

    fun setScreenSize(size: Size) {
        injectJavaScript("mraid.setScreenSize(${size.width}, ${size.height});")
    }

    fun setPlacementType(type: PlacementType) {
        injectJavaScript("mraid.setPlacementType($type);")
    }


    @JavascriptInterface
    fun setState(state: MraidState) {

        Log.d(TAG, "changeState: ${state.name}")
        // The state's toString is wrapped in single quotes to form a JavaScript string.
        injectJavaScript("mraid.fireStateChangeEvent('$state');")
    }

    fun setSupportedFeature(vararg features: SupportedNativeFeature) {
        // Each feature gets its own evaluation, and with no arguments nothing is injected.
        features.forEach { supportedNativeFeature ->
            injectJavaScript("mraid.setSupports('${supportedNativeFeature.mraidName}', true);")
        }
    }
}
