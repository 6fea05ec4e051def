/*
 * Drives ExoPlayer playback of a live TV channel and turns player events into channel statistics.
 * initPlayer first resets statistics for the new source, then creates the player once, with
 * optional Widevine DRM, an HLS or DASH source, and a state and error listener. It then starts
 * playback and attaches the player to mPlayerView, which must be set beforehand. A 500 ms ticker,
 * restarted on every start and program change, reads watched seconds, detects when the airing cast
 * changes and logs content time. destroy releases the player, the DRM instance and the ticker.
 */
package ru.valvonex.client.player.tvchannels;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.dialog.BaseErrorHelper;
import ru.valvonex.client.dialog.ErrorHelper;
import ru.valvonex.client.dialog.ErrorHelperImpl;
import ru.valvonex.client.player.BufferingCounter;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker;
import ru.valvonex.player.statistics.VideoStatisticsBase;
import ru.valvonex.statistics.ChannelsWatchStatistics;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

public final class TvChannelsPlayerController {

    /**
     * One static meter serves both adaptive track selection and the data source factory, so its
     * bandwidth estimate is shared by every controller instance.
     */
    private final static DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    public ExoPlayer mPlayer;
    public PlayerView mPlayerView;
    /**
     * Counts seconds of actual play for the current program and is reset on each new source or
     * program.
     */
    private final WatchingCounter mWatchingCounter = new WatchingCounter();
    public TvCastMeter mCastMeter;
    private String mCurrentUrl;
    private final Context mContext;
    private final ChannelsStatistics mChannelsStatistics;
    /**
     * Only one ticker runs at a time, because it is disposed on pause, on destroy and before every
     * restart.
     */
    private Disposable mTickerObservable;
    private final ErrorHelper mErrorHelper;
    /**
     * Type 1 reports buffering since the source was set and type 2 reports a later stall; both
     * also send the position in the current cast, the watched seconds and the buffering duration.
     */
    private final BufferingCounter mBufferingCounter = new BufferingCounter(
            new BufferingCounter.BufferingListener() {
                @Override
                public void onBufFromStart(int bufferingTime) {
                    ThreadUtils.assertMainThread();
                    mChannelsStatistics.mWatchStatistics.buffering(1, mChannelsStatistics.mWatchId,
                            mCastMeter.getCurrentFromStartSecs(), mWatchingCounter.getWatchSeconds(), bufferingTime,
                            mChannelsStatistics.mContentFormat, mChannelsStatistics.mContentId, mChannelsStatistics.mEpgId);
                }

                @Override
                public void onBuffering(int bufferingTime) {
                    ThreadUtils.assertMainThread();
                    mChannelsStatistics.mWatchStatistics.buffering(2, mChannelsStatistics.mWatchId,
                            mCastMeter.getCurrentFromStartSecs(), mWatchingCounter.getWatchSeconds(), bufferingTime,
                            mChannelsStatistics.mContentFormat, mChannelsStatistics.mContentId, mChannelsStatistics.mEpgId);
                }
            }, System::currentTimeMillis);

    /**
     * Last watched-seconds value that passed the content time filter; it is sent along with player
     * error reports.
     */
    private int mSeconds;

    private final TvCastMeter.ProgramChangedListener mProgramChangedListener =
            programId -> onEpgChanged(programId);


    public TvChannelsPlayerController(final Activity activity,
                               final DialogsController dialogsController,
                                      final ChannelsStatistics channelsStatistics) {
        // Only the application context is kept, so the player and error helper do not hold the
        // activity.
        mContext = activity.getApplicationContext();
        mErrorHelper = new ErrorHelperImpl(mContext, dialogsController);
        mChannelsStatistics = channelsStatistics;
    }

