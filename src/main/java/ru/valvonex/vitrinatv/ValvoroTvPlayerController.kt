/*
 * Bridges a ValvoroTvPlayerApi player to the app's statistics (LiveStatistics and
 * EmbeddedPlayerStatisticsController) and to a simple listener for the channel screens. setSource
 * stores the URL and format and probes Widevine through MediaDrm. It then hands the config URL
 * back on the UI thread, but only while no later setSource has replaced the URL. The inner
 * listener objects go to the SDK: they store the player, qualities and subtitles, and drive three
 * WatchingCounters and a BufferingCounter, whose callbacks report buffering. startTicker polls
 * every 500 ms to raise degradation errors and to report watched seconds at thinning intervals.
 */
package ru.valvonex.vitrinatv

import android.media.MediaDrm
import android.view.View
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlaybackException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Modifier
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerErrorType
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.tvchannels.BufferingCounter
import ru.valvonex.client.tvchannels.WatchingCounter
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import ru.valvonex.vitrinatv.models.LocalValvoroSubs
import ru.valvonex.vitrinatv.models.LocalValvoroTvQuality
import ru.valvonex.vitrinatv.models.toLocalQuality
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.player.BufferingPlayerListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerListener
import ru.welsavia.channelone.tv1player.player.ValvoroTvPlayerApi
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo

class ValvoroTvPlayerController {
    /**Url последнего загруженного видео*/
    @Volatile
    var mUrl = ""
    /**
     * Content format from the last setSource; copied into every EmbeddedPlayerError that
     * sendErrorEvent builds.
     */
    private var mContentFormat = ""
    var embeddedPlayerStatisticsController: EmbeddedPlayerStatisticsController? = null
    /**
     * Set by the pause click and cleared when the SDK reports STARTED. While it is true, buffering
     * starts are not reported to the statistics controller, and PREPARING is reported as a
     * buffering instead.
     */
    @Volatile private var isPaused = false
    /**
     * Set only by a successful user quality change in changeQuality. The next buffering end
     * reported through onBuffering clears it, and reportWatchEnded clears it too.
     */
    @Volatile var isQualityChanging = false
    /** When the current quality change began (ms); the channel screens reset it with the player state. */
    @Volatile var mQualityChangingStartTimestamp = 0L
    /**
     * Screen-side receiver of start-of-play, config, error and option-snapshot callbacks; every
     * call goes through a null-safe access.
     */
    var mValvoroTvSimpleListener: ValvoroTvSimpleListener? = null
    /**Включены ли субтитры*/
    @Volatile var mAreSubtitlesEnabled = false
    /**
     * Rebuilt on each subtitle list from the SDK. switchSubtitles enables its first entry, and a
     * null or empty list makes the snapshot report subtitles as absent.
     */
    @Volatile var mCurrentSubs: ArrayList<LocalValvoroSubs>? = null
    /**
     * Set from onInitValvoroTVPlayer; while it is null, quality and subtitle calls do nothing.
     */
    @Volatile var mValvoroTvPlayer: ValvoroTvPlayerApi? = null
    /**
     * Null until the SDK reports qualities and again after reportWatchEnded; kept sorted by the
     * local order value.
     */
    @Volatile var mCurrentQualities: List<LocalValvoroTvQuality>? = null
    /**
     * Last distinct watched-seconds value from the ticker, passed to LiveStatistics.problems as
     * the time of an error.
     */
    private var mSeconds = 0
    /**
     * Holds the config URL taken on the worker in setSource.
     */
    var mConfigUrl: String? = null

    /** Told the watched seconds each time they change (the channel screens keep the last one). */
    var mWatchingSecondsConsumer: ((Int) -> Unit)? = null

    /**
     * The running ticker subscription; startTicker, the pause click and stop dispose it.
     */
    var mTickerObservable: Disposable? = null

    /**
     * Reset on every SDK state change and when an advert starts; the ticker treats more than 15 of
     * its seconds as a failed initialization.
     */
    val mInitializedCounter = WatchingCounter()
    /**
     * Watched time. Paused at each buffering start and on pause, started again at buffering end
     * and on play, and read for every time and buffering report.
     */
    val mWatchingCounter = WatchingCounter()
    /**
     * Length of the current buffering: started at a buffering start, reset at its end, and
     * compared by the ticker with mCurrentTimeout.
     */
    val mBufferingTimeCounter = WatchingCounter()
    /**
     * Buffering timeout in seconds: 15 after initBufferingStart, 60 after bufferingStart. The
     * ticker also uses the value 15 to tell a slow start from a stall.
     */
    private var mCurrentTimeout = 15


