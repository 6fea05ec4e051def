/*
 * Drives timed overlay ads for a video stream. start() maps wall-clock time to stream time and
 * runs a once-per-second loop on the IO dispatcher. Each pass updates the bracket resolver's frame
 * time, resets state when the server URL changes, requests an ad once a request-timeline point has
 * passed, and starts an ad once a start-timeline point is due. VAST and overlay callbacks are
 * reposted to the main dispatcher. Every coroutine shares one SupervisorJob, so release() stops
 * them together. Instances come only from Builder, which validates the container and URL.
 */
package ru.valvoro.tvis

import ru.valvoro.tvis.playAdIfNeeded as playStartAdIfNeeded
import ru.valvoro.tvis.gotErrorWhilePlay as nonLinearGotErrorWhilePlay
import android.os.Handler
import android.os.Looper
import android.util.Log

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.valvoro.tvis.brackets.AdBracketsResolver
import ru.valvoro.tvis.interfaces.TvisEventsListener
import ru.valvoro.tvis.interfaces.VastProcessingListener
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.settings.VastViewOverlayTrackingListener
import ru.valvoro.tvis.utils.TrackingUtils
import ru.valvoro.tvis.views.TvisContainerView

class TvisSDK private constructor(
    internal val container: TvisContainerView,
    private val url: String?,
    internal val eventsListener: TvisEventsListener? = null,
    private val onURLClick: ((String) -> Unit) = {},
    private val displayAtMaxGapSec: Int = DEFAULT_TVIS_GAP,
    private val valuesForMustaches: Map<String, String>? = null,
    private val userAgent: String = System.getProperty("http.agent") ?: ""
) : CoroutineScope {

    // A SupervisorJob keeps one failing child from cancelling the loop or the other launches;
    // cancel() on the scope still stops them all.
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // Starts null, so the first loop pass always counts as a new URL.
    private var lastTvisServerUrl: String? = null
    // Wall-clock minus stream time. For example, now 1_000_500 and stream 500 give 1_000_000, so a
    // second later the loop computes 1_001_500 - 1_000_000 = 1500.
    private var deltaTimestamp = 0L
    private var checkLoop: Job? = null

    // Request times in stream milliseconds, ordered from newest to oldest. The seeded 0 makes the
    // first pass with a positive timestamp fetch at once. Equal times collapse into one entry.
    internal val requestTimeline = sortedSetOf<Long>(Comparator { l1: Long, l2: Long -> l2.compareTo(l1) }).apply { add(0) }
    // Ordered only by time, newest first, so a second point with the same time as an existing one
    // is silently not added.
    internal val startTimeline = sortedSetOf<StartAdTimePoint>(Comparator { l1: StartAdTimePoint, l2: StartAdTimePoint -> l2.time.compareTo(l1.time) })

    // While non-null, playAdIfNeeded starts no other ad.
    internal var currentAd: AdViewer? = null
    // Checked by fetchIfNeeded: while true, due requests are dropped rather than fetched.
    var isTvisActive: Boolean = false
        internal set
    var isAdPlaying: Boolean = false
        internal set

    private val adBracketResolver = AdBracketsResolver(container.context)

    private suspend fun checkAndUpdateNewTvisUrlServer(tvisServerUrl: String?) {
        /** cleanUp on new url */
        if (!tvisServerUrl.isNullOrBlank() && tvisServerUrl != lastTvisServerUrl) {
            lastTvisServerUrl = tvisServerUrl
            currentAd?.cancel()
            requestTimeline.clear()
            // Re-seeds 0 so the next pass fetches straight away from the new server.
            requestTimeline.add(0)
            startTimeline.clear()
        }
    }

    private suspend fun fetch(serverUrl: String?, frameTimestamp: Long) {
        serverUrl ?: return
        val randomUInt = TrackingUtils.getRandomU32Int().toString()
        val nonLinearVastProcessingListener = NonLinearVastProcessingListener(eventsListener)
        val settings = ComplexSettings(
            inlineView = fetchNonLinearAdSettings1,
            activityContext = { container.context },
            showUrlHandler = onURLClick,
            vastProcessingListener = nonLinearVastProcessingListener,
            vastTrackingListener = nonLinearVastViewProcessingListener,
            valuesForMustaches = valuesForMustaches,
            userAgent = userAgent,
        )

        // The URL goes through the bracket resolver, which was given the current frame time before
        // this pass's fetch.
        val url = prepareUrl(serverUrl, randomUInt)
        Log.i("TVIS_URL", url)
        if (url.isNotEmpty()) {
            try {
                val ad = AdViewer(adSettings = settings, url = url, adDelegate = TvisSDKFetchAdDelegate1(this))
                // The end-of-processing callback is bound to the frame time that triggered this
                // request.
                nonLinearVastProcessingListener.onEndProcessingAd = TvisSDKFetchLambda2(frameTimestamp, this@TvisSDK, ad)
                withContext(Dispatchers.Main) {
                    this@TvisSDK.fetch(this, ad)
                }
            } catch (e: Exception) {
                // On failure, the next request is scheduled 30 s of stream time after the
                // triggering frame. For example, frame 12_000 schedules 42_000.
                requestTimeline.add(frameTimestamp + NEXT_REQUEST_DEFAULT)
                coroutineScope {
                    this@TvisSDK.fetch(this, e)
                }
            }
        } else {
            coroutineScope {
                launch(Dispatchers.Main) {
                    this@TvisSDK.fetch()
                }
            }
        }
    }

    private fun getActualTvisUrl(): String? {
        return url
    }

    private fun prepareUrl(url: String, randomUInt: String): String {
        return adBracketResolver.prepareUrl(url)
    }

    private fun fetchIfNeeded(timestamp: Long) {
        // Every passed entry is consumed, even when isTvisActive blocks the request.
        val isNeedRequest = requestTimeline.any { it < timestamp }
        requestTimeline.removeAll { it < timestamp }
        if (isNeedRequest && !isTvisActive) {
            launch(Dispatchers.IO) {
                fetch(lastTvisServerUrl, timestamp)
            }
            launch(Dispatchers.Main) {
                eventsListener?.interactiveRequest()
            }
        }
    }

    private fun playAdIfNeeded(timestamp: Long) {
        // Drops points more than displayAtMaxGapSec seconds late. With the default 2 and timestamp
        // 10_000, anything before 8_000 goes.
        startTimeline.removeAll { it.time + displayAtMaxGapSec * 1000 < timestamp }
        // In this newest-first set, lastOrNull returns the earliest due point. With 8_500 and
        // 9_500 left, 8_500 is picked.
        val ad = startTimeline.lastOrNull { it.time < timestamp }
        // All due points are removed, so the point that was not picked is discarded.
        startTimeline.removeAll { it.time <= timestamp }
        if (ad != null && currentAd == null) {
            currentAd = ad.ad
            launch(Dispatchers.Main) {
                playStartAdIfNeeded(ad, this@TvisSDK)
            }
        }
    }

    fun release() {
        // Posting to the main looper lets release run from any thread while view removal still
        // happens on the UI thread.
        Handler(Looper.getMainLooper()).post {
            container.removeAllViews()
        }
        // Cancels the scope's job, ending the check loop and any pending launches.
        cancel()
    }

    fun setStreamTimestamp(timestamp: Long) {
        // Realigns the loop's clock to the given stream time.
        deltaTimestamp = System.currentTimeMillis() - timestamp
        launch {
            currentAd?.setMediaPlayHead(timestamp)
        }
    }

    fun setVideoSize(width: Int, height: Int, stretch: Int = 3) {
        container.setVideoResolution(width, height, stretch)
    }

    fun start(timestamp: Long) {
        launch(Dispatchers.Main) {
            // Clearing runs on the main dispatcher because it touches views; the loop below starts
            // without waiting for it.
            if (container.childCount > 0) {
                container.removeAllViews()
            }
        }
        deltaTimestamp = System.currentTimeMillis() - timestamp
        checkLoop = launch(Dispatchers.IO) {
            while (isActive) {
                val currentTimestamp = System.currentTimeMillis() - deltaTimestamp
                adBracketResolver.setFrameTimestamp(currentTimestamp)
                checkAndUpdateNewTvisUrlServer(getActualTvisUrl())
                fetchIfNeeded(currentTimestamp)
                playAdIfNeeded(currentTimestamp)

                // Sets the loop's cadence: timelines are checked about once per 1000 ms, so a due
                // point can fire up to that long late.
                delay(PERIOD)
            }
        }
    }

    inner class NonLinearVastProcessingListener(
        val statisticTracker: TvisEventsListener?
    ) : VastProcessingListener {

        /**
         * Set per request in fetch; runs on whichever thread calls endProcessingAd.
         */
        var onEndProcessingAd : ((Ad.InLine?) -> Unit)? = null

        override fun endPlayingAd(ad: Ad.InLine?, vastSessionId: String?) {
            launch(Dispatchers.Main) {
                this@NonLinearVastProcessingListener.endPlayingAd()
            }
        }

        override fun endProcessingAd(ad: Ad.InLine?, vastSessionId: String?) {
            onEndProcessingAd?.invoke(ad)
        }

        override fun gotErrorWhilePlay(error: Throwable) {
            launch(Dispatchers.Main) {
                this@NonLinearVastProcessingListener.nonLinearGotErrorWhilePlay(error)
            }
        }

        override fun gotErrorWhileUnwrap(ad: Ad.Wrapper?, error: Throwable, vastSessionId: String?) {
            launch(Dispatchers.Main) {
                this@NonLinearVastProcessingListener.gotErrorWhileUnwrap(error)
            }
        }

        override fun gotNoBannerWhileUnwrap(ad: Ad.Wrapper?, vastSessionId: String?) {
        }

        override fun gotWrapperAd(ad: Ad.Wrapper?, vastSessionId: String?) {
        }

        override fun startPlayingAd(ad: Ad.InLine?, vastSessionId: String?) {
            launch(Dispatchers.Main) {
                this@NonLinearVastProcessingListener.startPlayingAd()
            }
        }
    }

    // Only onExpanded and onSizeChanged react; both are forwarded to the main dispatcher.
    private val nonLinearVastViewProcessingListener = object : VastViewOverlayTrackingListener {
        override fun onSkip() {
        }

        override fun onClose() {
        }

        override fun onExpanded() {
            launch(Dispatchers.Main) {
                this@TvisSDK.nonLinearOnExpanded1()
            }

        }

        override fun onBuffering(isBuffered: Boolean) {
        }

        override fun onTimeUpdate(durationSec: Int) {

        }

        override fun onSizeChanged(
            xPercent: Double,
            yPercent: Double,
            wPercent: Double,
            hPercent: Double
        ) {
            launch(Dispatchers.Main) {
                this@TvisSDK.nonLinearOnSizeChanged(xPercent, yPercent, wPercent, hPercent)
            }
        }

        override fun onPlay() {
        }

        override fun goTo() {
        }
    }

    // Pairs a prepared AdViewer with the stream time, in milliseconds, at which it should start.
    data class StartAdTimePoint(
        val ad: AdViewer,
        val time: Long
    )

    class Builder {
        private var container: TvisContainerView? = null
        private var url: String? = null
        private var eventsListener: TvisEventsListener? = null
        private var onURLClick: ((String) -> Unit) = {}
        private var tvisDisplayAtMaxGapSec: Int = DEFAULT_TVIS_GAP
        private var valuesForMustaches: Map<String, String>? = null
        private var userAgent: String = System.getProperty("http.agent") ?: ""

        fun setContainer(container: TvisContainerView): Builder {
            this.container = container
            return this
        }

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun setEventsListener(eventsListener: TvisEventsListener): Builder {
            this.eventsListener = eventsListener
            return this
        }

        fun setValuesForMustaches(vfm: Map<String, String>): Builder {
            this.valuesForMustaches = vfm
            return this
        }

        fun setOnUrlClickListener(onURLClick: ((String) -> Unit)): Builder {
            this.onURLClick = onURLClick
            return this
        }

        fun setDisplayAtMaxGapSec(disp: Int): Builder {
            this.tvisDisplayAtMaxGapSec = disp
            return this
        }

        fun setUserAgent(ua: String): Builder {
            this.userAgent = ua
            return this
        }

        fun build(): TvisSDK {

            check(container != null) {
                ERROR_MESSAGE_VIEW_CONTAINER_IS_NULL
            }
            // Blank URLs are rejected together with null ones. Each failed check throws
            // IllegalStateException with the message.
            check(!(url == null || (url?.isBlank() == true))) {
                ERROR_MESSAGE_AD_NULL_OR_EMPTY_URL
            }

            return TvisSDK(container!!, url, eventsListener, onURLClick, tvisDisplayAtMaxGapSec, valuesForMustaches, userAgent)
        }
    }

    companion object {
        /**
         * Seconds; playAdIfNeeded multiplies it by 1000.
         */
        private const val DEFAULT_TVIS_GAP = 2
        /**
         * Milliseconds of stream time before retrying after a failed request.
         */
        private const val NEXT_REQUEST_DEFAULT = 30_000L

        private const val PERIOD = 1000L

        private const val ERROR_MESSAGE_VIEW_CONTAINER_IS_NULL = "Tvis view container is null"
        private const val ERROR_MESSAGE_AD_NULL_OR_EMPTY_URL = "Tvis url is null or empty"
    }
}
