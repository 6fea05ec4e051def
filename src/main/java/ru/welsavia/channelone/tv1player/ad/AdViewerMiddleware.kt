/*
 * Wraps an ad SDK viewer so that callers can suspend until an ad is prepared and until it ends.
 * Both constructors build a viewer whose view listener forwards to the replaceable adViewListener.
 * wrapComplexSettings swaps the caller's processing and tracking listeners for ones that also
 * settle two promises, adPreparing and adEnd, before forwarding. prepareAd and playAd settle those
 * same promises from the viewer's deferreds on the Main dispatcher and then await them. SDK
 * callbacks and cancel can also complete or fail the promises.
 */
package ru.welsavia.channelone.tv1player.ad

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.Promise
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastProcessingListener
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayTrackingListener
import ru.valvoro.ctc_android_adsdk.view.AdViewListener
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.Ad
import ru.valvoro.models.Creative

/**
 * Children run on Main under a SupervisorJob, so a failed launch does not cancel the scope or its
 * other children.
 */
class AdViewerMiddleware : CoroutineScope {
    /**
     * Read at each callback rather than captured, so it can be set or replaced after construction.
     * While it is null, view events are dropped.
     */
    var adViewListener: AdViewListener? = null

    /**
     * Rewritten at each end of processing. For example, linear creatives with durations 15 and 10
     * give 15000 + 10000 = 25000.0.
     */
    var duration = 0.0

    val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    /**
     * Completed by stateDeferred or endProcessingAd. Failed by an unwrap error or by cancel.
     */
    private val adPreparing = Promise<Unit>()
    /**
     * Completed by postPlayDeferred, endPlayingAd, onClose or onSkip. Failed by an unwrap error or
     * by cancel.
     */
    private val adEnd = Promise<Unit>()

    val adView: AdViewer

    /**
     * Builds the viewer from an inline VAST document.
     */
    constructor(complexSettings: ComplexSettings, inlineVast: String) {
        val localViewListener = object : AdViewListener {
            override fun onAdError(adView: AdView) {
                adViewListener?.onAdError(adView)
            }

            override fun onAdFinished(adView: AdView) {
                adViewListener?.onAdFinished(adView)
            }

            override fun onAdFirstQuartile(adView: AdView) {
                adViewListener?.onAdFirstQuartile(adView)
            }

            override fun onAdMidpoint(adView: AdView) {
                adViewListener?.onAdMidpoint(adView)
            }

            override fun onAdThirdQuartile(adView: AdView) {
                adViewListener?.onAdThirdQuartile(adView)
            }
        }

        // The promises are initialised before this body runs, so the wrapped listeners can settle
        // them from the first callback.
        adView = AdViewer(wrapComplexSettings(complexSettings), inlineVast, localViewListener)
    }

    /**
     * Builds the viewer from a url, schedule and parameters instead of inline VAST. Event
     * forwarding is the same as in the inline constructor.
     */
    constructor(complexSettings: ComplexSettings, url: String, schedule: String, parameters: Map<String, String>) {
        val localViewListener = object : AdViewListener {
            override fun onAdError(adView: AdView) {
                adViewListener?.onAdError(adView)
            }

            override fun onAdFinished(adView: AdView) {
                adViewListener?.onAdFinished(adView)
            }

            override fun onAdFirstQuartile(adView: AdView) {
                adViewListener?.onAdFirstQuartile(adView)
            }

            override fun onAdMidpoint(adView: AdView) {
                adViewListener?.onAdMidpoint(adView)
            }

            override fun onAdThirdQuartile(adView: AdView) {
                adViewListener?.onAdThirdQuartile(adView)
            }
        }

        adView = AdViewer(wrapComplexSettings(complexSettings), url, schedule, parameters, localViewListener)
    }

    fun cancel() {
        // Both promises are failed first, so code awaiting either one is given the cancellation.
        adEnd.emmitThrow(CancellationException())
        adPreparing.emmitThrow(CancellationException())

        // The viewer itself is cancelled later on Main through this scope. Its errors are logged,
        // not rethrown.
        launch(Dispatchers.Main) {
            try {
                adView.cancel()
            } catch (e: Exception) {
                Loggi.e("ADVIEW_CANCEL_ERROR", e)
            }
        }
    }

    /**
     * Based on isCompleted, which is also true when stateDeferred completed with an exception.
     */
    fun isNeedToPrepare() = !adView.stateDeferred.isCompleted

    /**
     * Because the await is inside coroutineScope, the call returns only after the launched wait
     * has finished too. A failure of stateDeferred reaches the caller through adPreparing.
     */
    suspend fun prepareAd() {
        coroutineScope {
            launch(Dispatchers.Main) {
                try {
                    adView.stateDeferred.await()
                } catch (e: Exception) {
                    adPreparing.emmitThrow(e)
                }
                adPreparing.emmit()
            }
            adPreparing.await()
        }
    }

