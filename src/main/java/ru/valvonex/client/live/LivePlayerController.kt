/*
 * Drives one ExoPlayer instance for live TV channels. changeSource takes a list of candidate
 * streams and picks the first. It then either reuses the existing player or builds a new one with
 * adaptive track selection, an HLS or DASH media source and, for Widevine, a DRM session manager.
 * Player errors and a buffering timeout, checked by a 500 ms ticker that startPlayback starts,
 * both go through tryToRestartPlayback. That method walks through the stream list and gives up
 * through the behaviour listener after too many consecutive failures. Watching and buffering
 * counters feed watched seconds, buffering and problem events to LiveStatistics, PixelStatistics
 * and an optional seconds consumer. The main playback entry points assert the main thread and
 * player callbacks are posted to the UI thread; a partial wake lock is held from startPlayback
 * until stop, and stop releases the player, which the next changeSource builds again.
 */
package ru.valvonex.client.live

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.PowerManager
import android.text.TextUtils
import android.view.View

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.client.tvchannels.BufferingCounter
import ru.valvonex.client.tvchannels.SecondsConsumer
import ru.valvonex.client.tvchannels.WatchingCounter
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.tv.TvStream
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.player.statistics.VideoStatisticsBase
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

/**
 *
 * Контроллер выполняет следующие функции:
 *
 * - подключение к ТВ трансляции
 * - при необходимости переподключение
 * - при невозможности восстановить трансляцию текущей ошибкой, уведомление UI слоя об этом
 *
 */
class LivePlayerController @Inject
/**
 * Only the Context is injected; streams, limits, listeners and statistics sinks arrive later
 * through changeSource and the setters, so they may still be null when callbacks run, which is why
 * they are null-checked before use.
 */
