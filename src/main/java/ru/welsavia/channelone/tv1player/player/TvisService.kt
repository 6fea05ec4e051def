/*
 * Schedules and shows non-linear overlay ads using a loop that runs once per second. The loop
 * takes an ad server URL from the current EPG entries, or from the configured fallback. When a
 * request time has passed, it fetches and unwraps a VAST ad on the IO dispatcher. Each finished
 * unwrap adds a display time and a next request time to two sorted sets, and later passes use them
 * to start one ad at a time. The sets and currentAd are changed only from coroutines on the main
 * dispatcher, and start must be called to begin the loop.
 */
package ru.welsavia.channelone.tv1player.player

import android.view.View
import android.view.ViewGroup
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.ad.AdBracketsResolver
import ru.welsavia.channelone.tv1player.ad.AdMustacheResolver
import ru.welsavia.channelone.tv1player.ad.AdViewerMiddleware
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.widget.NonLinearContainerView
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastProcessingListener
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayTrackingListener
import ru.valvoro.models.Ad
import ru.valvoro.models.Extension

/**
 * The provider, tracker and resolver lambdas are called each time they are needed, so a null
 * result skips that step only at that moment.
 */
class TvisService(
    private val nonLinearAdContainer: ViewGroup,
    private val configTvisUrl: String?,
    private val epgProvider: () -> EpgProvider?,
    private val statisticTracker: () -> ValvoroStatisticTracker?,
    private val adMustacheResolver: () -> AdMustacheResolver?,
    private val adBracketResolver: () -> AdBracketsResolver?,
    private val onURLClick: (clickUrl: String) -> Unit,
    private val canPlayAd: () -> Boolean,
    private val tvisDisplayAtMaxGapSec: Int,
    private val userAgent: String?
) : CoroutineScope {

    /**
     * fetch always requests from this value, and a different non-blank URL resets both timelines.
     */
    private var lastTvisServerUrl: String? = null
    /**
     * Non-null while an ad plays, which blocks every other start point from playing.
     */
    private var currentAd: AdViewerMiddleware? = null
    private var checkLoop: Job? = null

    /**
     * Pairs an unwrapped ad with the time it may be shown, on the same millisecond scale as
     * frameTimestamp.
     */
    private data class StartAdTimePoint(
        val ad: AdViewerMiddleware,
        val time: Long
    )

    // Both timelines are kept in descending order
    private val startTimeline = TreeSet<StartAdTimePoint> { t1, t2 ->
        t2.time.compareTo(t1.time)
    }
    /**
     * The comparator looks only at the time, so two entries with equal times count as one and the
     * second add is ignored; the same holds for startTimeline.
     */
    private val requestTimeline = TreeSet<Long> { t1, t2 ->
        t2.compareTo(t1)
    }.apply {
        // An entry of 0 is already in the past on the first pass, so the first request fires at
        // once.
        add(0L)
    }

    private class NonLinearVastProcessingListener(
        private val statisticTracker: ValvoroStatisticTracker?
    ) : VastProcessingListener {

        /**
         * fetch sets this after construction, because the callback needs the AdViewerMiddleware
         * that is built from this listener's settings.
         */
        var onEndProcessingAd: ((ad: Ad.InLine?) -> Unit)? = null

        override fun gotWrapperAd(adWrapper: Ad.Wrapper, adTagURL: String?) {
            Loggi.d("NON_LINEAR $adWrapper has wrapper")
        }

        override fun endProcessingAd(adInLine: Ad.InLine, res: String?, label: Int?) {
            Loggi.d("NON_LINEAR $adInLine processing is finished")
            // If the callback is still null here, the unwrapped ad is dropped and no timeline
            // entry is added.
            onEndProcessingAd?.invoke(adInLine)
        }

        override fun gotErrorWhileUnwrap(adWrapper: Ad.Wrapper, th: Throwable, adTagURL: String?) {
            Loggi.w("NON_LINEAR $adWrapper has wrapping error")
            statisticTracker?.tvisError(th)
        }

        override fun gotNoBannerWhileUnwrap(adWrapper: Ad.Wrapper, adTagURL: String?) {
            Loggi.w("NON_LINEAR $adWrapper wrapper has nobanner")
        }

        override fun endPlayingAd(adInLine: Ad.InLine, res: String?) {
            Loggi.d("NON_LINEAR $adInLine playing is finished")
            statisticTracker?.tvisCreativeEnd()
        }

        override fun startPlayingAd(adInLine: Ad.InLine, res: String?) {
            Loggi.w("NON_LINEAR ad $adInLine is start playing")
            statisticTracker?.tvisCreativeStart()
        }
    }

    /**
     * Only the expand and size-change events do anything beyond logging.
     */
    private val nonLinearVastViewProcessingListener = object : VastViewOverlayTrackingListener {
        override fun onClose() {
            Loggi.d("Click on close NON_LINEAR advert")
        }

        override fun onBuffering(buff: Boolean) {
        }

        override fun onExpanded() {
            statisticTracker()?.tvisCreativeExpanded()
        }

        override fun onTimeUpdate(currentTime: Int) {

        }

        override fun goTo() {
            Loggi.d("Click on NON_LINEAR advert")
        }

        override fun onPlay() {
            Loggi.d("Click on play NON_LINEAR advert")
        }

        override fun onSkip() {
            Loggi.d("Click on skip NON_LINEAR advert")
        }

        // Each argument is divided by 100 before it is stored, so l = 25.0 becomes 0.25.
        override fun onSizeChanged(l: Double, t: Double, w: Double, h: Double) {
            // Runs on the main dispatcher because it changes view layout; the cast requires the
            // container to be a NonLinearContainerView.
            launch(Dispatchers.Main) {
                (nonLinearAdContainer as NonLinearContainerView).apply {
                    position =
                        NonLinearContainerView.Position(
                            l.toFloat() / 100,
                            t.toFloat() / 100,
                            w.toFloat() / 100,
                            h.toFloat() / 100
                        )
                    requestLayout()
                    invalidate()
                }
            }
        }
    }

    /**
     * A SupervisorJob keeps a failing child, such as a fetch, from cancelling the loop or its
     * siblings.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun start() {
        checkLoop = launch {
            frameLoop(this)
        }
    }

    private suspend fun fetch(
        server: String?,
        timestamp: Long
    ) {
        // With no server, nothing is fetched and no next request time is added.
        server ?: return

        // The same random string goes to getParamsFormAdEngine and, as urlErid, to prepareUrl.
        val random = (0..Int.MAX_VALUE).random().toString()
        val nonLinearVastProcessingListener = NonLinearVastProcessingListener(statisticTracker())
        val settings = ComplexSettings(
            adContainer = { nonLinearAdContainer },
            context = { nonLinearAdContainer.context },
            completionHandler = onURLClick,
            processingListener = nonLinearVastProcessingListener,
            processViewListener = nonLinearVastViewProcessingListener,
            mediaIsMuted = false,
            isContentDuration = false,
            apiKey = null,
            affiliateId = null,
            requestParameters = adMustacheResolver()?.getParamsFormAdEngine(random),
            userAgent = userAgent
        )

        // The URL goes through the mustache resolver and then the bracket resolver; a missing
        // resolver leaves the value unchanged.
        var format = adMustacheResolver()?.prepareUrl(
            url = server,
            urlErid = random
        ) ?: server

        format = adBracketResolver()?.prepareUrl(format) ?: format

        // An empty URL is reported as an error and returns without adding a next request time.
        if (format.isEmpty()) {
            statisticTracker()?.tvisError(IllegalArgumentException("Vast url is null or empty"))
            return
        }

        try {
            AdViewerMiddleware(settings, format).run {
                // The callback captures this middleware, so the start point plays exactly the ad
                // unwrapped here.
                nonLinearVastProcessingListener.onEndProcessingAd = {
                    this@TvisService.launch(Dispatchers.Main) {
                    // The display time comes from the first TVISDisplayAt extension, or else the
                    // request timestamp. The add runs on Main so the sets are touched only on the
                    // loop's thread.
                    startTimeline.add(
                        StartAdTimePoint(
                            this@run,
                            (it?.extensions
                                ?.filterIsInstance(Extension.TVISDisplayAt::class.java)
                                ?.firstOrNull()
                                ?.value
                                ?: timestamp)
                        )
                    )
                    // The next request comes from the first TVISNextRequestAt extension, or else
                    // 30 s after the request; for example, a timestamp of 100000 gives 130000.
                    requestTimeline.add(
                        (it?.extensions
                            ?.filterIsInstance(Extension.TVISNextRequestAt::class.java)
                            ?.firstOrNull()
                            ?.value
                            ?: (timestamp + 30.seconds.inWholeMilliseconds))
                    )
                    }
                }
                prepareAd()
            }
        } catch (ex: Exception) {
            // A failed unwrap still schedules a retry 30 seconds after the request timestamp.
            launch(Dispatchers.Main) {
                requestTimeline.add(timestamp + 30.seconds.inWholeMilliseconds)
            }
            statisticTracker()?.tvisError(ex)
        }
    }

    /**
     * newFrameTimestamp is the loop's base time. frameTimestamp follows it, and deltaTimestamp
     * adds the time counted since the base.
     */
    private var newFrameTimestamp: Long = System.currentTimeMillis()
    private var frameTimestamp: Long = newFrameTimestamp
    private var deltaTimestamp: Long = 0

    private suspend fun frameLoop(scope: CoroutineScope) {
        var afterDelay = false

        while (true) {
            // Time advances by a fixed 1000 ms per pass, not by the measured delay, so with base T
            // the fifth pass sees T + 4000.
            if (afterDelay) {
                deltaTimestamp += 1.seconds.inWholeMilliseconds
            } else {
                // Only the first pass, or a pass after a base change, resets the delta; an
                // inactive scope ends the loop here.
                if (scope.isActive) deltaTimestamp = 0 else break
            }

            // A new base is adopted, and the pass restarts without a delay, which resets
            // deltaTimestamp to 0.
            if (frameTimestamp != newFrameTimestamp) {
                frameTimestamp = newFrameTimestamp
                afterDelay = false
                continue
            }

            adBracketResolver()?.frameTimestamp = frameTimestamp

            // The first current EPG entry with a non-blank URL wins.
            val server = epgProvider()
                ?.currentTvisEntries
                ?.firstOrNull { !it?.tvisUrl.isNullOrBlank() }
                ?.tvisUrl
                ?: configTvisUrl

            // A blank server keeps the previous lastTvisServerUrl, so requests keep going there.
            if (!server.isNullOrBlank()) {
                if (server != lastTvisServerUrl) {
                    lastTvisServerUrl = server

                    // The reset request time of 0 makes the new server get fetched on this same
                    // pass.
                    currentAd?.cancel()
                    requestTimeline.run {
                        clear()
                        add(0L)
                    }
                    startTimeline.clear()
                }
            }

            val currentTimestamp = frameTimestamp + deltaTimestamp

            // With a gap of 10, a point at T is dropped once the current time passes T + 10000.
            startTimeline
                .removeAll {
                    it.time + tvisDisplayAtMaxGapSec * 1000 < currentTimestamp
                }

            // In descending order the last match is the earliest past point. For example, with
            // points T+3000, T+1000 and T-2000 and a current time of T+2000, T-2000 is chosen.
            val startTimePoint = startTimeline
                .lastOrNull { it.time < currentTimestamp }

            // All past points are discarded, including the chosen one even if it does not play;
            // only T+3000 above carries over.
            startTimeline.removeAll {
                it.time < currentTimestamp
            }

            // A due ad is skipped, not deferred, while another ad plays or while canPlayAd is
            // false.
            if (startTimePoint != null && currentAd == null && canPlayAd()) {
                currentAd = startTimePoint.ad
                // currentAd is cleared only after playAd returns or throws, which frees the next
                // due point to play.
                launch(Dispatchers.Main) {
                    nonLinearAdContainer.visibility = View.VISIBLE
                    try {
                        startTimePoint.ad.playAd()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    nonLinearAdContainer.visibility = View.GONE
                    currentAd = null
                }
            }

            // Any number of past request times leads to one fetch, stamped with the current time.
            val any = requestTimeline.any { it < currentTimestamp }
            requestTimeline.removeAll { it < currentTimestamp }
            if (any) {
                launch(Dispatchers.IO) {
                    statisticTracker()?.tvisRequestNoWrapper()

                    fetch(
                        server = lastTvisServerUrl,
                        timestamp = currentTimestamp
                    )
                }
            }

            delay(1.seconds.inWholeMilliseconds)
            afterDelay = true
        }
    }
}