    /**
     * Unlike prepareAd, the coroutineScope holds only the launch. As a result, playAd first waits
     * for postPlayDeferred to settle and then awaits adEnd, even if a skip or close completed
     * adEnd earlier.
     */
    suspend fun playAd() {
        coroutineScope {
            launch(Dispatchers.Main) {
                try {
                    adView.postPlayDeferred.await()
                } catch (e: Exception) {
                    adEnd.emmitThrow(e)
                }
                adEnd.emmit()
            }
        }
        adEnd.await()
    }

    /**
     * Suspends until the viewer publishes its views; a failure of viewsDeferred is rethrown here.
     */
    suspend fun getAllViews() = adView.viewsDeferred.await()

    /**
     * Returns new settings that copy every other field of the caller's settings but use the
     * listeners built below.
     */
    private fun wrapComplexSettings(complexSettings: ComplexSettings): ComplexSettings {
        val inlineView = complexSettings.inlineView
        val activityContext = complexSettings.activityContext

        val vastProcessingListener = object : VastProcessingListener {
            override fun gotWrapperAd(wrapperAd: Ad.Wrapper?, vastLink: String?) {
                complexSettings.vastProcessingListener?.gotWrapperAd(wrapperAd, vastLink)
            }

            override fun startPlayingAd(ad: Ad.InLine?, vastLink: String?) {
                complexSettings.vastProcessingListener?.startPlayingAd(ad, vastLink)
            }

            override fun endPlayingAd(ad: Ad.InLine?, vastLink: String?) {
                // Marks the end of playback before passing the event on.
                adEnd.emmit()
                complexSettings.vastProcessingListener?.endPlayingAd(ad, vastLink)
            }

            override fun gotNoBannerWhileUnwrap(wrapperAd: Ad.Wrapper?, vastLink: String?) {
                complexSettings.vastProcessingListener?.gotNoBannerWhileUnwrap(wrapperAd, vastLink)
            }

            override fun gotErrorWhileUnwrap(
                wrapperAd: Ad.Wrapper?,
                errorException: Throwable,
                vastLink: String?
            ) {
                // Fails both promises, so whichever call is waiting gets the same unwrap error.
                adPreparing.emmitThrow(errorException)
                adEnd.emmitThrow(errorException)
                complexSettings.vastProcessingListener?.gotErrorWhileUnwrap(wrapperAd, errorException, vastLink)
            }

            override fun endProcessingAd(ad: Ad.InLine?, vastLink: String?, error: Int?) {
                // Preparation counts as done even when error is non-null; the code is only logged
                // below.
                adPreparing.emmit()

                // время видео: сумма длительностей линейных креативов в миллисекундах
                this@AdViewerMiddleware.duration = 0.0

                // A null ad or a null creatives list leaves duration at 0.0. Only linear creatives
                // count toward it.
                ad?.creatives?.forEach { creativeModel ->
                    if (creativeModel is Creative.Linear) {
                        duration += creativeModel.duration * 1000
                    }
                }

                if (error != null) {
                    Loggi.e("ADVIEW_PROCESSING_ERROR", Exception("Ad processing ended with error code $error"))
                }
                complexSettings.vastProcessingListener?.endProcessingAd(ad, vastLink, error)
            }

        }

        val localTrackingListener = object : VastViewOverlayTrackingListener {
            override fun onTimeUpdate(time: Int) {
                complexSettings.vastTrackingListener?.onTimeUpdate(time)
            }

            override fun onPlay() {
                complexSettings.vastTrackingListener?.onPlay()
            }

            override fun onBuffering(buffering: Boolean) {
                complexSettings.vastTrackingListener?.onBuffering(buffering)
            }

            override fun onExpanded() {
                complexSettings.vastTrackingListener?.onExpanded()
            }

            override fun onClose() {
                // Closing the overlay is treated as the end of the ad.
                adEnd.emmit()
                complexSettings.vastTrackingListener?.onClose()
            }

            override fun onSizeChanged(x: Double, y: Double, params: Double, aspectRatio: Double) {
                complexSettings.vastTrackingListener?.onSizeChanged(x, y, params, aspectRatio)
            }

            override fun onSkip() {
                // A skip also ends the ad for playAd.
                adEnd.emmit()
                complexSettings.vastTrackingListener?.onSkip()
            }

            override fun goTo() {
                complexSettings.vastTrackingListener?.goTo()
            }
        }
        // The handler, flags, overlay producer, mustache values and user agent pass through
        // unchanged; only the two listeners differ.
        return ComplexSettings(
            inlineView,
            activityContext,
            complexSettings.showUrlHandler,
            vastProcessingListener,
            localTrackingListener,
            complexSettings.isTvPlayer,
            complexSettings.isAdSkippable,
            complexSettings.adShowConfirmation,
            complexSettings.vastViewOverlayProducer,
            complexSettings.valuesForMustaches,
            complexSettings.userAgent
        )
    }

}
