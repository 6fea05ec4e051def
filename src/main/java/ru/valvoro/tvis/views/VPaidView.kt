/*
 * Hosts a VPAID ad creative inside a WebView and connects it to the native ad pipeline. prepare()
 * reads a VPaidModel, reports the frame size, builds a page with one tag for the creative and
 * loads it. When that page finishes loading a JS creative, startJs() gets the VPAID object,
 * registers events and calls initAd. VPAID events arrive through the VPaidEventListener overrides
 * and the two JavaScript bridges, and become tracking URL hits and AdViewListener calls. play()
 * starts the ad and then suspends on a one-second countdown over `timer`, which the creative's
 * remaining time updates and close() sets to zero; after that the finish listeners run.
 */
package ru.valvoro.tvis.views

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
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import org.json.JSONObject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.VastAdMeta
import ru.valvoro.tvis.extensions.MulticastDelegate
import ru.valvoro.tvis.extensions.executeJs
import ru.valvoro.tvis.extensions.prepareUrl
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.models.Extension
import ru.valvoro.tvis.models.FileType
import ru.valvoro.tvis.models.TrackingEvent
import ru.valvoro.tvis.models.VPAIDEvents
import ru.valvoro.tvis.models.VPaidModel
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.view.vpaidJsVar
import ru.valvoro.ctc_android_adsdk.view.jsNsVpaidView
import ru.valvoro.ctc_android_adsdk.view.jsNsVpaidEvents

/**
 * Runs as a CoroutineScope on the main dispatcher with a SupervisorJob, so a failing launched
 * child such as a tracking hit does not cancel the others; release() cancels them all.
 */
