/*
 * Hosts a chain of VAST creatives inside a FrameLayout and plays them in turn. prepare() must run
 * first: it keeps the VAST and settings, builds an AdPrepareUseCase, starts a background collector
 * that forwards preparation results to the settings' vastProcessingListener, and then starts
 * preparation. play() walks the prepared creatives, attaches each one to this view on the main
 * thread and subtracts the time it took from the remaining budget. The getters ask the creative
 * that is current and fall back to the first prepared creative, and creative events are relayed to
 * this holder's listeners through delegateEvents.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.valvoro.core.MulticastDelegate
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareResult
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.Ad
import ru.valvoro.models.AdViewState
import ru.valvoro.models.Extension
import ru.valvoro.models.FileType
import ru.valvoro.models.VAST
import tv.valvoro.ads.listeners.AdViewListener
import tv.valvoro.ads.utils.measureAdLoadingTime
import kotlin.coroutines.CoroutineContext

class VASTHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdView, CoroutineScope {

    /**
     * Supervisor job, so a failing child coroutine does not cancel its siblings or this scope.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Coroutines launched through this scope run on the main thread unless a dispatcher is given.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var vast: VAST? = null
    private var settings: VastSettings? = null
    /**
     * Null until prepare() succeeds; every method that dereferences it with !! throws if it is
     * called before then.
     */
    private var adPrepareUseCase: AdPrepareUseCase? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Starts as Playing and becomes Stopped once a played creative reports Stopped.
     */
    private val _state: MutableStateFlow<AdViewState> = MutableStateFlow(AdViewState.Playing)
    /**
     * A var, because launchVideo swaps in the current creative's flow; a reference read earlier
     * keeps pointing at the old flow.
     */
    override var state: StateFlow<AdViewState> = _state.asStateFlow()
    override val multicast = MulticastDelegate<AdViewListener>()

    /**
     * Starts lazily on first access, and getMeta is what triggers it. For each ad it takes the
     * first media file of the first creative whose type is supported and listed in
     * settings.fileTypes. For example, with fileTypes [MP4] and files [NOT_SUPPORTED, MP4], the
     * MP4 file wins and the ad yields VastAdMeta.
     */
    private val vastMetas: Deferred<List<AdMeta>> by lazy {
        async {
            val ads = adPrepareUseCase!!.vastAds.await()
                .let { ads ->
                    ads.map { ad ->
                        val mediaFile = ad?.creatives?.firstOrNull()
                            ?.mediaFiles
                            ?.firstOrNull { mediaFile ->
                                if (mediaFile.fileType == FileType.NOT_SUPPORTED) return@firstOrNull false
                                // indexOf gives -1 for an unlisted type, and the safe call gives
                                // null when settings or fileTypes are null; both reject the file.
                                settings?.fileTypes?.indexOf(mediaFile.fileType).let { index ->
                                    index != null && index >= 0
                                }
                            }

                        // A null ad also lands here, because the safe-call chain yields null.
                        if (mediaFile == null) NoBannerMeta
                        else VastAdMeta(
                            ad?.extensions?.filterIsInstance<Extension.Exclusive>()
                                ?.firstOrNull()
                                ?.value == true
                        )
                    }
                }
            ads
        }
    }

    /**
     * Picks the first meta that is not NoBannerMeta. For example, [NoBanner, Vast(true),
     * Vast(false)] gives Vast(true). An empty list, or one holding only NoBannerMeta, gives
     * NoBannerMeta.
     */
    private val metaPromise: Deferred<AdMeta> by lazy {
        async {
            val metas = vastMetas.await()
            metas.mapNotNull { meta ->
                if(meta !is NoBannerMeta) meta else null
            }.firstOrNull() ?: NoBannerMeta
        }
    }

    override fun beginCaching() {

    }

    /**
     * Falls back to the first prepared creative, and to 0 when there are no creatives or neither
     * one gives a duration.
     */
    override suspend fun getAdDuration(): Int {
        return currentCreative?.getAdDuration()
            ?: adPrepareUseCase!!.creatives
                .firstOrNull()
                ?.adView
                ?.getAdDuration()
            ?: 0
    }

    override suspend fun getAdRemainingTime(): Int {
        return currentCreative?.getAdRemainingTime()
            ?: adPrepareUseCase!!.creatives
                .firstOrNull()
                ?.adView
                ?.getAdRemainingTime()
            ?: 0
    }

    /**
     * Gives one view per prepared creative, in the use case's order.
     */
    override suspend fun getAllViews(): List<AdView> {
        return adPrepareUseCase!!.creatives.map { it.adView }
    }

    override suspend fun getCreativeBannerId(): String? {
        return currentCreative?.getCreativeBannerId()
            ?: adPrepareUseCase!!.creatives
                .firstOrNull()
                ?.adView
                ?.getCreativeBannerId()
    }

    override suspend fun getCreativeMimetype(): String? {
        return currentCreative?.getCreativeMimetype()
            ?: adPrepareUseCase!!.creatives
                .firstOrNull()
                ?.adView
                ?.getCreativeMimetype()
    }

    override suspend fun getCreativeURL(): String? {
        return currentCreative?.getCreativeURL()
            ?: adPrepareUseCase!!.creatives
                .firstOrNull()
                ?.adView
                ?.getCreativeURL()
    }

    override suspend fun getMeta(): AdMeta {
        return metaPromise.await()
    }

    override suspend fun getVastURL(): String? {
        return currentCreative?.getVastURL()
            ?: adPrepareUseCase!!.creatives
            .firstOrNull()
            ?.adView
            ?.getVastURL()
    }

    private var collectorJob: Job? = null
    private var prepareCollectorJob: Job? = null
    /**
     * Set in play() before the duration check, so a creative that was skipped can still be the
     * current one.
     */
    private var currentCreative: AdView? = null

    /**
     * adMsecLeft is the time budget shared by all creatives in the chain.
     */
    override suspend fun play(adMsecLeft: Long) {
        var spentMseconds = adMsecLeft
        // Each launchVideo call suspends until its creative stops, so the creatives play one after
        // another.
        coroutineScope {
            adPrepareUseCase!!.creatives.forEach { (adView, inLine) ->
                currentCreative = adView
                // Creatives longer than the remaining time are skipped
                if (spentMseconds < (adView.getAdDuration() ?: 0)) return@forEach
                // Whatever measureAdLoadingTime returns for caching plus playback is taken off the
                // budget. For example, 30000 minus 15000 leaves 15000 for the next creative.
                spentMseconds -= measureAdLoadingTime {
                    adView.beginCaching()
                    launchVideo(inLine, adView, spentMseconds)
                }
            }
        }
    }

    /**
     * Prepares ad. Generates creatives with ad views.
     *
     * @param data parsed VAST document
     */
    override suspend fun prepare(data: kotlin.Any?, adSettings: AdSettings) {
        // A null data passes the cast but fails at vast!! below.
        vast = data as VAST?
        val settings = adSettings as? VastSettings ?: return
        this.settings = settings
        adPrepareUseCase = AdPrepareUseCase(vast!!, settings, context, delegateEvents)

        // Runs on Dispatchers.Default, so the listener callbacks and onAdError are called off the
        // main thread.
        prepareCollectorJob = launch(Dispatchers.Default) {
            adPrepareUseCase!!.state.collect { result ->
                when (result) {
                    is AdPrepareResult.AdInline -> {}
                    is AdPrepareResult.EndProcessingAd -> {
                        settings.vastProcessingListener?.onEndProcessingAd(result.adData)
                    }
                    is AdPrepareResult.ErrorWhileUnwrap -> {
                        settings.vastProcessingListener?.onGotErrorWhileUnwrap(result.adData, result.exception)
                    }
                    is AdPrepareResult.GotWrapperAd -> {
                        settings.vastProcessingListener?.onGotWrapperAd(result.adData)
                    }
                    is AdPrepareResult.NoBannerWhileUnwrap -> {
                        settings.vastProcessingListener?.onGotNoBannerWhileUnwrap(result.adData)
                    }
                    is AdPrepareResult.Empty -> {}
                    is AdPrepareResult.AdError -> {
                        // Reported with this holder, not a single creative, as the failing view.
                        multicast { onAdError(this@VASTHolderView) }
                    }
                }
            }
        }

        // Called only after the collector job has been launched.
        adPrepareUseCase!!.prepareAd()
    }

    /**
     * Relays each creative's events to this holder's listeners and keeps the creative as the view
     * argument.
     */
    private val delegateEvents = object : AdViewListener() {
        override fun onAdError(view: AdView) { multicast { onAdError(view) } }

        override fun onAdFinished(view: AdView) { multicast { onAdFinished(view) } }

        override fun onAdFirstQuartile(view: AdView) { multicast { onAdFirstQuartile(view) } }

        override fun onAdMidpoint(view: AdView) { multicast { onAdMidpoint(view) } }

        override fun onAdStart(view: AdView) { multicast { onAdStart(view) } }

        override fun onAdThirdQuartile(view: AdView) { multicast { onAdThirdQuartile(view) } }
    }

    /**
     * Cancels both collectors and then releases every creative on the main thread.
     */
    override fun release() {
        collectorJob?.cancel()
        prepareCollectorJob?.cancel()
        launch(Dispatchers.Main) {
            adPrepareUseCase!!.creatives.forEach {
                it.adView.release()
            }
        }
    }

    /**
     * Cancelling the collector means Stopped is not observed, so onEndPlayingAd does not fire and
     * _state does not change.
     */
    override suspend fun stopAd() {
        collectorJob?.cancel()
        adPrepareUseCase!!.creatives.forEach {
            it.adView.stopAd()
        }
    }

    private suspend fun launchVideo(
        ad: Ad.InLine,
        adView: AdView,
        adMsecLeft: Long,
    ) {
        // Adding and removing child views has to happen on the main thread.
        withContext(Dispatchers.Main) {
            // Views of any other type are not attached but are still played.
            when (adView) {
                is VASTVideoView -> {
                    removeAllViews()
                    addView(adView)
                }
                is MraidView -> {
                    removeAllViews()
                    addView(adView)
                }
                is VPaidView -> {
                    removeAllViews()
                    addView(adView)
                }
            }
            // Exposes the playing creative's state flow through this holder.
            state = adView.state

            settings?.vastProcessingListener?.onStartPlayingAd(adPrepareUseCase!!.mapAdToAdData(ad, settings?.sessionId))

            adView.play(adMsecLeft)

            // launch here resolves to the withContext scope, so withContext waits for this job.
            // That wait is what keeps launchVideo suspended until the creative stops.
            collectorJob = launch {
                adView.state.collect { state ->
                    when (state) {
                        is AdViewState.Stopped -> {
                            settings?.vastProcessingListener?.onEndPlayingAd(adPrepareUseCase!!.mapAdToAdData(ad, settings?.sessionId))
                            adView.release()
                            // Cancelling its own job ends the collect loop at the next suspension
                            // point, so the assignment below still runs and withContext can
                            // return.
                            collectorJob?.cancel()
                            _state.value = AdViewState.Stopped
                        }
                        is AdViewState.KeyClicked -> {
                            multicast { onKeyPressed(state.keyCode, state.event) }
                        }

                        is AdViewState.Playing -> {}
                    }
                }
            }
        }
    }
}
