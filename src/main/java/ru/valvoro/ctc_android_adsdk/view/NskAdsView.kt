/*
 * Adapts an NskAds SDK instance to the AdView contract. `prepare` takes a DataWrapper holding an
 * already initialized NskAds and its NskSettings, registers two listeners, adds the SDK's view and
 * asks the SDK to load its configuration. The SDK's callbacks drive the `prepared` and `state`
 * flows and turn monitoring callbacks into AdProcessingEvent posts that carry AdCounter values.
 * `play` suspends until `prepared` is true, then calls the show method for the ad type. `prepare`
 * must run before `play`, because `play` dereferences `nskAdSettings` with `!!`.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import nsk.ads.sdk.NskAds
import nsk.ads.sdk.interfaces.NskAdsExtendedListener
import nsk.ads.sdk.interfaces.NskMonitoringListener
import nsk.ads.sdk.library.configurator.data.MonitoringError
import nsk.ads.sdk.library.configurator.data.MonitoringParams
import nsk.ads.sdk.library.configurator.enums.TrackerEnum
import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.NskContentProvider
import ru.valvoro.ctc_android_adsdk.nsk.AdType
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.AdViewState
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdsBlockEvent
import tv.valvoro.ads.utils.AdCounter
import tv.valvoro.ads.utils.HttpException

class NskAdsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), AdView, CoroutineScope {

    /**
     * SupervisorJob stops a failure in one coroutine launched from this view from cancelling the
     * others; launches default to the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Set only in `prepare`; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adSettings: ComplexSettings
    var nskAds: NskAds? = null
    /**
     * Records that onPause was sent, so onResume goes to the SDK only after a hide and not on the
     * first VISIBLE callback.
     */
    private var viewIsHidden = false
    /**
     * Supplies adType, streamId and upid. `play` and `prepare` read it with `!!`, so it must be
     * set by `prepare` first.
     */
    var nskAdSettings: NskSettings? = null
    /**
     * Holds the boolean result of preloadPauseAds; a pause-roll `play` shows ads only when this is
     * true.
     */
    var pauseRollPrepared = false
    /**
     * Set to true on PREROLL configuration done, first media ready, block failure or configuration
     * error. The error cases also set it, so a `play` waiting on it does not suspend forever.
     */
    val prepared = MutableStateFlow(false)
    private val _state = MutableStateFlow<AdViewState>(AdViewState.Playing)
    override val state: StateFlow<AdViewState> = _state.asStateFlow()
    /**
     * Fields taken from `params` are null when no params are given; the counters are read at call
     * time. For example, with no params and counters at 2 requests and 1 play, only those two
     * counts are filled.
     */
    private fun createAdData(params: MonitoringParams? = null): AdData {
        return AdData(vastUrl = params?.vastUrl,
            contentUrl = params?.creativeSrcUrl,
            contentType = params?.creativeSrcType,
            bannerId = params?.adCreativeBannerId,
            requestCount = AdCounter.requestAdCount.get(),
            playCount = AdCounter.playAdCount.get()
        )
    }

    /**
     * Set on each creative start; until then the getters below return an empty string.
     */
    private var currentMonitoringParams : MonitoringParams? = null

    /**
     * The SDK exposes no duration or remaining time here, so both report -1.
     */
    override suspend fun getAdDuration(): Int = -1

    override suspend fun getAdRemainingTime(): Int = -1

    /**
     * Only this view takes part in the ad; there are no child ad views.
     */
    override suspend fun getAllViews(): List<AdView> = listOf(this)
    override suspend fun getVastURL(): String = currentMonitoringParams?.vastUrl  ?: ""

    /**
     * Null leaves pod status unknown rather than claiming yes or no.
     */
    override suspend fun getIsAdPod(): Boolean? = null

    override suspend fun getMeta(): AdMeta = NskContentProvider.NskMeta()

    override suspend fun getCreativeBannerId(): String = currentMonitoringParams?.adCreativeBannerId ?: ""

    override suspend fun getCreativeURL(): String = currentMonitoringParams?.creativeSrcUrl ?: ""

    override suspend fun getCreativeMimetype(): String = currentMonitoringParams?.creativeSrcType ?: ""

    override suspend fun getErid(): String = ""

    init {
        // Inflates the layout directly into this RelativeLayout, which is passed as the parent.
        inflate(context, R.layout.view_nsk, this)
        isFocusable = false
    }

    /**
     * Nothing to cache; the SDK loads its own media.
     */
    override fun beginCaching() {
    }


    /**
     * Delegates unchanged to the interface's implementation.
     */
    override suspend fun hitUrl(
        uri: Uri,
        adSettings: VastSettings?,
        onHit: ((success: Boolean, url: String, statusCode: Int) -> Unit)?
    ) {

        super.hitUrl(uri, adSettings, onHit)
    }

    /**
     * Each non-VISIBLE change calls onPause, even repeated ones. A later VISIBLE change calls
     * onResume once and clears the flag. For example, GONE then VISIBLE gives one pause and one
     * resume.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            if (viewIsHidden) {
                nskAds?.onResume()
                Log.i("NSK", "onResume")
                viewIsHidden = false
            }
        } else {
            viewIsHidden = true
            nskAds?.onPause()
            Log.i("NSK", "onPause")
        }
    }

    override suspend fun play(adMsecLeft: Long, creativeNumber: Int) {
        // If not yet prepared, the else branch waits for readiness and retries.
        if (prepared.value) {
            Log.i("NSK", "Duration on play: $adMsecLeft")
            withContext(Dispatchers.Main) {
                try {
                    // A null nskAdSettings throws NullPointerException here; the catch turns it
                    // into the Stopped state.
                    when (nskAdSettings!!.adType) {
                        AdType.PREROLL -> {
                            nskAds?.loadAndShowPrerolls()
                        }

                        AdType.MIDROLL -> {
                            nskAds?.instantShowMidroll()
                        }

                        AdType.PAUSEROLL -> {
                            // Pause ads are shown only if the preload in onConfigurationDone
                            // succeeded; otherwise the call does nothing.
                            if (pauseRollPrepared) {
                                nskAds?.showPauseAds()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    _state.value = AdViewState.Stopped
                }
            }
        }else{
            // wait until the SDK reports readiness, then play again
            prepared.first { it }
            // The retry omits creativeNumber, so the interface's default is used. Because
            // `prepared` is now true, the retry takes the first branch and does not wait again.
            play(adMsecLeft)
        }
    }

    override suspend fun prepare(data: kotlin.Any?, adSettings: AdSettings) {
        // Throws ClassCastException if the caller passes any other data type.
        val data = data as NskContentProvider.DataWrapper
        this.adSettings = adSettings as ComplexSettings
        nskAdSettings = data.nskSettings
        nskAds = data.initializedNskAds
        nskAds?.setNskAdsExtendedListener(object : NskAdsExtendedListener {
            // The SDK's own AdType enum, distinct from this package's AdType.
            override fun adBlockFailure(adType: nsk.ads.sdk.library.configurator.enums.AdType?) {
                Log.i("NSK", "adBlockFailure: $adType")
                // Marks the view as ready so a suspended `play` can continue after a failed block.
                prepared.value = true
            }

            override fun adListEnded(adType: nsk.ads.sdk.library.configurator.enums.AdType?) {
                Log.i("NSK","adListEnded: $adType")
            }

            override fun addLog(log: String?) {
                Log.i("NSK","addLog: $log")
            }

            override fun onEvent(event: TrackerEnum?, data: String?) {
            }

            override fun onAdsPlaying(isPlaying: Boolean, ads: nsk.ads.sdk.library.configurator.enums.AdType?) {
                // Mirrors the SDK's playing flag into the public state flow.
                _state.value = if (isPlaying) AdViewState.Playing else AdViewState.Stopped
            }

            override fun onConfigurationDone() {
                Log.i("NSK", "onConfigurationDone")
                // Runs the per-type setup in this view's scope on the main dispatcher.
                launch(Dispatchers.Main) {
                    when (nskAdSettings!!.adType) {
                        AdType.PREROLL -> prepared.value = true
                        AdType.MIDROLL -> {
                            // Slot length in seconds is converted to milliseconds: a 30 s slot
                            // gives 30000. A missing slot-length interface gives 0.
                            val duration =
                                (adSettings.slotLengthInterface?.getCurrentSlotLengthSec() ?: 0L) * 1000L
                            Log.i("NSK", "Duration on prepare: $duration")
                            // A null upid is passed as 0.
                            nskAds?.forceStartPreload(duration, nskAdSettings!!.upid ?: 0, 0)
                        }

                        AdType.PAUSEROLL -> {
                            // Marks the pause button as pressed before preloading, and records
                            // whether the preload reported success.
                            nskAds?.onPauseButtonClicked(true)
                            pauseRollPrepared = nskAds?.preloadPauseAds() == true
                        }
                    }
                }
            }

            override fun onConfigurationError(error: String) {
                // Posts an unwrap error and then a general ad error, both without monitoring
                // params, so only the counters are filled.
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.GotErrorWhileUnwrap(createAdData(), Exception(error)))
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.AdError(createAdData(),Exception(error)))
                Log.i("NSK", "onConfigurationError: $error")
                prepared.value = true
                // Unblocks any waiting `play` and reports the view as stopped.
                _state.value = AdViewState.Stopped
            }

            override fun onFirstMediaReady() {
                prepared.value = true
            }

            override fun onMidrollBlockPlaying(isPlaying: Boolean) {

            }

            override fun onPauseRollBlockPlaying(isPlaying: Boolean) {

            }

            override fun onPreRollBlockPlaying(isPlaying: Boolean) {

            }

            override fun setPlayerViewVisibility(visibility: Int) {

            }

            override fun setVolume(volume: Float) {

            }
        })
        nskAds?.setNskMonitoringListener(object : NskMonitoringListener {
            override fun onAdCreative1q(params: MonitoringParams?) {

            }

            override fun onAdCreative2q(params: MonitoringParams?) {

            }

            override fun onAdCreative3q(params: MonitoringParams?) {

            }

            override fun onAdCreativeClick(params: MonitoringParams?) {
                // A click is reported as navigation with no ad data attached.
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.GoTo)
            }

            override fun onAdCreativeEnd(params: MonitoringParams?) {
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.EndPlayingAd(createAdData(params)))

            }

            override fun onAdCreativeLoaded(params: MonitoringParams?) {
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.CreativeLoaded(createAdData(params)))
            }

            override fun onAdCreativeSkip(params: MonitoringParams?) {
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.Skip)
            }

            override fun onAdCreativeStart(params: MonitoringParams?) {
                // Keeps the params for the getVastURL and creative getters.
                currentMonitoringParams = params
                // Incremented before building AdData, so the start event already carries the new
                // count: a play count of 2 is reported as 3.
                AdCounter.playAdCount.incrementAndGet()
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.StartPlayingAd(createAdData(params)))
                _state.value = AdViewState.Playing
            }

            override fun onAdCreativeVastLoaded(params: MonitoringParams?) {
                // Loading of the VAST for a creative is reported as the end of processing for that
                // ad.
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.EndProcessingAd(createAdData(params)))
            }

            override fun onAdError(params: MonitoringParams?, monitoringError: MonitoringError?) {
                // If monitoringError is null, the exception is created with a null message.
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.GotErrorWhileUnwrap(createAdData(params), Exception(monitoringError?.toString())))
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.AdError(createAdData(params),Exception(monitoringError?.toString())))
            }

            override fun onAdRequestNoWrapper(params: MonitoringParams?) {
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.GotWrapperAd(createAdData(params)))
            }

            override fun onAdTrackingFailed(params: MonitoringParams?, url: String?, code: Int) {
                adSettings.adProcessingEventBus?.post(
                    AdProcessingEvent.TrackingFailed(
                        data = createAdData(params).copy(
                            errorCode = code,
                            playCount = AdCounter.playAdCount.get(),
                            requestCount = AdCounter.requestAdCount.get(),
                            trackingUrl = url
                        ),
                        exception = HttpException(
                            code = code,
                            httpMessage = "NSK failed with url:$url"
                        )
                    )
                )
            }

        })
        // Adds the view that the SDK builds for its ads logic as a child of this layout.
        addView(nskAds?.initializationsAdsLogic(context))
        // The request count is incremented and the AdRequest posted off the main thread. This runs
        // concurrently with loadConfiguration, so its order relative to the SDK's callbacks is not
        // fixed.
        launch(Dispatchers.IO) {
            try {
                AdCounter.requestAdCount.incrementAndGet()
                adSettings.adsBlockEventBus?.post(AdsBlockEvent.AdRequest(createAdData()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Starts configuration for the stream; the outcome reaches onConfigurationDone or
        // onConfigurationError above.
        nskAds?.loadConfiguration(nskAdSettings!!.streamId)
    }

    override suspend fun stopAd() {
        release()
    }

    /**
     * Removes the SDK's view, releases the SDK and drops the reference. Later SDK calls through
     * `?.` become no-ops, while the `prepared` and `state` flows keep their last values.
     */
    override fun release() {
        removeAllViews()
        Log.i("NSK", "unregisterSdk")
        nskAds?.forceRelease()
        nskAds = null
    }
}