internal class VPaidView(context: Context) :
    FrameLayout(context), AdView, VPaidEventListener, CoroutineScope {

    private lateinit var webView: WebView

    /**
     * Seconds left in play()'s countdown: 10 by default, replaced in prepare() by
     * minSuggestedDuration, overwritten by the creative's remaining time, and set to 0 to end
     * play().
     */
    private var timer: Int = 10
    /**
     * Maps VPAID event names to a VAST tracking event; track() reads only the event's type from
     * it.
     */
    private var vastEventMap: Map<String, TrackingEvent>? = null
    /**
     * Offset between the wall clock and the host's playhead, so getMediaPlayHead() can report a
     * moving position without further updates.
     */
    private var mediaPlayHeadDelta: Long = 0
    /**
     * isNeedToPlay and isLoaded together let play() and onAdLoaded() arrive in either order:
     * whichever comes second sends startAd.
     */
    private var isNeedToPlay: Boolean = false
    private var isLoaded: Boolean = false
    private var model: VPaidModel? = null
    private var eventController: VPaidEventController? = null
    /**
     * Previous volume reading, used by onVolumeData to detect mute and unmute transitions.
     */
    private var lastVolume: Double = 0.0
    private var isPlaying: Boolean = false
    /**
     * Read from the TVISDisplayLongTime extension; when true, start and finish notifications
     * follow interactive show/hide and video completion instead of play().
     */
    private var isLongTimeCreative: Boolean = false
    /**
     * Set when the window loses focus during playback; onAttachedToWindow consumes it and pauses
     * the creative.
     */
    private var needsToBePaused: Boolean = false

    var settings: ComplexSettings? = null
    override var multicast = MulticastDelegate<AdViewListener>()
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + job

    /**
     * Takes focus at creation so key events such as DPAD center reach onKeyDown.
     */
    init {
        setFocusableInTouchMode(true)
        requestFocus()
    }

    /**
     * Only ends the countdown, which lets a suspended play() continue to its finish notifications.
     */
    private fun close() {
        releaseCountdown()
    }

    private fun generateHTML(model: VPaidModel): String {
        val param = model.parameters.firstOrNull()
        val regex = """[a-zA-Z0-9\-._~:/?#\[\]@!${'$'}&'()*+,;=]""".toRegex()

        // тег вставляется, только если URL https и состоит лишь из допустимых символов
        val addedTag = param?.url.toString().trim().replace(regex, "")
        // Only an https scheme passes; any other scheme leaves safeTag empty.
        val urlScheme = Uri.parse(param?.url).scheme
        val isExistValidUrl = urlScheme.toString().trim() == "https"

        var safeTag: String = ""
        // An empty remainder means the regex removed every character, so the URL held only allowed
        // characters; e.g. a URL with a space or a quote keeps that character and no tag is
        // inserted.
        if (isExistValidUrl && addedTag.count() <= 0) {
            when (param?.fileType) {
                FileType.JS -> safeTag =
                    "<script src=\"${param!!.url.toString().trim()}\"></script>"
                FileType.VIDEO -> safeTag =
                    "<video autoplay><source src=\"${param!!.url.toString().trim()}\"></video>"
                FileType.IMAGE -> safeTag = "<img src=\"${param!!.url.toString().trim()}\"/>"
                FileType.HTML -> safeTag =
                    "<iframe id=\"iframe-slot\" src=\"${param!!.url.toString().trim()}\"></iframe>"
                else -> {}
            }
        }
        // The page always contains the vpaid-slot div and the video-slot element that startJs
        // passes to the creative as environmentVars; with an empty safeTag the slot stays empty.
        return ("""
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
                    $safeTag
                </div>
            </body>
        </html>
    """)
    }

    /**
     * Keys are VPAID event names. Null entries are skipped, and when several events share a type
     * the last one wins, which is harmless because track() then hits every URL of that type.
     */
    private fun generateTrackingEventMap(listTrackingEvent: List<TrackingEvent?>): Map<String, TrackingEvent> {
        return buildMap {
            for (event in listTrackingEvent) {
                event ?: continue
                when (event.type)
                {
                    TrackingEvent.EventType.creativeView -> put(VPAIDEvents.AD_STARTED, event)
                    TrackingEvent.EventType.skip -> put(VPAIDEvents.AD_SKIPPED, event)
                    TrackingEvent.EventType.start -> put(VPAIDEvents.AD_VIDEO_START, event)
                    TrackingEvent.EventType.firstQuartile -> put(VPAIDEvents.AD_VIDEO_FIRST_QUARTILE, event)
                    TrackingEvent.EventType.midpoint -> put(VPAIDEvents.AD_VIDEO_MID_POINT, event)
                    TrackingEvent.EventType.thirdQuartile -> put(VPAIDEvents.AD_VIDEO_THIRD_QUARTILE, event)
                    TrackingEvent.EventType.complete -> put(VPAIDEvents.AD_VIDEO_COMPLETE, event)
                    TrackingEvent.EventType.acceptInvitation -> put(VPAIDEvents.AD_USER_ACCEPT_INVITATION, event)
                    TrackingEvent.EventType.collapse -> put(VPAIDEvents.AD_USER_MINIMIZE, event)
                    TrackingEvent.EventType.close -> put(VPAIDEvents.AD_USER_CLOSE, event)
                    TrackingEvent.EventType.pause -> put(VPAIDEvents.AD_PAUSED, event)
                    TrackingEvent.EventType.resume -> put(VPAIDEvents.AD_PLAYING, event)
                    TrackingEvent.EventType.mute -> put(VPAIDEvents.AD_MUTE, event)
                    TrackingEvent.EventType.unmute -> put(VPAIDEvents.AD_UNMUTE, event)
                    else -> {}
                }
            }
        }
    }

    /**
     * Fills mustache placeholders from settings and then sends the request on the IO dispatcher so
     * the main thread is not blocked.
     */
    private fun hitUrl(uri: Uri) {
        val preparedVaidUrl =
            Uri.parse(uri.toString().prepareUrl(settings?.valuesForMustaches))

        launch(Dispatchers.IO) {
            VPaidViewHitUrl(preparedVaidUrl, this@VPaidView)()
        }
    }

    /**
     * False when there is no activity context, when it is not an Activity, or when its decor view
     * is not shown.
     */
    private fun isWindowShown(): Boolean = (settings?.activityContext?.invoke() as? Activity)?.window?.decorView?.isShown ?: false

    /**
     * Fires the AddClick extension URLs and the click-tracking URLs before opening the link, so
     * they are sent even if no handler can open it.
     */
    private fun openLink(uri: Uri) {
        model!!.extensions.filterIsInstance<Extension.AddClick>().forEach {
            hitUrl(it.value)
        }

        model!!.videoClicksTracking.filterNotNull().forEach {
            hitUrl(it)
        }

        if (settings?.showUrlHandler != null) {
            settings?.showUrlHandler?.invoke(uri.toString())
        } else {
            val intent = Intent()

            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            // With no app able to view the URI, the method returns here, so neither stop nor pause
            // is sent.
            if (intent.resolveActivity(context.packageManager) == null)
                return

            context.startActivity(intent)
        }

        val closeAd = model!!.extensions
            .filterIsInstance<Extension.CloseAct>()
            .firstOrNull()

        // A CloseAct extension set to true ends the ad after the click; otherwise the creative is
        // only paused.
        if (closeAd?.value == true) {
            releaseCountdown()
            stop()
        } else {
            pause()
        }
    }

    private fun pause() {
        webView.executeJs("$vpaidJsVar.pauseAd()")
    }

    // основной webView
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun prepareWebView() {
        webView = WebView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // The controller is created before registration because it is exposed to the page as a
            // second bridge next to this view.
            eventController = VPaidEventController(this, this@VPaidView)

            addJavascriptInterface(this@VPaidView, jsNsVpaidView)
            addJavascriptInterface(eventController!!, jsNsVpaidEvents)

            // Each layout change of the WebView re-sends the slot size to a scalable creative.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> resizeContainer() }

            webChromeClient = object : WebChromeClient() {}

            // Together with LOAD_NO_CACHE below, each load fetches the creative again instead of
            // reusing stored copies.
            clearCache(true)

            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setFocusable(true)
            setFocusableInTouchMode(true)
            setScrollContainer(false)
            setVerticalScrollBarEnabled(false)
            setHorizontalScrollBarEnabled(false)
            setInitialScale(1)

            id = View.generateViewId()

            // Uses the client defined at the end of the class, which routes every navigation to
            // the confirmation dialog.
            webViewClient = this@VPaidView.webViewClient

            // A touch while the ad is not playing resumes it and consumes the event; during
            // playback the touch passes through to the creative.
            setOnTouchListener { _, _ -> if (!isPlaying) { resume(); true } else false }

            // JavaScript is needed for the VPAID API; autoplay without a gesture, file and content
            // access and mixed content let the creative load media and scripts from the page's
            // context.
            with(getSettings()) {
                setJavaScriptEnabled(true)
                setMediaPlaybackRequiresUserGesture(false)
                setAllowUniversalAccessFromFileURLs(true)
                setAllowFileAccessFromFileURLs(true)
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                setCacheMode(WebSettings.LOAD_NO_CACHE);
                setSupportZoom(false)
                setDomStorageEnabled(true)
                setAllowFileAccess(true)
                setAllowContentAccess(true)
                setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                setMediaPlaybackRequiresUserGesture(false)
            }
        }
    }

    private fun releaseCountdown() {
        timer = 0
    }

    /**
     * Only scalable creatives are resized; the script reads the slot's current pixel size and does
     * nothing when the VPAID variable is not set. It runs after init, on every layout change and
     * on expand or collapse.
     */
    private fun resizeContainer() {
        if (model!!.scalable) {
            val script = """
                if ($vpaidJsVar) {
                    var box = document.querySelector('#vpaid-slot');
                    $vpaidJsVar.resizeAd(box.clientWidth, box.clientHeight, "normal");
                }
            """.trimIndent()
            webView.executeJs(script)
        }
    }

    private fun resume() {
        webView.executeJs("$vpaidJsVar.resumeAd()")
    }

    /**
     * Ticks once per second; e.g. timer 3 becomes 2, 1, 0 over about three seconds. A negative
     * value is never decremented, so the loop waits until another method sets a value that reaches
     * 0.
     */
    private suspend fun setupCountdown() {
        while (timer != 0) {
            if (timer  > 0) timer -= 1
            delay(1_000)
        }
    }

    /**
     * Show confirmation dialog before open the uri return or close ad
     */
    private fun showDialog(uri: Uri) {
        pause()
        settings?.adShowConfirmation?.invoke {
            if (it) openLink(uri) else resume()
        }
    }

    /**
     * The VPAID object must be stored in the page variable before events are registered and initAd
     * is called, because both scripts refer to it.
     */
    private fun startJs() {
        webView.executeJs("$vpaidJsVar = window.getVPAIDAd()")

        eventController!!.registerEvents()

        val adParameters = model!!.params.trim()

        // JSONObject.quote turns the parameters into a JavaScript string literal; e.g. {"a":1}
        // becomes "{\"a\":1}", so quotes inside cannot end the literal.
        val creativeDataScript =
            "var creativeData = { AdParameters: ${JSONObject.quote(adParameters)}}"

        webView.executeJs(creativeDataScript)

        // A global wrapper, so the creative's playhead callback reaches getMediaPlayHead on this
        // view through the bridge.
        webView.executeJs(
            """
            window.getMediaPlayHead = function() { 
                return $jsNsVpaidView.getMediaPlayHead(); 
            };
            """
        )

        webView.executeJs(
            """
            var environmentVars = { 
                slot: document.getElementById('vpaid-slot'),
                videoSlot: document.getElementById('video-slot'),
                videoSlotCanAutoPlay: true,
                mediaplayheadUpdateCallback: window.getMediaPlayHead
            };"""
        )

        val modelForInit = model!!
        val initScript = """
            $vpaidJsVar.initAd(
                ${modelForInit.width}, 
                ${modelForInit.height}, 
                "${modelForInit.vpaidViewMode.value}", 
                ${modelForInit.bitrate}, 
                creativeData, 
                environmentVars
            );
        """.trimIndent()

        webView.executeJs(initScript)

        // Sends the initial slot size once initAd has been called.
        resizeContainer()
    }

    private fun stop() {
        webView.executeJs("$vpaidJsVar.stopAd()")
    }

    /**
     * An unmapped name or a null map entry returns here; otherwise every tracking URL whose event
     * type matches is hit.
     */
    private fun track(eventName: String) {
        val eventType = vastEventMap!![eventName]?.type ?: return

        model!!.trackingEvents
            .filter { it?.type == eventType }
            .mapNotNull { Uri.parse(it?.trackUrl) }
            .forEach { hitUrl(it) }
    }

    /**
     * Called from the page through the bridge; e.g. host playhead 5000 set at wall time 105000
     * gives a delta of 100000, so at 107000 it returns 7000.
     */
    @JavascriptInterface
    fun getMediaPlayHead(): Long {
        return System.currentTimeMillis() - mediaPlayHeadDelta
    }

    /**
     * An ad counts as exclusive only when its first Exclusive extension says so; no extension
     * means false.
     */
    override suspend fun getMeta(): AdMeta? {
        val exclusive = model!!.extensions
            .filterIsInstance<Extension.Exclusive>()
            .firstOrNull()

        val isExclusive = exclusive?.value ?: false
        return VastAdMeta(isExclusive)
    }


    /**
     * Clicks the creative handles itself are ignored. A missing, empty or "undefined" URL falls
     * back to the first video click, and with no video clicks nothing happens.
     */
    override fun onAdClickThru(url: String?, id: String?, playerHandles: Boolean) {
        if (!playerHandles) return
        if (url == "undefined" || url == null || url.count() <= 0) {

            if (!model!!.videoClicks.isEmpty()) {
                val videoClick = model!!.videoClicks.first()
                showDialog(
                    videoClick?.clickUrl ?: Uri.parse("")
                )
                return
            }

            return
        }

        showDialog(Uri.parse(url))
    }

    /**
     * The remaining time can only be read inside the page, so the script reads it there and passes
     * it back through the bridge to onAdRemainingTimeChanged.
     */
    override fun onAdDurationChange() {
        webView.executeJs(
            "$jsNsVpaidView.onAdRemainingTimeChanged(${vpaidJsVar}.getAdRemainingTime())"
        )
    }

    /**
     * Reports the error, tells the listeners, then ends the countdown so play() can finish.
     */
    override fun onAdError() {
        launch { VPaidViewOnAdError()() }

        multicast {
            it.onAdError(this@VPaidView)
        }

        close()
    }

    /**
     * Expanded state uses the Expanded* percentage extensions, collapsed state uses the normal
     * ones as prepare() does; missing values fall back to the full frame, 100 wide and high at 0
     * top and 0 left.
     */
    @JavascriptInterface
    fun onAdExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            settings?.vastTrackingListener?.onExpanded()

            val width = model!!.extensions
                .filterIsInstance<Extension.TVISIFrameExpandedWidthInPlayerPercents>()
                .firstOrNull()?.value ?: 100.0

            val height = model!!.extensions
                .filterIsInstance<Extension.TVISIFrameExpandedHeightInPlayerPercents>()
                .firstOrNull()?.value ?: 100.0

            val top = model!!.extensions
                .filterIsInstance<Extension.TVISIFrameExpandedTopInPlayerPercents>()
                .firstOrNull()?.value ?: 0.0

            val left = model!!.extensions
                .filterIsInstance<Extension.TVISIFrameExpandedLeftInPlayerPercents>()
                .firstOrNull()?.value ?: 0.0

            settings?.vastTrackingListener?.onSizeChanged(
                left,
                top,
                width,
                height
            )

            resizeContainer()
        } else {
            val width = model!!.extensions
                .filterIsInstance<Extension.TVISIFrameWidthInPlayerPercents>()
                .firstOrNull()?.value ?: 100.0

            val height = model!!.extensions
                .filterIsInstance<Extension.TVISIFrameHeightInPlayerPercents>()
                .firstOrNull()?.value ?: 100.0

            val top = model!!.extensions
                .filterIsInstance<Extension.TVISIFrameTopInPlayerPercents>()
                .firstOrNull()?.value ?: 0.0

            val left = model!!.extensions
                .filterIsInstance<Extension.TVISIFrameLeftInPlayerPercents>()
                .firstOrNull()?.value ?: 0.0

            settings?.vastTrackingListener?.onSizeChanged(
                left,
                top,
                width,
                height
            )

            resizeContainer()
        }
    }

    /**
     * Reads the expanded flag in the page and sends it back to onAdExpanded through the bridge.
     */
    override fun onAdExpandedChange() {
        webView.executeJs(
            "$jsNsVpaidView.onAdExpanded(${vpaidJsVar}.getAdExpanded())"
        )

        track("onAdExpandedChange")
    }

    /**
     * Hits the CustomTracking extension URIs together with every impression URL.
     */
    override fun onAdImpression() {
        (model!!.extensions
            .filterIsInstance<Extension.CustomTracking>()
            .mapNotNull { it.value } +
        model!!.impressions
            .mapNotNull { Uri.parse(it) })
            .forEach { hitUrl(it) }
    }

    /**
     * Only long-time creatives report finish here, and only on a change from playing, so repeated
     * hide events give one notification.
     */
    override fun onAdInteractiveHide() {
        if (!isLongTimeCreative) return

        if (isPlaying) {
            isPlaying = false
            multicast {
                it.onAdFinished(this@VPaidView)
            }
        }
    }

    override fun onAdInteractiveShow() {
        if (!isLongTimeCreative) return

        if (!isPlaying) {
            isPlaying = true
            multicast {
                it.onAdStart(this@VPaidView)
            }
        }
    }

    /**
     * Starts the ad at once if play() has already asked for it; otherwise play() sends startAd
     * later.
     */
    override fun onAdLoaded() {
        isLoaded = true
        if (isNeedToPlay) webView.executeJs("$vpaidJsVar.startAd()")
    }

    /**
     * For long-time creatives, isPlaying follows interactive show/hide instead of pause and play
     * events.
     */
    override fun onAdPaused() {
        if (!isLongTimeCreative) isPlaying = false

        track("AdPaused")
    }

    override fun onAdPlaying() {
        if (!isLongTimeCreative) isPlaying = true

        track("AdPlaying")
    }

    /**
     * A value of -1 leaves the countdown unchanged; any other value replaces it, and 0 ends
     * play().
     */
    @JavascriptInterface
    fun onAdRemainingTimeChanged(time: Int) {
        if (time == -1) return
        timer = time
    }

    /**
     * Hits each SkipAd extension URL that has a value, tracks the skip, then ends the countdown.
     */
    override fun onAdSkipped() {
        model!!.extensions
            .filterIsInstance<Extension.SkipAd>()
            .forEach { skip ->
                skip.value?.let {
                    hitUrl(it)
                }
            }

        track("AdSkipped")
        close()
    }

    /**
     * Pauses at once when the host window is not visible, then reads the volume so onVolumeData
     * has a starting value.
     */
    override fun onAdStarted() {
        if (!isLongTimeCreative) isPlaying = true
        if (!isWindowShown()) pause()


        webView.executeJs(
            "$jsNsVpaidView.onVolumeData(${vpaidJsVar}.getAdVolume())"
        )

        track("AdStarted")
    }

    override fun onAdStopped() {
        close()
    }

    override fun onAdUserAcceptInvitation() {
        track("AdUserAcceptInvitation")
    }

    override fun onAdUserClose() {
        track("AdUserClose")
        close()
    }

    override fun onAdUserMinimize() {
        track("AdUserMinimize")
    }

    /**
     * Long-time creatives finish here; the others finish in play() once the countdown ends.
     */
    override fun onAdVideoComplete() {
        if (isLongTimeCreative) {
            multicast {
                it.onAdFinished(this@VPaidView)
            }
        }

        track("AdVideoComplete")
    }

    override fun onAdVideoFirstQuartile() {
        track("AdVideoFirstQuartile")
    }

    override fun onAdVideoMidPoint() {
        track("AdVideoMidpoint")
    }

    override fun onAdVideoThirdQuartile() {
        track("AdVideoThirdQuartile")
    }

    override fun onAdVolumeChange() {
        webView.executeJs(
            "$jsNsVpaidView.onVolumeData(${vpaidJsVar}.getAdVolume())"
        )
    }

    /**
     * Sends the pause deferred by onWindowFocusChanged once the view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (needsToBePaused) {
            pause()
            needsToBePaused = false
        }
    }

    /**
     * DPAD center moves focus into the WebView so the creative gets the following key input.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            webView.requestFocus();
        }

        return super.onKeyDown(keyCode, event)
    }


    /**
     * Only transitions count: e.g. 0.5 to 0.0 tracks mute, 0.0 to 0.3 tracks unmute, and 0.5 to
     * 0.3 tracks nothing. Because lastVolume starts at 0.0, a first nonzero reading tracks unmute.
     */
    @JavascriptInterface
    fun onVolumeData(volume: Double) {
        if (lastVolume > 0 && volume == 0.0)
            track("AdMute")

        if (lastVolume == 0.0 && volume > 0)
            track("AdUnmute")

        lastVolume = volume
    }

    /**
     * Losing focus while playing only flags a pause for the next attach; regaining focus always
     * sends resume.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        if (!hasWindowFocus && isPlaying) {
            needsToBePaused = true
        }

        if (hasWindowFocus) {
            resume()
        }
    }

    /**
     * Suspends in setupCountdown until timer reaches 0, so the finish notifications come after the
     * ad ends, is skipped, errors or is closed.
     */
    override suspend fun play() {
        multicast {
            it.onTvisStart(this@VPaidView)
        }

        if (!isLongTimeCreative) {
            multicast {
                it.onAdStart(this@VPaidView)
            }
        }

        isNeedToPlay = true
        if (isLoaded) webView.executeJs("$vpaidJsVar.startAd()")

        setupCountdown()

        if (!isLongTimeCreative) {
            multicast {
                it.onAdFinished(this@VPaidView)
            }
        }

        multicast {
            it.onTvisFinished(this@VPaidView)
        }
    }

    /**
     * Data that is not a VPaidModel returns here, leaving the view without a WebView and the model
     * null.
     */
    override fun prepare(data: kotlin.Any?, adSettings: ComplexSettings) {
        model = data as? VPaidModel ?: return

        settings = adSettings

        isLongTimeCreative = model!!.extensions
            .filterIsInstance<Extension.TVISDisplayLongTime>()
            .firstOrNull()?.value ?: false

        val width = model!!.extensions
            .filterIsInstance<Extension.TVISIFrameWidthInPlayerPercents>()
            .firstOrNull()?.value ?: 100.0

        val height = model!!.extensions
            .filterIsInstance<Extension.TVISIFrameHeightInPlayerPercents>()
            .firstOrNull()?.value ?: 100.0

        val top = model!!.extensions
            .filterIsInstance<Extension.TVISIFrameTopInPlayerPercents>()
            .firstOrNull()?.value ?: 0.0

        val left = model!!.extensions
            .filterIsInstance<Extension.TVISIFrameLeftInPlayerPercents>()
            .firstOrNull()?.value ?: 0.0

        settings?.vastTrackingListener?.onSizeChanged(
            left,
            top,
            width,
            height
        )

        // The suggested minimum duration seeds the countdown until the creative reports its own
        // remaining time.
        timer = model!!.minSuggestedDuration

        vastEventMap = generateTrackingEventMap(model!!.trackingEvents)

        prepareWebView()

        addView(webView)

        val htmlBody = generateHTML(model!!)

        // The page is loaded from a string with an http localhost base URL, so relative references
        // and the page origin resolve against it.
        webView.loadDataWithBaseURL(
            "http://localhost/",
            htmlBody,
            "text/html",
            null,
            null
        )
    }

    /**
     * The WebView exists only if prepare() got a model; cancelling the scope also ends a play()
     * suspended in its countdown.
     */
    override fun release() {
        if (::webView.isInitialized) webView.destroy()
        coroutineContext.cancel()
    }

    /**
     * Stores the offset instead of the value so later reads advance with the clock.
     */
    override suspend fun setMediaPlayHead(mediaPlayHead: Long) {
        mediaPlayHeadDelta = System.currentTimeMillis() - mediaPlayHead
    }

    /**
     * Every navigation inside the page is intercepted and shown in the confirmation dialog;
     * returning true keeps the WebView itself on the current page.
     */
    private val webViewClient = object : WebViewClient() {

        private var isRedirect = false

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            showDialog(uri)

            // Marks that a link was followed, so a later onPageFinished does not start the
            // creative again.
            isRedirect = true
            return true
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            showDialog(request.url)

            isRedirect = true
            return true
        }


        /** isRedirect - после перехода по ссылке startJs больше не вызывается
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (isRedirect) {
                return
            }

            // Only JS creatives get the VPAID start sequence; video, image and HTML tags just show
            // their content.
            var param = model!!.parameters.firstOrNull()

            when (param?.fileType) {
                FileType.JS -> startJs()
                else -> {}
            }
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Sorts errors by the Chromium description text: a refused connection and an ORB block
            // each have their own report, and anything else gets the undefined one.
            when (error?.description.toString()) {
                "net::ERR_CONNECTION_REFUSED" -> {
                    launch { VPaidViewOnReceivedErrorUnableFetch()() }
                }
                "net::ERR_BLOCKED_BY_ORB" -> {
                    launch { VPaidViewOnReceivedErrorGeneral()() }
                }

                else -> launch { VPaidViewOnReceivedErrorUndefined()() }
            }
        }


        /** ошибка обрабатывается только для URL самого креатива
         */
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse
        ) {
            // If the creative URL cannot be parsed, the error is ignored.
            var startUrl: Uri

            try {
                startUrl = Uri.parse(model?.parameters?.firstOrNull()?.url)
            } catch (ex: Exception) {
                return
            }

            // Errors for other resources are ignored; a failure of the creative's own URL is
            // reported, sent to listeners and ends the countdown.
            if (request?.url == startUrl) {
                launch { reportUnableFetchNonLinearAds() }
                multicast {
                    it.onAdError(this@VPaidView)
                }
                close()
            }
        }
    }
}
