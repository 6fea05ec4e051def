/*
 * Runs a live stream's ad breaks around the main video: it picks preroll, midroll and pauseroll
 * creatives from the EPG or the data source, builds an ad SDK instance for them, and switches the
 * screen between the ad container and the stream. start stores the session state, waits for the
 * first EPG answer, and then either runs the preroll slot or starts the main video, while midrolls
 * are triggered by matching broadcast timestamps against ad injections. Each slot runs in a
 * coroutine that loads ads through a VtvAdSdkSync, plays them within a time budget and then calls
 * the matching finish step, which clears currentAd, reports the slot end and hands control back to
 * the stream. currentAd is the one shared ad session, and replacing or clearing it releases the
 * previous SDK instance first.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.common.primitives.Longs

import java.net.URL
import java.util.Calendar

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import ru.welsavia.channelone.tv1player.ad.AdBracketsResolver
import ru.welsavia.channelone.tv1player.ad.AdMustacheResolver
import ru.welsavia.channelone.tv1player.ad.AdInjectionStartTimestampComparator
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync
import ru.welsavia.channelone.tv1player.api.entries.AdEntry
import ru.welsavia.channelone.tv1player.api.model.AdInjection
import ru.welsavia.channelone.tv1player.api.entries.AdPositionEntry
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.api.model.AdObject.Companion.filterByUpid
import ru.welsavia.channelone.tv1player.api.model.AdObject.Companion.toAdObject
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.AdQuartile
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.PreferencesHelperImpl
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.interfaces.TvisEventsListener
import ru.valvoro.tvis.views.TvisContainerView

import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import tv.valvoro.ads.listeners.AdProcessingListener
import tv.valvoro.ads.listeners.AdsBlockListener

/**
 * Several constructor values are copied onto every ad builder made later: isTvPlayer,
 * isSoftwareAdRender and allowedAdvertDomains. prerollsIntervalSec throttles prerolls, and
 * playerInitTimeMsec seeds the preroll time budget. The connection timeouts and the midroll
 * preload interval go straight to the base player.
 */