constructor(private val mContext: Context) {
    // Поток убивается если в течение этого времени не был воспроизведен ни один сэмпл
    private var mTimeout = 10
    // Limit for mAttemptsCount; with 5, a source is restarted five times and the sixth consecutive
    // failure ends the channel (see tryToRestartPlayback).
    private var mMaxAttemptsCount = 5
    @Volatile
    private var mAttemptsCount = 0
    // Created together with the player and reused by every later restart; tryToRestartPlayback
    // casts it to DefaultDataSourceFactory, which requires that the player-building branch of
    // changeSource has set it.
    private var mDataSourceFactory: DataSource.Factory? = null
    // Index of the stream that chooseStream reads next; it moves forward only when chooseStream is
    // called with hasError.
    private var mCurrentStreamIndex: Int = 0
    internal var mCurrentStream: TvStream? = null
    // Candidate streams of the current channel, tried in order on failures.
    private var mStreams: Array<TvStream> = emptyArray()
    // Partial wake lock that keeps the CPU running during playback; startPlayback acquires it and
    // stop releases it.
    private val mWakeLock: PowerManager.WakeLock
    private var mPlayerView: PlayerView? = null
    private var mId: Int = 0
    // Subscription of the 500 ms ticker; it is disposed before each new ticker, on pause and on
    // stop, so at most one ticker runs.
    private var mTickerObservable: Disposable? = null
    // Measures the current buffering stretch: it starts on STATE_BUFFERING, is reset on a playing
    // READY state, and the ticker compares it with mTimeout.
    internal val mBufferingTimeCounter = WatchingCounter()
    // Snapshot written by cacheLastSource and replayed by restoreCachedSource.
    private var mCachedSource: Source? = null
    internal var mPlayer: SimpleExoPlayer? = null
    private var mBehaviourListener: LiveBehaviourListener? = null
    internal var mBufferingListener: LiveBufferingListener? = null
    internal var mWatchingSecondsConsumer: SecondsConsumer? = null
    // Counts seconds of actual playback; it runs only in READY with playWhenReady and is stopped
    // in every other state.
    internal val mWatchingCounter = WatchingCounter()

    // Its callbacks forward buffering reports to LiveStatistics together with the current watched
    // seconds, passing 0 as the first argument in both cases. The counter is told about new
    // sources in initStat and about buffering and successful starts in the player listener, and it
    // reads time from System.currentTimeMillis through the supplied provider.
    internal val mBufferingCounter = BufferingCounter(object : BufferingCounter.BufferingListener {
        override fun onBufFromStart(durationSecs: Int) {
            ThreadUtils.assertMainThread()
            mLiveStatistics?.bufFromStart(0, mWatchingCounter.watchSeconds, durationSecs)
        }

        override fun onBuffering(durationSecs: Int) {
            ThreadUtils.assertMainThread()
            mLiveStatistics?.buffering(0, mWatchingCounter.watchSeconds, durationSecs)
        }
    }, BufferingCounter.TimeProvider { System.currentTimeMillis() })

    // время просмотра трансляции в секундах
    internal var mSeconds: Int = 0
    // Content format of the chosen stream, set by chooseStream; a TVHLS or TVDASH prefix selects
    // the media source type, and the value is also passed to statistics.
    private var mContentFormat = ""

    // DRM type and license server URL of the chosen stream, also set by chooseStream; an empty DRM
    // type lets changeSource reuse the existing player.
    private var mDrmType: String? = null
    private var mLicenseUrl: String? = null
    internal var mLiveStatistics: LiveStatistics? = null
    internal var mPixelStatistics: PixelStatistics? = null
    // Guards the one-time consumeStartedPlayback report; only restartSeconds clears it.
    internal var mIsFirstStatisticsEventSent: Boolean = false
    // Guards sendStartVideoReal; changeSource clears it unless shouldSendStartVideoReal is true,
    // which restoreCachedSource passes.
    internal var mHasSentStartVideoReal: Boolean = false
    // Set once handleRetry has notified listeners, so repeated failures of the same source report
    // onRetry only once; changeSource clears it.
    private var mIsPendingRetry: Boolean = false

    // Arguments of the last source as stored by cacheLastSource, with empty strings where DRM type
    // or license URL were null.
    data class Source(
            val urls: Array<TvStream>,
            val id: Int,
            val contentFormat: String,
            val drmType: String,
            val licenseUrl: String,
            val numberOfTries: Int,
            val timeout: Int
    )

    init {

        val powerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LIVE_PLAYER_SESSION:")
    }

    // Returns a multi-session Widevine session manager that fetches licenses over HTTP from
    // licenseUrl. It returns null when drmType is blank, when getDrmUuid does not recognise it, or
    // when an UnsupportedDrmException is raised, which is logged. On null, buildMediaSource falls
    // back to the dummy manager. DefaultLoadErrorHandlingPolicy(5) sets the minimum retry count
    // for license loads to 5.
    private fun getDrmSessionManager(drmType: String, licenseUrl: String): DefaultDrmSessionManager<ExoMediaCrypto>? {
        var drmSessionManager: DefaultDrmSessionManager<ExoMediaCrypto>? = null
        try {
            if (StringUtils.nonBlank(drmType)) {
                val uuid = getDrmUuid(drmType)
                if (uuid != null) {
                    val dataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(mContext, "MovieAndroid"))
                    val drmCallback = HttpMediaDrmCallback(licenseUrl, dataSourceFactory)
                    drmSessionManager = DefaultDrmSessionManager.Builder()
                            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .setMultiSession(true)
                            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(5))
                            .build(drmCallback)
                }
            }
        } catch (e: UnsupportedDrmException) {
            L.e(e)
        }

        return drmSessionManager
    }

    /**
     * Попытка переподключиться к трансляции с ограничением числа попыток
     */
    internal fun tryToRestartPlayback(shouldCheckAttempts: Boolean) {
        // Does nothing without a player, so after stop() restarts are ignored until changeSource
        // builds a new player.
        val player = mPlayer
        if (player != null) {
            player.stop()

            if (shouldCheckAttempts) {
                // если число попыток превышает лимит - закончить проигрывание канала
                if (mAttemptsCount++ >= mMaxAttemptsCount) {
                    stop()
                    if (mBehaviourListener != null) {
                        mBehaviourListener!!.onErrorExit()
                    }
                    return
                }
            }

            // chooseStream(true) returns the stream at the current index and then advances it.
            // With streams A and B, after a new player started on A, the first restart plays A
            // again, the second plays B, and the third finds none and goes to handleRetry.
            mCurrentStream = chooseStream(true)
            if (mCurrentStream != null) {
                val drmType = mDrmType
                val licenseUrl = mLicenseUrl

                // The DRM manager is rebuilt from the fields chooseStream just refreshed, so each
                // stream uses its own DRM type and license URL.
                val drmSessionManager = if (drmType != null && licenseUrl != null)
                    getDrmSessionManager(drmType, licenseUrl)
                else
                    null

                // An unknown content format yields null; prepare is then skipped, but playback is
                // still started below.
                val mediaSource = buildMediaSource(
                        mDataSourceFactory as DefaultDataSourceFactory,
                        mCurrentStream?.url,
                        mContentFormat,
                        drmSessionManager)
                if (mediaSource != null) player.prepare(mediaSource)

                val streamUrl = mCurrentStream?.url ?: ""
                // Statistics are pointed at the new stream before it plays; a missing URL is
                // reported as an empty string.
                initStat(streamUrl, mContentFormat, mId)
                startPlayback()
            } else {
                handleRetry()
            }
        }
    }

    fun setWatchingSecondsConsumer(secondsConsumer: SecondsConsumer) {
        mWatchingSecondsConsumer = secondsConsumer
    }

    // Reports that the current source cannot be played: PixelStatistics finishes its session and
    // the behaviour listener gets onRetry. This happens at most once until changeSource clears
    // mIsPendingRetry.
    private fun handleRetry() {
        if (!mIsPendingRetry) {
            mIsPendingRetry = true
            if (mPixelStatistics != null) {
                mPixelStatistics!!.sendFinish()
            }
            if (mBehaviourListener != null) {
                mBehaviourListener!!.onRetry()
            }
        }
    }

    // Points LiveStatistics at the given stream and tells the buffering counter that a new source
    // begins; it is called before each playback start.
    private fun initStat(urlStr: String, format: String, streamId: Int) {
        ThreadUtils.assertMainThread()
        // инициализация статистики
        if (mLiveStatistics != null) {
            mLiveStatistics!!.setSource(urlStr, format, streamId)
        }
        mBufferingCounter.notifySetNewSource()
    }

    /**
     * Изменение источника ТВ трансляции
     * Может быть несколько разных потоков в одном канале
     */
    fun changeSource(streams: Array<TvStream>, id: Int, timeout: Int, maxAttempts: Int,
                     shouldSendStartVideoReal: Boolean = false) {
        ThreadUtils.assertMainThread()

        // State is replaced before anything plays: the stream list, id, timeout and attempt limit
        // are stored, and the index returns to 0. chooseStream(false) then picks the first stream
        // without advancing and sets the format and DRM fields used below.
        mStreams = streams
        mId = id
        mTimeout = timeout
        mMaxAttemptsCount = maxAttempts
        mCurrentStreamIndex = 0
        mCurrentStream = chooseStream(false)
        // A new source may signal retry again and starts with a fresh attempt count.
        mIsPendingRetry = false
        mAttemptsCount = 0
        // restoreCachedSource passes true, so returning to a cached source does not send
        // start-video-real a second time.
        if (!shouldSendStartVideoReal) {
            mHasSentStartVideoReal = false
        }

        if (ArrayUtils.notEmpty(mStreams)) {
            // A player is reused only when the new stream has no DRM. tryToRestartPlayback(false)
            // skips the attempt check but calls chooseStream(true), so it plays the first stream
            // again and leaves the index at 1. A DRM stream, or no player, leads to a fresh
            // player.
            if (mPlayer != null && TextUtils.isEmpty(mDrmType)) {
                tryToRestartPlayback(false)
            } else {
                if (mPlayer != null) {
                    mPlayer!!.release()
                    mPlayer = null
                }
                // Without device DRM support the channel ends at once: a fatal DRM problem event
                // is sent, then stop and onErrorExit.
                if (!TextUtils.isEmpty(mDrmType) && !PlayerCapabilitiesChecker.isDrmSupported) {
                    mLiveStatistics?.sendPlaybackProblemEvent(
                            "10",
                            PlaybackEvent.Error.Severity.FATAL_ERROR,
                            PlaybackEvent.Error.Scope.DRM,
                            "Unsupported drm $mDrmType",
                            mContentFormat,
                            mCurrentStream?.url
                    )
                    stop()
                    mBehaviourListener?.onErrorExit()
                } else {
                    if (mCurrentStream != null) {
                        initStat(mCurrentStream!!.url, mContentFormat, id)

                        // The listener below is attached only when the player is created here, so
                        // a reused player keeps the listener from its creation.
                        if (mPlayer == null) {
                            val renderersFactory = DefaultRenderersFactory(mContext)
                            // A blank DRM type gives a null manager here, and buildMediaSource
                            // then uses the dummy one.
                            val drmSessionManager = getDrmSessionManager(mDrmType ?: "", mLicenseUrl ?: "")
                            // Measures bandwidth during playback.
                            val bandwidthMeter = DefaultBandwidthMeter.Builder(mContext).build()
                            // Quality goes up only with at least 10 s buffered and may drop only
                            // with under 25 s buffered; 25 s is kept after a discard. 70% of the
                            // measured bandwidth counts as usable, and the buffer is re-evaluated
                            // at most every 2 s.
                            val trackSelectionFactory: TrackSelection.Factory = AdaptiveTrackSelection.Factory(
                                    /* minDurationForQualityIncreaseMs=*/ 10_000, // the duration of buffer (segment) for increase in quality
                                    /* maxDurationForQualityDecreaseMs=*/ 25_000,
                                    /* minDurationToRetainAfterDiscardMs=*/ 25_000, // times to play buffered data after quality change
                                    /* bandwidthFraction=*/ 0.7f, // bandwidth percent for new quality
                                    /* bufferedFractionToLiveEdgeForQualityIncrease=*/ 0.75f,
                                    /* minTimeBetweenBufferReevaluationMs=*/ 2000,
                                    Clock.DEFAULT)
                            val trackSelector = DefaultTrackSelector(mContext, trackSelectionFactory)
                            mPlayer = SimpleExoPlayer.Builder(mContext, renderersFactory)
                                    .setTrackSelector(trackSelector)
                                    .setBandwidthMeter(bandwidthMeter)
                                    .setLoadControl(DefaultLoadControl())
                                    .build()
                            // Set SurfaceView as output for the player.
                            setPlayerView(mPlayerView)

                            // The same bandwidth meter feeds track selection, this data source
                            // factory and PixelStatistics, so all of them share one bandwidth
                            // estimate.
                            mDataSourceFactory = DefaultDataSourceFactory(
                                    mContext,
                                    Util.getUserAgent(mContext, "MovieAndroid"),
                                    bandwidthMeter
                            )

                            if (mPixelStatistics != null) {
                                mPixelStatistics!!.setBandwidthMeter(bandwidthMeter)
                            }
                            val urlStr = mCurrentStream?.url
                            if (mPlayer != null) {
                                val mediaSource = buildMediaSource(mDataSourceFactory as DefaultDataSourceFactory,
                                        urlStr,
                                        mContentFormat,
                                        drmSessionManager)
                                if (mediaSource != null) mPlayer!!.prepare(mediaSource)
                                mPlayer!!.addListener(object : Player.EventListener {
                                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                                        super.onPlayerStateChanged(playWhenReady, playbackState)

                                        // Player callbacks are handed to the UI thread, where the
                                        // counters, listeners and statistics are used.
                                        ThreadUtils.runOnUiThread {
                                            when (playbackState) {
                                                Player.STATE_IDLE -> {
                                                    mWatchingCounter.stop()
                                                }
                                                // Buffering pauses the watch counter and starts the
                                                // buffering-time counter only if it is not already
                                                // running, so a stall is timed from its first
                                                // BUFFERING callback.
                                                Player.STATE_BUFFERING -> {
                                                    if (mBufferingListener != null) {
                                                        mBufferingListener!!.onBufferingStarted()
                                                    }

                                                    mBufferingCounter.notifyBuffering()
                                                    //Interrupt counter
                                                    mWatchingCounter.stop()

                                                    if (!mBufferingTimeCounter.isStarted) {
                                                        mBufferingTimeCounter.start()
                                                    }
                                                }
                                                Player.STATE_READY -> {
                                                    // Only READY with playWhenReady counts as playing;
                                                    // READY while paused only stops the watch counter.
                                                    if (playWhenReady) {
                                                        if (mBufferingListener != null) {
                                                            mBufferingListener!!.onPlay()
                                                        }

                                                        // Clearing the buffering time here keeps the ticker
                                                        // timeout from firing after playback has resumed.
                                                        mBufferingTimeCounter.reset()

                                                        // The first start after restartSeconds sends the
                                                        // started-playback report once, with the HLS program
                                                        // start time, and asserts that no watch seconds were
                                                        // counted before it.
                                                        if (!mIsFirstStatisticsEventSent) {
                                                            mIsFirstStatisticsEventSent = true
                                                            Assert.assertEquals("Seconds for first content/time should be 0!", mWatchingCounter.watchSeconds, 0)
                                                            mPixelStatistics?.consumeStartedPlayback(hlsStartTimeUs())
                                                        }

                                                        if (!mHasSentStartVideoReal) {
                                                            mHasSentStartVideoReal = true
                                                            mPixelStatistics?.sendStartVideoReal()
                                                        }
                                                        // Запустить счетчик посекундной оценки успешной трансляции
                                                        mWatchingCounter.start()
                                                        mLiveStatistics?.onStartPlay()

                                                        // Successful start resets the retry attempts
                                                        mBufferingCounter.notifyStarted()
                                                        // A successful start or a new source clears the count,
                                                        // so the limit counts consecutive failures, not failures
                                                        // over the whole session.
                                                        mAttemptsCount = 0
                                                    } else {
                                                        // Пауза воспроизведения
                                                        mWatchingCounter.stop()
                                                    }
                                                }
                                                Player.STATE_ENDED -> {
                                                    mWatchingCounter.stop()
                                                }
                                                else -> {
                                                    mWatchingCounter.stop()
                                                }
                                            }
                                        }
                                    }

                                    @SuppressLint("SwitchIntDef")
                                    override fun onPlayerError(playbackException: ExoPlaybackException) {
                                        super.onPlayerError(playbackException)
                                        // Повторная попытка - если это не превысило число попыток подключиться
                                        ThreadUtils.runOnUiThread {
                                            val cause = playbackException.cause
                                            // The message is empty when the exception has no cause
                                            // or the cause has no message.
                                            val message = cause?.message ?: ""
                                            Assert.assertNotNull("Statistics is null!", mLiveStatistics)

                                            mLiveStatistics?.problems(playbackException, getErrorType(playbackException.type), mSeconds, message, "ExoPlayerLib/2.11.7")

                                            // severity() is read before tryToRestartPlayback
                                            // raises the attempt count, so the failure that will
                                            // end the channel is already marked fatal.
                                            mLiveStatistics?.sendPlaybackProblemEvent(playbackException.type.toString(), severity(), errorScope(playbackException), message, mContentFormat, mCurrentStream?.url)
                                            tryToRestartPlayback(true)
                                        }
                                    }
                                })
                            }
                        }

                        // Starting playback also acquires the wake lock and starts the ticker, for
                        // a reused player and a new one alike.
                        startPlayback()

                        if (mPlayerView != null) {
                            mPlayerView!!.setPlayer(mPlayer)
                        }
                    } else {
                        handleRetry()
                    }
                }
            }
        } else {
            // An empty stream list is reported through handleRetry.
            handleRetry()
        }
    }

    // Pausing ends the ticker, so neither the timeout check nor watched-seconds reports run while
    // paused; the wake lock stays held until stop.
    fun pausePlayback() {
        ThreadUtils.assertMainThread()

        if (mPlayer != null) {
            mPlayer!!.playWhenReady = false
            RxUtils.disposeSubscription(mTickerObservable)
        }
    }

    fun startPlayback() {
        ThreadUtils.assertMainThread()

        // acquire is called only while the lock is not held, so the single release in stop
        // balances it; any throwable is passed to Assert.fail.
        if (!mWakeLock.isHeld) {
            try {
                mWakeLock.acquire()
            } catch (throwable: Throwable) {
                Assert.fail(throwable)
            }

        }

        if (mPlayer != null) {
            mPlayer!!.playWhenReady = true
            RxUtils.disposeSubscription(mTickerObservable)
            // Observable.interval emits on RxJava's computation scheduler by default, so the
            // timeout branch posts its work to the UI thread, and later steps move there through
            // observeOn.
            mTickerObservable = Observable.interval(500L,
                    TimeUnit.MILLISECONDS)
                    .doOnNext {
                        // With mTimeout 10, a stall is caught on the first tick at which the
                        // buffering counter shows 10 seconds, at most 500 ms later. It is then
                        // reported like a source error with an IOException built here, and counted
                        // as a restart attempt.
                        if (mBufferingTimeCounter.watchSeconds >= mTimeout) {
                            // Буферизация длится дольше таймаута - переподключиться к трансляции
                            ThreadUtils.runOnUiThread {
                                mBufferingTimeCounter.restart()
                                val message = "Timeout of $mTimeout seconds exceeded!"
                                val playbackException = ExoPlaybackException.createForSource(IOException(message))
                                Assert.assertNotNull("Statistics is null!", mLiveStatistics)
                                mLiveStatistics?.problems(playbackException, getErrorType(playbackException.type), mSeconds, message, "ExoPlayerLib/2.11.7")
                                mLiveStatistics?.sendPlaybackProblemEvent("0", severity(), PlaybackEvent.Error.Scope.PLAYBACK, message, mContentFormat, mCurrentStream?.url)
                                tryToRestartPlayback(true)
                            }
                        }
                    }
                    .map { mWatchingCounter.watchSeconds }
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { watchedSeconds ->
                        if (mWatchingSecondsConsumer != null) {
                            mWatchingSecondsConsumer!!.consume(watchedSeconds!!)
                        }
                        // mSeconds is kept here so that error reports carry the latest watched
                        // time.
                        mSeconds = watchedSeconds!!
                        mPixelStatistics?.consumeSeconds(watchedSeconds, hlsStartTimeUs())
                    }
                    .filter { VideoStatisticsBase.contentTimeRule(it as Int) }
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe ({
                        if (it!! > 0) {
                            if (mWatchingCounter.isStarted) {
                                mLiveStatistics?.time(0, it)
                            }
                        }
                    }, RxUtils.assertOnError())
        }
    }

    fun cacheLastSource() {
        // changeSource recomputes format and DRM data from the streams, so restoreCachedSource
        // reuses only the streams, id, timeout and attempt limit.
        mCachedSource = Source(mStreams, mId, mContentFormat, mDrmType ?: "",
                mLicenseUrl ?: "", mMaxAttemptsCount, mTimeout)
    }

    fun restoreCachedSource() {
        // Does nothing until cacheLastSource has run; the replay keeps the start-video-real flag.
        if (mCachedSource != null) {
            val data = mCachedSource
            changeSource(data!!.urls, data.id, data.timeout, data.numberOfTries,
                    shouldSendStartVideoReal = true)
        }
    }

    /**
     * Закончить работу с трансляцией
     */
    fun stop() {
        // After this the player is gone, so tryToRestartPlayback does nothing and the next
        // changeSource builds a new player; the ticker is ended last.
        ThreadUtils.assertMainThread()

        if (mWakeLock.isHeld) {
            try {
                mWakeLock.release()
            } catch (throwable: Throwable) {
                Assert.fail(throwable)
            }

        }

        if (mPlayer != null) {
            mPlayer!!.release()
            if (mPlayerView != null) {
                val surfaceRenderer = mPlayerView!!.videoSurfaceView
                surfaceRenderer?.visibility = View.GONE
                surfaceRenderer?.visibility = View.VISIBLE
            }
        }
        mPlayer = null

        RxUtils.disposeSubscription(mTickerObservable)
    }

    fun setPlayerView(playerView: PlayerView?) {
        // A null view is ignored and the previous view stays. The player goes to the view only if
        // it already exists; otherwise changeSource hands it over after creating it.
        if (playerView != null) {
            mPlayerView = playerView
            if ((mPlayerView != null) && (mPlayer != null)) {
                mPlayerView!!.setPlayer(mPlayer)
            }
        }
    }

    fun setChannelsStatistics(statistics: LiveStatistics?) {
        mLiveStatistics = statistics
    }

    fun setPixelStatistics(statistics: PixelStatistics?) {
        mPixelStatistics = statistics
    }

    // Chooses the media source by content format prefix. TVHLS gives an HLS source with chunkless
    // preparation, TVDASH gives a DASH source whose manifest loads through a separate HTTP
    // factory, and any other format gives null. A null DRM manager is replaced by the library's
    // dummy manager.
    private fun buildMediaSource(dataSourceFactory: DataSource.Factory,
                                 uriStr: String?, contentFormat: String,
                                 drmSessionManager: DefaultDrmSessionManager<ExoMediaCrypto>?): MediaSource? {
        return if (contentFormat.startsWith("TVHLS")) {
            val mediaSourceFactory = HlsMediaSource.Factory(
                    DefaultHlsDataSourceFactory(dataSourceFactory))
                    .setAllowChunklessPreparation(true)
                    .setDrmSessionManager(drmSessionManager
                            ?: DefaultDrmSessionManager.DUMMY as DrmSessionManager<ExoMediaCrypto>)
            mediaSourceFactory.createMediaSource(Uri.parse(uriStr))
        } else if (contentFormat.startsWith("TVDASH")) {
            val mediaSourceFactory = DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(dataSourceFactory),
                    DefaultHttpDataSourceFactory(Util.getUserAgent(mContext, "MovieAndroid")))
                    .setManifestParser(DashManifestParser())
                    .setDrmSessionManager(drmSessionManager
                            ?: DefaultDrmSessionManager.DUMMY as DrmSessionManager<ExoMediaCrypto>)
            mediaSourceFactory.createMediaSource(Uri.parse(uriStr))
        } else {
            null
        }
    }

    /**
     * Выбирает доступный поток; при ошибке переходит к следующему (перебор вариантов)
     */
    private fun chooseStream(hasError: Boolean): TvStream? {
        var streamInfo: TvStream? = null
        if (mCurrentStreamIndex < mStreams.size) {
            streamInfo = mStreams[mCurrentStreamIndex]
            if (hasError) {
                ++mCurrentStreamIndex
            }
            mContentFormat = streamInfo!!.content_format
            // Данные DRM шифрования
            // Drm type: форма шифрования данных.
            mDrmType = streamInfo!!.drm_type
            // DRM licenseServerUrl: адрес web сервера, раздающего ключи для декодирования зашифрованных потоков
            mLicenseUrl = streamInfo!!.license_server_url

            if (mLiveStatistics != null) {
                mLiveStatistics!!.setSource(streamInfo!!.url, mContentFormat, mId)
            }
            mBufferingTimeCounter.restart()
        }

        return streamInfo
    }

    fun setBehaviourListener(behaviourListener: LiveBehaviourListener?) {
        mBehaviourListener = behaviourListener
    }

    fun setBufferingListener(liveBufferingListener: LiveBufferingListener?) {
        mBufferingListener = liveBufferingListener
    }

    // Restarts the watched-seconds count and re-arms the one-time started-playback report, whose
    // assertion expects that count to be 0.
    fun restartSeconds() {
        mIsFirstStatisticsEventSent = false
        mWatchingCounter.restart()
    }

    // Returns the start time in microseconds of the current HLS media playlist when it carries
    // program date time. It returns -1 for non-HLS formats, when there is no player or manifest
    // yet, or when the playlist has no program date time.
    private fun hlsStartTimeUs(): Long {
        val currentPlayer = mPlayer
        val isHls = mContentFormat.startsWith("TVHLS")

        val hlsMediaPlaylist = if (isHls && currentPlayer != null) {
            val currentManifest = currentPlayer.getCurrentManifest() as HlsManifest?
            if (currentManifest != null) {
                currentManifest.mediaPlaylist
            } else null
        } else null

        return if (hlsMediaPlaylist != null) {
            if (hlsMediaPlaylist.hasProgramDateTime) {
                hlsMediaPlaylist.startTimeUs
            } else -1
        } else -1
    }

    // Fatal once the attempt count has reached the limit, critical before that; error paths read
    // it before the count is raised.
    private fun severity(): PlaybackEvent.Error.Severity {
        return if (mAttemptsCount >= mMaxAttemptsCount) {
            PlaybackEvent.Error.Severity.FATAL_ERROR
        } else {
            PlaybackEvent.Error.Severity.CRITICAL_ERROR
        }
    }

    // Renderer errors caused by a DRM session or unsupported DRM map to DRM. Other renderer,
    // unexpected, remote and out-of-memory errors map to NATIVE. Source errors, other types and a
    // null exception map to PLAYBACK.
    private fun errorScope(e: ExoPlaybackException?): PlaybackEvent.Error.Scope {
        if (e != null) {
            return when (e.type) {
                ExoPlaybackException.TYPE_SOURCE  -> PlaybackEvent.Error.Scope.PLAYBACK
                ExoPlaybackException.TYPE_RENDERER ->
                    if (e.getRendererException() is DrmSession.DrmSessionException
                            || e.getRendererException() is UnsupportedDrmException) {
                        PlaybackEvent.Error.Scope.DRM
                    } else {
                        PlaybackEvent.Error.Scope.NATIVE
                    }
                ExoPlaybackException.TYPE_UNEXPECTED,
                ExoPlaybackException.TYPE_REMOTE,
                ExoPlaybackException.TYPE_OUT_OF_MEMORY -> PlaybackEvent.Error.Scope.NATIVE
                else -> PlaybackEvent.Error.Scope.PLAYBACK
            }
        }
        return PlaybackEvent.Error.Scope.PLAYBACK
    }

    companion object {

        private fun getDrmUuid(drmType: String): UUID? {
            // Only the type WVSRA maps to Widevine; any other type yields null, so no DRM manager
            // is built for it.
            return if ("WVSRA" == drmType) C.WIDEVINE_UUID else null
        }

        private fun getErrorType(type: Int): String {
            // Types other than source and renderer, including remote and out-of-memory, are
            // reported as type_unexpected.
            return when (type) {
                ExoPlaybackException.TYPE_SOURCE -> "type_source"
                ExoPlaybackException.TYPE_RENDERER -> "type_renderer"
                ExoPlaybackException.TYPE_UNEXPECTED -> "type_unexpected"
                else -> "type_unexpected"
            }
        }
    }
}
