/*
 * Hosts an MRAID HTML creative in a WebView inside a FrameLayout and exposes it through the AdView
 * interface. prepare casts the payload and settings, builds the WebView, wraps it in a
 * JavaScriptInjector and loads the creative HTML. play then attaches the WebView on the main
 * thread when the ad state allows it. When the page finishes loading, the client pushes placement,
 * features, state, sizes and positions into the page and fires the ready and viewable events,
 * while navigations that name an MRAID command are routed to open, close or the video handler. Ad
 * state lives in mraidSettings, so prepare must run before anything reads it.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import android.util.Size
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.valvoro.core.MulticastDelegate
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.MraidSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.extensions.px2Dp
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState
import ru.valvoro.models.Extension

import tv.valvoro.ads.listeners.AdViewListener

class MraidView(context: Context): FrameLayout(context), AdView {

    /**
     * Listeners registered here get onAdFinished when the ad closes through the default path.
     */
    override val multicast = MulticastDelegate<AdViewListener>()

    /**
     * Starts as Playing; close moves it to Stopped, and observers read it through state.
     */
    private val _state = MutableStateFlow<AdViewState>(AdViewState.Playing)
    override val state: StateFlow<AdViewState> = _state.asStateFlow()

    /**
     * Assigned in prepare; the web client, close and adState all read it, so they fail if used
     * earlier.
     */
    lateinit var mraidSettings: MraidSettings

    /**
     * Null when prepare receives a null payload; then nothing is loaded and the creative getters
     * return null.
     */
    private var adData: MraidData? = null
    private lateinit var webView: WebView
    private lateinit var jsInjector: JavaScriptInjector

    /**
     * MRAID commands arrive as navigations: the command is the URI authority and its arguments are
     * query parameters.
     */
    inner class AdSdkWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val parsedUri = Uri.parse(url)

            // True tells the WebView the URL was handled and must not load; false lets it load
            // normally.
            var res = true

            // Calendar, expand and orientation commands are consumed with no action, so the page
            // does not navigate to them.
            when (parsedUri.authority) {
                "createCalendarEvent" -> Unit
                "open" -> {
                    val showUrl = parsedUri.getQueryParameter("url")
                    if (showUrl != null) {
                        open(showUrl)
                    } else {
                        // An open command without a url parameter is not consumed and loads like
                        // an ordinary link.
                        res = false
                    }
                }
                "expand" -> Unit
                "close" -> close()
                "playVideo" -> {
                    // A missing url parameter reaches the handler as an empty string.
                    mraidSettings.playVideoHandler
                        .invoke(parsedUri.getQueryParameter("url") ?: "")
                }
                "setOrientationProperties" -> Unit
                else -> res = false
            }

            return res
        }

        /**
         * The page can only take MRAID values once its document has loaded, so all initial values
         * are pushed here.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            webView.visibility = View.VISIBLE

            super.onPageFinished(view, url)

            jsInjector.apply {
                setPlacementType(mraidSettings.placementType)
                setSupportedFeature(*mraidSettings.supportedFeature.copyOf())
                setState(adState)
                // Screen and expand sizes come from the display, while max size and both positions
                // use the parent container.
                setScreenSize(displaySize)
                setMaxSize(selfSize)
                setExpandSize(displaySize)
                setCurrentPosition(AdPosition(0, 0, selfSize))
                setDefaultPosition(AdPosition(0, 0, selfSize))
                // Ready fires only after every property is set, so the creative sees complete
                // values in its ready callback.
                fireReadyEvent()
                fireViewableChangeEvent(true)
            }
        }
    }

    /**
     * Inflates the layout into this view and makes it fill its parent; the generated id is unique
     * per instance.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(ru.valvoro.ctc_android_adsdk.R.layout.view_mraid_v, this, true)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        id = View.generateViewId()
    }

    /**
     * Parent width and height passed through px2Dp and truncated to Int; both are 0 when the
     * parent is not a ViewGroup.
     */
    private val selfSize: Size
        get() {
            return Size(
                context.px2Dp((parent as? ViewGroup)?.width ?: 0).toInt(),
                context.px2Dp((parent as? ViewGroup)?.height ?: 0).toInt()
            )
        }

    /**
     * Full display size from the WindowManager, converted and truncated the same way as selfSize.
     */
    private val displaySize: Size
        get(){
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return Size(context.px2Dp(size.x).toInt(), context.px2Dp(size.y).toInt())
        }

    /**
     * The first matching branch wins, so default_ closes through closeFromDefault for
     * non-interstitial placements and through closeFromExpanded for interstitials; every call then
     * reports Stopped.
     */
    private fun close(){
        when {
            adState == MraidState.loading ||
                    (adState == MraidState.default_ && mraidSettings.placementType != PlacementType.interstitial) ||
                    adState == MraidState.hidden -> {
                closeFromDefault()
            }
            adState == MraidState.default_ || adState == MraidState.expanded -> {
                closeFromExpanded()
            }
            adState == MraidState.resized -> {
                closeFromResize()
            }
        }
        GlobalScope.launch {
            _state.value = AdViewState.Stopped
        }
    }

    /**
     * Marking the ad hidden also sends the state to the page through jsInjector, and this happens
     * before the WebView is detached and listeners are told the ad finished.
     */
    private fun closeFromDefault(){
        webView.stopLoading()
        adState = MraidState.hidden
        if (webView.parent != null){
            (webView.parent as ViewGroup).removeAllViews()
        }
        // throw finished event
        multicast { onAdFinished(this@MraidView) }
    }

    private fun closeFromResize() {
    }

    private fun closeFromExpanded() {
    }

    /**
     * The URL is opened only when a confirmation callback is set and it answers true; with no
     * callback nothing happens.
     */
    private fun open(showUrl: String) {
        mraidSettings.adShowConfirmation?.invoke {
            if (it) {
                mraidSettings.showUrlHandler(showUrl)
            }
        }
    }

    /**
     * Builds a fresh WebView on each prepare with caching, zoom and scroll bars off, and
     * JavaScript and DOM storage on for the creative; play attaches it later.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun prepareWebView() {
        webView = WebView(context).apply {
            clearCache(true)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            isFocusable = true
            isFocusableInTouchMode = true
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = AdSdkWebViewClient()
            id = View.generateViewId()

            settings.run {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                setAllowUniversalAccessFromFileURLs(false)
                setAllowFileAccessFromFileURLs(false)
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(false)
                domStorageEnabled = true
                @Suppress("DEPRECATION")
                allowFileAccess = false
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                mediaPlaybackRequiresUserGesture = false
            }
        }
    }

    /**
     * Every write is stored in mraidSettings and also sent to the page, so jsInjector must already
     * exist.
     */
    private var adState: MraidState
        get() = mraidSettings.adState
        set(value) {
            mraidSettings.adState = value
            jsInjector.setState(value)
        }
    
    /**
     * The asset folder is the base URL, so relative references in the HTML resolve against bundled
     * assets; nothing loads when adData or its data is null.
     */
    private fun injectMraid() {
        adData?.data?.let {
            webView.loadDataWithBaseURL("file:///android_asset/", it, "text/html", null, null)
        }
    }

    /**
     * Null and unknown values map to unspecified, e.g. "landscape" gives
     * SCREEN_ORIENTATION_LANDSCAPE; the activity context must be an Activity.
     */
    private fun setOrientationProperties(forceOrientation: String?) {
        val orientation = when (forceOrientation ?: "none") {
            "none" -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        (mraidSettings.activityContext() as Activity).requestedOrientation = orientation
    }

    /**
     * Order matters: the WebView must exist before the injector wraps it, and the injector before
     * loading. The state is then written to settings directly, not through adState, so nothing is
     * sent to the page here.
     */
    override suspend fun prepare(data: Any?, adSettings: AdSettings) {
        adData = data as MraidData?
        mraidSettings = adSettings as MraidSettings

        prepareWebView()

        jsInjector = JavaScriptInjector(webView)

        injectMraid()

        mraidSettings.adState = MraidState.default_
    }

    override suspend fun getCreativeMimetype(): String? {
        return "text/html"
    }

    override fun beginCaching() {
        // TODO
    }

    override suspend fun getAdDuration(): Int {
        // TODO
        return 0
    }

    override suspend fun getAdRemainingTime(): Int {
        // TODO
        return 0
    }

    override suspend fun getAllViews(): List<AdView> {
        return listOf(this)
    }

    override suspend fun getCreativeBannerId(): String? {
        // Takes the first BannerId extension, or null when there is none.
        return adData?.extensions?.filterIsInstance<Extension.BannerId>()?.firstOrNull()?.bannerId
    }

    override suspend fun getCreativeURL(): String? {
        // Returns the same string that injectMraid loads into the WebView as HTML.
        return adData?.data
    }

    override suspend fun getMeta(): MraidMeta {
        return MraidMeta()
    }

    override suspend fun getVastURL(): String? {
        return adData?.vastUrl
    }

    override suspend fun hitUrl(uri: Uri, settings: VastSettings?, onURLTrackEvent: ((Boolean, String, Int) -> Unit)?) {
        super.hitUrl(uri, settings, onURLTrackEvent)
    }

    /**
     * Detaching removes the WebView, so play must add it again before it shows.
     */
    override fun onDetachedFromWindow() {
        removeAllViews()
        super.onDetachedFromWindow()
    }

    /**
     * The check lets release run safely even when prepare never created the WebView.
     */
    override fun release() {
        if (::webView.isInitialized) {
            removeAllViews()
            webView.destroy()
        }
    }

    override suspend fun stopAd() {
        close()
    }

    override suspend fun play(adMsecLeft: Long) {
        // Views are added on the main thread, and the WebView is attached only in default,
        // expanded or resized state, so a loading or hidden ad stays off screen.
        withContext(Dispatchers.Main) {
            when {
                adState == MraidState.default_ || adState == MraidState.expanded || adState == MraidState.resized -> addView(webView)
            }
        }
    }
}
