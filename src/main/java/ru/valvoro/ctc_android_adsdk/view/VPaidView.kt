/*
 * Plays a VPAID creative inside a WebView and exposes it to the host as an AdView. prepare stores
 * the model and settings, builds the tracking map and the WebView, and loads a generated page that
 * pulls in the creative script. When the page finishes loading, startJs gets the ad object,
 * subscribes its events, checks the handshake version and calls initAd. Ad events come back
 * through the VPaidEventListener callbacks, which fire VAST tracking URLs, notify AdViewListener
 * subscribers and send pause, resume or stop calls into the JS. Values that need a JS return value
 * round-trip through the @JavascriptInterface methods on this view. All coroutines run under one
 * SupervisorJob, which release cancels.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlin.collections.listOf
import kotlin.text.Regex
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.valvoro.core.MulticastDelegate
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.extensions.clearEmptyParams
import ru.valvoro.extensions.executeJs
import ru.valvoro.extensions.prepareUrl
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.AdViewState
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.TrackingEvent
import ru.valvoro.models.VPAIDEvents
import ru.valvoro.models.VPaidModel
import ru.valvoro.models.VideoClick
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdViewListener

/**
 * Each pattern must match the whole string. "2.0" and "2.0.1" pass, but "10.0" and "2" fail,
 * because every part must be a single digit.
 */
val validVpaidVersions = listOf(Regex("""\d\.\d"""), Regex("""\d\.\d\.\d"""))
/**
 * Page global that holds the ad object. Every injected script reaches the ad through it, so
 * startJs assigns it before any other ad call.
 */
val vpaidJsVar = "window.vpaidAd"
/**
 * Names under which this view and the event controller are exposed to the page's JavaScript.
 * Injected scripts call back through exactly these names.
 */
val jsNsVpaidView = "androidVpaidView"
val jsNsVpaidEvents = "androidVpaidEvents"

class VPaidView(context: Context) : FrameLayout(context), AdView, VPaidEventListener, CoroutineScope {

    /**
     * Assigned only in prepare. Members that read it assume prepare has already received a
     * VPaidModel.
     */
    internal lateinit var model: VPaidModel
        private set

    internal var settings: VastSettings? = null
        private set

    /**
     * Keyed by VPAID event name. track reads only the type of the stored tracking event.
     */
    private lateinit var vastEventMap: Map<String, TrackingEvent?>

    private lateinit var webView: WebView

    /**
     * Starts as Playing. close moves it to Stopped, and onKeyDown moves it to KeyClicked for left
     * and right keys.
     */
    private val _state: MutableStateFlow<AdViewState> = MutableStateFlow(AdViewState.Playing)
    override val state = _state.asStateFlow()

    /**
     * Seeded from the model parameters in prepare and overwritten when the ad reports a duration
     * change. close and getAdDuration both derive their values from it.
     */
    private var adDuration = 0
    private var adRemainingTime = 0
    /**
     * Wall-clock milliseconds taken at AdStarted and at close. close uses their difference as the
     * elapsed play time.
     */
    private var adStartTime: Long = 0
    private var adEndTime: Long = 0
    private lateinit var eventController: VPaidEventController
    /**
     * Starts at 0, so the first non-zero volume reported after AdStarted tracks AdUnmute.
     */
    private var lastVolume = 0.0
    private var isPlaying = false
    /**
     * Set when window focus is lost during playback, so the ad is paused when the view is next
     * attached to a window.
     */
    private var needsToBePaused = false

    /**
     * With a SupervisorJob, one failed launch does not cancel the others.
     */
    private val job = SupervisorJob()
    override val coroutineContext = Dispatchers.Main + job

    override var multicast = MulticastDelegate<AdViewListener>()

    init {
        isFocusableInTouchMode = true
        requestFocus()
    }