    /**
     * These listener instances are handed to the SDK player; each writes its results back into
     * this controller's fields.
     */
    val mValvoroTvListener = ValvoroTvListener()
    val mValvoroBufferingListener = MyValvoroTvBufferingListener()
    val mValvoroQualitiesListener = MyValvoroTvQualityListener()
    val mValvoroSubsListener = MyValvoroTvSubsListener()
    /**
     * Built in init, since its listener reads the controller's fields; it uses the wall clock as
     * its time provider.
     */
    val mBufferingCounter: BufferingCounter

    /**
     * Supplies the from-start value for LiveStatistics.time; without it 0 is sent.
     */
    var mWatchParamsProvider: WatchParamsProvider? = null
    var mLiveStatistics: LiveStatistics? = null
    /** The player fragment the channel screen attached last (null once it is gone). */
    var valvoroTv: ValvoroTv? = null

    /**
     * BufferingCounter reports milliseconds. Both callbacks turn them into whole seconds with
     * roundToInt, so 1499 ms becomes 1 and 1500 ms becomes 2, and both send 0 as the first
     * argument.
     */
    init {
        mBufferingCounter = BufferingCounter(object : BufferingCounter.BufferingListener {
            override fun onBufFromStart(bufTimeFromStart: Long) {
                L.l4(TAG, bufTimeFromStart)
                val buffListener = mValvoroTvSimpleListener
                // The buffering-from-start report is also where the screen learns that playback
                // has begun.
                buffListener?.onStartPlay()
                mLiveStatistics?.bufFromStart(
                    0,
                    mWatchingCounter.watchSeconds,
                    (bufTimeFromStart / 1000f).roundToInt()
                )
            }

            override fun onBuffering(bufTime: Long) {
                L.l4(TAG, bufTime)
                val playerStatistics = embeddedPlayerStatisticsController
                if (playerStatistics != null) {
                    // Marks the statistics controller as no longer buffering and resumes its
                    // watching counter before the end is reported on one of three paths.
                    playerStatistics.mIsBuffering = false
                    playerStatistics.mWatchingCounter.start()

                    // Only the first buffering end after a user quality change takes this branch
                    // and clears the flag; later buffering ends use the other paths.
                    if (isQualityChanging) {
                        isQualityChanging = false
                        playerStatistics.notifyStartBufferingEnded()
                    } else if (isPaused) {
                        // While paused the buffering end is reported on the UI thread, where the
                        // statistics' buffering counter reports it.
                        ThreadUtils.runOnUiThread { playerStatistics.notifyStartBufferingEnded() }
                    } else {
                        playerStatistics.notifyStartBufferingEnded()
                    }
                }
                mLiveStatistics?.buffering(0, mWatchingCounter.watchSeconds,
                    (bufTime / 1000f).roundToInt()
                )
            }

        }, BufferingCounter.TimeProvider { System.currentTimeMillis() })
    }

    /**
     * mUrl is stored first so the worker result below can tell whether it still belongs to the
     * latest source. No worker runs when the Widevine probe fails.
     */
    fun setSource(
        channelId: Int,
        url: String,
        contentFormat: String,
        prevUrl: String
    ) {
        L.l4(
            TAG,
            "contentFormat: $contentFormat", "channelId: $channelId"
        )
        mUrl = url
        mContentFormat = contentFormat
        mLiveStatistics?.setSource(channelId, url, contentFormat)
        val uuid = C.WIDEVINE_UUID
        // Widevine support is checked by opening a MediaDrm session
        val drm = ThreadUtils.tryRunWithDeadlineEx { MediaDrm(uuid) }.getOrNull()
        // The session is closed at once; only whether it could be created matters.
        drm?.close()
        // A missing session is reported as a critical degradation and the screen gets
        // onValvoroTvError; setSource ends there.
        if (drm == null) {
            sendErrorEvent("degradation", "drm_not_supported", true)
            mValvoroTvSimpleListener?.onValvoroTvError()
            return
        }
        ThreadUtils.runOnWorker({
            // The config URL is the prevUrl argument itself; it counts as valid when it is not
            // empty.
            val configUrl = prevUrl
            mConfigUrl = configUrl
            val isValidConfig = !configUrl.isNullOrEmpty()
            ThreadUtils.runOnUiThread {
                L.l4(TAG, "isValidConfig: $isValidConfig")
                // Drops stale results. If setSource(A) is followed by setSource(B) before A's task
                // posts back, mUrl is B, so A's result is only logged.
                if (mUrl == url) {
                    if (isValidConfig) {
                        mValvoroTvSimpleListener?.onValidConfig(mUrl, configUrl)
                    } else {
                        sendErrorEvent("degradation", "bad_config_url", true)
                        mValvoroTvSimpleListener?.onValvoroTvError()
                    }
                } else {
                    L.l4("valvoro: url changed, skip")
                }
            }
        }, true)
    }

