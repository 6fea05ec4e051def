/*
 * Plays a single VAST video ad inside a FrameLayout and reports its progress, tracking hits and
 * outcome. prepare must run first: it stores the VastVideoModel and settings, creates a PlayerItem
 * and an overlay, and wires the overlay's buttons back to this view. play then attaches the
 * overlay and waits for the PlayerItem's start job. The inner PlayerItem receives PlayerLayerView
 * state callbacks, fires tracking URLs, and toggles the skip, close, go-to and loading flags. Each
 * of those flags is pushed to the UI on the main thread, and outcomes go to listeners through
 * multicast. release cancels the coroutine scope, so nothing launched afterwards runs.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.valvoro.core.MulticastDelegate
import ru.valvoro.ctc_android_adsdk.PlayerLayerView
import ru.valvoro.ctc_android_adsdk.PlayerLayerViewDelegate
import ru.valvoro.ctc_android_adsdk.PlayerState
import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewGoToContext
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayListener
import ru.valvoro.ctc_android_adsdk.cache.VideoPreLoadingService
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.AdViewState
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.TrackingEvent
import ru.valvoro.models.VastVideoModel
import ru.valvoro.models.VideoClick
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdViewListener

/**
 * Serves as the ad view, the overlay's action listener and the coroutine scope for every launch in
 * this file, including those made from PlayerItem.
 */
class VASTVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr), VastViewOverlayListener, AdView, CoroutineScope {

    /**
     * Set in prepare to creativeDuration times 1000, truncated; for example, 15.5 gives 15500. It
     * stays 0 until prepare runs, and getAdDuration returns it as is.
     */
    private var duration: Int = 0
    internal var model: VastVideoModel? = null
    private var playerItem: PlayerItem? = null
    internal var settings: VastSettings? = null
    internal var vastViewOverlay: VastViewOverlay? = null

    /**
     * Starts as Playing and is overwritten by onKeyDown. Outside code reads it only through the
     * read-only state below.
     */
    internal val _state: MutableStateFlow<AdViewState> = MutableStateFlow(AdViewState.Playing)

    /**
     * SupervisorJob keeps a failing tracking or notifier coroutine from cancelling its siblings or
     * the view's scope.
     */
    private val job = SupervisorJob()

    /**
     * Any launch without an explicit dispatcher runs on Default, off the main thread.
     */
    override val coroutineContext = Dispatchers.Default + job

    override val state: StateFlow<AdViewState> = _state.asStateFlow()

    override var multicast: MulticastDelegate<AdViewListener> = MulticastDelegate()

    /**
     * Handed to the player in prepareCacheUrl and disposed in release.
     */
    internal val preLoadingService = VideoPreLoadingService(context)

    private val player_layer: PlayerLayerView


    init {
        // Passing attachToRoot true adds the layout's views directly into this FrameLayout.
        // findViewById on the next line only works after this inflate.
        LayoutInflater.from(context).inflate(R.layout.view_vast_v, this, true)
        player_layer = findViewById(R.id.player_layer)
    }

    /**
     * Reports only failed hits. A successful hit produces no callback, and the URL and status code
     * go into the AdData sent to vastProcessingListener.
     */
    val onTrackingFailed: (success: Boolean, trackUrl: String, code: Int) -> Unit = { success, url, code ->
        if (!success) {
            settings?.vastProcessingListener?.onTrackingFailed(makeAdData(adTrackingUrl = url, adTrackingFailedHttpStatus = code))
        }
    }

    /**
     * Every field is nullable, so this returns an AdData full of nulls before prepare. The banner
     * id comes from the first BannerId extension only.
     */
    internal fun makeAdData(
        adTrackingUrl: String? = null,
        adTrackingFailedHttpStatus: Int? = null
    ) = AdData(
        model?.adId,
        model?.vastUrl,
        settings?.sessionId,
        model?.videoUrl,
        model?.contentType,
        model?.extensions?.filterIsInstance<Extension.BannerId>()?.firstOrNull()?.bannerId,
        adTrackingUrl,
        adTrackingFailedHttpStatus
    )

    /**
     * A null URL list skips the network call and yields Unit.
     */
    internal suspend fun trackError(tracking: ErrorTracking, errorsUrls: List<String>?) =
        errorsUrls?.run {
            NetworkManager.error(tracking, this, settings?.httpClientSettings)
        } ?: Unit

