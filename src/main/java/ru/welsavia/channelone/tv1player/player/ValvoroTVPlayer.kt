/*
 * Drives live-stream playback on top of a wrapped VideoPlayer, switching it between main content,
 * a restriction blackout stream and a geo-block replacement stream, and keeps statistics,
 * heartbeats, restriction polling and TVIS in step with what is on screen. State and buffering
 * events from mVideoPlayer go through listeners set up at construction into the panel UI, the
 * CompletionCallbacks listener and the statistic tracker. Once setupMetadataListener has wired
 * them, stream metadata timestamps are shifted by the source delta and passed to the ad bracket
 * resolver, TVIS, restrictions and the midroll check. playerDataSource and both ad resolvers are
 * lateinit and must be assigned before any call that reads them. Subclasses supply ad playback and
 * TVIS control, and coroutines run on the main dispatcher under a SupervisorJob whose children
 * stop() cancels.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.google.android.exoplayer2.ui.StyledPlayerView

import java.util.Date
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.ad.AdBracketsResolver
import ru.welsavia.channelone.tv1player.ad.AdMustacheResolver
import ru.welsavia.channelone.tv1player.api.model.AdInjectSchedule
import ru.welsavia.channelone.tv1player.api.model.AdInjection
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.VideoPlayer.ContentType
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnBufferingChangedListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnDurationChangeListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnErrorListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnFetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnMetadataChangeListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnQualityChangeListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnSubtitlesAvailableListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnSubtitlesChangeListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnVolumeChangedListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.State
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.player.model.VolumeState
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.widget.ValvoroPlayerToolbarListener
import ru.valvoro.tvis.TvisSDK

abstract class ValvoroTVPlayer(
    context: Context,
    val mVideoPanel: VideoPanel,
    val mUserAgent: String,
    val videoContainer: StyledPlayerView,
    val completionCallbacksListener: CompletionCallbacks,
    private var bufferingPlayerListener: BufferingPlayerListener,
    var isFirstStart: Boolean,
    var isInPictureInPicture: Boolean,
    val playerConnectionTimeoutMs: Int,
    val playerReadTimeOutMs: Int,
    val preloadMidrollIntervalSec: Int,
) : ValvoroTvPlayerApi, RestrictionsListener, ValvoroTvPlayerLifecycleBehaviour, AdPlayer, CoroutineScope {

    /**
     * A SupervisorJob means one failing child coroutine, such as the schedule refresh loop, does
     * not cancel its siblings. stop() cancels only the children, so the job itself stays active.
     */
    private val job = SupervisorJob()

    /**
     * Any launch without an explicit dispatcher runs on the main thread; setupAdScheduleUpdate
     * overrides this with Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The title,
     * videoId and playingVideoFormat getters read it, as do the show and restriction paths.
     */
    lateinit var playerDataSource: PlayerDataSource
    /**
     * Created only by setupRestrictionObserve when the restriction config is valid. While it is
     * null, every call through it is skipped, so restriction observing is simply off.
     */
    private var restrictionsResolver: RestrictionsResolver? = null
    /**
     * Defaults to the Empty listener so setQuality can notify without a null check. A null passed
     * to setOnQualityChangeListener restores this default.
     */
    private var onQualityChangeListener: OnQualityChangeListener = OnQualityChangeListener.Empty
    private var onChromeCastStateChangedListener: OnChromeCastStateChangedListener = object : OnChromeCastStateChangedListener {
        override fun onStateChanged(state: State) = Unit
    }
    /**
     * Replaced by setOnStateChangedListener and reset to Empty by stop(), so state changes after
     * stop reach no outside listener.
     */
    private var externalPlayerStateListener: OnStateChangedListener = OnStateChangedListener.Empty
    var mHeartbeatTracker: HeartbeatTracker? = null
    /**
     * summaryWatchTime counts from this value, so presetStartWatchingTime must run before that
     * getter gives a meaningful duration.
     */
    private var watchStartTimestamp = 0L
    /**
     * Wall-clock time minus stream time, recorded only from MAIN content metadata.
     * playbackTimestamp subtracts it again to estimate the stream time between metadata events.
     * For example, a clock of 1000500 with a stream time of 1000000 gives 500, and 2 s later
     * playbackTimestamp returns 1002000.
     */
    private var playbackDelta = 0L
    /**
     * Incremented once per updateTime callback of the main-video panel and exposed as
     * timeFromStartWatching. It counts callbacks; the code does not fix a time unit for it.
     */
    private var timeUnpausedWatching = 0
    var valvoroStatisticTracker: ValvoroStatisticTracker? = null
    /**
     * The quality the user requested. updatePlayerQuality reapplies it whenever capping or
     * resolution limits change. It is also reapplied on PREPARED once setOnStateChangedListener
     * has installed its listener.
     */
    internal var selectedQuality: Quality = Quality.Auto
    /**
     * True when the restriction replacement URL is empty or its stream failed. It is passed to
     * onBlackoutStart and onBlackoutFinish, and it makes startMainVideo re-enable the stream
     * player that the default blackout hid.
     */
    private var isNeedDefaultBlackout = false
    /**
     * Set to true when the main-video presenter reports onStop; nothing in this class sets it back
     * to false.
     */
    var mMainVideoPlaybackCompleted = false
    /**
     * Marks the start of the current 10 s failure window in the main-video onError handler.
     */
    private var lastFailureTimestamp = 0L
    /**
     * The last error reported by the main video. trackMainContentError attaches it to
     * mainContentError reports, and it stays null until the first failure.
     */
    private var lastStreamException: Exception? = null
    /**
     * Volatile, so a write from one thread is visible to the presenter's onStart callbacks. Those
     * callbacks read it to decide whether to pause instead of playing.
     */
    @Volatile
    var isPlayerHidden = false
    /**
     * Time of the last pause click on main or replacement content. isNeedTryShowPauseRoll measures
     * the pause length from it, and the main onPlayClick resets it to 0 once a pause roll is
     * attempted.
     */
    private var lastPauseTimestamp = 0L

    /**
     * Set to true by stop(); nothing in this class clears it again.
     */
    var isPlayerReleased = false

    var epgProvider: EpgProvider? = null

    lateinit var adBracketResolver: AdBracketsResolver

    lateinit var adMustacheResolver: AdMustacheResolver

    /**
     * These listeners are the defaults. setOnStateChangedListener later replaces the state
     * listener with one that also reapplies quality on PREPARED.
     */
    internal var mVideoPlayer: VideoPlayer = VideoPlayer(context, mUserAgent).also {
        // Each state change goes first to the Chromecast listener, then to the outside listener,
        // and then into tracker timer state.
        it.setOnStateChangedListener { state, contentType ->
            onChromeCastStateChangedListener.onStateChanged(state)
            externalPlayerStateListener.onStateChanged(state, contentType)
            updateTrackerState(state, contentType)

        }
        it.setOnBufferingChangedListener(object : OnBufferingChangedListener {
            override fun onBufferingChanged(started: Boolean) {
                // Here state resolves to the outer player's state. Buffering is reported to the
                // tracker timer only while MAIN content is STARTED, so stalls during ads,
                // restriction or geo-block streams are not timed. The spinner and the buffering
                // listener react in every case.
                if (state == State.STARTED && it.contentType == ContentType.MAIN) {
                    valvoroStatisticTracker?.trackerTimerStateChanger?.onBuffering(started)
                }

                if (started) {
                    mVideoPanel.showLoading()
                    // bufferingPlayerListener is read when the callback runs, so a listener
                    // swapped in by setBufferingPlayerListener, or the Empty listener set by
                    // stop(), takes effect at once.
                    bufferingPlayerListener.bufferingStart()
                } else {
                    mVideoPanel.hideLoading()
                    bufferingPlayerListener.bufferingEnd()
                }
            }
        })
        // Keeps the tracker's subtitles flag in step with the player. This internal listener is
        // separate from the one set through setOnCaptionsChangeListener.
        it.setInternalOnSubtitlesChangedListener(object : OnSubtitlesChangeListener {
            override fun onSubtitlesChange(enabled: Boolean) {
                valvoroStatisticTracker?.setSubtitlesEnabled(enabled)
            }
        })
    }
    /**
     * Must be declared after mVideoPlayer, because property initializers run in order and the
     * presenter needs the constructed player.
     */
    private val mVideoPanelPresenter = VideoPanelPresenter(mVideoPanel, mVideoPlayer)

    /**
     * Replaced as a whole on each schedule refresh. When the schedule carries no injections, it
     * becomes an empty list.
     */
    var mAdInjections: List<AdInjection> = mutableListOf()
    var needToShowProgressBar = true

    /**
     * isAdvertPlayingNow treats any non-null job as an ad in progress, which pauses schedule
     * refreshing.
     */
    var midrollWindupCounterJob: Job? = null

    /**
     * Compared against by isMidrollTimeout, with adMidrollTimeout added, on the same stream-time
     * scale as playbackTimestamp.
     */
    var lastAdSlotFinished: Long = 0L


    var isLinearAdvertisementAllowed: Boolean = true
        set(value) {
            // Only a change from true to false stops a running ad, and it does so in a main-thread
            // coroutine. Repeated false values, or a switch to true, only store the value.
            if (!value && value != field) {
                launch(Dispatchers.Main) {
                    stopAdIfNeed()
                }
            }
            field = value
        }

    var isTvisAllowed: Boolean = true
        set(value) {
            // Starts or stops TVIS only on an actual change, so the schedule loop can assign the
            // same value on every refresh without restarting it. The call happens before the field
            // is updated, so subclass code still sees the old value. When the schedule loop sets
            // it, this runs on an IO thread.
            if (value != field) {
                if (value) {
                    startTvisServiceIfNeed()
                } else {
                    stopTvisService()
                }
            }
            field = value
        }

    internal var tvisSDK: TvisSDK? = null

    var lastAdSlotEndTimestamp = -1L

    override val bitrate: Int
        get() = mVideoPlayer.bitrate

    override val contentType: ContentType
        get() = mVideoPlayer.contentType

    /**
     * Returns -1 when the player has no selected video format or that format has no bitrate.
     */
    override val currentBandwidth: Long
        get() = mVideoPlayer.selectedVideoProperties?.bitrate?.toLong() ?: -1

    override val currentPlaybackPosition: Long
        get() = mVideoPlayer.currentPosition

    /**
     * Current UTC wall-clock time, not the stream timestamp.
     */
    override val currentTime: Date?
        get() = TimeUtils.getUTCdatetimeAsDate()

    override val currentWindowIndex: Int
        get() = mVideoPlayer.currentWindowIndex

    override val duration: Long
        get() = mVideoPlayer.duration
    override val fullScreenState: Boolean
        get() = true
    override val playerState: State
        get() = state

    /**
     * Lowercase name of the source's video type, using the root locale so the result does not
     * depend on the device language.
     */
    override val playingVideoFormat: String
        get() = playerDataSource.sourceInfo.videoType.name.lowercase(Locale.ROOT)

    override val quality: Quality
        get() = selectedQuality

    override val seekState: Boolean
        get() = false

    override val state: State
        get() = mVideoPlayer.currentState

    /**
     * Whole seconds since presetStartWatchingTime, truncated by integer division. For example,
     * 90500 ms gives 90.
     */
    override val summaryWatchTime: Int
        get() = ((System.currentTimeMillis() - watchStartTimestamp) / 1000).toInt()

    override val timeFromStartWatching: Int
        get() = timeUnpausedWatching

    override val title: String
        get() = playerDataSource.title

    internal val totalBufferedDuration: Long
        get() = mVideoPlayer.totalBufferedDuration

    override val videoId: Int
        get() = playerDataSource.videoId

    /**
     * Only a volume of exactly 0.0 counts as muted; any other level reports ENABLED.
     */
    override val volumeState: VolumeState
        get() = if (mVideoPlayer.volume == 0.0f) VolumeState.MUTED else VolumeState.ENABLED


    abstract fun startTvisServiceIfNeed()

    /**
     * Each capping or resolution setter below changes the player limit and then reselects
     * selectedQuality, so the new limit applies at once.
     */
    internal fun setForceCappingBitrate(bitrate: Int?) {
        mVideoPlayer.setForceCappingBitrate(bitrate)
        updatePlayerQuality()
    }

    internal fun setAestheteCappingBitrate(bitrate: Int?) {
        mVideoPlayer.setAestheteCappingBitrate(bitrate)
        updatePlayerQuality()
    }

    internal fun setAutoCappingIsEnabled(value: Boolean) {
        this.mVideoPlayer.setAutoCappingIsEnabled(value)
        updatePlayerQuality()
    }

    internal fun setMaxResolution(h: Int, w: Int) {
        this.mVideoPlayer.setMaxResolution(h, w)
        updatePlayerQuality()
    }

    /**
     * Without a tracker, the payload still runs but nothing is timed, and the caller gets null.
     * Otherwise the tracker both runs and times the payload.
     */
    suspend fun measureAdLoadingTime(payload: suspend () -> Unit): Long? {
        val tracker = valvoroStatisticTracker ?: run { payload(); return null }
        return tracker.measureAdLoadingTime(payload)
    }

    /**
     * A pause roll is due only when pauseRollDelay is nonzero and a pause-roll source exists, and
     * when the pause lasted longer than the delay. The source is either configured URLs or at
     * least one current EPG ad whose position is pauseroll. For example, a delay of 30000 with a
     * pause 45 s ago gives true, while a timestamp of 0 (never paused, or already used) gives
     * false.
     */
    private fun isNeedTryShowPauseRoll(lastPauseTimestamp: Long): Boolean {
        var result = false
        if (playerDataSource.pauseRollDelay != 0) {
            if (playerDataSource.pauseRollUrls.isEmpty()) {
                // Null entries in the current ad list never match. A missing EPG provider or ad
                // list counts as zero, which ends the check early.
                val count = epgProvider?.getCurrentAd()?.count {
                    it?.position == "pauseroll"
                } ?: 0
                if (count <= 0) {
                    return result
                }
            }
            if (lastPauseTimestamp > 0) {
                result =
                    (System.currentTimeMillis() - lastPauseTimestamp) > playerDataSource.pauseRollDelay
            }
        }
        return result
    }

    /**
     * Shifts a stream timestamp by the timestamp delta of the current source.
     */
    private fun orbitCorrection(timeStamp: Long): Long {
        return playerDataSource.sourceInfo.timestampDelta + timeStamp
    }

    /**
     * Replaces any metadata listener already on the player. Call it before playback, because
     * midroll checks, tracker timestamps and TVIS sync all depend on it.
     */
    fun setupMetadataListener(isUsingAdInjecections: Boolean) {
        mVideoPlayer.setOnMetadataChangeListener(object : OnMetadataChangeListener {
            override fun onMetadataChanged(timestamp: Long) {
                // A negative timestamp means no usable frame time. The bracket resolver is told
                // -1, and nothing else is updated.
                if (timestamp < 0) {
                    adBracketResolver.setFrameTimestamp(-1)
                } else {
                    val actualTimestamp = orbitCorrection(timestamp)
                    valvoroStatisticTracker?.setActualTimestamp(actualTimestamp)
                    // Reports kilobits by integer division; for example, 2500000 becomes 2500.
                    valvoroStatisticTracker?.setBitrate(mVideoPlayer.bitrate / 1000)
                    // DRM info is pushed to the tracker on every metadata event while the source
                    // has a DRM scheme.
                    playerDataSource.drmInfo?.drmScheme?.let {
                        putDrmSystemIntoTracker(it)
                    }
                    // The delta is taken only from MAIN content, so timestamps from ads or
                    // replacement streams do not move the stream-time estimate.
                    if (contentType == ContentType.MAIN) {
                        playbackDelta = System.currentTimeMillis() - actualTimestamp
                    }
                    // The bracket resolver gets the raw timestamp, while TVIS, restrictions and
                    // the midroll check get the corrected one.
                    adBracketResolver.setFrameTimestamp(timestamp)
                    tvisSDK?.setStreamTimestamp(actualTimestamp)
                    restrictionsResolver?.setStreamTimeStamp(actualTimestamp)
                    checkTimestampAndStartMidRollIfNeed(actualTimestamp, isUsingAdInjecections)
                }
            }
        })
    }

    /**
     * Polls the ad schedule on an IO coroutine until stop() cancels the scope's children. While an
     * ad plays, it only waits 500 ms and checks again, so the schedule never changes during an ad.
     * Each call starts another independent loop.
     */
    fun setupAdScheduleUpdate(adScheduleRefreshPeriod: Long) {
        launch(Dispatchers.IO) {
            while (isActive) {
                if (!isAdvertPlayingNow()) {
                    // A missing repository, or a null schedule, falls back to the empty schedule,
                    // and its flags are then applied like any others.
                    val adInjectSchedule = playerDataSource.advertInjectionsRepository?.schedule()
                        ?: AdInjectSchedule.emptyAdInjectSchedule()
                    // A null injection list becomes an empty one, so midroll checks always see a
                    // list.
                    mAdInjections = adInjectSchedule.adInjections ?: mutableListOf()
                    isLinearAdvertisementAllowed = adInjectSchedule.linearAdvertisementAllowed
                    isTvisAllowed = adInjectSchedule.tvisAllowed
                    delay(adScheduleRefreshPeriod)
                } else {
                    delay(AD_INJECTION_PAUSE_GAP_WHEN_AD_PLAY)
                }
            }
        }
    }

    abstract override fun checkTimestampAndStartMidRollIfNeed(
        broadcastTimestampMs: Long,
        isUsingAdInjections: Boolean,
    )

    /**
     * Also marks the tracker as having DRM; nothing in this class sets that flag back to false.
     */
    private fun putDrmSystemIntoTracker(drmScheme: String) {
        valvoroStatisticTracker?.setDrmSystem(drmScheme)
        valvoroStatisticTracker?.hasDrm(true)
    }

    /**
     * Builds a resolver with this player as its RestrictionsListener only when the config is
     * valid. An invalid config leaves restrictionsResolver unchanged.
     */
    fun setupRestrictionObserve(playerDataSource: PlayerDataSource) {
        if (playerDataSource.isValidRestrictionApiConfigData()) {
            Loggi.w(
                "RESTRICTIONS_IS_CONFIGURED ",
                "Try to start to observe restrictions"
            )
            restrictionsResolver = RestrictionsResolver(
                this,
                playerDataSource.restrictionsApiInfo.restrictionsRefreshPeriod,
                playerDataSource.restrictionsRepository,
                playerDataSource.geoInfo
            )
            restrictionsResolver?.startObserveRestrictions()
        } else {
            Loggi.w(
                "RESTRICTIONS_IS_NOT_CONFIGURED ",
                "Restrictions api config is not valid"
            )
        }
    }

    /**
     * Makes the surface visible and shows the panel, undoing disableStreamPlayer.
     */
    internal fun enableStreamPlayer() {
        videoContainer.videoSurfaceView?.visibility = View.VISIBLE
        mVideoPanelPresenter.show()
        completionCallbacksListener.onStreamPlayerEnabled()
    }

    fun disableStreamPlayer(showProgressBar: Boolean) {
        // INVISIBLE keeps the surface in the layout while hiding it; showProgressBar is only
        // forwarded to the callbacks.
        videoContainer.videoSurfaceView?.visibility = View.INVISIBLE
        mVideoPanelPresenter.hide()
        completionCallbacksListener.onStreamPlayerDisabled(showProgressBar)
    }

    override fun disableSubtitles(): Boolean {
        return mVideoPlayer.disableSubtitles()
    }

    override fun enableSubtitles(subtitles: Subtitle?): Boolean {
        return mVideoPlayer.enableSubtitles(subtitles)
    }

    /**
     * Without background playback, heartbeats, main-content tracking and restriction polling stop
     * and playback pauses. With background playback, the stream keeps running and only a current
     * ad is stopped.
     */
    override fun hidePlayer(isPlayingInBackground: Boolean) {
        if (!isPlayingInBackground) {
            stopHeartbeats()
            ifNeedTrackMainContentEnd()
            restrictionsResolver?.stopObserveRestrictions()
            valvoroStatisticTracker?.trackerTimerStateChanger?.onGoToBackground()
            pause()
        } else {
            stopAdIfNeed()
        }
    }

    /**
     * Reports main-content end when the player is STARTED, or at any state while restriction or
     * geo-block content is current. Pause clicks pass false so heartbeats keep running while the
     * end is reported.
     */
    fun ifNeedTrackMainContentEnd(needToStopHeartbeats: Boolean = true) {
        if (state == State.STARTED || contentType == ContentType.RESTRICTION
            || contentType == ContentType.GEO_BLOCKED
        ) {
            if (needToStopHeartbeats) {
                mHeartbeatTracker?.stopHeartbeat()
            }
            valvoroStatisticTracker?.mainContentEnd()
        }
    }

    fun isAdsAllowedFromEpg(): Boolean {
        // With no EPG provider or no current program, the empty program's isAdvertsAllowed
        // decides.
        val currentProgram = epgProvider?.getCurrentProgram() ?: Program.emptyProgram()
        Loggi.w("CURRENT_PROGRAM", currentProgram.toString())
        if (!currentProgram.isAdvertsAllowed) {
            Loggi.w("EPG_ADVERTISMENT is disabled, skip ads")
        }
        return currentProgram.isAdvertsAllowed
    }

    fun isAdvertPlayingNow(): Boolean {
        return midrollWindupCounterJob != null
    }

    /**
     * An empty allowed list lets every country pass the first check, and the forbidden list is
     * then applied. For example, allowed [A] with current B is blocked; allowed empty and
     * forbidden [B] with current B is blocked; allowed [A] and forbidden [A] with current A is
     * blocked by the forbidden list.
     */
    fun isGeoBlocked(playerDataSource: PlayerDataSource): Boolean {
        val currentCountry = playerDataSource.geoInfo.country
        val allowedCountries = playerDataSource.geoBlockApiInfo.allowedCountries
        val forbiddenCountries = playerDataSource.geoBlockApiInfo.forbiddenCountries
        var geoBlocked = !(allowedCountries.isEmpty() || allowedCountries.contains(currentCountry))
        geoBlocked = if (geoBlocked) {
            true
        } else {
            forbiddenCountries.contains(currentCountry)
        }
        return geoBlocked
    }

    /**
     * True while the estimated stream time is still within adMidrollTimeout of the last finished
     * slot. For example, with a slot finished at 100000 and a timeout of 60000, 150000 gives true
     * and 170000 gives false.
     */
    fun isMidrollTimeout(): Boolean {
        return playbackTimestamp <= lastAdSlotFinished + playerDataSource.adMidrollTimeout
    }

    internal val playbackTimestamp: Long
        get() = System.currentTimeMillis() - playbackDelta

    /**
     * Only STARTED, PREPARING or PREPARED move to PAUSED. Calls in any other state do nothing, so
     * the pause callback never fires twice.
     */
    override fun pause() {
        if (mVideoPlayer.currentState == State.STARTED
            || mVideoPlayer.currentState == State.PREPARING
            || mVideoPlayer.currentState == State.PREPARED
        ) {
            mVideoPlayer.setState(State.PAUSED, contentType)
            completionCallbacksListener.onPauseClick()
        }
    }

    fun presetStartWatchingTime() {
        watchStartTimestamp = System.currentTimeMillis()
    }

    override fun resume() {
        // Ads and paused content are restarted and the play callback fires. Otherwise playback is
        // taken as running and only startHeartbeat is called, while startHeartbeatTns runs in both
        // cases.
        if (contentType == ContentType.ADVERT || state == State.PAUSED) {
            mVideoPlayer.setState(State.STARTED, contentType)
            completionCallbacksListener.onPlayClick()
        } else {
            mHeartbeatTracker?.startHeartbeat()
        }
        mHeartbeatTracker?.startHeartbeatTns()
    }

    /**
     * A return to the foreground restarts heartbeats and playback only for main, restriction or
     * geo-block content. The play callback and the startHeartbeatTns call are limited to MAIN
     * content, and restriction polling and tracker timing resume in every foreground case.
     */
    override fun resumeFromBackground(isPlayingInBackground: Boolean) {
        if (!isPlayingInBackground) {
            if (contentType == ContentType.MAIN || contentType == ContentType.RESTRICTION || contentType == ContentType.GEO_BLOCKED
            ) {
                startHeartbeats()
                mVideoPlayer.setState(State.STARTED, contentType)
                if (contentType == ContentType.MAIN) {
                    completionCallbacksListener.onPlayClick()
                    mHeartbeatTracker?.startHeartbeatTns()
                }
                valvoroStatisticTracker?.mainContentPauseEnd()
            }
            restrictionsResolver?.startObserveRestrictions()
            valvoroStatisticTracker?.trackerTimerStateChanger?.onResume()
        }
    }

    override fun seekTo(pos: Long) {
        mVideoPlayer.seekTo(pos)
    }

    override fun setBufferingPlayerListener(bufferingPlayerListener: BufferingPlayerListener) {
        this.bufferingPlayerListener = bufferingPlayerListener
    }

    override fun setCallbacksListener(listener: PlayerCallbacks) {
        mVideoPlayer.setCallbacksListener(listener)
    }

    override fun setDisplay(surfaceHolder: StyledPlayerView) {
        mVideoPlayer.setDisplay(surfaceHolder)
    }

    /**
     * Only stores the flag; it takes effect the next time a presenter onStart callback reads it.
     */
    override fun setHiddenState(isPlayerHidden: Boolean) {
        this.isPlayerHidden = isPlayerHidden
    }

    /**
     * Picture-in-picture hides and disables the panel. Leaving it restores a panel that matches
     * the current state: pause controls, full controls, or the empty state.
     */
    override fun setIsInPictureOnPicture(value: Boolean) {
        this.isInPictureInPicture = value
        if (value) {
            mVideoPanel.hide()
            mVideoPanel.disable()
        } else {
            mVideoPanel.enable()
            val state = this.state
            when (state) {
                State.PAUSED -> mVideoPanel.showPauseState()
                State.STARTED -> mVideoPanel.show()
                else -> mVideoPanel.showEmptyState()
            }
        }
    }

    override fun setOnBufferingChangedListener(listener: OnBufferingChangedListener) {
        mVideoPlayer.setOnBufferingChangedListener(listener)
    }

    override fun setOnCaptionsChangeListener(listener: OnSubtitlesChangeListener) {
        mVideoPlayer.setOnCaptionsChangeListener(listener)
    }

    fun setOnChromeCastStateAvailableListener(listener: OnChromeCastStateChangedListener) {
        this.onChromeCastStateChangedListener = listener
    }

    override fun setOnDurationChangeListener(listener: OnDurationChangeListener) {
        mVideoPlayer.setOnDurationChangeListener(listener)
    }

    override fun setOnErrorListener(listener: OnErrorListener) {
        mVideoPlayer.setOnErrorListener(listener)
    }

    override fun setOnFetchAvailableQualitiesListener(listener: OnFetchAvailableQualitiesListener?) {
        mVideoPlayer.setOnFetchAvailableQualitiesListener(listener)
    }

    override fun setOnMetadataChangeListener(listener: OnMetadataChangeListener) {
        mVideoPlayer.setOnMetadataChangeListener(listener)
    }

    override fun setOnQualityChangeListener(listener: OnQualityChangeListener?) {
        // A null listener is replaced by Empty, so setQuality never needs a null check.
        this.onQualityChangeListener = listener ?: OnQualityChangeListener.Empty
    }

    /**
     * Replaces the state listener installed at construction. Everything that listener forwarded is
     * kept, and quality is reselected once the player reaches PREPARED.
     */
    override fun setOnStateChangedListener(listener: OnStateChangedListener) {
        this.externalPlayerStateListener = listener
        mVideoPlayer.setOnStateChangedListener { state, contentType ->
            if (state == State.PREPARED) {
                updatePlayerQuality()
            }
            onChromeCastStateChangedListener.onStateChanged(state)
            externalPlayerStateListener.onStateChanged(state, contentType)
            updateTrackerState(state, contentType)
        }
    }

    override fun setOnSubtitlesAvailableListener(listener: OnSubtitlesAvailableListener?) {
        mVideoPlayer.setOnSubtitlesAvailableListener(listener)
    }

    override fun setOnVolumeChangedListener(listener: OnVolumeChangedListener) {
        mVideoPlayer.setOnVolumeChangedListener(listener)
    }

    /**
     * A null quality is stored as Auto, but the listener receives the value as passed, null
     * included. Returns whether the player accepted the selection.
     */
    override fun setQuality(quality: Quality?): Boolean {
        this.selectedQuality = quality ?: Quality.Auto
        onQualityChangeListener.onQualityChange(quality)
        return updatePlayerQuality()
    }

    private fun updatePlayerQuality(): Boolean {
        return mVideoPlayer.selectQuality(selectedQuality)
    }

    override fun setToolbarListener(listener: ValvoroPlayerToolbarListener) {
        mVideoPanel.setToolbarListener(listener)
    }

    /**
     * Unmuting restores the player's previous volume rather than setting a fixed level.
     */
    override fun setVolumeEnabled(enabled: Boolean) {
        if (enabled) {
            mVideoPlayer.restoreVolume()
        } else {
            mVideoPlayer.muteVolume()
        }
    }

    abstract fun stopAdIfNeed()

    abstract fun clearCurrentAd()

    abstract override fun tryShowPauseRollSlot()

    /**
     * Plays the restriction replacement URL as a RESTRICTION stream with the simpler panel
     * callbacks. If that URL is empty, it shows the default blackout instead.
     */
    private fun showRestriction() {
        Loggi.d(
            TAG,
            "show restriction"
        )
        // Without a context, it returns before any flag or player state changes.
        val context = videoContainer.context ?: return

        isNeedDefaultBlackout = playerDataSource.restrictionsApiInfo.restrictionsReplacementUrl.isEmpty()

        if (!isNeedDefaultBlackout) {
            val videoReplacementUrl = playerDataSource.restrictionsApiInfo.restrictionsReplacementUrl
            val sourceInfo = SourceInfo(
                VideoType.UNKNOWN,
                MainStream(videoReplacementUrl),
                0L,
                0L,
                Int.MAX_VALUE
            )
            mVideoPanelPresenter.start(
                PlaybackPosition.emptyPlaybackPosition,
                true,
                VideoPanelCallbacksImpl()
            )

            // Only exceptions that prepareVideo throws directly are caught and logged here. Errors
            // reported later through VideoPanelCallbacksImpl.onError switch to the default
            // blackout.
            try {
                mVideoPlayer.prepareVideo(
                    context, false, sourceInfo, playerDataSource.drmInfo,
                    playerDataSource.loadControlsProperties, ContentType.RESTRICTION,
                    playerConnectionTimeoutMs,
                    playerReadTimeOutMs
                )
            } catch (e: Exception) {
                Loggi.d(
                    TAG,
                    "start() error=${e.message}"
                )
            }
        } else {
            startDefaultBlackout()
        }
    }

    /**
     * Hides the surface and panel without a progress bar, reports the blackout with the current
     * flag, and releases the player. startMainVideo has to rebuild playback afterwards.
     */
    private fun startDefaultBlackout() {
        Loggi.w("Restriction replacement url is null, empty, or broken. Hide player and show default message")
        disableStreamPlayer(false)
        completionCallbacksListener.onBlackoutStart(isNeedDefaultBlackout)
        mVideoPlayer.release()
    }

    /**
     * Registers the full main-content callbacks with the presenter, then prepares the data
     * source's main stream. needNewPlayerInstance is forwarded, so replays from a play click reuse
     * the current instance.
     */
    override fun showMainVideo(autoPlayback: Boolean, needNewPlayerInstance: Boolean) {
        val context = videoContainer.context ?: return
        Loggi.d(
            TAG,
            "show main video"
        )
        completionCallbacksListener.onStartMainVideo()
        mVideoPanelPresenter.start(
            playerDataSource.videoPlaybackPosition,
            autoPlayback,
            object : VideoPanelPresenter.Callbacks {
                override fun onError(ex: Exception) {
                    valvoroStatisticTracker?.streamFail(ex)
                    lastStreamException = ex
                    completionCallbacksListener.onMainVideoPlaybackError()
                    // With the state not STARTED, this reports an end only while restriction or
                    // geo-block content is current.
                    if (state != State.STARTED) {
                        ifNeedTrackMainContentEnd()
                    }
                    // Moves the failure timestamp at most once per 10 s. A failure within 10 s of
                    // the recorded one leaves it unchanged.
                    if (System.currentTimeMillis() - lastFailureTimestamp > 10000L) {
                        lastFailureTimestamp = System.currentTimeMillis()
                    }
                }

                override fun onMute(value: Boolean) {
                    completionCallbacksListener.onMute(value)
                }

                override fun updateMuteState(value: Boolean) {
                    Loggi.d(TAG, "mute in video=$value")
                }

                override fun onTimeLineChanged(timestamp: Long) {
                    completionCallbacksListener.onTimeLineChanged(
                        timestamp,
                        playerDataSource.sourceInfo.timeZoneDelta
                    )
                }

                // First play is tracked even when the stream pauses right after it starts.
                override fun onPauseAfterStart() {
                    trackFirstPlayOrAdIfNeed()
                }

                override fun onPauseClick() {
                    completionCallbacksListener.onPauseClick()
                    mHeartbeatTracker?.sendSingleHeartbeatTns()
                    valvoroStatisticTracker?.mainContentPauseStart()
                    ifNeedTrackMainContentEnd(false)
                    lastPauseTimestamp = System.currentTimeMillis()
                }

                override fun onPlayClick() {
                    completionCallbacksListener.onPlayClick()
                    mHeartbeatTracker?.sendSingleHeartbeatTns()
                    valvoroStatisticTracker?.mainContentPauseEnd()
                    // After a long enough pause with ads allowed, a pause roll is attempted and
                    // the timestamp is cleared so the same pause cannot trigger it again.
                    // Otherwise the main video is prepared again with autoplay, without asking for
                    // a new player instance. The EPG check runs, and logs, only when the pause
                    // check passes.
                    if (isNeedTryShowPauseRoll(lastPauseTimestamp) && isAdsAllowedFromEpg()) {
                        lastPauseTimestamp = 0
                        tryShowPauseRollSlot()
                    } else {
                        showMainVideo(true, false)
                    }

                }

                override fun onStop() {
                    ifNeedTrackMainContentEnd()
                    completionCallbacksListener.onMainVideoPlaybackCompleted()
                    mMainVideoPlaybackCompleted = true
                }

                override fun onStart() {
                    // A hidden player pauses at once unless it is in picture-in-picture or
                    // background playback. First-play tracking runs either way.
                    if (isPlayerHidden && !isInPictureInPicture && !playerDataSource.isPlayingInBackground) {
                        mVideoPlayer.setState(State.PAUSED, contentType)
                    } else {
                        startHeartbeats()
                    }
                    trackFirstPlayOrAdIfNeed()
                }

                override fun onInitBufferingStart() {
                    bufferingPlayerListener.initBufferingStart()
                }

                override fun onInitBufferingEnd() {
                    bufferingPlayerListener.initBufferingEnd()
                }

                override fun updateSkipTime(currentMillis: Int, fullTime: Int) {
                    //Управление временем у стримов нет.
                }

                override fun updateTime(currentMillis: Int, fullTime: Int) {
                    // Counts callbacks for timeFromStartWatching; the arguments are not used.
                    timeUnpausedWatching++
                }

                override fun showQualityControl() {
                    completionCallbacksListener.showQualityControl()
                }

                override fun onQualityClick() {
                    completionCallbacksListener.onQualityClick()
                }

                override fun updateBufferingInfo(percent: Int) {
                }

                override fun onSubtitlesClick() {
                    completionCallbacksListener.onSubtitlesClick()
                }

                override fun onStopClick() {
                    ifNeedTrackMainContentEnd()
                    completionCallbacksListener.onStopClick()
                }

            })

        try {
            mVideoPlayer.prepareVideo(
                context, needNewPlayerInstance, playerDataSource.sourceInfo,
                playerDataSource.drmInfo, playerDataSource.loadControlsProperties,
                ContentType.MAIN,
                playerConnectionTimeoutMs,
                playerReadTimeOutMs,
                playerDataSource.teleportConfig
            )
        } catch (e: Exception) {
            Loggi.d(
                TAG,
                "start() error=${e.message}"
            )
        }
    }

    /**
     * Starts both heartbeat kinds; stopHeartbeats stops the same pair.
     */
    fun startHeartbeats() {
        mHeartbeatTracker?.startHeartbeatTns()
        mHeartbeatTracker?.startHeartbeat()
    }

    /**
     * Clears the blackout and geo-block flags, and re-enables the surface only when the default
     * blackout had hidden it. It then rebuilds the main video with a new player instance.
     */
    override fun startMainVideo() {
        valvoroStatisticTracker?.setBlackoutFlag(false)
        valvoroStatisticTracker?.setGeoblockFlag(false)
        Loggi.d("Try to stop restriction")
        completionCallbacksListener.onBlackoutFinish(isNeedDefaultBlackout)
        if (isNeedDefaultBlackout) enableStreamPlayer()
        showMainVideo(playerDataSource.isAutoPlaybackMainVideo, true)
    }

    override fun startRestriction() {
        // Repeated calls while a restriction stream is current are ignored, so blackout tracking
        // starts only once.
        if (contentType == ContentType.RESTRICTION) {
            return
        }
        Loggi.d("Try to start restriction")
        valvoroStatisticTracker?.setBlackoutFlag(true)
        valvoroStatisticTracker?.blackoutStart()
        showRestriction()
    }

    /**
     * Clears tracker timing first, then stops and drops each helper so later ?. calls do nothing.
     * It then stops, detaches and releases the player. Listeners are reset to Empty so late
     * callbacks go nowhere, and coroutines and any current ad are stopped last.
     */
    override fun stop() {
        valvoroStatisticTracker?.trackerTimerStateChanger?.onClear()
        restrictionsResolver?.stopObserveRestrictions()
        restrictionsResolver = null
        mHeartbeatTracker?.stopHeartbeats()
        mHeartbeatTracker = null
        valvoroStatisticTracker?.releaseTracker()
        valvoroStatisticTracker = null
        mVideoPlayer.setState(State.STOPPED, contentType)
        mVideoPlayer.setDisplay(null)
        mVideoPlayer.release()
        mVideoPanelPresenter.stop()
        clearCurrentAd()
        isPlayerReleased = true
        bufferingPlayerListener = BufferingPlayerListener.Empty
        externalPlayerStateListener = OnStateChangedListener.Empty
        tvisSDK?.cancel()
        this.coroutineContext.cancelChildren()
        stopAdIfNeed()
    }

    abstract fun stopTvisService()


    /**
     * With a replacement URL, plays it as a GEO_BLOCKED stream. Without one, it hides the player,
     * adds a centred white message TextView to videoContainer and releases the player; nothing
     * here removes that view.
     */
    fun showGeoBlock() {
        val context = videoContainer.context ?: return

        valvoroStatisticTracker?.setGeoblockFlag(true)

        val geoblockUrl = playerDataSource.geoBlockApiInfo.geoRestrictionsReplacementUrl
        if (geoblockUrl != null) {
            val sourceInfo = SourceInfo(
                VideoType.UNKNOWN,
                MainStream(geoblockUrl),
                0L,
                0L,
                Int.MAX_VALUE
            )
            mVideoPanelPresenter.start(
                PlaybackPosition.emptyPlaybackPosition,
                true,
                VideoPanelCallbacksImpl()
            )

            try {
                mVideoPlayer.prepareVideo(
                    context, false, sourceInfo, playerDataSource.drmInfo,
                    playerDataSource.loadControlsProperties, ContentType.GEO_BLOCKED,
                    playerConnectionTimeoutMs,
                    playerReadTimeOutMs
                )
            } catch (e: Exception) {
                Loggi.d(
                    TAG,
                    "start() error=${e.message}"
                )
            }
        } else {
            disableStreamPlayer(false)
            val geoBlockTextView = TextView(context)
            geoBlockTextView.gravity = Gravity.CENTER
            geoBlockTextView.text = context.getString(R.string.geo_block_message)
            geoBlockTextView.setTextColor(Color.WHITE)
            videoContainer.addView(geoBlockTextView)
            completionCallbacksListener.onStartMainVideo()
            mVideoPlayer.release()
        }
    }

    /**
     * Attaches lastStreamException, which stays null if the main video has not failed yet.
     */
    fun trackMainContentError(
        technicalDetails: String?, individualErrorCode: String?,
        errorId: ErrorId?,
    ) {
        valvoroStatisticTracker?.mainContentError(
            technicalDetails, lastStreamException,
            individualErrorCode, errorId
        )
    }

    fun trackCreativeError(adTrackingData: AdTrackingData, throwable: Throwable) {
        valvoroStatisticTracker?.creativeError(adTrackingData, throwable)
    }

    /**
     * A one-shot report guarded by isFirstStart, which the constructor sets. A player built with
     * false never reports first play and never starts the heartbeat here.
     */
    fun trackFirstPlayOrAdIfNeed() {
        if (isFirstStart) {
            isFirstStart = false
            completionCallbacksListener.onFirstPlayOrAdTracked()
            valvoroStatisticTracker?.firstPlayOrAd()
            mHeartbeatTracker?.startHeartbeat()
        }
    }

    /**
     * The order of the branches sets the priority. For example, a PREPARING advert while
     * isFirstStart is true maps to onPlayerInitBeforeStreamStart, not onAdStarted. A paused advert
     * maps to onAdStarted, a paused restriction to onPaused, a STARTED restriction to
     * onBlackoutStarted, geo-block to main content, and STOPPED main content to onClear.
     */
    private fun updateTrackerState(state: State, contentType: ContentType) {
        valvoroStatisticTracker?.trackerTimerStateChanger?.let { trackerTimerStateChanger ->
            val isInitBufferingFlow =
                state == State.PREPARED || state == State.PREPARING
            when {
                isFirstStart && isInitBufferingFlow -> trackerTimerStateChanger.onPlayerInitBeforeStreamStart()
                isInitBufferingFlow -> trackerTimerStateChanger.onInitialBuffering()
                contentType == ContentType.ADVERT -> trackerTimerStateChanger.onAdStarted()
                state == State.PAUSED -> trackerTimerStateChanger.onPaused()
                contentType == ContentType.RESTRICTION -> trackerTimerStateChanger.onBlackoutStarted()
                contentType == ContentType.GEO_BLOCKED -> trackerTimerStateChanger.onMainContentStarted()
                state == State.STARTED -> trackerTimerStateChanger.onMainContentStarted()
                else -> trackerTimerStateChanger.onClear()
            }
        }
    }

    private fun stopHeartbeats() {
        mHeartbeatTracker?.stopHeartbeatTns()
        mHeartbeatTracker?.stopHeartbeat()
    }

    /**
     * Callbacks for restriction and geo-block replacement streams. Any error switches to the
     * default blackout, and both start callbacks report a blackout start, even for geo-block
     * streams. Play clicks restart playback directly, without the pause-roll check used for main
     * content.
     */
    inner class VideoPanelCallbacksImpl : VideoPanelPresenter.Callbacks {

        override fun onInitBufferingStart() {
        }

        override fun onInitBufferingEnd() {
        }

        override fun onPauseClick() {
            completionCallbacksListener.onPauseClick()
            mHeartbeatTracker?.sendSingleHeartbeatTns()
            valvoroStatisticTracker?.mainContentPauseStart()
            ifNeedTrackMainContentEnd(false)
            lastPauseTimestamp = System.currentTimeMillis()
        }

        override fun onError(ex: Exception) {
            isNeedDefaultBlackout = true
            startDefaultBlackout()
        }

        override fun onMute(mute: Boolean) {
            completionCallbacksListener.onMute(mute)
        }

        override fun updateMuteState(mute: Boolean) {

        }

        override fun onPlayClick() {
            completionCallbacksListener.onPlayClick()
            mHeartbeatTracker?.sendSingleHeartbeatTns()
            valvoroStatisticTracker?.mainContentPauseEnd()
            mHeartbeatTracker?.startHeartbeat()
            mVideoPlayer.setState(State.STARTED, contentType)
        }

        override fun onTimeLineChanged(timestamp: Long) {
        }

        override fun onPauseAfterStart() {
            completionCallbacksListener.onBlackoutStart(isNeedDefaultBlackout)
        }

        override fun onStop() {
        }

        override fun onStart() {
            startHeartbeats()
            completionCallbacksListener.onBlackoutStart(isNeedDefaultBlackout)
            // Unlike the main-video callbacks, a hidden player pauses here even in
            // picture-in-picture or background playback.
            if (isPlayerHidden) {
                mVideoPlayer.setState(State.PAUSED, contentType)
            }
        }

        override fun updateSkipTime(currentMillis: Int, fullTime: Int) {
            //Управление временем у стримов нет.
        }

        /**
         * Does not advance timeUnpausedWatching, so replacement streams add nothing to
         * timeFromStartWatching.
         */
        override fun updateTime(currentMillis: Int, fullTime: Int) {}

        override fun showQualityControl() {
            completionCallbacksListener.showQualityControl()
        }

        override fun onQualityClick() {
            completionCallbacksListener.onQualityClick()
        }

        override fun onStopClick() {
            ifNeedTrackMainContentEnd()
            completionCallbacksListener.onStopClick()
        }

        override fun updateBufferingInfo(percent: Int) {
        }

        override fun onSubtitlesClick() {
            completionCallbacksListener.onSubtitlesClick()
        }
    }

    /**
     * Receives only the state, without the content type that OnStateChangedListener gets.
     */
    interface OnChromeCastStateChangedListener {
        fun onStateChanged(state: State)
    }

    companion object {
        private const val TAG = "ValvoroTVPlayer"
        const val COUNT_GAP = 10_000L
        /**
         * Delay in milliseconds between schedule checks while an ad is playing.
         */
        const val AD_INJECTION_PAUSE_GAP_WHEN_AD_PLAY = 500L


        const val ERROR_MESSAGE_AD_NULL_OR_EMPTY_URL = "Vast url is null or empty"

    }
}
