/*
 * Runs the player's advertising for preroll, midroll and pauseroll slots and their catchup
 * variants. It picks ad descriptions for a slot and turns each into an SDK ad. It builds a
 * VtvAdSdk wrapped in a VtvAdSdkSync, suspends until the SDK reports whether creatives exist,
 * plays them, and reports the end of the slot through PlayerAdManagerCallbacks.
 * initializeSessionData must run before any slot, because the builders read the lateinit session
 * fields it sets. Only one ad is held in currentAd at a time, and each new slot releases the
 * previous viewer first. Midrolls wait in a delayed coroutine on the Main dispatcher, while the
 * other slots run inside the caller's coroutine.
 */
package ru.welsavia.channelone.tv1player.ad

import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.welsavia.channelone.tv1player.ad.AdsPriority.EPG
import ru.welsavia.channelone.tv1player.ad.AdsPriority.MAIN
import ru.welsavia.channelone.tv1player.api.model.AdInjection
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.entities.DeviceType
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.AdQuartile
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.AdType.CATCHUP_MIDROLL
import ru.welsavia.channelone.tv1player.player.model.AdType.CATCHUP_PAUSEROLL
import ru.welsavia.channelone.tv1player.player.model.AdType.CATCHUP_PREROLL
import ru.welsavia.channelone.tv1player.player.model.AdType.MIDROLL
import ru.welsavia.channelone.tv1player.player.model.AdType.PAUSEROLL
import ru.welsavia.channelone.tv1player.player.model.AdType.PREROLL
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.ctc_android_adsdk.nsk.EverestSettings
import ru.valvoro.ctc_android_adsdk.nsk.NskDeviceType
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.ctc_android_adsdk.nsk.AdType as NskAdType
import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.entries.ConnectionTimeouts
import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import tv.valvoro.ads.listeners.AdProcessingListener
import tv.valvoro.ads.listeners.AdsBlockListener

/**
 * Being its own CoroutineScope lets the SDK listeners and the midroll scheduler call launch
 * directly, tying every such coroutine to adManagerJob. isPlayerHiddenProvider and isAdNotAllowed
 * are read at the moment of each decision, not cached.
 */