    /**
     * Receives the result of the getAdDuration call that onAdDurationChange injects.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun onAdDuration(duration: Int) {
        adDuration = duration
    }

    @Suppress("unused")
    @JavascriptInterface
    fun onAdExpanded(isExpanded: Boolean) {
        resizeContainer()
    }

    /**
     * Receives the getAdRemainingTime result requested by onAdRemainingTimeChanged and onAdPaused.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun onAdRemainingTimeChanged(time: Int) {
        adRemainingTime = time
    }

    /**
     * This listener overload has no argument. It asks the ad for its remaining time and hands the
     * value back to the Int overload above through jsNsVpaidView.
     */
    override fun onAdRemainingTimeChanged() {
        webView.executeJs("$jsNsVpaidView.onAdRemainingTimeChanged($vpaidJsVar.getAdRemainingTime())")
    }

    override fun onAdDurationChange() {
        webView.executeJs("$jsNsVpaidView.onAdDuration($vpaidJsVar.getAdDuration())")
    }

    override fun onAdError() {
        // Listeners hear of the error first. close then records the remaining time and moves the
        // state to Stopped.
        multicast { onAdError(this@VPaidView) }
        close()
    }

    override fun onAdExpandedChange() {
        webView.executeJs("$jsNsVpaidView.onAdExpanded($vpaidJsVar.getAdExpanded())")
        track("onAdExpandedChange")
    }

    override fun onAdImpression() {
        // Custom-tracking extension URLs are fired together with the model's impression URLs. Each
        // one goes through hitUrl, which fills in macros first.
        val customImpressions = model.extensions.orEmpty().mapNotNull { (it as? Extension.CustomTracking)?.value }
        val impressions = model.impressions.orEmpty().mapNotNull { Uri.parse(it) }

        (customImpressions + impressions).forEach { hitUrl(it) }
    }

    override fun onAdLoaded() {
        // initAd has already run, so playback starts as soon as the ad reports AdLoaded.
        webView.executeJs("$vpaidJsVar.startAd()")
    }

    override fun onAdPaused() {
        isPlaying = false
        webView.executeJs("$jsNsVpaidView.onAdRemainingTimeChanged($vpaidJsVar.getAdRemainingTime())")
        track("AdPaused")
    }

    override fun onAdPlaying() {
        isPlaying = true
        track("AdPlaying")
    }

    override fun onAdSkipped() {
        model.extensions
            .orEmpty()
            .filterIsInstance<Extension.SkipAd>()
            .forEach {
                // Each SkipAd extension is hit in its own coroutine, and entries with a null URL
                // are skipped.
                val skipUrl = it.value ?: return@forEach
                launch { hitUrl(skipUrl, settings, onTrackingFailed) }
            }
        track("AdSkipped")

        close()
    }

    override fun onAdStarted() {
        isPlaying = true
        // isWindowShown returns false unless the settings are ComplexSettings that yield a shown
        // Activity. In every other case the ad is paused right after it starts.
        if (!isWindowShown()) pause()
        // Seeds lastVolume through onVolumeData, so later volume changes can be classified as mute
        // or unmute.
        webView.executeJs("$jsNsVpaidView.onVolumeData($vpaidJsVar.getAdVolume())")
        adStartTime = System.currentTimeMillis()
        track("AdStarted")
        track("AdVideoStart")
        multicast {  onAdStart(this@VPaidView) }
    }

    override fun onAdStopped() {
        // stop asks the JS ad to stop, and close then finalises the remaining time and the state.
        stop()
        close()
    }

    override fun onAdUserAcceptInvitation() {
        track("AdUserAcceptInvitation")
    }

    override fun onAdUserClose() {
        // This event does not end the view. It drops WebView focus, tracks the event and asks the
        // ad to resume.
        webView.clearFocus()
        track("AdUserClose")
        resume()
    }

    override fun onAdUserMinimize() {
        track("AdUserMinimize")
    }

    override fun onAdVideoComplete() {
        multicast { onAdFinished(this@VPaidView) }
        track("AdVideoComplete")
    }

    override fun onAdVideoFirstQuartile() {
        track("AdVideoFirstQuartile")
        multicast { onAdFirstQuartile(this@VPaidView) }
    }