    inner class MyValvoroTvQualityListener :
        VideoPlayer.OnFetchAvailableQualitiesListener {
        override fun onFetchAvailableQualities(qualities: List<Quality>?) {
            L.l4(TAG, "Qualities", qualities)
            // A null list from the SDK leaves mCurrentQualities null, which the snapshot reports
            // as qualitiesAvailable = null.
            mCurrentQualities = qualities?.map(Quality::toLocalQuality)?.sortedBy { it.order }
            // The screen gets a full options snapshot, not only the new qualities.
            mValvoroTvSimpleListener?.onQualityAvailable(assembleCurrentValvoroState())
        }
    }

    inner class MyValvoroTvSubsListener :
        VideoPlayer.OnSubtitlesAvailableListener {
        override fun onSubtitlesAvailable(subtitles: List<Subtitle>) {
            L.l4(TAG, "Available subs", subtitles)
            mCurrentSubs =
                ArrayList(subtitles.map { LocalValvoroSubs(it.isValid, it.label, it.track) })
            mValvoroTvSimpleListener?.onSubsAvailable(assembleCurrentValvoroState())
        }
    }

    /**
     * Maps the label to the SDK quality in two steps: "720p" becomes Q720p and then Quality.q720p,
     * while null or any unknown label becomes Quality.Auto.
     */
    fun changeQuality(quality: String?, isUserAction: Boolean) {
        val qualityLocal = when (quality){
            "240p" -> LocalValvoroTvQuality.Q240p
            "360p" -> LocalValvoroTvQuality.Q360p
            "480p" -> LocalValvoroTvQuality.Q480p
            "720p" -> LocalValvoroTvQuality.Q720p
            "1080p" -> LocalValvoroTvQuality.Q1080p
            else -> LocalValvoroTvQuality.Auto
        }
        val qualitysdk = when(qualityLocal){
            is LocalValvoroTvQuality.Auto -> Quality.Auto
            is LocalValvoroTvQuality.Q240p -> Quality.q240p
            is LocalValvoroTvQuality.Q360p -> Quality.q360p
            is LocalValvoroTvQuality.Q480p -> Quality.q480p
            is LocalValvoroTvQuality.Q720p -> Quality.q720p
            is LocalValvoroTvQuality.Q1080p -> Quality.q1080p
        }
        // Returns when the player already runs this quality, so no snapshot or statistics change
        // is sent. With no player, null never equals the quality, so the call goes on and ends
        // with nothing set.
        if (mValvoroTvPlayer?.quality == qualitysdk) {
            return
        }
        L.l4(TAG, "Quality to set", quality, "Valvoro quality is", qualitysdk)
        val qualityIsSet = mValvoroTvPlayer?.setQuality(qualitysdk) ?: false
        // Counts as success when setQuality returns true or the player reports the requested
        // quality afterwards.
        val isQualitySuccessfullySet = qualityIsSet || mValvoroTvPlayer?.quality == qualitysdk
        if (isQualitySuccessfullySet) {
            mValvoroTvSimpleListener?.onQualityChanged(assembleCurrentValvoroState())
            // Only user actions set the changing flag and the statistics playback context;
            // automatic changes leave the next buffering end on the normal paths.
            if (isUserAction) {
                this.isQualityChanging = true
                embeddedPlayerStatisticsController?.mPlaybackContext = PlaybackEvent.PlaybackContext.QUALITY_OR_LANGUAGE_CHANGING
            }
        }
        L.l4(TAG, "Quality is set:", qualityIsSet)
    }