class PlayerAdManagerImpl(
    private val context: Context,

    private val adContainerViewGroup: ViewGroup,
    private val adPlayerSettings: AdPlayerSettings,
    private val playerConfiguration: PlayerConfiguration,
    internal val valvoroStatisticTracker: ValvoroStatisticTracker?,
    private val preferencesHelper: PreferencesHelper,

    internal val callbacks: PlayerAdManagerCallbacks,
    private val summaryPrerollTimeMsec: Long,
    private val vastViewOverlayProducer: (() -> VastViewOverlay)?,

    private val isPlayerHiddenProvider: () -> Boolean,
    private val isAdNotAllowed: () -> Boolean
) : PlayerAdManager, CoroutineScope {

    /**
     * Pairs the live SDK wrapper with the slot type it was built for, so stopCurrentAd can pick
     * the right finish callback and error tracking can label the failure.
     */
    data class CurrentAd(val viewer: VtvAdSdkSync, val type: AdType)

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     * Once release() cancels it, later launch calls start already-cancelled coroutines that never
     * run their body.
     */
    private val adManagerJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + adManagerJob

    /**
     * Replaced by changeCurrentAd, which releases the old viewer first, and set to null by
     * clearCurrentAd. Every show method reads it back right after building it.
     */
    internal var currentAd: CurrentAd? = null

    /**
     * A broadcast time at or before this value makes startMidRollIfNeed return early.
     */
    private var lastAdSlotEndTimestamp: Long = -1L
    /**
     * Used as the creative bitrate cap for every non-preroll Modern ad. It stays 0 until
     * updateMainContentBitrate is called.
     */
    private  var mainContentBitrateKbps: Int = 0
    /**
     * Reading this or the two resolvers before initializeSessionData has run throws
     * UninitializedPropertyAccessException, which any ad-building path will hit.
     */
    private lateinit var playerDataSource: PlayerDataSource
    private  lateinit var adMustacheResolver: AdMustacheResolver
    private  lateinit var adBracketResolver: AdBracketsResolver
    /**
     * Nullable, so EPG-sourced ads and programme data simply come out empty when no provider was
     * given.
     */
    private var epgProvider: EpgProvider? = null
    /**
     * Both intervals are read once at construction, so later configuration changes do not affect
     * this instance.
     */
    private val prerollsIntervalSec = playerConfiguration.prerollsIntervalSec
    private val catchupPrerollIntervalSec = playerConfiguration.catchupPrerollIntervalSec

    /**
     * Holds the pending midroll coroutine. Its being non-null is also what isAdPlaying reports.
     */
    private var midrollWindupCounterJob: Job? = null
    /**
     * Copied into each SDK builder at build time, so a value set afterwards only reaches the next
     * ad built. It stays -1 until updateMediaPlayHeadTimestamp is called.
     */
    private var mediaPlayHeadTs: Long = -1L

    /**
     * Stores the per-session collaborators used by getAdsForPosition, createNskAd and the URL
     * preparation. Calling it again swaps them for ads built afterwards; an ad already built keeps
     * the values it was given.
     */
    override fun initializeSessionData(
        epgProvider: EpgProvider?,
        playerDataSource: PlayerDataSource,
        adMustacheResolver: AdMustacheResolver,
        adBracketResolver: AdBracketsResolver,
    ) {
        this.epgProvider = epgProvider
        this.playerDataSource = playerDataSource
        this.adMustacheResolver = adMustacheResolver
        this.adBracketResolver = adBracketResolver
    }

    /**
     * The result depends only on whether a windup job reference is held, not on SDK playback
     * state. The job does not clear the reference when it finishes, so this stays true until
     * clearCurrentAd or release runs.
     */
    override fun isAdPlaying(): Boolean {
        return midrollWindupCounterJob != null
    }

    /**
     * Clearing first releases the viewer and cancels the windup job explicitly. Cancelling
     * adManagerJob afterwards then stops any remaining children, such as ad-request tasks.
     */
    override fun release() {
        Loggi.w(TAG, "Releasing resources. Cancelling jobs and clearing current ad.")
        clearCurrentAd()
        adManagerJob.cancel()
        Loggi.i(TAG, "PlayerAdManagerImpl resources released.")
    }

    /**
     * Chooses at most one injection and schedules it. The two early returns keep a second midroll
     * from being queued while one is pending or before the last slot ends.
     */
    override fun startMidRollIfNeed(
        broadcastTimestampMs: Long,
        adInjections: List<AdInjection>,
        adType: AdType,
    ) {
        // Equal timestamps also skip, so an injection exactly at the stored slot end is ignored.
        if (lastAdSlotEndTimestamp >= broadcastTimestampMs) {
            Loggi.i(TAG, "AdInjection. lastAdSlotEndTimestamp >= broadcastTimestampMs")
            return
        }

        // Because isAdPlaying reflects the windup job, this also blocks scheduling while a
        // previous midroll is still counting down.
        if (isAdPlaying()) {
            Loggi.i(TAG, "AdInjection. isAdvertPlayingNow()")
            return
        }

        Loggi.i(TAG, "AdInjection. Try take")
        // The list is sorted with adInjectionComparator, and the first injection whose preload
        // window has opened wins. The window is preloadMidrollIntervalSec converted to
        // milliseconds, for example 10 seconds becomes 10000 ms, passed along with the broadcast
        // time to itsTimeToPreload.
        adInjections
            .sortedWith(adInjectionComparator())
            .firstOrNull { adInjection ->
                adInjection.itsTimeToPreload(
                    broadcastTimestampMs,
                    playerConfiguration.preloadMidrollIntervalSec * 1000L
                )
            }
            ?.let { resultAdInjection ->
                windupPreloadMidRoll(
                    resultAdInjection,
                    broadcastTimestampMs,
                    resultAdInjection.upid,
                    adType
                )
            }
    }

    /**
     * Only signals the end of the slot through the callback matching currentAd's type; it does not
     * release the viewer. With no current ad, the type is null and finishUndefinedSlot is called.
     */
    override fun stopCurrentAd() {
        when (currentAd?.type) {
            PREROLL -> callbacks.finishPreRollSlot()
            CATCHUP_PREROLL -> callbacks.finishCatchupPreRollSlot()
            PAUSEROLL -> callbacks.finishPauseRollSlot()
            CATCHUP_PAUSEROLL -> callbacks.finishCatchupPauseRollSlot()
            MIDROLL, CATCHUP_MIDROLL -> callbacks.finishMidRollSlot(null)
            else -> callbacks.finishUndefinedSlot()
        }
    }

    override fun updateMainContentBitrate(bitrateKbps: Int) {
        this.mainContentBitrateKbps = bitrateKbps
    }

    override fun updateMediaPlayHeadTimestamp(timestampMs: Long) {
        mediaPlayHeadTs = timestampMs
    }

    /**
     * Waits timeToNextAds seconds, then builds the midroll, waits for the SDK to report readiness,
     * and tells the callbacks whether the ad may be taken and when the slot ends.
     */
    override fun windupPreloadMidRoll(
        adInjection: AdInjection,
        broadcastTimestampMs: Long,
        upid: Int?,
        adType: AdType
    ) {

        // Only one countdown may be pending; a new injection replaces the previous one instead of
        // queueing behind it.
        midrollWindupCounterJob?.cancel()
        // This runs on the scope's Main dispatcher. It is a child of adManagerJob,
        // so release() cancels it.
        midrollWindupCounterJob = launch {
            Loggi.d(TAG, "AdInjection. New Job add to queue after. Delay ms - ${adInjection.timeToNextAds}")
            val swWindupMidRoll = StopwatchPlainImpl().startTimer()
            try {
                // The injection's delay is in seconds. For example, 15 becomes delay(15000).
                delay(adInjection.timeToNextAds * 1000L)
                Loggi.d(TAG, "AdInjection. Delay completed timeMs - ${swWindupMidRoll.stopTimer()}")
                // Captures the viewer that was current before the swap, so it can be released
                // below when the new ad is shown.
                val baseAd = currentAd
                // Passes the injection's own slot length and upid, which configureVtvAdSdkBuilder
                // applies only for the MIDROLL type.
                changeCurrentAd(adType, adInjection.ads, adInjection.slotLengthSec, upid)
                // Suspends until the SDK's onAdPrepared reports through the wrapper. A missing
                // viewer counts as not ready.
                val isAdReady = currentAd?.viewer?.await() ?: false
                val canShowAd = isAdReady && !isPlayerHiddenProvider()

                // Marks the injection as still waiting whenever the ad cannot be shown now, either
                // because nothing loaded or because the player is hidden.
                adInjection.waitingForTakeProgram = !canShowAd
                if (canShowAd) { baseAd?.viewer?.release() }

                // An ad that loaded but is not allowed is still reported, with isTakerVisible
                // false, so the caller learns the slot timing either way.
                val isTakerVisible = canShowAd && !isAdNotAllowed()
                // The slot end is the broadcast time plus the slot length in milliseconds. For
                // example, 1,000,000 ms plus 30 seconds gives 1,030,000.
                callbacks.onAdInjectionReady(
                    isTakerVisible,
                    broadcastTimestampMs + adInjection.slotLengthSec * 1000L
                )
            } catch (cancelException: CancellationException) {
                // Rethrowing keeps cancellation from a replaced or cleared job from being caught
                // by the generic handler below and reported as a creative error.
                throw cancelException
            } catch (error: Exception) {
                // Reads currentAd at failure time, so the report describes whichever viewer the
                // failure left in place.
                val adTrackingData = mapCurrentAdToAdTrackingData(currentAd, adType)
                trackCreativeError(adTrackingData, error)
            }
            Loggi.d(TAG, "AdInjection. Delay job Finished. time - ${swWindupMidRoll.stopTimer()}")
        }
    }

    /**
     * Builds the catchup pauseroll from the ads for its position, waits for the SDK, and plays it
     * if there is a creative and ads are allowed. The finally block always reports the outcome
     * once the try has been entered.
     */
    override suspend fun tryShowCatchupPauseRollSlot() {
        val ads = getAdsForPosition(CATCHUP_PAUSEROLL_POSITION_NAME)
        // This call runs before the try, so an exception thrown here skips both the error tracking
        // and the finish callback below.
        changeCurrentAd(CATCHUP_PAUSEROLL, ads)

        var isAdsActuallyPlayed = false
        try {
            // Returning from inside the try still runs the finally block, so the slot is finished
            // with isAdsActuallyPlayed false.
            val vtvAdSdkSync = currentAd?.viewer ?: return
            var isThereAnyAd = false

            measureAdLoadingTime {
                // preload() is started only when the SDK reported creatives. measureAdLoadingTime
                // times the wait when a tracker is present.
                vtvAdSdkSync.await().also { hasAds ->
                    if (hasAds) {
                        isThereAnyAd = true
                        vtvAdSdkSync.vtvAdSdk?.preload()
                    }
                }
            }

            // Permission is checked after loading, so a slot can load creatives and still end
            // unplayed.
            if (isThereAnyAd && !isAdNotAllowed()) {
                // The callback is invoked before playback starts, and isAdsActuallyPlayed is set
                // before playAd, so a failure during playback is still reported as played.
                callbacks.releaseTvis()
                isAdsActuallyPlayed = true
                vtvAdSdkSync.playAd()
            }
        } catch (cancelException: CancellationException) {
            cancelException.printStackTrace()
            Loggi.i("AD_PAUSEROLL_CANCELED")
            throw cancelException
        } catch (exception: Exception) {
            val adTrackingData = mapCurrentAdToAdTrackingData(currentAd, CATCHUP_PAUSEROLL)
            trackCreativeError(adTrackingData, exception)
        } finally {
            // Reports whether playback was started. This flag is what distinguishes a shown slot
            // from a skipped one for the caller.
            callbacks.finishCatchupPauseRollSlot(isAdsActuallyPlayed)
        }
    }

    /**
     * Shows at most one catchup preroll per catchupPrerollIntervalSec, measured from the time
     * stored in preferences. Loading is bounded by catchupPrerollTimeoutSec only when a maximum
     * catchup preroll length is configured.
     */
    override suspend fun tryShowCatchupPreRollSlot() {
        // This early return sits outside the try, so it uses the parameterless finish callback
        // rather than the finally block.
        if (hasCatchupPrerollTimeout(catchupPrerollIntervalSec) || isAdNotAllowed()) {
            callbacks.finishCatchupPreRollSlot()
            return
        }

        var isAdsActuallyPlayed = false
        try {
            val ads = getAdsForPosition(CATCHUP_PREROLL_POSITION_NAME)
            changeCurrentAd(CATCHUP_PREROLL, ads)

            val vtvAdSdkSync = currentAd?.viewer ?: return
            var isThereAnyAd = false

            if (playerConfiguration.maxCatchupPrerollLengthSec != null) {
                // withTimeoutOrNull yields null on timeout and also whenever the block itself
                // returns null. Either way, the run branch below treats the slot as empty.
                withTimeoutOrNull(playerConfiguration.catchupPrerollTimeoutSec * 1000L) {
                    measureAdLoadingTime {
                        vtvAdSdkSync.await().also { hasAds ->
                            if (hasAds) {
                                isThereAnyAd = true
                                vtvAdSdkSync.vtvAdSdk?.preload()
                            }
                        }
                    }
                } ?: run {
                    Loggi.d("Ad cancel with timeout")
                    isThereAnyAd = false
                }
            } else {
                measureAdLoadingTime {
                    vtvAdSdkSync.await().also { hasAds ->
                        if (hasAds) {
                            isThereAnyAd = true
                            vtvAdSdkSync.vtvAdSdk?.preload()
                        }
                    }
                }
            }

            if (isThereAnyAd) {
                // The configured length in seconds becomes milliseconds, for example 45 becomes
                // 45000. With no limit configured, Int.MAX_VALUE is used.
                val maxPrerollLength = playerConfiguration.maxCatchupPrerollLengthSec?.times(1000)
                    ?: Int.MAX_VALUE

                isAdsActuallyPlayed = true
                // The show time is stored before playback starts, so the interval counts from the
                // moment play was attempted.
                updateCatchupPrerollLastShowedTime()
                vtvAdSdkSync.playAd(maxPrerollLength.toLong())
            }
        } catch (cancelException: CancellationException) {
            Loggi.i("AD_CATCHUP_PREROLL_CANCELED")
            throw cancelException
        } catch (exception: Exception) {
            val adTrackingData = mapCurrentAdToAdTrackingData(currentAd, CATCHUP_PREROLL)
            trackCreativeError(adTrackingData, exception)
        } finally {
            callbacks.finishCatchupPreRollSlot(isAdsActuallyPlayed)
        }
    }

    /**
     * Follows the same sequence as the catchup pauseroll, but with the regular pauseroll position,
     * type and finish callback.
     */
    override suspend fun tryShowPauseRollSlot() {
        var isAdsActuallyPlayed = false

        val ads = getAdsForPosition(PAUSEROLL_POSITION_NAME)
        // Runs outside the try, so a failure while building the SDK bypasses the finish callback
        // in the finally block.
        changeCurrentAd(PAUSEROLL, ads)
        try {
            val vtvAdSdkSync = currentAd?.viewer ?: return
            var isThereAnyAd = false

            measureAdLoadingTime {
                vtvAdSdkSync.await().also { hasAds ->
                    if (hasAds) {
                        isThereAnyAd = true
                        vtvAdSdkSync.vtvAdSdk?.preload()
                    }
                }
            }

            // Ads may be disallowed after loading has finished; in that case the loaded creatives
            // are not played.
            if (isThereAnyAd && !isAdNotAllowed()) {
                callbacks.releaseTvis()
                isAdsActuallyPlayed = true
                vtvAdSdkSync.playAd()
            }
        } catch (cancelException: CancellationException) {
            Loggi.i("AD_PAUSEROLL_CANCELED")
            throw cancelException
        } catch (exception: Exception) {
            val adTrackingData = mapCurrentAdToAdTrackingData(currentAd, PAUSEROLL)
            trackCreativeError(adTrackingData, exception)
        } finally {
            callbacks.finishPauseRollSlot(isAdsActuallyPlayed)
        }
    }

    /**
     * Shows at most one preroll per prerollsIntervalSec. The time already spent on prerolls in
     * this start-up, summaryPrerollTimeMsec, is taken off the allowed play length.
     */
    override suspend fun tryShowPreRollSlot() {
        // When the interval has not elapsed or ads are disallowed, the slot finishes at once
        // without building any SDK objects.
        if (hasPrerollTimeout(prerollsIntervalSec) || isAdNotAllowed()) {
            callbacks.finishPreRollSlot()
            return
        }

        var isAdsActuallyPlayed = false
        try {
            val ads = getAdsForPosition(PREROLL_POSITION_NAME)
            changeCurrentAd(PREROLL, ads)

            val vtvAdSdkSync = currentAd?.viewer ?: return
            var isThereAnyAd = false

            if (playerConfiguration.maxPrerollLengthSec != null) {
                // The loading wait is bounded by adPrerollsTimeoutSec, converted to milliseconds,
                // only when maxPrerollLengthSec is set.
                withTimeoutOrNull(playerConfiguration.adPrerollsTimeoutSec * 1000L) {
                    measureAdLoadingTime {
                        vtvAdSdkSync.await().also { hasAds ->
                            if (hasAds) {
                                isThereAnyAd = true
                                vtvAdSdkSync.vtvAdSdk?.preload()
                            }
                        }
                    }
                } ?: run {
                    Loggi.d("Ad cancel with timeout")
                    isThereAnyAd = false
                }
            } else {
                measureAdLoadingTime {
                    vtvAdSdkSync.await().also { hasAds ->
                        if (hasAds) {
                            isThereAnyAd = true
                            vtvAdSdkSync.vtvAdSdk?.preload()
                        }
                    }
                }
            }

            if (isThereAnyAd) {
                // Converts the maximum length to milliseconds. Int.MAX_VALUE stands for no
                // configured limit.
                val maxPrerollLength = playerConfiguration.maxPrerollLengthSec?.times(1000)
                    ?: Int.MAX_VALUE

                // For example, a 60 s maximum gives 60000, and with 15000 ms already spent the ad
                // may play for 45000 ms. With 60000 ms or more already spent, nothing plays.
                val maxPrerollLengthWithoutLoadingTimeMsec = maxPrerollLength - summaryPrerollTimeMsec
                // If the budget is used up, the slot ends with isAdsActuallyPlayed false and the
                // stored show time is left unchanged.
                if (maxPrerollLengthWithoutLoadingTimeMsec > 0) {
                    isAdsActuallyPlayed = true
                    // Updated only when playback is actually attempted, so a skipped or empty
                    // preroll does not restart the interval.
                    updatePrerollLastShowedTime()
                    vtvAdSdkSync.playAd(maxPrerollLengthWithoutLoadingTimeMsec)
                }
            }
        } catch (cancelException: CancellationException) {
            Loggi.i("AD_PREROLL_CANCELED")
            throw cancelException
        } catch (exception: Exception) {
            val adTrackingData = mapCurrentAdToAdTrackingData(currentAd, PREROLL)
            trackCreativeError(adTrackingData, exception)
        } finally {
            callbacks.finishPreRollSlot(isAdsActuallyPlayed)
        }
    }

    /**
     * Releases the current viewer and drops both the ad and the pending midroll countdown. This
     * also makes isAdPlaying false again.
     */
    override fun clearCurrentAd() {
        Loggi.i(TAG, "Clearing current ad. Releasing viewer and cancelling windup job")
        currentAd?.viewer?.release()
        currentAd = null
        midrollWindupCounterJob?.cancel()
        midrollWindupCounterJob = null
    }

    /**
     * Builds a fresh SDK wrapper for the slot and installs it as currentAd, releasing the previous
     * viewer first. The default slot length is DEFAULT_DURATION_SEC, which is 0.
     */
    private fun changeCurrentAd(
        adType: AdType,
        mappedAds: List<AdObject>,
        slotLengthSec: Long? = DEFAULT_DURATION_SEC,
        upid: Int? = null
    ) {
        // Releasing before building ensures the old and new SDK instances are never both left
        // attached to the shared ad container.
        currentAd?.viewer?.release()

        val newValvoroSyncViewer = makeVtvAdSdk(mappedAds, adType, slotLengthSec, upid)
        currentAd = CurrentAd(newValvoroSyncViewer, adType)
    }

    /**
     * Copies session, configuration and listener settings into the builder. The vtvAdSdkSync
     * passed in is the wrapper that the block listener reports preparation and completion to.
     */
    private fun configureVtvAdSdkBuilder(
        builder: VtvAdSdk.Builder,
        adType: AdType,
        slotLengthSec: Long?,
        vtvAdSdkSync: VtvAdSdkSync
    ) {
        Loggi.d(TAG, "Configuring VtvAdSdk.Builder for adType: $adType")
        builder.isTvPlayer = playerConfiguration.isTvPlayer
        // Mustache and bracket parameters come from the session resolvers, so this fails if
        // initializeSessionData has not run.
        builder.setMustaches(adMustacheResolver.getParamsFormAdEngine())
        builder.setBrackets(adBracketResolver.getParamsFormAdEngine())
        builder.adOverlayTrackingListener = makeAdOverlayTrackingListener(adType)
        builder.adProcessingListener = makeAdProcessingListener(adType)
        builder.adsBlockListener = makeAdsBlockListener(adType, vtvAdSdkSync)
        // Maps the player's quartile setting one to one onto the SDK preload policy. The when is
        // exhaustive over the three AdQuartile values.
        builder.preloadPolicy = when (adPlayerSettings.adQuartile) {
            AdQuartile.FIRST -> VtvAdSdk.PreloadPolicy.FirstQuartile
            AdQuartile.SECOND -> VtvAdSdk.PreloadPolicy.SecondQuartile
            AdQuartile.THIRD -> VtvAdSdk.PreloadPolicy.ThirdQuartile
        }
        // maxAdLengthMsec becomes the per-creative timeout. Its name says milliseconds, and it is
        // passed on without conversion.
        builder.timeoutPerCreativeMsec = playerConfiguration.maxAdLengthMsec
        builder.mediaPlayHeadTs = mediaPlayHeadTs
        builder.connectionTimeouts = ConnectionTimeouts()
        // The loading timeout is configured in seconds; for example, 10 becomes 10000 ms.
        builder.adLoadingTimeout = playerConfiguration.adLoadingTimeoutSec * 1000L

        // Only the plain MIDROLL type receives the slot length and timeout-slot behaviour.
        // CATCHUP_MIDROLL builds without them.
        if (adType == AdType.MIDROLL) {
            slotLengthSec?.let { builder.slotLengthSec = slotLengthSec }

            when (adPlayerSettings.midrollSlotDurationBehaviour) {
                MidrollSlotDurationBehaviour.NEXT_LOAD ->
                    builder.timeoutSlotBehaviour = VtvAdSdk.TimeoutSlotBehaviour.NextLoad

                MidrollSlotDurationBehaviour.END_SLOT ->
                    builder.timeoutSlotBehaviour = VtvAdSdk.TimeoutSlotBehaviour.EndSlot
            }
        }
    }

    /**
     * Builds a VAST ad from a Modern ad object with session-specific options. It returns null
     * after tracking an error when the prepared URL is empty, and mapAdObjectsToSdkAds then drops
     * that ad.
     */
    private fun createModernAd(adObject: AdObject.Modern, adType: AdType): Ad.Vast? {
        val adServerUrl = prepareUrl(adObject.adServerUrl)

        // Skipping is allowed unless the data source lists this slot type among the positions
        // whose skip button is disabled.
        val isSkipAvailable = !(playerDataSource.adSkipButtonDisabledPositions.contains(adType))
        // The configured advertising ID takes precedence over the one from GaidProvider; when both
        // are null, the builder's own value is kept.
        val googleAdId: String? = playerConfiguration.googleAdId ?: GaidProvider.gaid
        // This handler confirms immediately. It is installed only when the go-to warning is
        // disabled, so the click proceeds without asking.
        val adConfirmation: ((positiveActionFinished: (isConfirmed: Boolean) -> Unit) -> Unit) =
            { positiveActionFinished -> positiveActionFinished(true) }

        return if (adServerUrl.isNotEmpty()) {
            Ad.Vast.Builder(url = adServerUrl)
                .apply {
                    this.isMidrollSkippable = isSkipAvailable

                    if (googleAdId != null) {
                        this.googleAdId = googleAdId
                    }

                    val overlayProducer = this@PlayerAdManagerImpl.vastViewOverlayProducer
                    if (overlayProducer != null) {
                        this.vastViewOverlayProducer = overlayProducer
                    }

                    this.onURLClick = adPlayerSettings.onURLClick

                    if (!playerDataSource.isAdGoToWarningEnabled) {
                        this.adConfirmation = adConfirmation
                    }

                    this.userAgent = playerConfiguration.userAgent
                    this.isSoftwareRender = playerConfiguration.isSoftwareAdRender
                    this.isUseMultiVast = adPlayerSettings.isUseMultiVast

                    playerConfiguration.vastWrapperLimit?.let {
                        this.vastWrapperLimit = it
                    }

                    this.allowedAdvertDomains = playerConfiguration.allowedAdvertDomains

                    // Prerolls are capped by the display size, since no main-content bitrate
                    // exists yet at that point. Other types are capped by the bitrate of the
                    // content being played.
                    if (adType == AdType.PREROLL) {
                        val metrics = DisplayMetrics()
                        val windowManager =
                            context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        windowManager.defaultDisplay.getMetrics(metrics)

                        val deviceWidth: Int = metrics.widthPixels
                        val deviceHeight: Int = metrics.heightPixels
                        // In portrait, the height is derived from the width at 16:9 with integer
                        // division; for example, 1080 wide gives 1080/16 = 67, times 9 = 603. In
                        // landscape, the real height is used.
                        val deviceResolution: Int =
                            if (deviceHeight > deviceWidth) deviceWidth / 16 * 9 else deviceHeight

                        this.setMaxCreativeQuality(
                            widthPx = deviceWidth,
                            heightPx = deviceResolution
                        )
                    } else {
                        // mainContentBitrateKbps is still 0 if no bitrate update has arrived yet.
                        this.setMaxCreativeQuality(
                            bitratePx = mainContentBitrateKbps
                        )
                    }
                }
                .build()
        } else {
            // The error record carries the empty prepared URL, so the tracker can see which slot
            // type had no usable address.
            val adTrackingData = AdTrackingData(adType = adType, vastUrl = adServerUrl)
            val cause = IllegalArgumentException(ERROR_MESSAGE_AD_NULL_OR_EMPTY_URL)
            trackCreativeError(adTrackingData, cause)
            null
        }
    }

    /**
     * Builds an Nsk ad from the slot type, the device class, the current EPG programme and session
     * identifiers. The mustache and bracket resolvers may then rewrite fields of the settings
     * before the ad is built.
     */
    private fun createNskAd(adObject: AdObject.Nsk, adType: AdType, upid: Int?): Ad.Nsk {

        // Catchup types map to the same Nsk type as their live counterparts. The when covers all
        // six AdType values, so it needs no else branch.
        val nskAdType: NskAdType = when (adType) {
            PREROLL, CATCHUP_PREROLL -> NskAdType.PREROLL
            MIDROLL, CATCHUP_MIDROLL -> NskAdType.MIDROLL
            PAUSEROLL, CATCHUP_PAUSEROLL -> NskAdType.PAUSEROLL
        }

        // Only a device reported as TV counts as Tv; every other device type is sent as Mobile.
        val deviceType: NskDeviceType =
            if (DeviceUtils.getType(context).type == DeviceType.TV.type)
                NskDeviceType.Tv else NskDeviceType.Mobile

        // With no EPG provider or no current programme, the programme, season and category ids are
        // null.
        val currentProgram: Program? = epgProvider?.getCurrentProgram()

        // Missing bundle and stream ids fall back to the application id and to an empty string
        // respectively.
        val appBundleId: String = adObject.bundleId ?: MustacheUtils.applicationID
        val streamId: String = adObject.streamId ?: ""
        val userId: String = MustacheUtils.userId
        val lmt: String = adObject.lmt.toString()

        // Categories are joined with colons, for example two categories with ids a and b give a:b.
        val everestSettings = EverestSettings(
            channelSlug = playerConfiguration.channelSlug,
            dId = MustacheUtils.userId,
            sdkVersion = MustacheUtils.sdkVersion,
            objectValvoroId = playerConfiguration.valvoroSlug,
            programId = currentProgram?.programIdContractor,
            seasonId = currentProgram?.seasonIdContractor,
            categoryId = currentProgram?.categories?.joinToString(":") { it.categoryIdInContractorEpg },
            sourceTypeId = NSK_SOURCE_TYPE_ID
        )

        val nskSettings = NskSettings(
            appBundleId = appBundleId,
            streamId = streamId,
            adType = nskAdType,
            deviceType = deviceType,
            userId = userId,
            lmt = lmt,
            upid = upid,
            everestSettings = everestSettings
        )

        // Вставляем мусташи, если есть такие
        adMustacheResolver.prepareFields(nskSettings)
        // Runs after the mustache pass, so brackets are resolved in fields that mustaches have
        // already rewritten.
        adBracketResolver.prepareFields(nskSettings)
        Loggi.d(TAG, "NskSettings: $nskSettings")

        // The advertising ID is set only when the configured or provided value is non-null.
        val ad = Ad.Nsk.Builder(nskSettings)
            .apply {
                (playerConfiguration.googleAdId ?: GaidProvider.gaid)?.let { this@apply.googleAdId = it }
            }
            .build()

        return ad
    }

    /**
     * Builds a Yandex ad from the page id, the category and the network parameters after mustache
     * substitution. Brackets are not applied on this path.
     */
    private fun createYandexAd(adObject: AdObject.YandexInstream): Ad.Yandex {
        val yandexAdsNetworkPageId = adObject.yandexAdsNetworkPageId
        val yandexAdsNetworkCategory = adObject.yandexAdsNetworkCategory
        val adsNetworkParamsList = adObject.yandexAdsNetworkParams

        // Вставляем мусташи, если есть такие
        val mustaches = adMustacheResolver.prepareParamsList(adsNetworkParamsList)
        val nsAd = Ad.Yandex.Builder(yandexAdsNetworkPageId, yandexAdsNetworkCategory, mustaches).build()
        return nsAd
    }

    /**
     * Returns the ad descriptions for a position name, either from the current EPG ad entries or
     * from the fixed lists in the player data source, depending on adsPriority.
     */
    private fun getAdsForPosition(adPosition: String): List<AdObject> {
        return when (playerConfiguration.adsPriority) {
            // EPG mode returns an empty list when there is no provider, no current entries or no
            // entry for this position. It does not fall back to the data source lists.
            EPG -> {
                val result = mutableListOf<AdObject>()
                val listAdPositionEntry = epgProvider?.getCurrentAd()

                // Null entries and null ads are skipped, and only entries of type ad_position are
                // considered. Ads from several matching entries are appended in entry order.
                listAdPositionEntry.orEmpty()
                    .filterNotNull()
                    .filter { adPositionEntry ->
                        adPositionEntry.type == AD_POSITION_ENTRY_TYPE
                    }
                    .forEach { adPositionEntry ->
                        val ads = adPositionEntry.ads.mapNotNull { ad ->
                            ad?.let { AdObject.toAdObject(ad) }
                        }
                        // Entries are compared with the exact position string, so a catchup
                        // position does not pick up plain preroll entries.
                        if (adPositionEntry.position == adPosition) result.addAll(ads)
                    }

                result
            }

            // MAIN mode takes the list straight from the data source for each known position name.
            // Any other name yields an empty list.
            MAIN -> {
                when (adPosition) {
                    PREROLL_POSITION_NAME -> {
                        playerDataSource.preRollUrls
                    }

                    MIDROLL_POSITION_NAME -> {
                        playerDataSource.midRollUrls
                    }

                    PAUSEROLL_POSITION_NAME -> {
                        playerDataSource.pauseRollUrls
                    }

                    CATCHUP_PREROLL_POSITION_NAME -> {
                        playerDataSource.catchupPreRollsUrls
                    }

                    CATCHUP_MIDROLL_POSITION_NAME -> {
                        playerDataSource.catchupMidRollUrls
                    }

                    CATCHUP_PAUSEROLL_POSITION_NAME -> {
                        playerDataSource.catchupPauseRollUrls
                    }

                    else -> {
                        emptyList()
                    }
                }
            }
        }
    }

    /**
     * Returns true while fewer than the configured seconds have passed since the stored catchup
     * preroll time. For example, with a 600 s interval and a show 300 s ago, 600 > 300 means the
     * preroll is skipped.
     */
    private fun hasCatchupPrerollTimeout(catchupPrerollIntervalSecToUse: Int): Boolean {
        val now = Calendar.getInstance().timeInMillis
        val timeFromLastCatchupPreroll = now - preferencesHelper.getLong(PREF_LAST_CATCHUP_PREROLL_SHOWED_TIME)
        // Integer division drops the fraction, so 599,999 ms counts as 599 s.
        val timeFromLastCatchupPrerollSec = timeFromLastCatchupPreroll / 1000

        Loggi.d("Catchup preroll time difference: $timeFromLastCatchupPrerollSec")
        Loggi.d("Catchup preroll interval sec: $catchupPrerollIntervalSecToUse")

        // A strict comparison means that exactly the interval having passed already allows the
        // next preroll.
        return catchupPrerollIntervalSecToUse > timeFromLastCatchupPrerollSec
    }

    /**
     * Works like the catchup check, but reads the regular preroll time stored by
     * updatePrerollLastShowedTime and uses prerollsIntervalSec.
     */
    private fun hasPrerollTimeout(prerollsIntervalSecToUse: Int): Boolean {
        val now = Calendar.getInstance().timeInMillis
        val timeFromLastPreroll = now - preferencesHelper.getLong(PREF_LAST_PREROLL_SHOWED_TIME)
        val timeFromLastPrerollSec = timeFromLastPreroll / 1000

        Loggi.d("Preroll time difference: $timeFromLastPrerollSec")
        Loggi.d("Preroll interval sec: $prerollsIntervalSecToUse")

        return prerollsIntervalSecToUse > timeFromLastPrerollSec
    }

    /**
     * Forwards overlay buffering, key presses and time updates to the callbacks. Expand and resize
     * events are ignored, and play clicks are only logged.
     */
    private fun makeAdOverlayTrackingListener(adType: AdType): AdOverlayTrackingListener {
        return object : AdOverlayTrackingListener {
            override fun onBuffering(isBuffered: Boolean) {
                callbacks.onAdOverlayBuffering(isBuffered)
            }

            override fun onExpanded() {
                /* no-op */
            }

            override fun onKeyPressed(keyCode: Int, event: KeyEvent) {
                callbacks.onKeyPressed(keyCode, event)
            }

            override fun onPlay() {
                Loggi.d(TAG, "Click on play $adType advert")
            }

            override fun onSizeChanged(left: Double, top: Double, width: Double, height: Double) {
                /* no-op */
            }

            override fun onTimeUpdate(durationSec: Int) {
                callbacks.onAdOverlayTimeUpdate(durationSec)
            }
        }
    }

    /**
     * Delegates to processingListener with this manager, which gives it access to the internal
     * tracker, the callbacks and the mapping helpers.
     */
    private fun makeAdProcessingListener(adType: AdType): AdProcessingListener = processingListener(adType, this)


    /**
     * Links the SDK's block events to the VtvAdSdkSync that the show methods suspend on.
     * Preparation and completion go to the wrapper, and request errors go to the tracker.
     */
    private fun makeAdsBlockListener(
        adType: AdType,
        vtvAdSdkSync: VtvAdSdkSync
    ): AdsBlockListener {
        return object : AdsBlockListener {
            override fun onAdRequest(adData: AdData) {
                // The request task runs in this manager's scope on the Main dispatcher, so it is
                // cancelled by release().
                launch { onAdRequestTask(adData, adType) }
            }

            override fun onAdPrepared(hasCreatives: Boolean) {
                // This report is what ends the await() calls in the show methods.
                vtvAdSdkSync.onPrepared(hasCreatives)
            }

            override fun onAdRequestError(vastUrl: String, error: Throwable) {
                val adTrackingData = AdTrackingData(adType = adType, vastUrl = vastUrl)
                trackCreativeError(adTrackingData, error)
            }

            override fun onAdsBlockCompleted() {
                // Called when the whole block has finished, not after each single creative.
                vtvAdSdkSync.onPlayed()
            }

            override fun onAdsBlockStarted() {
                /* no-op */
            }
        }
    }


    /**
     * Converts the ad descriptions to SDK ads, builds the SDK for the matching position inside a
     * new wrapper, and returns the wrapper. An empty or fully filtered list still produces an SDK
     * instance.
     */
    private fun makeVtvAdSdk(
        adObjects: List<AdObject>,
        adType: AdType,
        slotLengthSec: Long? = DEFAULT_DURATION_SEC,
        upid: Int? = null
    ): VtvAdSdkSync {
        val sdkAds = mapAdObjectsToSdkAds(adObjects, adType, upid)

        val sdkAdType: Ad.Position = mapToSdkAdType(adType)

        // The wrapper is created before the SDK because the block listener configured on the
        // builder needs a reference to it.
        val vtvSdkSync = VtvAdSdkSync()
        val adsSdkBuilder = VtvAdSdk.Builder(sdkAdType, sdkAds, adContainerViewGroup)
        configureVtvAdSdkBuilder(adsSdkBuilder, adType, slotLengthSec, vtvSdkSync)

        // The built SDK is attached afterwards, closing the loop between the listener and the
        // wrapper.
        vtvSdkSync.vtvAdSdk = adsSdkBuilder.build()

        return vtvSdkSync
    }

    /**
     * Keeps the input order and drops only the Modern ads that returned null because of an empty
     * URL. The when over AdObject needs no else branch.
     */
    private fun mapAdObjectsToSdkAds(
        adObjects: List<AdObject>,
        adType: AdType,
        upid: Int?
    ): MutableList<Ad> {
        val sdkAds = mutableListOf<Ad>()
        adObjects.forEach { adObject ->
            val ad: Ad? = when (adObject) {
                is AdObject.Modern -> createModernAd(adObject, adType)
                is AdObject.YandexInstream -> createYandexAd(adObject)
                is AdObject.Nsk -> createNskAd(adObject, adType, upid)
            }

            if (ad != null) {
                sdkAds.add(ad)
            }
        }
        return sdkAds
    }

    /**
     * Snapshots the identifying fields of the current creative for error reports. With no ad or no
     * SDK, every creative field is null, and the loading figures are always reported as 0.
     */
    internal suspend fun mapCurrentAdToAdTrackingData(
        currentAd: CurrentAd?,
        adType: AdType
    ) = AdTrackingData(
        adType = adType,
        vastUrl = currentAd?.viewer?.vtvAdSdk?.getVastURL(),
        creativeUrl = currentAd?.viewer?.vtvAdSdk?.getCreativeURL(),
        creativeMimetype = currentAd?.viewer?.vtvAdSdk?.getCreativeMimetype(),
        creativeId = currentAd?.viewer?.vtvAdSdk?.getBannerId(),
        erid = currentAd?.viewer?.vtvAdSdk?.getErid(),
        isDelayedAd = false,
        adLoadingDurationMsec = 0,
        adLoadingTimeoutMsec = 0,
    )

    /**
     * Catchup types use the same SDK position as their live counterparts.
     */
    private fun mapToSdkAdType(adType: AdType): Ad.Position {
        return when (adType) {
            PREROLL, CATCHUP_PREROLL -> Ad.Position.Preroll
            MIDROLL, CATCHUP_MIDROLL -> Ad.Position.Midroll
            PAUSEROLL, CATCHUP_PAUSEROLL -> Ad.Position.Pauseroll
        }
    }

    /**
     * Runs the block unmeasured and returns null when no statistic tracker is set.
     */
    private suspend fun measureAdLoadingTime(block: suspend () -> Unit): Long? {
        // Without a tracker the block still runs, so loading and preload happen either way.
        val tracker = valvoroStatisticTracker ?: run { block(); return null }
        return tracker.measureAdLoadingTime(block)
    }

    /**
     * Resolves mustaches first and then brackets, so bracket substitution also applies to text
     * that mustache substitution inserted.
     */
    private fun prepareUrl(url: String): String {
        // Вставляем мусташи, если есть такие
        val urlWithMustaches = adMustacheResolver.prepareUrl(url)
        return adBracketResolver.prepareUrl(urlWithMustaches)
    }


    /**
     * Does nothing when no statistic tracker was supplied.
     */
    internal fun trackCreativeError(adTrackingData: AdTrackingData, error: Throwable) {
        valvoroStatisticTracker?.creativeError(adTrackingData, error)
    }

    /**
     * Stores the wall-clock time read by hasCatchupPrerollTimeout on later calls, including in
     * later sessions that share the same preferences.
     */
    private fun updateCatchupPrerollLastShowedTime() {
        val now = Calendar.getInstance().timeInMillis
        preferencesHelper.putLong(PREF_LAST_CATCHUP_PREROLL_SHOWED_TIME, now)
    }

    /**
     * Counterpart to hasPrerollTimeout for regular prerolls.
     */
    private fun updatePrerollLastShowedTime() {
        val now = Calendar.getInstance().timeInMillis
        preferencesHelper.putLong(PREF_LAST_PREROLL_SHOWED_TIME, now)
    }

    companion object {
        private const val TAG = "PlayerAdManager+++"
        private const val ERROR_MESSAGE_AD_NULL_OR_EMPTY_URL = "Vast url is null or empty"

        private const val FOREGROUND_CHECK_TIMEOUT = 500L

        /**
         * Default slot length in seconds used when building ads outside the midroll path.
         */
        private const val DEFAULT_DURATION_SEC = 0L
        /**
         * Only EPG entries whose type equals this string are searched for ads.
         */
        private const val AD_POSITION_ENTRY_TYPE = "ad_position"
        private const val PREROLL_POSITION_NAME = "preroll"
        private const val MIDROLL_POSITION_NAME = "midroll"
        private const val PAUSEROLL_POSITION_NAME = "pauseroll"
        private const val CATCHUP_PREROLL_POSITION_NAME = "catchup_preroll"
        private const val CATCHUP_MIDROLL_POSITION_NAME = "catchup_midroll"
        private const val CATCHUP_PAUSEROLL_POSITION_NAME = "catchup_pauseroll"
        /**
         * Preference keys under which the last preroll and catchup preroll show times are kept, in
         * epoch milliseconds.
         */
        private const val PREF_LAST_PREROLL_SHOWED_TIME = "last_preroll_showed_time"
        private const val PREF_LAST_CATCHUP_PREROLL_SHOWED_TIME = "last_catchup_preroll_showed_time"
        private const val NSK_SOURCE_TYPE_ID = "186123"
    }
}