    override fun onAdVideoMidpoint() {
        track("AdVideoMidpoint")
        multicast { onAdMidpoint(this@VPaidView) }
    }

    override fun onAdVideoThirdQuartile() {
        track("AdVideoThirdQuartile")
        multicast { onAdThirdQuartile(this@VPaidView) }
    }

    override fun onAdVolumeChange() {
        webView.executeJs("$jsNsVpaidView.onVolumeData($vpaidJsVar.getAdVolume())")
    }

    override suspend fun getAdDuration(): Int? {
        // Scales the stored duration by 1000, so 30 becomes 30000. Remaining time is returned
        // unscaled.
        return 1000 * adDuration
    }

    override suspend fun getAdRemainingTime(): Int? {
        return adRemainingTime
    }

    override suspend fun getAllViews(): List<AdView> {
        return listOf(this)
    }

    override suspend fun getCreativeBannerId(): String? {
        val bannerId = model.extensions
            .orEmpty()
            .filterIsInstance<Extension.BannerId>()
            .firstOrNull()
        return bannerId?.bannerId
    }

    override suspend fun getCreativeMimetype(): String? {
        return model.contentType
    }

    override suspend fun getCreativeURL(): String? {
        return model.content
    }

    override suspend fun getMeta(): AdMeta {
        // Taken from the first Exclusive extension. A missing extension or a null value gives
        // false.
        val isExclusive =
            model.extensions.orEmpty().filterIsInstance<Extension.Exclusive>().firstOrNull()
                ?.value ?: false
        return VastAdMeta(isExclusive)
    }

    override suspend fun getVastURL(): String? {
        return model.vastUrl
    }