    inner class ValvoroTvListener : ValvoroTVPlayerListener {

        /**
         * Keeps the player for quality and subtitle calls and registers it so the previous player
         * gets its delayed cleanup. It also maps the player's state changes onto the statistics
         * controller.
         */
        override fun onInitValvoroTVPlayer(player: ValvoroTvPlayerApi?) {
            L.l4(TAG)
            mValvoroTvPlayer = player
            if (player != null) {
                setMPlayerObjToCleanup(player)
            }
            player?.setOnStateChangedListener(object :
                VideoPlayer.OnStateChangedListener {
                override fun onStateChanged(
                    state: VideoPlayer.State,
                    type: VideoPlayer.ContentType
                ) {
                    if (mInitializedCounter.mIsStarted) {
                        mInitializedCounter.reset()
                    }
                    // STARTED starts statistics and clears the pause flag, STOPPED and PAUSED are
                    // forwarded, and PREPARED, ERROR, NULL and other states are only logged.
                    when (state) {
                        is VideoPlayer.State.STARTED -> {
                            embeddedPlayerStatisticsController?.start()
                            isPaused = false
                        }
                        is VideoPlayer.State.PREPARED -> {}
                        is VideoPlayer.State.PREPARING ->
                            if (isPaused)
                                embeddedPlayerStatisticsController?.let {
                                // Preparing again while paused starts a buffering.
                                ThreadUtils.runOnUiThread { it.notifyBuffering(false) }
                        }
                        is VideoPlayer.State.ERROR -> {}
                        is VideoPlayer.State.NULL -> {}
                        is VideoPlayer.State.STOPPED -> embeddedPlayerStatisticsController?.apply {
                            stop(true)
                        }
                        is VideoPlayer.State.PAUSED -> embeddedPlayerStatisticsController?.pause()
                        else -> {}
                    }
                    L.l4(
                        TAG,
                        "currentState: ${state::class.java.simpleName}"
                    )
                }
            })
        }

        override fun onVideoResolutionChanged(width: Int, height: Int) {
            L.l4(TAG, width, height)
        }

        override fun onOrbitChanged(info: OrbitInfo) {
            L.l4(TAG, info)
        }

        /**
         * The watching counter is started even when no source is set; the rest only runs once
         * setSource has stored a URL.
         */
        override fun onAdvertValvoroTVPlayer(advIsComing: Boolean) {

            if(!mWatchingCounter.mIsStarted){
                mWatchingCounter.start()
            }
            if(mUrl.isEmpty()){
                return
            }
            if (advIsComing) {
                // An advert start resets the initialization counter, so seconds counted before the
                // advert no longer count toward the ticker's initialization check.
                if (mInitializedCounter.mIsStarted) {
                    mInitializedCounter.reset()
                }
            }
            mValvoroTvSimpleListener?.onAdvShow(advIsComing)
            // Sends ADS_IS_COMING or ADS_ENDED as a playback event, with the controller's common
            // fields and flow flag.
            embeddedPlayerStatisticsController?.let {
                val playbackEvent = PlaybackEvent()
                if (advIsComing) {
                    playbackEvent.mName = PlaybackEvent.Name.ADS_IS_COMING
                } else {
                    playbackEvent.mName = PlaybackEvent.Name.ADS_ENDED
                }
                it.setPlaybackEventCommonFields(playbackEvent)
                it.mRocket.playbackEvent(
                    it.createPlaybackEventPayload(playbackEvent),
                    RocketBaseEvent.Details.EMPTY,
                    it.mIsFlow
                )
            }
            L.l4(TAG, "onAdvertValvoroTVPlayer: $advIsComing")
        }

        override fun onPausedAdvertValvoroTVPlayer() {
            L.l4(TAG)
        }

        override fun onSubtitlesButtonClick() {
            L.l4(TAG)
        }

        override fun onErrorValvoroTVPlayer(message: String?, code: VideoPlayer.ErrorCode?) {
            // SDK errors are sent as non-critical, with the message and code name packed into one
            // string; with both missing it reads {msg: null, code: null}.
            val errorMessage = "{msg: $message, code: ${code?.name}}"
            sendErrorEvent("error_from_sdk", errorMessage, false)
            L.l4(TAG, "onErrorValvoroTVPlayer: $errorMessage")
        }

        override fun onMute(isMute: Boolean) {
            L.l4(TAG, isMute)
        }

        override fun onQualityClick() {
            L.l4(TAG)
        }

        /**
         * Playing restarts the ticker and counts watched time from zero again.
         */
        override fun onPlayClick() {
            L.l4(TAG)
            startTicker()
            mWatchingCounter.reset()
            mWatchingCounter.start()
        }

        override fun onPauseClick() {
            L.l4(TAG)
            // Pausing stops the ticker, so no degradation checks or time reports happen until the
            // next play click.
            pauseTicker()
            isPaused = true
        }

        /**
         * Pauses the stopwatch and clears mIsStarted directly, so that bufferingEnd or a play
         * click starts the counter again.
         */
        private fun pauseTicker() {
            L.l4(TAG)
            val counter = mWatchingCounter
            counter.mStopWatch.pause()
            counter.mIsStarted = false
            mTickerObservable?.dispose()
        }

        override fun onStopClick() {
            L.l4(TAG)
        }

        override fun onTimelineChanged(sec: Long) {
            L.l4(TAG, sec)
        }

    }