class ModernValvoroTVPlayer(
    private val context: Context,
    videoPanel: VideoPanel,
    userAgent: String,
    private val adContainerViewGroup: ViewGroup,
    private val tvisContainer: TvisContainerView,
    private val isTvPlayer: Boolean,
    videoContainer: StyledPlayerView,
    completionCallbacksListener: CompletionCallbacks,
    bufferingPlayerListener: BufferingPlayerListener,
    internal var adEventsListener: AdEventsListener,
    isInPictureInPicture: Boolean,
    isFirstStart: Boolean,
    private val adPlayerSettings: AdPlayerSettings,
    private val isSoftwareAdRender: Boolean,
    private val playerConfiguration: PlayerConfiguration,
    playerInitTimeMsec: Long,
    private val prerollsIntervalSec: Int,
    private val allowedAdvertDomains: List<String>
) : ValvoroTVPlayer(
    context = context,
    mVideoPanel = videoPanel,
    mUserAgent = userAgent,
    videoContainer = videoContainer,
    completionCallbacksListener = completionCallbacksListener,
    bufferingPlayerListener = bufferingPlayerListener,
    isFirstStart = isFirstStart,
    isInPictureInPicture = isInPictureInPicture,
    playerConnectionTimeoutMs = playerConfiguration.playerConnectTimeoutMs,
    playerReadTimeOutMs = playerConfiguration.playerReadTimeoutMs,
    preloadMidrollIntervalSec = playerConfiguration.preloadMidrollIntervalSec
) {
    /**
     * Holds the wall-clock time of the last shown preroll under one key;
     * updatePrerollLastShowedTime writes it and hasPrerollTimeout reads it.
     */
    private val preferencesHelper: PreferencesHelper = PreferencesHelperImpl(context)
    /**
     * Optional factory for the VAST overlay. It is handed only to ad builders created after it is
     * set, so it has to be set before a slot starts to take effect.
     */
    private var vastViewOverlayProducer: (() -> VastViewOverlay)? = null
    /**
     * Time already spent before the preroll, in milliseconds. tryShowPreRollSlot subtracts it from
     * the preroll length cap to get how long ads may still play.
     */
    private var summaryPrerollTimeMsec = playerInitTimeMsec

    /**
     * The single active ad session together with its slot type. stopAdIfNeed picks the finish step
     * from its type, and the slot coroutines read its viewer right after changeCurrentAd.
     */
    internal var currentAd: CurrentAd? = null

    /**
     * Replaces the ad session. The old SDK instance is released before the new one is built, so
     * this player holds at most one. slotLengthSec reaches the builder only for midrolls.
     */
    internal fun changeCurrentAd(
        adType: AdType,
        mappedAds: List<AdObject>,
        slotLengthSec: Long? = 0
    ) {
        currentAd?.viewer?.release()
        val vtvAdSdkSync = makeVtvAdSdk(
            adObjects = mappedAds,
            adType = adType,
            randomValue = MustacheUtils.randomU32Int,
            prUInt = MustacheUtils.PR,
            slotLengthSec = slotLengthSec
        )
        currentAd = CurrentAd(vtvAdSdkSync, adType)
    }

    /**
     * Switches the screen to the ad by showing the ad container, disabling the stream player and
     * reporting the end of main content before setting the ADVERT state. A released player gets no
     * state change; its pending ad is cleared instead. Prerolls enter PREPARING and every other
     * type enters PAUSED.
     */
    internal fun changeStatePlayerForStartAd(adType: AdType) {
        if (isPlayerReleased) {
            clearCurrentAd()
            return
        }
        adContainerViewGroup.visibility = View.VISIBLE
        disableStreamPlayer(needToShowProgressBar)
        ifNeedTrackMainContentEnd(false)
        mVideoPlayer.setState(
            state = if (adType == AdType.PREROLL) {
                VideoPlayer.State.PREPARING
            } else {
                VideoPlayer.State.PAUSED
            },
            contentType = VideoPlayer.ContentType.ADVERT
        )
    }

    /**
     * Hides the ad container and returns to the main content. With autoplay, the state becomes
     * PREPARING and heartbeats and first-play tracking start; without it, the state is PAUSED and
     * nothing is tracked. The stream player is re-enabled in both cases, after the state is set.
     */
    private fun changeStatePlayerForStartStream(isAutoPlaybackMainVideo: Boolean) {
        if (isPlayerReleased) return
        adContainerViewGroup.visibility = View.GONE
        if (isAutoPlaybackMainVideo) {
            mVideoPlayer.setState(VideoPlayer.State.PREPARING, VideoPlayer.ContentType.MAIN)
            startHeartbeats()
            trackFirstPlayOrAdIfNeed()
        } else {
            mVideoPlayer.setState(VideoPlayer.State.PAUSED, VideoPlayer.ContentType.MAIN)
        }
        enableStreamPlayer()
    }

    /**
     * Ends a midroll: it releases the SDK, reports the slot end, clears the slot start time that
     * windupPreloadMidRoll recorded, and resumes the stream with autoplay forced on.
     */
    internal fun finishMidRollSlot() {
        clearCurrentAd()
        valvoroStatisticTracker?.adSlotEnd(
            adTrackingData = AdTrackingData(
                adType = AdType.MIDROLL
            )
        )
        valvoroStatisticTracker?.clearMidRollSlotTime()
        startHeartbeats()
        changeStatePlayerForStartStream(isAutoPlaybackMainVideo = true)
    }

    /**
     * Does the same as the midroll finish, but also restarts the TVIS service, which
     * tryShowPauseRollSlot releases before it plays an ad.
     */
    private fun finishPauseRollSlot() {
        clearCurrentAd()
        valvoroStatisticTracker?.adSlotEnd(
            adTrackingData = AdTrackingData(
                adType = AdType.PAUSEROLL
            )
        )
        startHeartbeats()
        changeStatePlayerForStartStream(isAutoPlaybackMainVideo = true)
        startTvisServiceIfNeed()
    }

    /**
     * Ends the preroll slot. Unlike the other finish steps, it follows the data source's autoplay
     * flag, so a preroll can end with the stream paused. It shows the main video before switching
     * the player state.
     */
    internal fun finishPreRollSlot() {
        clearCurrentAd()
        valvoroStatisticTracker?.adSlotEnd(
            adTrackingData = AdTrackingData(
                adType = AdType.PREROLL
            )
        )
        showMainVideo(playerDataSource.isAutoPlaybackMainVideo, false)
        changeStatePlayerForStartStream(playerDataSource.isAutoPlaybackMainVideo)
        startTvisServiceIfNeed()
    }

    /**
     * Handles a slot with no type matched in stopAdIfNeed, such as a null currentAd. It clears the
     * ad and resumes with autoplay, but reports no slot end.
     */
    private fun finishUndefinedSlot() {
        clearCurrentAd()
        startHeartbeats()
        changeStatePlayerForStartStream(true)
    }

    /**
     * The EPG's TVIS URL for the current programme takes priority. The data source URL is used
     * only when there is no provider or the provider returns null.
     */
    private fun getTvisUrl(): String {
        return epgProvider?.getCurrentTvisUrl() ?: playerDataSource.tvisServerUrl
    }

    /**
     * Returns true while the last preroll is more recent than the interval, which blocks a new
     * one. For example, an interval of 600 s with the last preroll 120 s ago gives 600 > 120, so
     * it returns true and the preroll is skipped; at 601 s ago it returns false. The seconds are
     * truncated by integer division.
     */
    private fun hasPrerollTimeout(prerollsIntervalSec: Int): Boolean {
        val nowTimestamp = Calendar.getInstance().timeInMillis
        val lastPrerollTimestamp = preferencesHelper.getLong("last_preroll_showed_time")
        val prerollTimeDifferenceSec = (nowTimestamp - lastPrerollTimestamp) / 1000
        Loggi.d("Preroll time difference: $prerollTimeDifferenceSec")
        Loggi.d("Preroll interval sec: $prerollsIntervalSec")
        return prerollsIntervalSec > prerollTimeDifferenceSec
    }

    /**
     * Ads are blocked when the EPG forbids them, in picture-in-picture, on a restriction or
     * geo-block screen, while the player is hidden, when linear ads are off, or while a TVIS ad is
     * playing.
     */
    private fun isAdNotAllowed(): Boolean {
        return !isAdsAllowedFromEpg()
                || isInPictureInPicture
                || mVideoPlayer.contentType == VideoPlayer.ContentType.RESTRICTION
                || mVideoPlayer.contentType == VideoPlayer.ContentType.GEO_BLOCKED
                || isPlayerHidden ||
                !isLinearAdvertisementAllowed ||
                isTvisPlayingNow()
    }

    /**
     * Reads as false when no TVIS SDK exists.
     */
    private fun isTvisPlayingNow(): Boolean {
        return tvisSDK?.isAdPlaying ?: false
    }

    private fun makeAdOverlayTrackingListener(adType: AdType, vtvAdSdkSync: VtvAdSdkSync): AdOverlayTrackingListener {
        return ModernValvoroTVPlayerAdOverlayTrackingListener(adType, this)
    }

    private fun makeAdProcessingListener(
        adType: AdType,
        completionCallbacksListener: CompletionCallbacks,
        vtvAdSdkSync: VtvAdSdkSync
    ): AdProcessingListener {
        return ModernValvoroTVPlayerAdProcessingListener(adType, this, completionCallbacksListener)
    }

    /**
     * Connects the SDK's block events to this player. Each ad request is tracked in its own
     * coroutine, and the prepared and block-completed events are forwarded to vtvAdSdkSync.
     */
    private fun makeAdsBlockListener(adType: AdType, vtvAdSdkSync: VtvAdSdkSync): AdsBlockListener {
        return object : AdsBlockListener() {
            override fun onAdRequest(adData: AdData) {
                launch { ModernValvoroTVPlayerAdRequestTracking(this@ModernValvoroTVPlayer, adData, adType)() }
            }

            override fun onAdPrepared(hasCreatives: Boolean) {
                vtvAdSdkSync.onPrepared(hasCreatives)
            }

            override fun onAdRequestError(vastUrl: String, error: Throwable?) {
                // A missing throwable is replaced by one whose message is the VAST URL, so the
                // error tracker always receives a non-null cause.
                trackCreativeError(AdTrackingData(adType = adType, vastUrl = vastUrl), error ?: Throwable(vastUrl))
            }

            override fun onAdsBlockCompleted() {
                vtvAdSdkSync.onPlayed()
            }

            override fun onAdsBlockStarted() {}
        }
    }

    /**
     * Turns the ad list into an SDK instance wrapped in a VtvAdSdkSync. Entries that cannot
     * produce an ad are dropped, so the SDK may receive fewer ads than adObjects, or none at all.
     */
    private fun makeVtvAdSdk(
        adObjects: List<AdObject>,
        adType: AdType,
        randomValue: String,
        prUInt: String,
        slotLengthSec: Long? = 0
    ): VtvAdSdkSync {
        val mappedAds: MutableList<Ad> = ArrayList()
        for (adObject in adObjects) {
            val ad: Ad? = when (adObject) {
                is AdObject.Modern -> {
                    // This call reads the MustacheUtils values directly; the randomValue and
                    // prUInt parameters only feed builder.mustaches.
                    val prepareUrl = prepareUrl(
                        adObject.adServerUrl,
                        MustacheUtils.randomU32Int, MustacheUtils.PR
                    )
                    // An empty resolved URL is tracked as a creative error, and the entry is
                    // skipped instead of becoming a VAST ad.
                    if (prepareUrl.isNotEmpty()) {
                        Ad.Vast(prepareUrl)
                    } else {
                        trackCreativeError(
                            AdTrackingData(
                                adType = adType,
                                vastUrl = prepareUrl
                            ),
                            IllegalArgumentException("Vast url is null or empty")
                        )
                        null
                    }
                }
                is AdObject.YandexInstream -> {
                    // Yandex parameters get the same mustache substitution as VAST URLs, but
                    // brackets are not applied to them.
                    val preparedParams =
                        adMustacheResolver.prepareParamsList(
                            adObject.yandexAdsNetworkParams,
                            MustacheUtils.randomU32Int, MustacheUtils.PR
                        )
                    Ad.Yandex(
                        adObject.yandexAdsNetworkPageId,
                        adObject.yandexAdsNetworkCategory,
                        preparedParams
                    )
                }
            }
            ad?.let {
                mappedAds.add(it)
            }
        }
        // Catch-up midrolls and pauserolls share the live positions, and every other type maps to
        // Preroll.
        val adPosition = when (adType) {
            AdType.MIDROLL, AdType.CATCHUP_MIDROLL -> Ad.Position.Midroll
            AdType.PAUSEROLL, AdType.CATCHUP_PAUSEROLL -> Ad.Position.Pauseroll
            else -> Ad.Position.Preroll
        }
        val vtvAdSdkSync = VtvAdSdkSync()
        val adOverlayTrackingListener = makeAdOverlayTrackingListener(adType, vtvAdSdkSync)
        val adProcessingListener =
            makeAdProcessingListener(adType, completionCallbacksListener, vtvAdSdkSync)
        val adsBlockListener = makeAdsBlockListener(adType, vtvAdSdkSync)
        // Only midrolls follow the skippable setting; every other slot is built as skippable.
        val isSkippable = when (adType) {
            AdType.MIDROLL -> adPlayerSettings.isMidrollSkippable
            else -> true
        }
        val adGoToWarningConfig = if (playerDataSource.isAdGoToWarningEnabled) {
            null
        } else {
            ModernValvoroTVPlayerAdConfirmation
        }

        // Each ad quartile setting maps to exactly one SDK preload policy.
        val preloadPolicy = when (adPlayerSettings.adQuartile) {
            AdQuartile.FIRST -> VtvAdSdk.PreloadPolicy.FirstQuartile
            AdQuartile.SECOND -> VtvAdSdk.PreloadPolicy.SecondQuartile
            AdQuartile.THIRD -> VtvAdSdk.PreloadPolicy.ThirdQuartile
        }
        val builder = VtvAdSdk.Builder(
            adPosition,
            mappedAds,
            adContainerViewGroup
        )
        builder.isTvPlayer = isTvPlayer
        builder.isMidrollSkippable = isSkippable
        vastViewOverlayProducer?.let {
            builder.vastViewOverlayProducer = it
        }

        builder.onURLClick = adPlayerSettings.onURLClick
        builder.mustaches = adMustacheResolver.getParamsFormAdEngine(randomValue, prUInt)
        builder.brackets = adBracketResolver.getParamsFormAdEngine()
        if (adGoToWarningConfig != null) {
            builder.adConfirmation = adGoToWarningConfig
        }
        builder.userAgent = mUserAgent
        builder.isSoftwareRender = isSoftwareAdRender
        builder.isUseMultiVast = adPlayerSettings.isUseMultiVast
        builder.adOverlayTrackingListener = adOverlayTrackingListener
        builder.adProcessingListener = adProcessingListener
        builder.adsBlockListener = adsBlockListener
        builder.preloadPolicy = preloadPolicy
        builder.timeoutPerCreativeMsec = playerConfiguration.maxAdLengthMsec
        // Slot length and slot timeout behaviour apply only to live midrolls. A null
        // slotLengthSec, or a behaviour other than NEXT_LOAD and END_SLOT, leaves the builder's
        // default in place.
        if (adType == AdType.MIDROLL) {
            if (slotLengthSec != null) {
                builder.slotLengthSec = slotLengthSec
            }
            when (adPlayerSettings.midrollSlotDurationBehaviour){
                MidrollSlotDurationBehaviour.NEXT_LOAD -> builder.timeoutSlotBehaviour = VtvAdSdk.TimeoutSlotBehaviour.NextLoad
                MidrollSlotDurationBehaviour.END_SLOT -> builder.timeoutSlotBehaviour = VtvAdSdk.TimeoutSlotBehaviour.EndSlot
                else -> {}
            }
        }

        builder.allowedAdvertDomains = allowedAdvertDomains

        // Caps creative quality: prerolls by screen size, midrolls and pauserolls by the player's
        // bitrate divided by 1000, and other types not at all.
        when (adType) {
            AdType.PREROLL -> {
                val displayMetrics = DisplayMetrics()
                val wm = context.applicationContext
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                var height = displayMetrics.heightPixels
                // Portrait screen: limit the creative to a 16:9 frame of the screen width
                if (height > width) {
                    // For example, a 1080 x 1920 screen gives 1080 / 16 = 67, then 67 * 9 = 603,
                    // because the integer division runs first.
                    height = width / 16 * 9
                }

                builder.setMaxCreativeQuality(null, width, height)
            }
            AdType.MIDROLL, AdType.PAUSEROLL -> builder.setMaxCreativeQuality(
                mVideoPlayer.bitrate / 1000,
                null,
                null
            )
            else -> {}
        }
        // The sync object receives its SDK only here, after the listeners above were already built
        // around that same sync object.
        val r = builder.build()
        vtvAdSdkSync.vtvAdSdk = r
        return vtvAdSdkSync
    }

    internal fun mapAdDataToAdTrackingData(ad: AdData, adType: AdType): AdTrackingData {
        return AdTrackingData(
            adType = adType,
            vastUrl = ad.vastUrl,
            contentUrl = ad.contentUrl,
            contentType = ad.contentType,
            bannerId = ad.bannerId,
            adTrackingUrl = ad.adTrackingUrl,
            adTrackingFailedHttpStatus = ad.adTrackingFailedHttpStatus,
            1
        )
    }

    /**
     * Reads the URL, creative, MIME type and banner id from the current SDK. With no current ad,
     * every field except the slot type is null. The function suspends because the SDK getters do.
     */
    internal suspend fun mapAdTrackingData(ad: CurrentAd?, adType: AdType): AdTrackingData {
        return AdTrackingData(
            adType = adType,
            vastUrl = ad?.viewer?.vtvAdSdk?.getVastURL(),
            contentUrl = ad?.viewer?.vtvAdSdk?.getCreativeURL(),
            contentType = ad?.viewer?.vtvAdSdk?.getCreativeMimetype(),
            bannerId = ad?.viewer?.vtvAdSdk?.getBannerId()
        )
    }

    /**
     * Mustache placeholders are resolved first, and the result then goes through the bracket
     * resolver.
     */
    private fun prepareUrl(url: String, randomUInt: String, prUInt: String): String {
        return adBracketResolver.prepareUrl(adMustacheResolver.prepareUrl(
            url,
            randomUInt,
            prUInt
        ))
    }

    /**
     * Runs once the first EPG answer is in, and a geo-blocked stream stops here with the block
     * screen. Otherwise, injections are reset and their refresh is scheduled, and restriction and
     * metadata observers are set up. Then either the preroll slot runs, starting the main video
     * itself when it finishes, or TVIS and the main video start at once. The stream URL is parsed
     * last, for the tracker.
     */
    internal fun startAfterEpgUpdate(playerDataSource: PlayerDataSource) {
        presetStartWatchingTime()

        if (isGeoBlocked(playerDataSource)) {
            showGeoBlock()
            return
        }

        if (playerDataSource.isUsingAdInjections) {
            mAdInjections = ArrayList(0)
            setupAdScheduleUpdate(playerDataSource.adScheduleRefreshPeriod.toLong())
        }

        setupRestrictionObserve(playerDataSource)
        setupMetadataListener(playerDataSource.isUsingAdInjections)

        if (isAdsAllowedFromEpg() && playerDataSource.needToShowPreRollSlot) {
            tryShowPreRollSlot()
        } else {
            startTvisServiceIfNeed()
            lastAdSlotFinished = playbackTimestamp
            showMainVideo(autoPlayback = playerDataSource.isAutoPlaybackMainVideo, needNewPlayerInstance = false)
        }

        valvoroStatisticTracker?.setStreamFormat(playingVideoFormat)

        try {
            val uri = Uri.parse(playerDataSource.sourceInfo.stream.url)
            // When a cdn query parameter is present, its host is reported instead of the stream
            // URL's own host. A malformed value throws from URL and is only logged.
            if (uri.queryParameterNames.contains("cdn")) {
                val url = URL(uri.getQueryParameter("cdn"))
                valvoroStatisticTracker?.setCdnDomain(url.host)
            } else {
                val host = uri.host
                // A stream URL without a host reports an empty domain.
                valvoroStatisticTracker?.setCdnDomain(host ?: "")
            }
            valvoroStatisticTracker?.setStreamPath(uri.path ?: "")
        } catch (e: Exception) {
            Loggi.e("CANNOT_PARSE_STREAM_URL", e)
        }
    }

    /**
     * Stores the current wall-clock time, which hasPrerollTimeout measures from.
     */
    internal fun updatePrerollLastShowedTime() {
        preferencesHelper.putLong("last_preroll_showed_time", Calendar.getInstance().timeInMillis)
    }

    /**
     * Starts at most one midroll windup for the given broadcast position. Each guard logs its
     * reason and returns. The injection picked is the earliest by start timestamp that
     * itsTimeToPreload accepts with a window of preloadMidrollIntervalSec in milliseconds; for
     * example, 30 s gives 30000.
     */
    override fun checkTimestampAndStartMidRollIfNeed(broadcastTimestampMs: Long, isUsingAdInjections: Boolean) {
        if (broadcastTimestampMs == 0L) {
            Loggi.i("AdInjection", "broadcastTimestampMs == 0L")
            return
        }
        if (isMidrollTimeout()) {
            Loggi.i("AdInjection", "isMidrollTimeout()")
            return
        }
        if (!isUsingAdInjections) {
            Loggi.i("AdInjection", "!isUsingAdInjections")
            return
        }
        // windupPreloadMidRoll sets this value to the end of the injection it played, so that
        // injection cannot start again until the broadcast passes its end. For example, an end of
        // 1200000 with a broadcast at 1150000 returns here.
        if (lastAdSlotEndTimestamp >= broadcastTimestampMs) {
            Loggi.i("AdInjection", "lastAdSlotEndTimestamp >= broadcastTimestampMs")
            return
        }
        if (!isAdsAllowedFromEpg()) {
            Loggi.i("AdInjection", "!isAdsAllowedFromEpg")
            return
        }
        if (isTvisPlayingNow()) {
            Loggi.i("AdInjection", "isTvisPlayingNow()")
            return
        }
        if (isAdvertPlayingNow()) {
            Loggi.i("AdInjection", "isAdvertPlayingNow()")
            return
        }
        if (mAdInjections.isEmpty()) {
            Loggi.i("AdInjection", "mAdInjections.isEmpty()")
            return
        }
        Loggi.i("AdInjection", "Try take")
        // sortedWith sorts a copy, so mAdInjections keeps its order. Nothing happens when no
        // injection is due.
        mAdInjections.sortedWith(AdInjectionStartTimestampComparator()).firstOrNull { adInjection ->
                adInjection.itsTimeToPreload(broadcastTimestampMs, preloadMidrollIntervalSec * 1000L)
            }?.let { adInjection ->
                windupPreloadMidRoll(adInjection, broadcastTimestampMs, adInjection.upid)
            }
    }

    /**
     * Releases the SDK before dropping the reference to it.
     */
    override fun clearCurrentAd() {
        currentAd?.viewer?.release()
        currentAd = null
    }

    override val playerContentType: VideoPlayer.ContentType
        get() = mVideoPlayer.contentType

    override fun getVolume(): Float {
        return mVideoPlayer.volume
    }

    /**
     * Wraps the caller's listener so the TVIS container's ratio block is updated before the caller
     * learns the new size.
     */
    override fun onVideoResolutionChangedListener(listener: VideoPlayer.OnVideoResolutionChangedListener) {
        val valvoroVideoResolutionListener = object : VideoPlayer.OnVideoResolutionChangedListener {
            override fun onVideoResolutionChanged(width: Int, height: Int) {
                updateNonLinearRatioBlock()
                listener.onVideoResolutionChanged(width, height)
            }
        }
        mVideoPlayer.onVideoResolutionChangedListener(valvoroVideoResolutionListener)
    }

    override fun setAdEventsListener(adEventsListener: AdEventsListener) {
        this.adEventsListener = adEventsListener
    }

    fun setVastViewOverlayProducer(vastViewOverlayProducer: () -> VastViewOverlay) {
        this.vastViewOverlayProducer = vastViewOverlayProducer
    }

    override fun setVolume(volume: Float) {
        mVideoPlayer.setVolume(volume)
    }

    /**
     * Stores the session state and builds the resolvers and heartbeat tracker before launching the
     * start on the main thread, because startAfterEpgUpdate and the slots read these fields.
     */
    override fun start(
        playerDataSource: PlayerDataSource,
        isPlayerHidden: Boolean,
        valvoroStatisticTracker: ValvoroStatisticTracker?,
        epgProvider: EpgProvider?
    ) {
        this.isPlayerHidden = isPlayerHidden
        this.epgProvider = epgProvider
        this.needToShowProgressBar = playerDataSource.needToShowProgressBar
        this.playerDataSource = playerDataSource
        this.adMustacheResolver = AdMustacheResolver(epgProvider, playerDataSource.mustacheParams)
        this.adBracketResolver = AdBracketsResolver(playerDataSource.bracketParams.toMutableMap())
        this.valvoroStatisticTracker = valvoroStatisticTracker
        this.mHeartbeatTracker = HeartbeatTracker(valvoroStatisticTracker)
        valvoroStatisticTracker?.playerInitComplete()
        launch(Dispatchers.Main) {
            startWithEpgProvider(epgProvider, playerDataSource = playerDataSource)
        }
    }

    // The stream starts once the first EPG answer is in, so the current programme's ads and TVIS
    // URL are known; the EPG request loop then keeps them current while the player runs.
    private suspend fun startWithEpgProvider(epgProvider: EpgProvider?, playerDataSource: PlayerDataSource) {
        epgProvider?.firstOnceRequest()
        startAfterEpgUpdate(playerDataSource)
        // The request loop runs in its own coroutine, so this function returns once the stream has
        // started.
        epgProvider?.let { provider -> launch { provider.startEpgApiRequestLoop() } }
    }

    /**
     * Starts a fresh TVIS session only when the module is on, TVIS is allowed, a URL is known and
     * no ad is playing. Any previous SDK is cancelled before the new one replaces it, and each
     * TVIS event is forwarded to the matching statistics tracker call.
     */
    override fun startTvisServiceIfNeed() {
        val tvisUrl = getTvisUrl()
        if (!playerDataSource.useTvisModule) {
            return
        }
        if (!isTvisAllowed) {
            return
        }
        if (tvisUrl.isBlank()) {
            return
        }
        if (isAdvertPlayingNow()) {
            return
        }
        tvisSDK?.cancel()
        tvisSDK = TvisSDK.Builder()
            .setContainer(tvisContainer)
            .setUrl(tvisUrl)
            .setEventsListener(object : TvisEventsListener {
                override fun interactiveEnd() {
                    valvoroStatisticTracker?.tvisEnd()
                }

                override fun interactiveError(error: Throwable) {
                    valvoroStatisticTracker?.tvisError(error)
                }

                override fun interactiveExpanded() {
                    valvoroStatisticTracker?.tvisExpanded()
                }

                override fun interactiveRequest() {
                    valvoroStatisticTracker?.tvisRequest()
                }

                override fun interactiveStart() {
                    valvoroStatisticTracker?.tvisStart()
                }
            })
            .setOnUrlClickListener(adPlayerSettings.onURLClick)
            .setDisplayAtMaxGapSec(playerDataSource.tvisDisplayAtMaxGapSec)
            .setUserAgent(mUserAgent)
            .build()
        // The session starts from the current wall-clock time in milliseconds.
        tvisSDK?.start(System.currentTimeMillis())
    }

    /**
     * Ends the active slot through the finish step for its type. A null type and any unlisted type
     * go to the undefined finish, which reports no slot end.
     */
    override fun stopAdIfNeed() {
        when (currentAd?.type) {
            AdType.PREROLL -> finishPreRollSlot()
            AdType.MIDROLL -> finishMidRollSlot()
            AdType.PAUSEROLL -> finishPauseRollSlot()
            else -> finishUndefinedSlot()
        }
    }

    override fun stopTvisService() {
        tvisSDK?.cancel()
        tvisSDK = null
    }

    /**
     * Pauseroll ads come from the EPG's current ad positions whose position is pauseroll. The data
     * source list is used only when there is no provider or the EPG answer is null, so an EPG
     * answer with no pauserolls gives an empty list.
     */
    override fun tryShowPauseRollSlot() {
        val ads: List<AdObject> = epgProvider?.getCurrentAd()?.let { epgAdPositions: List<AdPositionEntry?> ->
            val epgAds = ArrayList<AdObject>()
            epgAdPositions
                .filterNotNull()
                .filter { adPosition: AdPositionEntry -> adPosition.type == "ad_position" }
                .forEach { adPosition: AdPositionEntry ->
                    val adObjects =
                        adPosition.ads.mapNotNull { ad: AdEntry? ->
                            ad?.toAdObject()
                        }
                    if (adPosition.position == "pauseroll") {
                        epgAds.addAll(adObjects)
                    }
                }
            epgAds
        } ?: playerDataSource.pauseRollUrls

        changeCurrentAd(AdType.PAUSEROLL, ads)
        // Runs on the main thread. The finally block always ends the slot, whether the ad played,
        // was refused, failed or was cancelled.
        launch(Dispatchers.Main) {
            try {
                val vtvAdSdkSync = currentAd?.viewer ?: return@launch
                val result = Ref.BooleanRef()
                measureAdLoadingTime {
                    pauseRollLoading(result, vtvAdSdkSync)
                }
                // Plays only if loading succeeded and ads are still allowed at that moment. The
                // TVIS SDK is released first, and finishPauseRollSlot starts TVIS again
                // afterwards.
                if (result.element && !isAdNotAllowed()) {
                    tvisSDK?.release()
                    vtvAdSdkSync.playAd()
                }
            } catch (e: CancellationException) {
                Loggi.i("AD_PAUSEROLL_CANCELED")
            } catch (e: Exception) {
                trackCreativeError(mapAdTrackingData(currentAd, AdType.PAUSEROLL), e)
            } finally {
                finishPauseRollSlot()
            }
        }
    }

    /**
     * Notifies the completion listener synchronously, then checks for and loads the preroll on the
     * IO dispatcher. Every early return still passes through the finally block, so preRollFinish
     * always runs on the main thread and starts the main video.
     */
    override fun tryShowPreRollSlot() {
        completionCallbacksListener.onTryToShowPreRoll()
        launch(Dispatchers.IO) {
            try {
                if (hasPrerollTimeout(prerollsIntervalSec) || isAdNotAllowed()) return@launch

                // Uses the same selection as for pauserolls, but keeps the preroll positions.
                val ads: List<AdObject> = epgProvider?.getCurrentAd()?.let { epgAdPositions: List<AdPositionEntry?> ->
                    val epgAds = ArrayList<AdObject>()
                    epgAdPositions
                        .filterNotNull()
                        .filter { adPosition: AdPositionEntry -> adPosition.type == "ad_position" }
                        .forEach { adPosition: AdPositionEntry ->
                            val adObjects = adPosition.ads.mapNotNull { ad: AdEntry? ->
                                ad?.toAdObject()
                            }
                            if (adPosition.position == "preroll") {
                                epgAds.addAll(adObjects)
                            }
                        }
                    epgAds
                } ?: playerDataSource.preRollUrls

                changeCurrentAd(
                    AdType.PREROLL,
                    ads,
                )
                val vtvAdSdkSync = currentAd?.viewer ?: return@launch
                val prerollResult = Ref.BooleanRef()
                val prerollMaxLengthSec = playerConfiguration.maxPrerollLengthSec
                // No timeout - loading as long as we will have preloaded ad
                if (prerollMaxLengthSec == null) {
                    measureAdLoadingTime {
                        preRollLoading(prerollResult, vtvAdSdkSync)
                    }
                } else {
                    // With a length cap, loading is limited to adPrerollsTimeoutSec. If that time
                    // runs out, withTimeoutOrNull returns null and the result is forced to false,
                    // so nothing plays. Without a cap, loading has no limit, but its time is
                    // measured.
                    val loadingResult = withTimeoutOrNull(playerConfiguration.adPrerollsTimeoutSec * 1000L) {
                        preRollResultLoading(prerollResult, vtvAdSdkSync)
                    }
                    if (loadingResult == null) {
                        Loggi.d("Ad cancel with timeout")
                        prerollResult.element = false
                    }
                }
                if (prerollResult.element) {
                    // The cap in seconds is converted to milliseconds, or Int.MAX_VALUE is used
                    // when there is no cap. For example, a cap of 30 gives 30000, and with 4000 in
                    // summaryPrerollTimeMsec, 26000 ms are left for playAd. If the time already
                    // spent reaches the cap, nothing plays and lastAdSlotFinished is not updated.
                    val finalPrerollDurationSec = prerollMaxLengthSec?.times(1000) ?: Int.MAX_VALUE
                    val remainingTimeCalculation = finalPrerollDurationSec - summaryPrerollTimeMsec
                    if (remainingTimeCalculation > 0) {
                        withContext(Dispatchers.Main) {
                            preRollTimeoutWait(
                                vtvAdSdkSync,
                                remainingTimeCalculation
                            )
                        }
                    } else {
                        return@launch
                    }
                    lastAdSlotFinished = playbackTimestamp
                }
            } catch (e: CancellationException) {
                Loggi.i("AD_PREROLL_CANCELED")
            } catch (e: Exception) {
                trackCreativeError(mapAdTrackingData(currentAd, AdType.PREROLL), e)
            } finally {
                withContext(Dispatchers.Main) {
                    preRollFinish()
                }
            }
        }
    }

    /**
     * Passes the video's current size to the TVIS container. It also runs on every resolution
     * change through the wrapped listener.
     */
    fun updateNonLinearRatioBlock() {
        val (width, height) = mVideoPlayer.resolution
        tvisContainer.setVideoResolution(width, height, 3)
    }

    /**
     * Prepares and plays one midroll for an ad injection, using the EPG's midroll positions, or
     * the data source list, filtered by the injection's upid. The job is kept in
     * midrollWindupCounterJob while it runs and is set back to null in the outer finally. If no
     * ads match, it ends without touching currentAd.
     */
    override fun windupPreloadMidRoll(adInjection: AdInjection, broadcastTimestampMs: Long, upid: Int?) {
        midrollWindupCounterJob = launch(Dispatchers.IO) {
            try {
                val ads: List<AdObject> = epgProvider?.getCurrentAd()?.let { epgAdPositions: List<AdPositionEntry?> ->
                    val epgAds = ArrayList<AdObject>()
                    epgAdPositions
                        .filterNotNull()
                        .filter { adPosition: AdPositionEntry -> adPosition.type == "ad_position" }
                        .forEach { adPosition: AdPositionEntry ->
                            val adObjects =
                                adPosition.ads.mapNotNull { ad: AdEntry? -> ad?.toAdObject() }
                            if (adPosition.position == "midroll") {
                                epgAds.addAll(adObjects)
                            }
                        }
                    epgAds.filterByUpid(upid)
                } ?: playerDataSource.midRollUrls.filterByUpid(upid)

                if (ads.isEmpty()) return@launch
                // The preload time is the part of the slot still ahead, never more than its
                // duration. For example, a duration of 120000 with the start 30000 ms in the past
                // gives 90000, and the builder receives it as 90 s. A start 10000 ms ahead gives
                // 130000, which is capped to 120000.
                val preloadingTime = Longs.min(
                    adInjection.durationMs,
                    adInjection.durationMs - (broadcastTimestampMs - adInjection.startTimestampMs)
                )
                withContext(Dispatchers.Main) {
                    midrollPreload(mappedAds = ads, preloadingTime = preloadingTime)
                }
                // midrollPreload has just set currentAd, so this is the new midroll's sync object
                // unless it was cleared in between.
                val vtvAdSdkSync = currentAd?.viewer ?: return@launch
                val leftTime = Ref.LongRef()
                // This is the time until the slot starts, minus how long preparing took; when no
                // loading time is returned, nothing is subtracted. For example, a start 10000 ms
                // ahead with 3000 ms of loading leaves 7000, so the coroutine waits 7000 ms and
                // keeps the full duration. With 12000 ms of loading it leaves -2000, so there is
                // no wait and 2000 ms come off the duration.
                leftTime.element = adInjection.startTimestampMs - broadcastTimestampMs
                measureAdLoadingTime {
                    prepareMidRollAd(vtvAdSdkSync)
                }?.let { adLoadingTime ->
                    leftTime.element -= adLoadingTime
                }
                var remainingTime = Ref.LongRef()
                if (leftTime.element <= 0) {
                    remainingTime.element = adInjection.durationMs + leftTime.element
                } else {
                    Loggi.i("AdInjection", "Delay " + leftTime.element)
                    delay(leftTime.element)
                    remainingTime.element = adInjection.durationMs
                }
                // While the player is hidden, the slot clock keeps running: each 500 ms check
                // takes 500 ms off the time left, so a long absence can use up the whole slot.
                while (isPlayerHidden) {
                    remainingTime.element -= FOREGROUND_CHECK_TIMEOUT
                    delay(FOREGROUND_CHECK_TIMEOUT)
                }
                // The conditions are checked again after the wait. A refused slot, or one with no
                // time left, returns without playing.
                if (isTvisPlayingNow() || isAdNotAllowed()) return@launch
                if (remainingTime.element <= 0) return@launch
                valvoroStatisticTracker?.setStartMidRollSlotTime(adInjection.startTimestampMs)
                try {
                    withContext(Dispatchers.Main) {
                        // Plays on the main thread within the remaining time. After it returns,
                        // the injection's end timestamp is stored so this injection is not picked
                        // again before its end.
                        playMidRollAd(vtvAdSdkSync, remainingTime)
                    }
                    lastAdSlotFinished = playbackTimestamp
                    lastAdSlotEndTimestamp = adInjection.endTimestampMs
                } catch (e: CancellationException) {
                    Loggi.i("AD_MIDROLL_CANCELED")
                } catch (e: Exception) {
                    trackCreativeError(mapAdTrackingData(currentAd, AdType.MIDROLL), e)
                } finally {
                    // Ends the slot through finishMidRollSlotAsync on the main thread after
                    // playback.
                    withContext(Dispatchers.Main) {
                        finishMidRollSlotAsync(this@ModernValvoroTVPlayer)
                    }
                }
            } catch (e: CancellationException) {
                Loggi.i("AD_MIDROLL_CANCELED")
                // A cancelled coroutine cannot enter withContext normally, so NonCancellable lets
                // this cleanup reach the main thread. Only a midroll session is cleared, so a
                // session of any other slot type is left alone.
                withContext(NonCancellable + Dispatchers.Main) {
                    if (currentAd?.type == AdType.MIDROLL) clearCurrentAd()
                }
            } catch (e: Exception) {
                trackCreativeError(mapAdTrackingData(currentAd, AdType.MIDROLL), e)
            } finally {
                midrollWindupCounterJob = null
            }
        }
    }

    // The ad break steps the slot coroutines above run: loading asks the SDK to prepare its ads
    // and records whether any loaded, the timed waits play what loaded within the time left, and
    // the finish steps hand the screen back to the stream.
    private suspend fun pauseRollLoading(result: Ref.BooleanRef, vtvAdSdkSync: VtvAdSdkSync) {
        result.element = vtvAdSdkSync.prepareAd()
    }

    private suspend fun preRollLoading(result: Ref.BooleanRef, vtvAdSdkSync: VtvAdSdkSync) {
        result.element = vtvAdSdkSync.prepareAd()
    }

    private suspend fun preRollResultLoading(result: Ref.BooleanRef, vtvAdSdkSync: VtvAdSdkSync) {
        result.element = vtvAdSdkSync.prepareAd()
    }

    /**
     * remainingTimeMsec limits how long the preroll ads may play.
     */
    private suspend fun preRollTimeoutWait(vtvAdSdkSync: VtvAdSdkSync, remainingTimeMsec: Long) {
        vtvAdSdkSync.playAd(remainingTimeMsec)
    }

    private fun preRollFinish() {
        finishPreRollSlot()
    }

    /**
     * Converts the preload time to whole seconds, truncating (90500 ms becomes 90), and starts the
     * midroll session with that value as its slot length.
     */
    private fun midrollPreload(mappedAds: List<AdObject>, preloadingTime: Long) {
        changeCurrentAd(AdType.MIDROLL, mappedAds, TimeUnit.MILLISECONDS.toSeconds(preloadingTime))
    }

    companion object {
        /**
         * The polling step, in milliseconds, for the hidden-player wait in windupPreloadMidRoll.
         */
        private const val FOREGROUND_CHECK_TIMEOUT: Long = 500
    }
    /**
     * Pairs the SDK sync object with its slot type, which stopAdIfNeed uses to pick the finish
     * step.
     */
    data class CurrentAd(
        val viewer: VtvAdSdkSync,
        val type: AdType
    )
}