    override fun onAdClickThru(url: String?, id: String?, playerHandles: Boolean) {
        // Click tracking comes first. Every video click not of type through is hit, even when the
        // player will not handle the click.
        model.videoClicks.orEmpty()
            .filter { it?.type != VideoClick.ClickType.through }
            .mapNotNull { it?.clickUrl }
            .forEach { launch { hitUrl(it, settings, onTrackingFailed) } }

        // When the ad opens the link itself, only the tracking above happens.
        if (!playerHandles) return

        // A URL supplied by the ad wins, and the literal text "undefined" counts as missing. For
        // example, url "undefined" with a through click for X leads to a dialog for X.
        if (url != "undefined" && url?.isNotEmpty() == true) {
            return showDialog(Uri.parse(url))
        }

        if (model.videoClicks.orEmpty().isNotEmpty()) {
            // Otherwise the first through click is used. If there are clicks but none is of type
            // through, an empty Uri goes to the dialog.
            val clickThrough =
                model.videoClicks?.firstOrNull { it?.type == VideoClick.ClickType.through }
            val clickUri = clickThrough?.clickUrl ?: Uri.parse("")

            showDialog(clickUri)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun onVolumeData(volume: Double) {
        // Only transitions are tracked. 0.5 then 0.0 fires AdMute, 0.0 then 0.3 fires AdUnmute,
        // and 0.5 then 0.3 fires nothing.
        if (lastVolume > 0 && volume == 0.0) {
            track("AdMute")
        }
        if (lastVolume == 0.0 && volume > 0) {
            track("AdUnmute")
        }
        lastVolume = volume
    }

    @Suppress("unused")
    @JavascriptInterface
    fun onVpaidVersion(version: String) {
        /**
         * Checking VPAID version.
         * If it's unsupported -- tracking the error and stopping the ad
         */
        if (!validVpaidVersions.any { it.matches(version) }) {
            trackError(ErrorTracking.GeneralVpaidError())
            val error = Exception("Incorrect VPAID version \"$version\"")
            settings?.vastProcessingListener?.onGotErrorWhileUnwrap(getAdData(), error)
            // stopAd is a suspend function, so it runs in a launched coroutine. It stops the JS ad
            // and then closes.
            launch { stopAd() }
            return
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing focus only sets the pause flag. Gaining focus always sends resumeAd, even if the
        // ad was not paused.
        if (!hasWindowFocus && isPlaying) needsToBePaused = true
        if (hasWindowFocus) resume()
    }

    override suspend fun play(adMsecLeft: Long) {
        // Only sets the state. Playback itself is driven by the JS ad once the page has loaded.
        _state.value = AdViewState.Playing
    }

    override fun beginCaching() {

    }

    override suspend fun prepare(data: kotlin.Any?, adSettings: AdSettings) {
        // Data that is not a VPaidModel returns before anything is set. Members that read model or
        // webView therefore need an earlier successful prepare.
        val model = (data as? VPaidModel) ?: return
        this.model = model

        adDuration = model.parameters.duration

        this.settings = (adSettings as? VastSettings)?.also {
            it.vastTrackingListener?.onSizeChanged(0.0, 0.0, 100.0, 100.0)
        }

        // Built before the page loads, because ad events can arrive as soon as the injected
        // scripts run.
        vastEventMap = generateTrackingEventMap(model.trackingEvents)

        prepareWebView()

        // Loads a VPAID content with HTML markup
        addView(webView)
        val html = generateHTML(model)
        // The base URL becomes the page's origin. When loading finishes,
        // webViewClient.onPageFinished calls startJs.
        webView.loadDataWithBaseURL("http://localhost/", html, "text/html", null, null)

        settings?.vastProcessingListener?.onCreativeLoaded(getAdData())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies a pause deferred by onWindowFocusChanged once the view is back in a window, then
        // clears the flag.
        if (needsToBePaused) {
            pause()
            needsToBePaused = false
        }
    }

    /**
     * Passed to URL hits as the failure callback. Failures are reported only for non-redirect
     * requests, with the failing URL and HTTP code in the AdData.
     */
    private val onTrackingFailed =
        { isRedirect: Boolean, trackUrl: String, httpCode: Int ->
            if (!isRedirect) {
                settings?.vastProcessingListener?.onTrackingFailed(getAdData(trackUrl, httpCode))
            }
        }

    private fun hitUrl(uri: Uri) {
        // Substitutes the mustache and bracket values from settings, then applies
        // clearEmptyParams. The request is sent on the IO dispatcher without waiting for it.
        val url = uri.toString()
            .prepareUrl(settings?.valuesForMustaches, settings?.valuesForBrackets)
            .clearEmptyParams()

        val parsed = Uri.parse(url)

        launch(Dispatchers.IO) { NetworkManager.touch(parsed, settings?.httpClientSettings) }
    }

    private fun close() {
        webView.clearFocus()
        adEndTime = System.currentTimeMillis()
        // Worked example: a duration of 30 with 12.4 s elapsed rounds to 12, leaving 18. Elapsed
        // time beyond the duration clamps to 0. A close before AdStarted also gives 0, because
        // adStartTime is then 0 and the elapsed time is huge.
        adRemainingTime = (adDuration - ((adEndTime - adStartTime).toDouble() / 1000).roundToInt()).coerceAtLeast(0)
        launch(Dispatchers.Default) { _state.value = AdViewState.Stopped }
    }

    override fun release() {
        // webView is still uninitialised if prepare never ran. Cancelling the context cancels the
        // job, which stops pending launches and leaves later launches with no work.
        if (::webView.isInitialized) webView.destroy()
        coroutineContext.cancel()
    }

    private fun generateHTML(model: VPaidModel): String {
        // Both slots fill the viewport. The creative script is loaded from model.content inside
        // #vpaid-slot, and startJs later looks up #vpaid-slot and #video-slot by these ids.
        return """
        <html>
            <head>
                <meta name="viewport" content="
                    width=device-width
                    height=device-height
                    initial-scale=1.0, 
                    minimum-scale=1.0, 
                    maximum-scale=1.0, 
                    user-scalable=no"></meta>
                <style>
                    html {
                        display: block;
                        overflow: hidden;
                        margin: 0;
                        padding: 0;
                        width: 100vw !important;
                        height: 100vh !important;
                    }
                    body {
                        display: block;
                        overflow: hidden;
                        position: relative;
                        width: 100vw !important;
                        height: 100vh !important;
                        outline: 10px solid #666;
                        margin: 0;
                        padding: 0;
                    }
                    #vpaid-slot {
                        display: block;
                        overflow: hidden;
                        margin: 0 !important;
                        padding: 0 !important;
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0vh !important;
                        left: 0 !important;
                    }
                    
                    #video-slot {
                        display: block;
                        overflow: hidden;
                        margin: 0 !important;
                        padding: 0 !important;
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0vh !important;
                        left: 0 !important;
                    }
                    
                    .valvoro-expanded {
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0 !important;
                        left: 0 !important;
                    }
                    
                    #iframe-slot {
                        width: 100%;
                        height: 100%
                    }
                    
                </style>
            </head>
            <body>
                <video id="video-slot"></video>
                <div id="vpaid-slot">
                    <script src="${model.content}"></script>
                </div>
            </body>
        </html>
    """
    }

    /**
     * Types with no case are dropped. A repeated type overwrites the earlier entry, but track
     * still hits every tracking URL of that type, because it filters the full list.
     */
    private fun generateTrackingEventMap(listTrackingEvent: List<TrackingEvent?>): Map<String, TrackingEvent?> {
        val map: MutableMap<String, TrackingEvent?> = mutableMapOf()
        listTrackingEvent.forEach { trackingEvent ->
            when (trackingEvent?.type) {
                TrackingEvent.EventType.creativeView -> map.put(VPAIDEvents.AD_STARTED, trackingEvent)
                TrackingEvent.EventType.skip -> map.put(VPAIDEvents.AD_SKIPPED, trackingEvent)
                TrackingEvent.EventType.start -> map.put(VPAIDEvents.AD_VIDEO_START, trackingEvent)
                TrackingEvent.EventType.firstQuartile -> map.put(VPAIDEvents.AD_VIDEO_FIRST_QUARTILE, trackingEvent)
                TrackingEvent.EventType.midpoint -> map.put(VPAIDEvents.AD_VIDEO_MID_POINT, trackingEvent)
                TrackingEvent.EventType.thirdQuartile -> map.put(VPAIDEvents.AD_VIDEO_THIRD_QUARTILE, trackingEvent)
                TrackingEvent.EventType.complete -> map.put(VPAIDEvents.AD_VIDEO_COMPLETE, trackingEvent)
                TrackingEvent.EventType.acceptInvitation -> map.put(VPAIDEvents.AD_USER_ACCEPT_INVITATION, trackingEvent)
                TrackingEvent.EventType.collapse -> map.put(VPAIDEvents.AD_USER_MINIMIZE, trackingEvent)
                TrackingEvent.EventType.close -> map.put(VPAIDEvents.AD_USER_CLOSE, trackingEvent)
                TrackingEvent.EventType.pause -> map.put(VPAIDEvents.AD_PAUSED, trackingEvent)
                TrackingEvent.EventType.resume -> map.put(VPAIDEvents.AD_PLAYING, trackingEvent)
                TrackingEvent.EventType.mute -> map.put(VPAIDEvents.AD_MUTE, trackingEvent)
                TrackingEvent.EventType.unmute -> map.put(VPAIDEvents.AD_UNMUTE, trackingEvent)
                else -> {}
            }
        }
        return map.toMap()
    }

    private fun getAdData(
        adTrackingUrl: String? = null,
        adTrackingFailedHttpStatus: Int? = null
    ): AdData {
        // Builds the AdData reported to the processing listeners. The tracking URL and HTTP status
        // are filled in only for tracking failures.
        return AdData(
            model.adId,
            model.vastUrl,
            settings?.sessionId,
            model.content,
            model.contentType,
            model.extensions.orEmpty().filterIsInstance<Extension.BannerId>()
                .firstOrNull()?.bannerId,
            adTrackingUrl,
            adTrackingFailedHttpStatus
        )
    }

    private fun isWindowShown(): Boolean {
        // True only when the activityContext of a ComplexSettings yields an Activity whose decor
        // view is shown. Any missing link in that chain gives false.
        return (settings as? ComplexSettings)
            ?.activityContext?.invoke()?.let {
                (it as? Activity)?.window?.decorView?.isShown
                    ?: return@let false
            }
            ?: false
    }

    private fun openLink(uri: Uri) {
        // Fires AddClick tracking, opens the link through the host handler or else an ACTION_VIEW
        // intent, and then ends or pauses the ad.
        model.extensions.orEmpty().filterIsInstance<Extension.AddClick>().forEach {
            launch { hitUrl(it.value, settings, onTrackingFailed) }
        }

        settings?.showUrlHandler?.invoke(uri.toString()) ?: run {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri
            }
            // If no app can handle the intent, this returns early, so neither the finish nor the
            // pause below happens.
            if (intent.resolveActivity(context.packageManager) == null) return
            context.startActivity(intent)
        }

        val isExclusive =
            model.extensions.orEmpty().filterIsInstance<Extension.CloseAct>().firstOrNull()?.value ?: false
        // A true CloseAct value ends the ad after the click: listeners get onAdFinished and stopAd
        // is sent. Otherwise the ad is only paused.
        if (isExclusive) {
            multicast { onAdFinished(this@VPaidView) }
            stop()
        } else {
            pause()
        }
    }

    override suspend fun stopAd() {
        stop()
        close()
    }

    private fun pause() {
        webView.executeJs("$vpaidJsVar.pauseAd()")
    }

    /**
     * Registers both JavaScript interfaces before any page loads, so injected scripts can call
     * back. eventController is created here, and startJs needs it.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun prepareWebView() {
        webView = WebView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            eventController = VPaidEventController(this, this@VPaidView)
            addJavascriptInterface(this@VPaidView, jsNsVpaidView)
            addJavascriptInterface(eventController, jsNsVpaidEvents)
            // Every layout change re-sends the slot size to the ad. The guard in resizeContainer
            // makes this harmless before the ad object exists.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> resizeContainer() }

            webChromeClient = object : WebChromeClient() {}

            clearCache(true)
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            isFocusable = true
            isFocusableInTouchMode = true
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            setInitialScale(1)
            id = View.generateViewId()

            // Qualified to select this view's client. Inside apply, the bare name would resolve to
            // the WebView's own property.
            webViewClient = this@VPaidView.webViewClient

            // While the ad is paused, a touch resumes it and is consumed. During playback, touches
            // pass through to the page.
            setOnTouchListener { v, event ->
                if (!isPlaying) {
                    resume()
                    return@setOnTouchListener true
                }

                return@setOnTouchListener false
            }

            with(this.settings) {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                loadWithOverviewMode = true
                useWideViewPort = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(false)
                domStorageEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
                mediaPlaybackRequiresUserGesture = false
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Left and right reach the host through state only while the WebView lacks focus. super
        // handles the key in every case.
        when (keyCode) {
            // 23 is DPAD_CENTER
            23 -> {
                webView.requestFocus()
            }
            // 22 is DPAD_RIGHT
            22,
            // 21 is DPAD_LEFT
            21 -> {
                if (!webView.hasFocus()) _state.value = AdViewState.KeyClicked(keyCode, event)
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun resizeContainer() {
        // Reads the rendered size of #vpaid-slot and passes it to resizeAd. The if guard skips the
        // call while the ad global is unset.
        val javascript = """
                if ($vpaidJsVar) {
                    var box = document.querySelector('#vpaid-slot');
                    $vpaidJsVar.resizeAd(box.clientWidth, box.clientHeight, "normal");
                    console.log(box.clientWidth);
                }
            """.trimIndent()
        webView.executeJs(javascript)
    }

    private fun resume() {
        webView.executeJs("$vpaidJsVar.resumeAd()")
    }

    private fun showDialog(uri: Uri) {
        // Pauses first, then asks adShowConfirmation. Acceptance opens the link and refusal
        // resumes. If there is no confirmation handler, the ad stays paused.
        pause()
        settings?.adShowConfirmation?.invoke {
            if (it) {
                openLink(uri)
            } else {
                resume()
            }
        }
    }

    private fun startJs() {
        // Order matters here. The ad global must exist before events subscribe to it. Events are
        // subscribed before initAd so that AdLoaded is caught. creativeData and environmentVars
        // must be defined before initAd reads them.
        webView.executeJs("$vpaidJsVar = window.getVPAIDAd()")
        eventController.registerEvents()

        // Backslashes are escaped first so that the ones added for quotes and line breaks are not
        // doubled. For example, a'b\c becomes a\'b\\c inside the single-quoted JS string.
        val adParameters = model.parameters.creativeData
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        val creativeData = "var creativeData = { AdParameters: '$adParameters'}"

        webView.executeJs(creativeData)
        webView.executeJs(
            """
            var environmentVars = { 
                slot: document.getElementById('vpaid-slot'),
                videoSlot: document.getElementById('video-slot'),
                videoSlotCanAutoPlay: true
            };"""
        )

        // The ad's handshake reply to the offered '2.0' is passed to onVpaidVersion for
        // validation.
        val handshakeVersion = "$jsNsVpaidView.onVpaidVersion($vpaidJsVar.handshakeVersion('2.0'));"
        webView.executeJs(handshakeVersion)

        // initAd receives the slot's current pixel size, the view mode and bitrate from the model,
        // and the two objects defined above.
        val javascriptInit = """
            var box = document.querySelector('#vpaid-slot');
            $vpaidJsVar.initAd(
                box.clientWidth, 
                box.clientHeight, 
                "${model.parameters.vpaidViewMode.value}", 
                ${model.parameters.bitrate}, 
                creativeData, 
                environmentVars
            );
        """.trimIndent()

        webView.executeJs(javascriptInit)

        resizeContainer()
    }

    private fun stop() {
        webView.executeJs("$vpaidJsVar.stopAd()")
    }

    private fun track(eventName: String) {
        // Resolves the event name to a VAST tracking type, then hits every tracking URL of that
        // type. Names without a map entry are ignored.
        val eventType = vastEventMap[eventName]?.type ?: return

        model.trackingEvents
            .orEmpty()
            .filter {
                it?.type == eventType
            }
            .mapNotNull { it?.trackUrl?.let { url -> Uri.parse(url) } }
            .forEach { hitUrl(it) }
    }

    private fun trackError(error: ErrorTracking) {
        // Errors are reported to the model's error URLs on the IO dispatcher.
        launch(Dispatchers.IO) { NetworkManager.error(error, model.errors, settings?.httpClientSettings) }
    }

    /**
     * Every navigation the page attempts is intercepted and routed to showDialog instead of
     * loading in the WebView.
     */
    private val webViewClient = object : WebViewClient() {

        // Set by the first intercepted navigation. From then on, onPageFinished no longer runs
        // startJs.
        private var isRedirect = false

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            showDialog(uri)
            isRedirect = true
            return true
        }

        // The request-based overload handles navigations the same way as the string one.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            showDialog(request.url)
            isRedirect = true
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (!isRedirect) startJs()
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse
        ) {

            // Only errors of the creative script request itself are handled
            val contentUri = try {
                Uri.parse(model.content)
            } catch (e: Exception) {
                return
            }
            val hasSameSrcUrl = request?.url == contentUri
            if (hasSameSrcUrl) {
                // A 404 is reported as a missing media file and any other status as an undefined
                // VAST error. Both cases notify listeners and close the view.
                if (errorResponse.statusCode == 404) {
                    trackError(ErrorTracking.MediaFileNotFoundError())
                } else {
                    trackError(ErrorTracking.UndefinedVastError())
                }
                multicast { onAdError(this@VPaidView) }
                close()
            }
        }
    }
}