    /**
     * mPlayerView must be set, and castMeter must be non-null because startPlayback asserts it.
     * When a player already exists, url, format and DRM only feed statistics, and the existing
     * player keeps its prepared source.
     */
    public void initPlayer(final String url, final int contentId, final String contentFormat, final int epgId, final TvCastMeter castMeter, final String license_url, final String drm) {
        // DRM content on a device without DRM support shows an error dialog and returns before
        // statistics or the player are touched.
        if (!TextUtils.isEmpty(drm) && !PlayerCapabilitiesChecker.isDrmSupported()) {
          mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_TV_CHANNEL_UNKNOWN_PROBLEM, new ErrorHelper.DialogButtonConfig(R.string.ok, (dialog, which) -> {}), false);
          return;
       }
        // Runs before the player is built, so buffering is timed from the moment the source is
        // chosen.
        initStat(url, contentFormat, epgId, contentId, castMeter);
        if (mPlayer == null) {
            DefaultDrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;
            final DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext);
            try {
                UUID drmUuid = null;
                if (StringUtils.nonBlank(drm)) {
                    // normalize the drm scheme to match uuids
                    if ("WVSRA".equals(drm)) {
                        // Only "WVSRA" maps to Widevine; any other non-blank value leaves drmUuid
                        // null, and the player is built without a DRM session manager.
                        drmUuid = C.WIDEVINE_UUID;
                    }

                    if (drmUuid != null) {
                        String userAgent = Util.getUserAgent(mContext, "MovieAndroid");
                        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
                        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(license_url, dataSourceFactory);

                        // Releases any earlier MediaDrm before a new one replaces it.
                        if (mMediaDrm != null) {
                            mMediaDrm.release();
                            mMediaDrm = null;
                        }
                        mMediaDrm = FrameworkMediaDrm.newInstance(drmUuid);
                        // Passes no extra key request parameters, enables multi-session, and
                        // allows 5 retries for the initial license request to license_url.
                        drmSessionManager = new DefaultDrmSessionManager<>(drmUuid, mMediaDrm, drmCallback, null, true, 5);
                    }
                }
            } catch (UnsupportedDrmException e) {
                // The exception is only logged; the player is still built with whatever
                // drmSessionManager holds.
                L.e(e);
            }

            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER, Clock.DEFAULT);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            mPlayer = ExoPlayerFactory.newSimpleInstance(mContext, renderersFactory, trackSelector, drmSessionManager);
            // Kept in a field because the error listener rebuilds the media source with this
            // factory.
            mDataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "MovieAndroid"),
                    BANDWIDTH_METER);
            // contentFormat must start with TVHLS or TVDASH; any other format makes
            // buildMediaSource return null.
            final MediaSource videoSource = buildMediaSource(mDataSourceFactory, url, contentFormat);
            mPlayer.prepare(videoSource);
            mPlayer.addListener(new Player.DefaultEventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    super.onPlayerStateChanged(playWhenReady, playbackState);
                    // Handling moves to the UI thread because the counters and statistics assert
                    // the main thread.
                    ThreadUtils.runOnUiThread(() -> {
                        // State 2 is buffering; its start time is stamped so the stall can be
                        // measured once playback is ready again.
                        if (playbackState == 2) {
                            ThreadUtils.assertMainThread();
                            mBufferingCounter.mBufTime = mBufferingCounter.time();
                        }
                        // State 3 with playWhenReady means frames are playing. Watch time resumes,
                        // and the pending watch event is sent if one is armed.
                        if (playbackState == 3 && playWhenReady) {
                            mWatchingCounter.start();
                            mChannelsStatistics.onStartPlay();
                            ThreadUtils.assertMainThread();
                            // report buffering since the source was set, or since the last stall
                            if (mBufferingCounter.mSetTime != Long.MAX_VALUE) {
                                mBufferingCounter.mBufListener.onBufFromStart(mBufferingCounter.getDurationSecs(mBufferingCounter.mSetTime));
                                // Initial buffering is checked first and each timestamp is cleared
                                // to MAX_VALUE once reported. As a result, a stall during initial
                                // buffering is folded into the type 1 report, and no duration is
                                // reported twice.
                                mBufferingCounter.mSetTime = Long.MAX_VALUE;
                            } else if (mBufferingCounter.mBufTime != Long.MAX_VALUE) {
                                mBufferingCounter.mBufListener.onBuffering(mBufferingCounter.getDurationSecs(mBufferingCounter.mBufTime));
                                mBufferingCounter.mBufTime = Long.MAX_VALUE;
                            }
                        } else {
                            ThreadUtils.assertMainThread();
                            // Every other combination (paused, buffering, ended or idle) pauses
                            // watch time.
                            mWatchingCounter.mStopWatch.pause();
                        }
                    });
                }

                @Override
                public void onPlayerError(final ExoPlaybackException error) {
                    super.onPlayerError(error);
                    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                        Assertions.checkState(error.type == ExoPlaybackException.TYPE_SOURCE);
                        final IOException cause = (IOException) Assertions.checkNotNull(error.getSourceException());
                        // Falling behind the live window is recovered silently by preparing a
                        // fresh source for mCurrentUrl. contentFormat is the value captured by
                        // this listener when the player was created.
                        if (cause instanceof BehindLiveWindowException) {
                            if (mPlayer != null) {
                                mPlayer.prepare(buildMediaSource(mDataSourceFactory, mCurrentUrl, contentFormat));
                            }
                            return;
                        }
                    } else if (error.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                        Assertions.checkState(error.type == ExoPlaybackException.TYPE_UNEXPECTED);
                        final RuntimeException cause = (RuntimeException) Assertions.checkNotNull(error.getUnexpectedException());
                        // An unexpected IllegalArgumentException gets the same silent re-prepare;
                        // other unexpected causes fall through to reporting.
                        if (cause instanceof IllegalArgumentException) {
                            if (mPlayer != null) {
                                mPlayer.prepare(buildMediaSource(mDataSourceFactory, mCurrentUrl, contentFormat));
                            }
                            return;
                        }
                    }

                    // Errors that are not recovered are logged to statistics and then shown as a
                    // generic TV channel error dialog. getSite and getAppVersion block this UI
                    // thread until their version callback delivers.
                    ThreadUtils.runOnUiThread(() -> {
                        if (error != null) {
                            final ChannelsWatchStatistics watchStatistics = mChannelsStatistics.mWatchStatistics;
                            ExtStatisticMethods.loggerProblemPlayTv(watchStatistics.mStatSender,
                                    mChannelsStatistics.mContentId,
                                    mChannelsStatistics.mUrl,
                                    (error.type == ExoPlaybackException.TYPE_SOURCE ? "type_source" : error.type == ExoPlaybackException.TYPE_RENDERER ? "type_renderer" : "type_unexpected"),
                                    watchStatistics.mParamsProvider.getAppVersion(),
                                    watchStatistics.mParamsProvider.getIviUid(),
                                    error.type,
                                    mChannelsStatistics.mEpgId,
                                    watchStatistics.mParamsProvider.getSite(),
                                    watchStatistics.mParamsProvider.getUid(),
                                    mChannelsStatistics.mContentFormat,
                                    mSeconds,
                                    error.getCause() != null ? error.getCause().getMessage() : "",
                                    mChannelsStatistics.mWatchId,
                                    "ExoPlayerLib/2.10.2",
                                    watchStatistics.mParamsProvider.getSession(),
                                    watchStatistics.mParamsProvider.getDevice());
                        }
                        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_TV_CHANNEL_UNKNOWN_PROBLEM, new ErrorHelper.DialogButtonConfig(R.string.ok, (dialog, which) -> {}), false);
                    });

                }
            });
        }
        // Runs for both a new and a reused player, so every call resumes playback and restarts the
        // ticker.
        startPlayback();
        mPlayerView.setPlayer(mPlayer);
    }

    private FrameworkMediaDrm mMediaDrm;
    public DataSource.Factory mDataSourceFactory;

    /**
     * The order matters: setSource arms a new watch id, the buffering counter is marked for the
     * new source, and watch seconds restart from zero. The cast meter is replaced last.
     */
    public void initStat(final String url, final String contentFormat, final int epgId, final int contentId, final TvCastMeter castMeter) {
        ThreadUtils.assertMainThread();
        mChannelsStatistics.setSource(url, contentFormat, epgId, contentId);
        mBufferingCounter.notifySetNewSource();
        mWatchingCounter.reset();
        mCastMeter = castMeter;
    }

    /**
     * Called from the ticker when the airing cast changes. It sends the new program's watch event
     * at once without waiting for the ready state, and restarts watch seconds and the ticker so
     * distinct-value tracking starts fresh.
     */
    private void onEpgChanged(int epg_id) {
        mChannelsStatistics.newEpg(epg_id);
        mChannelsStatistics.onStartPlay();
        mWatchingCounter.reset();
        mWatchingCounter.start();

        restartTicker();
    }

    public void pausePlayback() {
        ThreadUtils.assertMainThread();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            // Watch time itself is paused by the state listener once the player reports that it is
            // no longer playing.
            RxUtils.disposeSubscription(mTickerObservable);
        }
    }

    public void startPlayback() {
        Assert.assertNotNull(mCastMeter);
        ThreadUtils.assertMainThread();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            restartTicker();
        }
    }

    /**
     * Ticks every 500 ms and maps each tick to whole watched seconds. distinctUntilChanged drops
     * repeats, so the steps below run about once per second while playing and stop while the
     * stopwatch is paused.
     */
    private void restartTicker() {
        RxUtils.disposeSubscription(mTickerObservable);
        mTickerObservable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .map(timer -> mWatchingCounter.getWatchSeconds())
                .distinctUntilChanged(Functions.identity())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(watchSecs -> {
                    // find the cast airing now and report when it differs from the last one
                    final TvCastMeter castMeter = mCastMeter;
                    final long currentTVTime = TvChannelsUtils.getCurrentTVTime(castMeter.mTimeSynchronizer);
                    TvCast currentCast = null;
                    for (final Long startTime : castMeter.mByStartTimeCastMap.keySet()) {
                        if (startTime > currentTVTime) break;
                        currentCast = castMeter.mByStartTimeCastMap.get(startTime);
                    }
                    // If no cast has started yet, this assertion fires, and the null check below
                    // skips change detection.
                    Assert.assertNotNull(currentCast);
                    // The first tick only records the cast. A change fires only when a previous
                    // cast is known and a different TvCast object now airs; comparing references
                    // works because both come from the same map.
                    if (currentCast != null && castMeter.mLastCast != null && currentCast != castMeter.mLastCast) {
                        castMeter.mLastCast = currentCast;
                        mProgramChangedListener.onProgramChanged(currentCast.id);
                    }
                    if (castMeter.mLastCast == null) {
                        castMeter.mLastCast = currentCast;
                    }
                })
                .filter(VideoStatisticsBase::contentTimeRule)
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe(watchSecs -> {
                    mSeconds = (watchSecs);
                    final ChannelsWatchStatistics watchStatistics = mChannelsStatistics.mWatchStatistics;
                    ExtStatisticMethods.loggerContentTimeTv(watchStatistics.mStatSender,
                            mChannelsStatistics.mContentId,
                            mChannelsStatistics.mWatchId,
                            mCastMeter.getCurrentFromStartSecs(),
                            watchSecs,
                            watchStatistics.mParamsProvider.getSite(),
                            watchStatistics.mParamsProvider.getUid(),
                            watchStatistics.mParamsProvider.getIviUid(),
                            watchStatistics.mParamsProvider.getAppVersion(),
                            mChannelsStatistics.mEpgId
                    );
                }, RxUtils.assertOnError());
    }

    /**
     * Setting mPlayer to null makes the next initPlayer build a new player and listener.
     */
    public void destroy() {
        ThreadUtils.assertMainThread();
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
        if (mMediaDrm != null) {
            mMediaDrm.release();
            mMediaDrm = null;
        }
        RxUtils.disposeSubscription(mTickerObservable);
    }

    /**
     * Records url in mCurrentUrl so the error listener can re-prepare the same stream. HLS uses
     * chunkless preparation, which prepares from the playlist without loading segments first. DASH
     * fetches the manifest through its own HTTP factory and fetches chunks through the given
     * factory.
     */
    public MediaSource buildMediaSource(final DataSource.Factory dataSourceFactory, final String url, final String contentFormat) {
        mCurrentUrl = url;
        if (contentFormat.startsWith("TVHLS")) {
            DefaultHlsDataSourceFactory factory = new DefaultHlsDataSourceFactory(dataSourceFactory);

            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(factory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(Uri.parse(url));
            return hlsMediaSource;
        } else if (contentFormat.startsWith("TVDASH")) {
            DataSource.Factory manifestDataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(mContext, "MovieAndroid"));
            return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), manifestDataSourceFactory)
                    .setManifestParser(new DashManifestParser())
                    .createMediaSource(Uri.parse(url));
        }
        return null;
    }
}