    /**
     * Wraps the message in an IOException inside a renderer ExoPlaybackException, so
     * LiveStatistics.problems and EmbeddedPlayerError receive the ExoPlayer error type they take.
     * Degradations become CRITICAL_ERROR and everything else NON_CRITICAL_ERROR.
     */
    private fun sendErrorEvent(error: String, errorMessage: String, isSourceDegradation: Boolean) {
        L.l4(
            TAG, "error: $error", "errorMessage: $errorMessage",
            "isSourceDegradation: $isSourceDegradation"
        )
        val exoPlayerError = ExoPlaybackException.createForRenderer(
            IOException(errorMessage),
            "",
            -1,
            null,
            -1,
            false,
            2000
        )
        // Reports the error with mSeconds, the last watched second the ticker saw.
        mLiveStatistics?.problems(exoPlayerError, error, mSeconds, errorMessage)
        val severity = if (isSourceDegradation) PlaybackEvent.Error.Severity.CRITICAL_ERROR
                       else PlaybackEvent.Error.Severity.NON_CRITICAL_ERROR
        val playerError = EmbeddedPlayerError(
            exoPlayerError,
            EmbeddedPlayerErrorType.EXOPLAYER_ERROR,
            errorMessage,
            severity, mContentFormat, mUrl, 1)

        embeddedPlayerStatisticsController?.notifyError(playerError, null)
    }

    /**
     * The two start callbacks differ only in the timeout: 15 s for the initial buffering, 60 s for
     * later ones. Each stamps the start time on the BufferingCounter, starts the buffering timer,
     * pauses watched time and tells statistics unless paused.
     */
    inner class MyValvoroTvBufferingListener : BufferingPlayerListener {
        override fun initBufferingStart() {
            mCurrentTimeout = 15
            L.l4(TAG)

            mBufferingCounter.apply {
                mBufTime = mTimeProvider.time()
            }

            // With repeated start calls, only the first starts the buffering timer.
            if (!mBufferingTimeCounter.mIsStarted) {
                mBufferingTimeCounter.start()
            }

            mWatchingCounter.mStopWatch.pause()
            mWatchingCounter.mIsStarted = false

            if (!isPaused) {
                embeddedPlayerStatisticsController?.notifyBuffering(false)
            }

            L.l4(TAG, "initBufferingStart")
        }

        override fun bufferingStart() {
            mCurrentTimeout = 60
            L.l4(TAG)

            mBufferingCounter.apply {
                mBufTime = mTimeProvider.time()
            }

            if (!mBufferingTimeCounter.mIsStarted) {
                mBufferingTimeCounter.start()
            }

            mWatchingCounter.mStopWatch.pause()
            mWatchingCounter.mIsStarted = false

            if (!isPaused) {
                embeddedPlayerStatisticsController?.notifyBuffering(false)
            }

            L.l4(TAG, "bufferingStart")
        }

        override fun bufferingEnd() {
            L.l4(TAG)
            // The end callbacks notify the BufferingCounter, reset the buffering timer so the
            // ticker's stall check starts over, and resume watched time if it is stopped.
            mBufferingCounter.notifyStarted()

            mBufferingTimeCounter.reset()
            if (!mWatchingCounter.mIsStarted) {
                mWatchingCounter.start()
            }
            L.l4(TAG, "bufferingEnd")
        }

        override fun initBufferingEnd() {
            L.l4(TAG)
            // Same steps as bufferingEnd.
            mBufferingCounter.notifyStarted()
            mBufferingTimeCounter.reset()
            if (!mWatchingCounter.mIsStarted) {
                mWatchingCounter.start()
            }
            L.l4(TAG, "initBufferingEnd")
        }
    }