    // Pushes playback progress to the tracking listener and the overlay counter on the main thread
    fun updateCounter(current: Double, total: Double) {
        // Runs on Main because the overlay is a view. The time is truncated for the tracking
        // listener, so 7.9 becomes 7, while the overlay gets the raw doubles.
        launch(Dispatchers.Main) {
            settings?.vastTrackingListener?.onTimeUpdate(current.toInt())
            vastViewOverlay?.updateCounter(current, total)
        }
    }

    override fun beginCaching(){
        // Calling this repeatedly is harmless: each call only awaits the same lazily created
        // deferred.
        launch(Dispatchers.IO) { cachingDeferred.await() }
    }

    /**
     * lazy makes sure the CachingDeferred work starts at most once. async starts it on IO as soon
     * as it is first accessed.
     */
    private val cachingDeferred by lazy {
        async(Dispatchers.IO) { CachingDeferred(this@VASTVideoView)(this) }
    }

    override suspend fun getAdDuration(): Int? = duration

    override suspend fun getAdRemainingTime(): Int? = 0

    override suspend fun getAllViews(): List<AdView>? = listOf(this)

    override suspend fun getCreativeBannerId(): String? = model?.extensions?.filterIsInstance<Extension.BannerId>()?.firstOrNull()?.bannerId

    override suspend fun getCreativeMimetype(): String? = model?.contentType

    override suspend fun getCreativeURL(): String? = model?.videoUrl

    /**
     * The exclusive flag is taken from the first Exclusive extension and is false when there is
     * none or no model.
     */
    override suspend fun getMeta(): AdMeta? = VastAdMeta(model?.extensions?.filterIsInstance<Extension.Exclusive>()?.firstOrNull()?.value ?: false)

    override suspend fun getVastURL(): String? = model?.vastUrl

    // VastViewOverlayListener

    override fun onClose() {
        // The tracking listener is told first, then the player item closes, which fires the close
        // tracking URLs.
        settings?.vastTrackingListener?.onClose()
        playerItem?.close()
    }