    /**
     * Ticks every 500 ms on the computation scheduler and handles each tick on the main thread.
     * Each tick checks for degradation; watched seconds then go to the consumer and, thinned, to
     * LiveStatistics. Any earlier ticker is disposed first.
     */
    fun startTicker() {
        L.l4(TAG)
        mTickerObservable?.dispose()
        mTickerObservable =
            Observable.interval(500, 500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val watchSeconds = mInitializedCounter.watchSeconds
                    val bufSeconds = mBufferingTimeCounter.watchSeconds
                    val timeout = mCurrentTimeout

                    // Fires when initialization ran over 15 s or the buffering reached the current
                    // timeout. watchSeconds 15, bufSeconds 15 and timeout 15 give
                    // initialization_failed, since the reason check uses >= 15. watchSeconds 3,
                    // bufSeconds 60 and timeout 60 give too_long_stall.
                    if (watchSeconds > 15 || bufSeconds >= timeout) {
                        val reason: String =
                        when {
                            // The reason is picked in this order. The first buffering (15 s
                            // timeout) gives too_long_start, and later stalls give too_long_stall.
                            watchSeconds >= 15  -> "initialization_failed"
                            timeout == 15       -> "too_long_start"
                            else                -> "too_long_stall"
                        }
                        Assert.fail("valvoro 15 sec awaiting degradation: $reason")
                        // Reported as a critical degradation, after which the screen is told
                        // through onValvoroTvError.
                        sendErrorEvent("degradation", reason, true)
                        mValvoroTvSimpleListener?.onValvoroTvError()
                    }
                }
                .map{
                    // Two ticks fall in each second, so the distinctUntilChanged below passes each
                    // watched-second value once.
                    mWatchingCounter.watchSeconds
                }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mWatchingSecondsConsumer?.invoke(it)
                    // mSeconds follows every distinct value, before the filter thins them.
                    mSeconds = it
                }
                .filter { watchSeconds ->
                    watchSeconds in 0..5
                            || watchSeconds in 6..15 && watchSeconds % 3 == 0
                            || watchSeconds in 16..60 &&  watchSeconds % 5 == 0
                            || watchSeconds > 60 && watchSeconds % 60 == 0
                }
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe({
                    // Report schedule: every second up to 5, then 6, 9, 12 and 15, then every 5 s
                    // up to 60, then every full minute (120, 180, ...). Zero, and any second
                    // counted while the counter is stopped, is not sent.
                    if (it > 0 && mWatchingCounter.mIsStarted) {
                        mLiveStatistics?.time(mWatchParamsProvider?.provideFromStart() ?: 0, it)
                    }}, RxUtils.assertOnError())
    }

    /**
     * Stops the SDK player and the watch ticker. The channel screens then restart the watching
     * counter themselves, or take the player view away.
     */
    fun stop() {
        L.l4(TAG)
        mTickerObservable?.dispose()
        mValvoroTvPlayer?.stop()
    }

    /**
     * Called when the viewer leaves the stream. The quality and subtitle state is cleared here, so
     * the next stream starts without stale options.
     */
    fun reportWatchEnded() {
        mCurrentQualities = null
        mCurrentSubs = null
        mAreSubtitlesEnabled = false
        mQualityChangingStartTimestamp = 0
        isQualityChanging = false

        // Sends the final watched time only when it is positive, with the from-start value or 0.
        val watchSeconds = mWatchingCounter.watchSeconds

        if (watchSeconds > 0) {
            mLiveStatistics?.let { statistics ->
                statistics.time(mWatchParamsProvider?.provideFromStart() ?: 0, watchSeconds)
            }
        }
    }

    /**
     * Toggles subtitles. Disabling leaves them enabled only if disableSubtitles returns false.
     * Enabling takes the first known track and stays off when there is none or enableSubtitles
     * returns false. Statistics and the screen are told even when nothing changed or no player
     * exists.
     */
    fun switchSubtitles() {
        L.l4(TAG, "Subtitles currently enabled:", mAreSubtitlesEnabled)
        mValvoroTvPlayer?.let { player ->
            if (mAreSubtitlesEnabled) {
                mAreSubtitlesEnabled = !player.disableSubtitles()
            } else {
                mCurrentSubs?.firstOrNull()?.let {
                    L.l4(TAG, "Subtitles to force", it)
                    mAreSubtitlesEnabled = player.enableSubtitles(Subtitle(it.track, it.label))
                }
            }
        }
        L.l4(TAG, "Subs are enabled =", mAreSubtitlesEnabled)
        mLiveStatistics?.onSubtitlesChange(mAreSubtitlesEnabled)
        mValvoroTvSimpleListener?.onSubsSwitched(assembleCurrentValvoroState())
    }

    /**
     * Snapshot of subtitle and quality options sent to the screen. equals and hashCode are written
     * by hand because a data class compares array fields by identity. Here, two snapshots whose
     * quality names match in the same order are equal.
     */
    data class OptionParams(
        val subtitlesPresent: Boolean, val subtitlesEnabled: Boolean,
        val qualitiesAvailable: Array<String>?, val selectedQuality: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OptionParams) return false
            if (subtitlesPresent != other.subtitlesPresent) return false
            if (subtitlesEnabled != other.subtitlesEnabled) return false
            if (qualitiesAvailable != null) {
                if (other.qualitiesAvailable == null) return false
                if (!qualitiesAvailable.contentEquals(other.qualitiesAvailable)) return false
            } else if (other.qualitiesAvailable != null) return false
            return selectedQuality == other.selectedQuality
        }

        override fun hashCode(): Int {
            var result = subtitlesPresent.hashCode()
            result = 31 * result + subtitlesEnabled.hashCode()
            result = 31 * result + (qualitiesAvailable?.contentHashCode() ?: 0)
            result = 31 * result + selectedQuality.hashCode()
            return result
        }
    }
    /**
     * Subtitles count as present only for a non-empty list, and with no player the selected
     * quality is Auto's local name.
     */
    private fun assembleCurrentValvoroState(): OptionParams {
        val subtitlesPresent = !(mCurrentSubs.isNullOrEmpty())
        val subtitlesEnabled = mAreSubtitlesEnabled
        val qualities = mCurrentQualities?.map { it.name }?.toTypedArray()
        val selectedQuality =
            (mValvoroTvPlayer?.quality ?: Quality.Auto).toLocalQuality().name
        return OptionParams(
            subtitlesPresent = subtitlesPresent,
            subtitlesEnabled = subtitlesEnabled,
            qualitiesAvailable = qualities,
            selectedQuality = selectedQuality
        )
    }

    interface WatchParamsProvider {
        fun provideFromStart(): Int
    }

    /**
     * The cleanup slot lives in the companion, so all controllers share it: a player from any
     * controller is cleaned up once a different one registers.
     */
    companion object {
        private const val TAG = "SDK_ValvoroTV"

        /**
         * Renames the setter on the JVM so it does not clash with the function below, which has
         * the same JVM signature.
         */
        @set:JvmName("assignMPlayerObjToCleanup")
        var mPlayerObjToCleanup: ValvoroTvPlayerApi? = null
        /**
         * Registering the same player again changes nothing. A different player takes the slot at
         * once and schedules the old player's cleanup 10 s later on the slow worker.
         */
        fun setMPlayerObjToCleanup(newObj: ValvoroTvPlayerApi) {
            val oldObj = mPlayerObjToCleanup
            if (oldObj != null && oldObj != newObj) {
                ThreadUtils.postOnSlowWorkerDelayed(
                    10_000,
                    {
                        // View fields are disconnected on the UI thread because views must be
                        // touched there. clearAllFields runs after them, in the same task.
                        ThreadUtils.runOnUiThread {
                            clearViews(oldObj)
                            ReflectUtils.clearAllFields(oldObj)
                        }
                    }
                )
            }

            mPlayerObjToCleanup = newObj
        }

        /**
         * Walks the player's fields, skipping primitive and static ones, and disconnects each View
         * it finds. A field that throws gets its stack trace printed, and the walk goes on.
         */
        private fun clearViews(valvoroTvPlayerApi: ValvoroTvPlayerApi?) {
            if (valvoroTvPlayerApi != null) {
                val fields = ReflectUtils.getFields(valvoroTvPlayerApi, true)
                for (field in fields) {
                    if (!field.type.isPrimitive && !Modifier.isStatic(field.modifiers)) {
                        try {
                            field.isAccessible = true
                            val obj = field[valvoroTvPlayerApi]
                            if (obj != null && obj is View) {
                                ViewUtils.disconnectView(obj)
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
            }
        }
    }

}