    override fun onGoto(context: VastViewGoToContext) {
        settings?.vastTrackingListener?.onGoTo()
        playerItem?.goto(context)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key in state, then falls through to the default FrameLayout handling and
        // returns its result.
        _state.value = AdViewState.KeyClicked(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPlay() {
        settings?.vastTrackingListener?.onPlay()
        // Resumes through PlayerItem so the resume tracking event fires before playback restarts.
        playerItem?.resume()
        vastViewOverlay?.isPlaying(true)
    }

    override fun onSkip() {
        settings?.vastTrackingListener?.onSkip()
        playerItem?.skip()
    }

    // END: VastViewOverlayListener

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing focus pauses the player directly, skipping PlayerItem.pause, so no pause tracking
        // fires. Regaining focus does not resume playback.
        if (!hasWindowFocus) {
            player_layer.pause()
            vastViewOverlay?.isPlaying(false)
        }
    }

    override suspend fun play(adMsecLeft: Long) {
        // The overlay may still belong to an earlier parent, and addView throws if a child already
        // has one, so it is detached first.
        if (vastViewOverlay?.view != null) {
            (vastViewOverlay?.view?.parent as ViewGroup?)?.removeView(vastViewOverlay?.view)
        }
        this@VASTVideoView.addView(vastViewOverlay?.view)
        // Suspends until the PlayAdAction job launched on Main completes. Returns at once if
        // prepare never ran.
        playerItem?.play()?.run { join() }
    }

    override suspend fun prepare(data: kotlin.Any?, adSettings: AdSettings) {
        // Throws if data is null or not a VastVideoModel.
        model = data as VastVideoModel
        duration = (model!!.creativeDuration * 1000).toInt()
        playerItem = PlayerItem()
        // A non-VastSettings argument leaves settings null, so every settings-driven callback
        // below becomes a no-op.
        settings = adSettings as? VastSettings
        // A custom overlay producer wins. Otherwise the built-in AdSDKVastViewOverlay is used.
        vastViewOverlay = settings?.vastViewOverlayProducer?.invoke() ?: AdSDKVastViewOverlay(context)
        vastViewOverlay?.setActionListener(this)
    }

    /**
     * Order matters: the player is released and the overlay detached while the scope is still
     * alive, then child jobs and the scope's job are cancelled, after which this view cannot be
     * played again.
     */
    override fun release() {
        playerItem?.reset()
        if (vastViewOverlay?.view != null) {
            (vastViewOverlay?.view?.parent as ViewGroup?)?.removeView(vastViewOverlay?.view)
        }
        preLoadingService.dispose()
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    override suspend fun stopAd() {
        // Goes through skip, so stopping fires skip tracking, releases the player and notifies
        // listeners as a user skip would.
        playerItem?.skip()
    }

    /**
     * Holds the per-ad playback state and connects overlay actions (UserPlayerActions) with player
     * callbacks (PlayerLayerViewDelegate). It reads model, settings and the overlay from the
     * enclosing view.
     */
    inner class PlayerItem : UserPlayerActions, PlayerLayerViewDelegate {

        val player: PlayerLayerView

        var canClose = false
            set(value) {
                field = value
                // Each assignment posts the new value to the main thread, even when it has not
                // changed.
                this@VASTVideoView.launch(Dispatchers.Main) {
                    playerItemCanClose(value)
                }
            }
        private var canGoTo = false

        /**
         * TV players never get go-to by label, whatever value is set.
         */
        var canGoToByLabel = false
            set(value) {
                // For example, setting true while isTvPlayer is true stores false. A null settings
                // counts as not a TV player.
                field = value && !(settings?.isTvPlayer ?: false)
                this@VASTVideoView.launch(Dispatchers.Main) {
                    playerItemCanGoToByLabel(field)
                }
            }
        var canSkip = false
            set(value) {
                field = value
                this@VASTVideoView.launch(Dispatchers.Main) {
                    playerItemCanSkip(value)
                }
            }
        private var interactive = false
        /**
         * Starts true, so the overlay shows loading until buffering finishes or BufferFinished
         * arrives.
         */
        private var isLoading = true
            set(value) {
                field = value
                this@VASTVideoView.launch(Dispatchers.Main) {
                    playerItemIsLoading(value)
                }
            }
        private var isPlaying = false
        private var lastAdId: String? = null

        override var isActive: Boolean = true
            set(value) {
                // When inactive, the player's listener is detached and playback paused, so no
                // state callbacks reach this item.
                field = value
                if (value) {
                    player.listener = this
                } else {
                    player.listener = null
                    player.pause()
                }
            }

        private val isInteractive get() = this@VASTVideoView.isClickable

        init {
            // player must be assigned before isActive is set, because the isActive setter writes
            // player.listener.
            player = player_layer
            isActive = true
        }

        fun openAd(goToContext: VastViewGoToContext) {
            when (goToContext) {
                // Only a Label go-to fires the AddClick extension handlers. Every other context
                // skips them.
                VastViewGoToContext.Label -> {
                    model?.extensions?.filterIsInstance<Extension.AddClick>()?.forEach {
                        this@VASTVideoView.launch {
                            playerItemOpenAdClick(it)
                        }
                    }
                }
                else -> {
                }
            }
            // Every click URL whose type is not through is handed to playerItemOpenAdUri, each in
            // its own coroutine.
            model?.videoClicks?.filter { it.type != VideoClick.ClickType.through }?.mapNotNull { it.clickUrl }?.forEach {
                this@VASTVideoView.launch {
                    playerItemOpenAdUri(it)
                }
            }
            model?.videoClicks?.firstOrNull { it.type == VideoClick.ClickType.through }?.clickUrl?.let {
                // A host-supplied URL handler takes priority over launching a browser intent.
                if (settings?.showUrlHandler != null) {
                    settings?.showUrlHandler?.invoke(it.toString())
                } else {
                    val daIntent = Intent()
                    daIntent.action = Intent.ACTION_VIEW
                    daIntent.data = it
                    // If no activity can handle the intent, or there is no through URL, the method
                    // returns before the close-or-pause step below.
                    if (daIntent.resolveActivity(context.packageManager) == null) {
                        return
                    } else {
                        context.startActivity(daIntent)
                    }

                }
            } ?: return

            // A CloseAct extension set to true ends the ad after the click; otherwise playback is
            // only paused.
            if (model?.extensions?.filterIsInstance<Extension.CloseAct>()?.firstOrNull()?.value == true) {
                multicast(AdFinishedNotifier(this@VASTVideoView))
                close()
            } else {
                pause()
            }
        }

        fun preparePlayerForNewAd() {
            // Does nothing without a model. Otherwise it resets every flag (each posting to Main)
            // before configuring the new ad.
            model?.let { model ->
                updateCounter(0.0, model.creativeDuration)
                player.pause()
                isActive = true
                canSkip = false
                canClose = false
                isLoading = true
                setInteractive(false)
                // Go-to is allowed only when an IsClickable extension is true.
                canGoTo = model.extensions.filterIsInstance<Extension.IsClickable>().firstOrNull()?.value == true
                // Label go-to is enabled now only when no StartTime extension exists. With a
                // StartTime, EnableGoToOnQuartile is registered at that time instead.
                canGoToByLabel = canGoTo && (model.extensions.all { !(it is Extension.StartTime) })
                // The default title is set first, so an AdTitle extension later in the loop
                // overrides it.
                vastViewOverlay?.adTitleText(resources.getText(R.string.default_ad_title).toString())
                // Quartile actions are placed at fractions of creativeDuration; for example, 20
                // gives points 5, 10 and 15.
                player.pointsHandlers.addAll(arrayListOf(
                    Once(model.creativeDuration * 0.25, FirstQuartileAction(this, this@VASTVideoView)),
                    Once(model.creativeDuration * 0.5, MidpointAction(this, this@VASTVideoView)),
                    Once(model.creativeDuration * 0.75, ThirdQuartileAction(this, this@VASTVideoView)),
                    Any(CounterUpdater(this@VASTVideoView, model)),
                ))
                // A skipOffset registers EnableSkipOnPlay at that time, independently of any
                // SkipTime extension.
                model.skipOffset?.let { player.pointsHandlers.add(Once(it.toDouble(), EnableSkipOnPlay(this))) }
                model.extensions.forEach { item ->
                    when (item) {
                        is Extension.LinkTxt -> {
                            vastViewOverlay?.adLinkText(item.value)
                        }
                        is Extension.AdTitle -> {
                            vastViewOverlay?.adTitleText(item.makeAdTitle())
                        }
                        is Extension.AdTune -> {
                            vastViewOverlay?.setTuneMenu(item.show, item.token, item.advertiserInfo)
                        }
                        is Extension.SkipTime -> {
                            player.pointsHandlers.add(Once(item.value, EnableSkipOnQuartile(this)))
                        }
                        is Extension.SkipTime2 -> {
                            player.pointsHandlers.add(Once(item.value, EnableCloseOnQuartile(this)))
                        }
                        is Extension.FiveSecondPoint -> {
                            // The five-second point is fixed at 5.0, whatever the extension holds.
                            player.pointsHandlers.add(Once(5.0, FiveSecondPointAction(this@VASTVideoView, item)))
                        }
                        is Extension.StartTime -> {
                            if (canGoTo) player.pointsHandlers.add(Once(item.value, EnableGoToOnQuartile(this)))
                        }
                        else -> {
                        }
                    }
                }
                player.listener = this
                // Software rendering defaults to false when settings is null.
                player.prepareCacheUrl(model.videoUrl, settings?.isSoftwareRender ?: false, preLoadingService)
                player.seek(0.0)
            }
        }

        private fun setInteractive(value: Boolean) {
            // Keeps the interactive field, the view's clickability (read back by isInteractive)
            // and the overlay in step.
            interactive = value
            this@VASTVideoView.isClickable = value
            vastViewOverlay?.isInteractive(value)
        }

        private fun showDialog(context: VastViewGoToContext) {
            // With no adShowConfirmation set, the go-to request is silently dropped.
            settings?.adShowConfirmation?.invoke(ShowDialogResultHandler(this, context, this@VASTVideoView))
        }

        private fun success() {
            // Completion tracking fires before the player is released in reset.
            track(TrackingEvent.EventType.complete)
            this@VASTVideoView.launch { SuccessFinishState(this@VASTVideoView)() }
            reset()
        }

        fun track(type: TrackingEvent.EventType) {
            // Only events of the requested type are hit, each URL in its own coroutine on Default.
            // No matching events means nothing is sent.
            model?.trackingEvents?.filter{ trackingEvent -> trackingEvent.type == type }?.mapNotNull { Uri.parse(it.trackUrl) }?.forEach {
                this@VASTVideoView.launch { TrackHitUrl(this@VASTVideoView, it)() }
            }
        }

        override fun close() {
            // Close tracking is queued before the player is released.
            track(TrackingEvent.EventType.close)
            reset()
            this@VASTVideoView.launch { playerItemClose() }
        }

        /**
         * Player base protocol implementation
         */

        fun error() {
            // The first two are launched asynchronously, so the PlayErrorNotifier multicast and
            // reset may run before they do.
            this@VASTVideoView.launch(Dispatchers.IO) { playerItemError() }
            this@VASTVideoView.launch { playerItemErrorStopped() }
            multicast(PlayErrorNotifier(this@VASTVideoView))
            reset()
        }

        override fun goto(context: VastViewGoToContext) {
            // Both gates are needed: canGoTo for every context, plus canGoToByLabel for Label.
            if (!canGoTo) return
            if (context == VastViewGoToContext.Label && !canGoToByLabel) return
            showDialog(context)
        }

        override fun pause() {
            track(TrackingEvent.EventType.pause)
            player.pause()
        }

        /**
         * Returns the launched Job so the outer play can join it.
         */
        fun play() = this@VASTVideoView.launch(Dispatchers.Main) { PlayAdAction(this@PlayerItem, this@VASTVideoView)() }

        override fun playerBitrateChanged(player: PlayerLayerView, oldBitrate: Double, newBitrate: Double) {
        }

        override fun playerIsPlaying(player: PlayerLayerView, playing: Boolean) {
            isPlaying = playing
        }

        override fun playerLoadedTimeDidChange(player: PlayerLayerView, loadedDuration: Double, totalDuration: Double) {
        }

        override fun playerPlayTimeDidChange(player: PlayerLayerView, currentTime: Double, totalTime: Double) {
        }

        override fun playerStateDidChanged(player: PlayerLayerView, state: PlayerState) {
            when (state) {
                PlayerState.ReadyToPlay -> {
                    val model = model ?: return
                    // lastAdId ensures custom tracking, impressions, start and creativeView fire
                    // once per ad. A repeated ReadyToPlay for the same adId skips this block.
                    if (lastAdId != model.adId) {
                        lastAdId = model.adId
                        // First READY (to play) event
                        model.extensions.mapNotNull { if (it is Extension.CustomTracking) it.value else null }.plus(
                            model.impression.mapNotNull { Uri.parse(it) }
                        ).forEach {
                            this@VASTVideoView.launch { HitUrlAction(this@VASTVideoView, it)() }
                        }
                        track(TrackingEvent.EventType.start)
                        track(TrackingEvent.EventType.creativeView)
                    }
                    // Runs on every ReadyToPlay, so interactivity is restored and the start
                    // notifier fires again each time.
                    setInteractive(true)
                    multicast(AdStartNotifier(this@VASTVideoView))
                }
                PlayerState.PlayedToTheEnd -> {
                    success()
                }
                PlayerState.Error -> {
                    error()
                }
                PlayerState.Buffering -> {
                    // While buffering, loading is shown only if the player still reports itself as
                    // playing.
                    isLoading = player.isPlaying
                }
                PlayerState.BufferFinished -> {
                    isLoading = false
                }
                else -> {
                }
            }
        }

        override fun reset() {
            // Leaves isActive and the flags untouched. preparePlayerForNewAd sets them again for
            // the next ad.
            player.pause()
            player.releasePlayer()
            isPlaying = false
        }

        override fun resume() {
            track(TrackingEvent.EventType.resume)
            player.play()
        }

        override fun skip() {
            track(TrackingEvent.EventType.skip)
            // Each non-null SkipAd extension URL is hit before the player is released.
            model?.extensions?.filterIsInstance<Extension.SkipAd>()?.mapNotNull { it.value }?.forEach {
                this@VASTVideoView.launch { SkipTrackingHit(this@VASTVideoView, it)() }
            }
            reset()
            multicast(SkipFinishedCallback(this@VASTVideoView))
            // Listeners are notified through multicast before the skip-stop state is launched.
            this@VASTVideoView.launch { SkipStopState(this@VASTVideoView)() }
        }

    }
}
