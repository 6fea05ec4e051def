/*
 * Base for media adapters: it turns public playback calls into named tasks handed to enque, and
 * forwards player events to the registered listeners. Public methods such as start, pause, seekTo
 * and selectSubtitlesPos only enqueue commands. The process... methods read the current listener
 * under mLock and enqueue a notifier for it. enque runs a task inline when it is already on the
 * adapter's HandlerThread and posts it there otherwise, and runAndCheckTime reports any command
 * still running after COMMAND_TIMEOUT_SEC. State such as prepared, buffering, size and duration
 * lives in volatile fields that done resets, and getCurrentPositionMs also pushes subtitle text
 * whenever the line at the current position changes.
 */
package ru.valvonex.player.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.media3.exoplayer.ExoPlaybackException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.valvonex.client.gcm.adapter.DialPlayerAdapter;
import ru.valvonex.logging.L;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.adaptermodel.PlayerContentData;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.adapter.drm.DrmInitializerTask;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.error.CommonDrmError;
import ru.valvonex.player.error.ExceptionPlayerError;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.error.VideoPlayerErrorCode;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlaybackSessionListener;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.timedtext.TimedText;
import ru.valvonex.player.timedtext.TimedTextController;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.WriteFileTaskRunnable;
import ru.valvonex.utils.Analytics;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.IntPairRunnable;
import ru.valvonex.utils.ThreadUtils;

public abstract class BaseMediaAdapter implements MediaAdapter {
    public final Context mContext;
    public final PreferencesManager mPreferencesManager;
    public final String[] mDevicesToWorkaround;
    public final String[] mDevicesToNoCachePolicy;
    public final String[] mDevicesToReadOnlyCachePolicy;
    public final boolean mAllDevicesToReadOnlyCachePolicy;
    /**
     * Built once in the constructor from the six load-control values in PlayerSettings, and not
     * changed afterwards.
     */
    public final LoadControlProvider.LoadControlSettings mLoadControlSettings;
    public final VideoCacheProvider mCacheProvider;

    /**
     * The thread, its looper and the handler are created together in the constructor and nulled
     * together by destroyInner. enque checks the handler and the thread for null to detect a
     * destroyed adapter.
     */
    public HandlerThread mHandlerThread;
    public Looper mHtLooper;
    /**
     * Volatile so that enque, called from any thread, sees the null written by destroyInner and
     * drops the task instead of posting to a dead handler.
     */
    public volatile Handler mMessageHandler;
    /**
     * runAndCheckTime adds each timestamped command name here before running it, and to
     * mCommandsSuccessHistory after it returns. Names in the first queue but not the second are
     * commands that started and did not finish.
     */
    public final ConcurrentLinkedQueue mCommandsHistory = new ConcurrentLinkedQueue();
    public final ConcurrentLinkedQueue mCommandsSuccessHistory = new ConcurrentLinkedQueue();
    /**
     * Holds this adapter, so the timeout report built from it can refer to this adapter's command
     * queues.
     */
    public final CommandsMessageFactory mMessageFactory = new CommandsMessageFactory(this);
    public TimedTextController mTimedTextController;
    public Subtitle[] mSubtitles;
    /**
     * -1 means no subtitle is chosen. selectSubtitlesInner stores the index, and prepareSubtitles
     * looks it up in mSubtitles.
     */
    public int mSelectedSubtitle = -1;

    /**
     * Guards the groups of state changes and listener reads in done, prepareInner, isPlaying and
     * the process... methods. Synchronized blocks re-enter, so done can nest a block on mLock
     * inside its own.
     */
    public final Object mLock = new Object();
    public volatile boolean mIsStarting = false;
    public volatile boolean mIsBuffering = false;
    public volatile boolean mIsPrepared = false;
    public volatile int mVideoWidth = 0;
    public volatile int mVideoHeight = 0;
    /**
     * -1 until a subclass stores a real duration. done sets it back to -1, and getDurationMs
     * returns -1 while the adapter is not prepared.
     */
    public volatile int mDuration = -1;
    public volatile OnStartPreparingListener mOnStartPreparingListener = null;
    public volatile OnPreparedListener mOnPreparedListener = null;
    public volatile OnBufferingUpdateListener mOnBufferingUpdateListener = null;
    public volatile OnCompletionListener mOnCompletionListener = null;
    public volatile OnErrorListener mOnErrorListener = null;
    public volatile PlaybackSessionListener mOnAbrQualityChangedListener = null;
    public volatile OnEventErrorListener mOnEventErrorListener = null;
    public volatile BufferingListener mBufferingListener = null;
    public volatile PlaybackListener mPlaybackListener = null;
    public volatile SeekListener mSeekListener = null;
    public volatile BasePlayerService mOnVideoSizeUpdateListener = null;
    public volatile ControllerTimedTextListener mTimedTextListener = null;
    public volatile BasePlaybackFlowController mOnPlaybackSpeedChangedListener = null;
    public volatile int mContentId = 0;
    public volatile MediaFile mMediaFile = null;
    public volatile VideoUrl mVideoUrl = null;
    public volatile boolean mNeedToStartAfterPrepare = false;
    /**
     * Start position passed to prepare. getCurrentPositionMs also returns it whenever the player
     * is not prepared, and in place of a listed wrong position, so callers can see -1 before a
     * start position is set.
     */
    public volatile int mPositionToSeekAfterPrepareMs = -1;

    /**
     * -1 after construction and after done, so the first buffering percent reported afterwards
     * always reaches the listener.
     */
    public volatile int mBufferingPercent = -1;
    public volatile int mLastPositionMs = -1;

    public static final int[] WORKAROUND_WRONG_POSITIONS = {3060, 3140, 3160, 3180};
    /**
     * How long a player command may run before runAndCheckTime reports it.
     */
    private static final long COMMAND_TIMEOUT_SEC = 10;
    /**
     * Static, so it is shared by every adapter in the process. It starts at class load and is
     * updated whenever any prepared adapter reports a new position.
     */
    public static long sLastPositionChangedTimestamp = System.currentTimeMillis();

    /**
     * Reads every tunable value from PlayerSettings once. It also starts the command thread here,
     * so enque can accept tasks as soon as construction ends.
     */
    public BaseMediaAdapter(Context context, VideoCacheProvider cacheProvider, PlayerSettings settings) {
        L.l4();
        mContext = context;
        mPreferencesManager = PreferencesManager.sInstance;
        mDevicesToWorkaround = settings.devicesToWorkaround;
        mDevicesToNoCachePolicy = settings.devicesToNoCachePolicy;
        mDevicesToReadOnlyCachePolicy = settings.devicesToReadOnlyCachePolicy;
        mAllDevicesToReadOnlyCachePolicy = settings.allDevicesToReadOnlyCachePolicy;
        mLoadControlSettings = new LoadControlProvider.LoadControlSettings(
                settings.useMemoryDependentLoadControl,
                settings.minBufferMs,
                settings.maxBufferMs,
                settings.bufferForPlaybackMs,
                settings.bufferForPlaybackAfterRebufferMs,
                settings.backBufferDurationMs);

        // The thread name includes this adapter's toString, which gives each instance its own
        // thread name.
        final NamedThreadFactory threadFactory = new NamedThreadFactory("player_" + this.toString());
        mHandlerThread = threadFactory.newHandlerThread();
        // The thread is started before getLooper is called, because HandlerThread only creates its
        // looper when it runs, and getLooper waits for that.
        mHandlerThread.start();
        mHtLooper = mHandlerThread.getLooper();
        mMessageHandler = new Handler(mHtLooper);

        mCacheProvider = cacheProvider;
        mTimedTextController = new TimedTextController(mContext, mCacheProvider);
    }

    /**
     * Returns a fresh, mutable map on each call, because processPlayerException adds an
     * "exception" entry to it. String.valueOf turns null fields into the text "null" instead of
     * failing.
     */
    public HashMap createErrorEventCustomParams() {
        final HashMap params = new HashMap();
        params.put("mVideoWidth", String.valueOf(mVideoWidth));
        params.put("mVideoHeight", String.valueOf(mVideoHeight));
        params.put("mContentId", String.valueOf(mContentId));
        params.put("mMediaFile", String.valueOf(mMediaFile));
        params.put("mVideoUrl", String.valueOf(mVideoUrl));
        params.put("player", String.valueOf(this));
        return params;
    }

    /**
     * Builds a critical playback-problem event from the error. The code enum's name() becomes the
     * developer code, the error's messages and stack trace become the details, and
     * playerError.type.text becomes the details domain.
     */
    public static PlaybackEvent createPlaybackProblemEvent(PlayerError playerError,
                                                           PlaybackEvent.Error.Severity severity,
                                                           PlaybackEvent.Error.Scope scope,
                                                           PlaybackEvent.Error.Origin origin,
                                                           VideoPlayerErrorCode videoPlayerErrorCode) {
        final PlaybackEvent playbackEvent = new PlaybackEvent();
        playbackEvent.forPlaybackProblem();
        playbackEvent.mError.mSeverity = severity;
        playbackEvent.mError.mOrigin = origin;
        playbackEvent.mError.mScope = scope;
        playbackEvent.mError.mDeveloperCode = videoPlayerErrorCode.name();
        playbackEvent.mError.mErrorDetails.mNativeMessage = ExceptionsUtils.getAllMessages(playerError);
        playbackEvent.mError.mErrorDetails.mStackTrace = ExceptionsUtils.getStackTrace(playerError);
        playbackEvent.setErrorDetailsDomain(playerError.type.text);
        return playbackEvent;
    }

    public abstract String getTag();

    public abstract boolean isReleased();

    @Override
    public boolean isRemote() {
        // True only for DialPlayerAdapter and its subclasses. Every other adapter counts as local.
        return this instanceof DialPlayerAdapter;
    }

    public abstract boolean initPlayer(Context context);

    @Override
    public void init(PlayerContentData playerContentData, int positionMs) {
        L.l4(playerContentData);
        enque(new AdapterUpdateRunnable(this, playerContentData, positionMs, 1),
                "init");
    }

    public abstract boolean initInner(Context context);

    public void afterInitPlayer() {
    }

    @Override
    public final void start() {
        L.l4();
        enque(new AdapterCommand(this, 2), "start");
    }

    /**
     * Rejects a negative position through Assert before queuing, because -1 is used elsewhere to
     * mean "no position". A position of 0 is allowed.
     */
    @Override
    public final void start(int positionMs) {
        L.l4(positionMs);
        Assert.assertFalse("negative seek " + positionMs, positionMs < 0);

        enque(new PositionCommand(this, positionMs, 2), "start");
    }

    public abstract void startInner();

    public abstract void startInner(int positionMs);

    @Override
    public final void startBuffering() {
        enque(new AdapterCommand(this, 4), "start buffering");
    }

    public abstract void startBufferingInner();

    @Override
    public final void pause() {
        L.l4();
        enque(new AdapterCommand(this, 3), "pause");
    }

    public abstract void pauseInner();

    @Override
    public final void stop() {
        L.l4();
        enque(new AdapterCommand(this, 1), "stop");
    }

    public abstract void stopInner();

    @Override
    public final void destroy() {
        L.l4();
        enque(new AdapterCommand(this, 0), "destroy");
    }

    /**
     * Stops new work first. Once the handler and thread fields are null, enque drops every later
     * task. The thread itself is halted only after a delay, which gives messages already posted a
     * chance to run.
     */
    public void destroyInner() {
        L.l4();
        // Quitting 5000 ms later on a slow worker, rather than here, avoids quitting the looper
        // from inside a task it is running. The captured thread and looper stay valid even though
        // the fields are nulled next.
        ThreadUtils.postOnSlowWorkerDelayed(5000L, new HaltLooperRunnable(mHandlerThread, mHtLooper));
        mHandlerThread = null;
        mHtLooper = null;
        mMessageHandler = null;
        // The controller's listener and error handler are detached before the reference is
        // dropped, so a subtitle load still running cannot call back into this adapter.
        if (mTimedTextController != null) {
            L.l4();
            mTimedTextController.mListener = null;
            mTimedTextController.mSrtParserErrorHandler = null;
        }
        mTimedTextController = null;

        mOnStartPreparingListener = null;
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
        mOnAbrQualityChangedListener = null;
        mOnEventErrorListener = null;
        mBufferingListener = null;
        mPlaybackListener = null;
        mSeekListener = null;
    }

    public void uninitInner() {
    }

    public abstract void doneInner();

    /**
     * Resets all playback state under mLock. If immediate is false and the player is still
     * playing, it reads the position before stopInner, so the stop notification reports where
     * playback actually ended. doneInner runs on every path.
     */
    public void done(boolean immediate) {
        L.l4(immediate);
        synchronized (mLock) {
            mIsStarting = false;
            mIsPrepared = false;
            mIsBuffering = false;
            mBufferingPercent = -1;
            mVideoWidth = 0;
            mVideoHeight = 0;
            mDuration = -1;
            // immediate is true on the error and released paths of prepareInner. There the player
            // is not stopped and no stop notification is sent.
            if (!immediate && !isReleased()) {
                if (isPlayingInner()) {
                    final int position = getCurrentPositionMsInner();

                    synchronized (mLock) {
                        notifyStop(position, false);
                    }
                    L.l5(getTag(), "onStop - position ms: " + position);
                    stopInner();
                }
            }

            doneInner();
        }
    }

    public abstract int getCurrentPositionMsInner();

    public abstract boolean isPlayingInner();

    public abstract PlayerError prepare(int startPositionMs, Context context) throws IOException;

    /**
     * Prepares the content at mVideoUrl. A missing or empty URL returns without calling done.
     * Every later failure, whether the adapter was released, DRM init failed, prepare threw, or
     * prepare returned an error, reports the error where there is one and then calls done(true).
     */
    public final void prepareInner(Context context) {
        final VideoUrl videoUrl = mVideoUrl;
        L.l4(videoUrl);
        if (videoUrl == null || TextUtils.isEmpty(videoUrl.url)) {
            return;
        }

        // isReleased is checked before DRM init, again after it, and a third time under mLock. The
        // adapter can be released while DRM init runs, and the last check sits in the same locked
        // block as prepare.
        if (isReleased()) {
            done(true);
            return;
        }

        // A subclass returning null skips DRM setup entirely. A non-null initializer runs first,
        // so prepare is only reached once DRM has succeeded.
        final DrmInitializer drmInitializer = getDrmInitializer();
        final PlayerError drmError = drmInitializer != null
                ? DrmInitializerTask.initDrm(videoUrl.url, drmInitializer)
                : null;
        if (drmError != null) {
            processPlayerError(drmError, createErrorEventCustomParams());
            done(true);
            return;
        }

        if (isReleased()) {
            done(true);
            return;
        }

        synchronized (mLock) {
            if (isReleased()) {
                done(true);
                return;
            }

            // The start-preparing notification is queued before prepare is called, so listeners
            // hear it even when prepare then fails.
            processStartPreparing();
            final PlayerError prepareError;
            try {
                // Both failure styles are handled. A thrown exception goes through
                // processPlayerException, which maps ExoPlayer error types, and a returned
                // PlayerError goes through processPlayerError.
                prepareError = prepare(mPositionToSeekAfterPrepareMs, context);
            } catch (Exception e) {
                processPlayerException(e, createErrorEventCustomParams());
                done(true);
                return;
            }
            if (prepareError != null) {
                processPlayerError(prepareError, createErrorEventCustomParams());
                done(true);
                return;
            }

            // Subtitles are prepared only after a successful prepare, while the lock is still
            // held.
            prepareSubtitles();
        }
    }

    /**
     * Stores the index before calling prepareSubtitles, because prepareSubtitles and its listener
     * both read mSelectedSubtitle.
     */
    public void selectSubtitlesInner(final int index) {
        L.l4(index);
        mSelectedSubtitle = index;
        prepareSubtitles();
    }

    public abstract void afterPrepare();

    /**
     * Points the timed-text controller at the selected subtitle. It loads the file on a worker
     * only when nothing is parsed yet or a different Subtitle object is chosen. With no controller
     * it does nothing, and when no subtitle is found for the index it detaches the controller and
     * sends empty text.
     */
    public void prepareSubtitles() {
        L.l4(mSelectedSubtitle, mSubtitles);
        final TimedTextController timedTextController = mTimedTextController;
        if (timedTextController == null) {
            return;
        }

        // The index is captured once, so the listener built below stays tied to this selection.
        final int pos = mSelectedSubtitle;
        final Subtitle subtitlesFile = ArrayUtils.get(pos, mSubtitles);

        if (subtitlesFile != null) {
            // Text arrives only while the captured index is still selected. For example, if index
            // 1 is loading and the user picks 2, late text for 1 finds pos 1 != 2 and is dropped.
            final TimedTextListener timedTextListener = text -> {
                if (pos == mSelectedSubtitle) {
                    processSubtitles(text);
                }
            };
            final SubtitleParseErrorHandler srtParserErrorHandler = new SubtitleParseErrorHandler(this, subtitlesFile);
            L.l4(subtitlesFile, timedTextListener);
            timedTextController.mListener = timedTextListener;
            timedTextController.mSrtParserErrorHandler = srtParserErrorHandler;
            // reload the subtitles only when nothing is parsed yet or another file is selected
            if (timedTextController.mTimedText == null || timedTextController.mSubtitlesFile != subtitlesFile) {
                // The comparison above uses reference identity, so a different but equal Subtitle
                // object also causes a reload. The parsed text and the last shown line are cleared
                // before the new file is loaded.
                timedTextController.mSubtitlesFile = subtitlesFile;
                timedTextController.mTimedText = null;
                if (timedTextController.mPrevText != null) {
                    timedTextController.mPrevText = null;
                }
                // Sends empty text to clear the previous file's line from the screen while the new
                // file loads.
                timedTextListener.onTimedText("");
                ThreadUtils.runOnWorker(new WriteFileTaskRunnable(timedTextController, subtitlesFile, 6), true);
            }
        } else {
            // No subtitle was found for the index, for example -1. The controller loses its
            // listener and error handler, and an empty text is sent so the last line does not stay
            // visible.
            L.l4();
            timedTextController.mListener = null;
            timedTextController.mSrtParserErrorHandler = null;
            processSubtitles("");
        }
    }

    /**
     * Reads the listener under mLock and queues the text for it through enque. When no timed-text
     * listener is set, the text is dropped.
     */
    public final void processSubtitles(CharSequence subtitles) {
        synchronized (mLock) {
            final ControllerTimedTextListener timedTextListener = mTimedTextListener;
            if (timedTextListener != null) {
                enque(new AdapterTaskRunnable(0, this, timedTextListener, subtitles),
                        "notifySubtitles");
            }
        }
    }

    @Override
    public final void seekTo(int positionMs) {
        L.l4(positionMs);
        enque(new PositionCommand(this, positionMs, 0), "seekTo");
    }

    public abstract boolean seekToInner(int positionMs);

    public abstract DrmInitializer getDrmInitializer();

    @Override
    public void setPlaybackSpeed(final float speed) {
    }

    @Override
    public float getPlaybackSpeed() {
        return -1.0F;
    }


    @Override
    public int getTotalDroppedFramesCount() {
        return -1;
    }

    @Override
    public long getTotalBufferedDurationMs() {
        return -1;
    }

    @Override
    public long getLastFormatBitrate() {
        return -1;
    }

    @Override
    public long getAvgFormatBitrate() {
        return -1;
    }

    @Override
    public long getAvgNetworkBitrate() {
        return -1;
    }

    /**
     * When prepared and not released, it reads the player position, records a change in the shared
     * timestamp, corrects a listed wrong position, and updates the subtitle line. Otherwise it
     * returns mPositionToSeekAfterPrepareMs, which may be -1.
     */
    @Override
    public final int getCurrentPositionMs() {
        final boolean released = isReleased();
        final boolean prepared = !released && mIsPrepared;
        if (prepared) {
            final int result = getCurrentPositionMsInner();
            // The position and the shared timestamp are updated before the wrong-position check.
            // So a listed value such as 3140 is still stored in mLastPositionMs, even though the
            // caller gets the seek position.
            if (result != mLastPositionMs) {
                mLastPositionMs = result;
                sLastPositionChangedTimestamp = System.currentTimeMillis();
            }
            L.l8(prepared, result);

            // some players report these positions by mistake, the requested start position is used instead
            for (int wrongPosition : WORKAROUND_WRONG_POSITIONS) {
                // A listed position returns mPositionToSeekAfterPrepareMs and skips the subtitle
                // update below. For example, a result of 3160 with a start position of 60000
                // returns 60000.
                if (wrongPosition == result) {
                    L.l8(mPositionToSeekAfterPrepareMs);
                    final int positionToSeek = mPositionToSeekAfterPrepareMs;
                    L.l4("wrong player position", result, positionToSeek);
                    return positionToSeek;
                }
            }

            // Subtitles advance only as a side effect of callers polling the position. With no
            // polling, the text on screen does not change.
            if (mSelectedSubtitle >= 0) {
                final TimedTextController timedTextController = mTimedTextController;
                if (timedTextController != null) {
                    final TimedText timedText = timedTextController.mTimedText;
                    final CharSequence text = timedText != null ? timedText.getAt(result) : null;
                    // The listener fires only when the text changes, and TextUtils.equals also
                    // treats null to null as no change. Repeated polls inside one cue therefore
                    // send the line once.
                    if (!TextUtils.equals(timedTextController.mPrevText, text)) {
                        timedTextController.mPrevText = text;
                        final TimedTextListener listener = timedTextController.mListener;
                        if (listener != null) {
                            listener.onTimedText(text);
                        }
                    }
                }
            }

            return result;
        }

        L.l8(mPositionToSeekAfterPrepareMs);
        final int positionToSeek = mPositionToSeekAfterPrepareMs;
        L.l8(prepared, positionToSeek);
        return positionToSeek;
    }

    @Override
    public final int getDurationMs() {
        // Returns -1 unless the adapter is prepared and not released, so a duration left from
        // earlier content is not reported.
        return isReleased() || !mIsPrepared ? -1 : mDuration;
    }

    public final boolean isPlaying() {
        // Under mLock, so the result does not mix a prepared flag and a player state from either
        // side of a done call.
        synchronized (mLock) {
            return !isReleased() && mIsPrepared && isPlayingInner();
        }
    }

    @Override
    public final void setOnVideoSizeUpdateListener(OnVideoSizeUpdateListener videoSizeUpdateListener) {
        L.l4(videoSizeUpdateListener);
        mOnVideoSizeUpdateListener = (BasePlayerService) videoSizeUpdateListener;
    }

    @Override
    public final void setOnStartPreparingListener(OnStartPreparingListener onStartPreparingListener) {
        L.l4(onStartPreparingListener);
        mOnStartPreparingListener = onStartPreparingListener;
    }

    @Override
    public final void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        L.l4(onPreparedListener);
        mOnPreparedListener = onPreparedListener;
    }

    @Override
    public final void setOnAbrQualityChangedListener(OnAbrQualityChangedListener listener) {
        mOnAbrQualityChangedListener = (PlaybackSessionListener) listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener bufferingUpdatedListener) {
        L.l4(bufferingUpdatedListener);
        mOnBufferingUpdateListener = bufferingUpdatedListener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        L.l4(onCompletionListener);
        mOnCompletionListener = onCompletionListener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        L.l4(listener);
        mOnErrorListener = listener;
    }

    @Override
    public final void setOnEventErrorListener(OnEventErrorListener listener) {
        L.l4(listener);
        mOnEventErrorListener = listener;
    }

    @Override
    public final void setBufferingListener(BufferingListener listener) {
        L.l4(listener);
        mBufferingListener = listener;
    }

    @Override
    public final void setOnPlaybackSpeedChangedListener(OnPlaybackSpeedChangedListener listener) {
        mOnPlaybackSpeedChangedListener = (BasePlaybackFlowController) listener;
    }

    @Override
    public final void setPlaybackListener(PlaybackListener playbackListener) {
        L.l4(playbackListener);
        mPlaybackListener = playbackListener;
    }

    @Override
    public final void setSeekListener(SeekListener seekListener) {
        L.l4(seekListener);
        mSeekListener = seekListener;
    }

    /**
     * Stores the value directly, not through the command queue, so the next prepare picks it up.
     */
    public final void setPositionToSeekAfterPrepareMs(int positionToSeekAfterPrepareMs) {
        L.l4(positionToSeekAfterPrepareMs);
        mPositionToSeekAfterPrepareMs = positionToSeekAfterPrepareMs;
    }

    @Override
    public final void selectSubtitlesPos(final int index) {
        L.l4(index);
        enque(new PositionCommand(this, index, 1),
                "setActiveSubtitlesFile");
    }

    @Override
    public final void setTimedTextListener(OnTimedTextListener listener) {
        mTimedTextListener = (ControllerTimedTextListener) listener;
    }

    /**
     * Reads the listener under mLock and queues the start-preparing callback. prepareInner calls
     * it just before prepare.
     */
    public final void processStartPreparing() {
        L.l5(getTag(), "onStartPreparing");
        synchronized (mLock) {
            final OnStartPreparingListener listener = mOnStartPreparingListener;
            L.l5(listener);
            if (listener != null) {
                enque(new AdapterCallbackRunnable(this, listener, 6),
                        "notifyStartPreparing");
            } else {
                L.l4("OnStartPreparingListener listener is null");
            }
        }
    }

    /**
     * Does not change mIsPrepared itself. It only queues a command named "processPrepared" on the
     * adapter thread.
     */
    public final void processPrepared() {
        L.l4(isReleased());
        enque(new AdapterCommand(this, 5), "processPrepared");
    }

    /**
     * Takes no lock of its own. Callers in this class, done and processCompletion, call it while
     * holding mLock, so the listener read happens inside their locked section.
     */
    public final void notifyStop(int position, boolean isCompleted) {
        final PlaybackListener listener = mPlaybackListener;
        L.l5(listener);
        if (listener != null) {
            enque(new StopNotifier(this, listener, position, isCompleted, 0),
                    "notifyStop");
        } else {
            L.l4("PlaybackListener listener is null");
        }
    }

    public final void processPlay(int position) {
        synchronized (mLock) {
            notifyPlay(position);
        }
        L.l5(getTag(), "onPlay - startPosition msec: " + position);
    }

    /**
     * Sends two separate tasks: the play notification with start position and duration, and then
     * the current video size. Each is sent only if its listener is set.
     */
    public final void notifyPlay(int startPosition) {
        final PlaybackListener playbackListener = mPlaybackListener;
        final BasePlayerService videoSizeUpdateListener = mOnVideoSizeUpdateListener;
        L.l5(playbackListener);
        if (playbackListener != null) {
            // A negative start position means the caller did not know it, so the current position
            // is used instead. Before prepare, that is the requested start position.
            final int start = startPosition >= 0 ? startPosition : getCurrentPositionMs();
            final int duration = getDurationMs();
            enque(new PlayNotifier(this, playbackListener, start, duration, 0),
                    "notifyPlay");
        } else {
            L.l4("PlaybackListener listener is null");
        }
        if (videoSizeUpdateListener != null) {
            final int videoWidth = mVideoWidth;
            final int videoHeight = mVideoHeight;
            enque(new IntPairRunnable(videoWidth, videoHeight, 3, videoSizeUpdateListener),
                    "notifyPlay2");
        } else {
            L.l4("videoSizeListener listener is null");
        }
    }

    /**
     * The position is read when the event is processed, not when the notifier runs later on the
     * adapter thread.
     */
    public final void processResume() {
        synchronized (mLock) {
            final PlaybackListener listener = mPlaybackListener;
            L.l5(listener);
            if (listener != null) {
                final int position = getCurrentPositionMs();
                enque(new ResumePauseNotifier(this, listener, position, 0),
                        "notifyResume");
            } else {
                L.l4("PlaybackListener listener is null");
            }
        }
        L.l5(getTag(), "onResume");
    }

    /**
     * Unlike seek completion, this reports the requested target, not the player's current
     * position, which may not have moved yet.
     */
    public final void processSeekStart(int position) {
        synchronized (mLock) {
            final SeekListener listener = mSeekListener;
            L.l5(listener, position);
            if (listener != null) {
                enque(new SeekNotifier(this, listener, position, 1),
                        "notifySeekStart");
            } else {
                L.l4("SeekListener listener is null");
            }
        }
        L.l5(getTag(), "onSeekStart - seekPosition msec: " + position);
    }

    /**
     * Reports getCurrentPositionMs at completion. A listed wrong position is therefore replaced by
     * the requested start position here as well.
     */
    public final void processSeekComplete() {
        synchronized (mLock) {
            final SeekListener listener = mSeekListener;
            L.l5(listener);
            if (listener != null) {
                final int position = getCurrentPositionMs();
                enque(new SeekNotifier(this, listener, position, 0),
                        "notifySeekComplete");
            } else {
                L.l4("SeekListener listener is null");
            }
        }
        L.l5(getTag(), "onSeekComplete");
    }

    /**
     * Pause uses the same notifier as resume with a different flag, and the position is read under
     * mLock.
     */
    public final void processPause() {
        synchronized (mLock) {
            final PlaybackListener listener = mPlaybackListener;
            L.l5(listener);
            if (listener != null) {
                final int position = getCurrentPositionMs();
                enque(new ResumePauseNotifier(this, listener, position, 1),
                        "notifyPause");
            } else {
                L.l4("PlaybackListener listener is null");
            }
        }
        L.l5(getTag(), "onPause");
    }

    /**
     * Paired with processBufferingEnd. Both go to the same BufferingListener notifier with
     * different flags.
     */
    public final void processBufferingStart() {
        synchronized (mLock) {
            final BufferingListener listener = mBufferingListener;
            L.l5(listener);
            if (listener != null) {
                enque(new BufferingNotifier(this, listener, 0),
                        "notifyBufferingStart");
            } else {
                L.l4("BufferingListener listener is null");
            }
        }
        L.l5(getTag(), "onBufferingStart");
    }

    /**
     * Sends only changes. For example, the percents 10, 10, 20 give notifications for 10 and 20
     * only. A repeat of the stored value returns before taking the lock.
     */
    public final void processBufferingUpdate(int percent) {
        if (mBufferingPercent != percent) {
            boolean shouldLog = false;
            synchronized (mLock) {
                // Checked again under the lock, because two threads can both pass the first check
                // with the same new value. Only one of them stores the value and notifies.
                if (mBufferingPercent == percent) {
                    return;
                }

                mBufferingPercent = percent;

                final OnBufferingUpdateListener listener = mOnBufferingUpdateListener;
                L.l8(listener, percent);
                if (listener != null) {
                    enque(new AdapterUpdateRunnable(this, listener, percent, 0),
                            "notifyBufferingUpdate");
                } else {
                    L.l4("OnBufferingUpdateListener listener is null");
                }

                shouldLog = true;
            }
            // The log line is written after the lock is released, and only by the thread that
            // actually stored the new percent.
            if (shouldLog) {
                L.l5(getTag(), "onBufferingUpdate - buffer %: " + percent);
            }
        }
    }

    public final void processBufferingEnd() {
        synchronized (mLock) {
            final BufferingListener listener = mBufferingListener;
            L.l5(listener);
            if (listener != null) {
                enque(new BufferingNotifier(this, listener, 1),
                        "notifyBufferingEnd");
            } else {
                L.l4("BufferingListener listener is null");
            }
        }
        L.l5(getTag(), "onBufferingEnd");
    }

    /**
     * The stop notification, with isCompleted set to true, is queued before the completion
     * callback, so listeners always see stop first. A negative end position falls back to
     * mDuration, which can itself be -1.
     */
    public final void processCompletion(int endPosition) {
        synchronized (mLock) {
            notifyStop(endPosition >= 0 ? endPosition : mDuration, true);

            final OnCompletionListener listener = mOnCompletionListener;
            L.l5(listener);
            if (listener != null) {
                enque(new AdapterCallbackRunnable(this, listener, 0),
                        "notifyCompletion");
            } else {
                L.l4("OnCompletionListener listener is null");
            }
        }
        L.l5(getTag(), "onCompletion - position msec: " + endPosition);
    }

    /**
     * Reads the player's own position under mLock, bypassing the wrong-position correction in
     * getCurrentPositionMs.
     */
    public final void processCompletion() {
        synchronized (mLock) {
            processCompletion(getCurrentPositionMsInner());
        }
    }

    /**
     * Reports a PlayerError as a critical native playback event. A CommonDrmError maps to the DRM
     * session manager code, and any other error maps to the unknown adapter code. The adapter is
     * not released.
     */
    public final void processPlayerError(PlayerError playerError, Map additionalEventParams) {
        L.l4(playerError);
        final String msg = "Unable to play content \"" + mVideoUrl + "\" with error \"" + playerError + "\"";
        L.l5(getTag(), msg);

        final VideoPlayerErrorCode videoPlayerErrorCode;
        if (playerError instanceof CommonDrmError) {
            videoPlayerErrorCode = VideoPlayerErrorCode.DRM_SESSION_MANAGER_ERROR;
        } else {
            videoPlayerErrorCode = VideoPlayerErrorCode.ADAPTER_UNKNOWN_ERROR;
        }

        notifyError(playerError, additionalEventParams,
                createPlaybackProblemEvent(playerError,
                        PlaybackEvent.Error.Severity.CRITICAL_ERROR,
                        PlaybackEvent.Error.Scope.PLAYBACK,
                        PlaybackEvent.Error.Origin.NATIVE,
                        videoPlayerErrorCode),
                false);
    }

    /**
     * Logs the full stack trace, records the exception in the caller's map, and maps
     * ExoPlaybackException types to specific codes. Other ExoPlayer types and all other exceptions
     * keep ADAPTER_UNKNOWN_ERROR.
     */
    public final void processPlayerException(Exception e, Map additionalEventParams) {
        L.l4(e);
        final String msg = "Unable to play content \"" + mVideoUrl + "\"";
        final String stacktrace = ExceptionsUtils.getStackTrace(e);
        L.l5(getTag(), msg, stacktrace);
        // The map is changed in place, so callers must pass a mutable map, such as the HashMap
        // from createErrorEventCustomParams.
        additionalEventParams.put("exception", String.valueOf(e));
        Analytics.logcat(stacktrace);
        VideoPlayerErrorCode videoPlayerErrorCode = VideoPlayerErrorCode.ADAPTER_UNKNOWN_ERROR;
        if (e instanceof ExoPlaybackException) {
            final ExoPlaybackException exoPlaybackException = (ExoPlaybackException) e;
            switch (exoPlaybackException.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    videoPlayerErrorCode = VideoPlayerErrorCode.EXOPLAYER_SOURCE_ERROR;
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    videoPlayerErrorCode = VideoPlayerErrorCode.EXOPLAYER_RENDERER_ERROR;
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    videoPlayerErrorCode = VideoPlayerErrorCode.EXOPLAYER_UNEXPECTED_ERROR;
                    break;
            }
        }
        // The exception is wrapped as a PlayerError, so both error paths reach notifyError with
        // the same types.
        final PlayerError playerError = ExceptionPlayerError.get(e);
        notifyError(playerError, additionalEventParams,
                createPlaybackProblemEvent(playerError,
                        PlaybackEvent.Error.Severity.CRITICAL_ERROR,
                        PlaybackEvent.Error.Scope.PLAYBACK,
                        PlaybackEvent.Error.Origin.NATIVE,
                        videoPlayerErrorCode),
                false);
    }

    /**
     * Delivers one error to two listeners. The event-error listener gets the raw error with its
     * extra parameters and the doRelease flag, and the error listener gets the built playback
     * event. Both listeners are read once at entry, so a listener set during the call does not
     * take part.
     */
    public final void notifyError(PlayerError playerError,
                                  Map additionalEventParams,
                                  PlaybackEvent playbackProblemEvent,
                                  boolean doRelease) {
        // The event records which adapter instance failed, using the same toString that names the
        // command thread.
        playbackProblemEvent.mDetails.mAdapterName = String.valueOf(this);
        final OnErrorListener errorListener = mOnErrorListener;
        final OnEventErrorListener eventErrorListener = mOnEventErrorListener;
        if (eventErrorListener != null) {
            enque(new EventErrorReporter(this, eventErrorListener, playerError,
                            additionalEventParams, "baseMediaAdapter", doRelease),
                    "eventError");
        } else {
            L.l4("OnEventErrorListener listener is null");
        }
        L.l5(errorListener, playerError);
        if (errorListener != null) {
            enque(new PlayerErrorNotifier(this, errorListener, playerError,
                            playbackProblemEvent),
                    "notifyError");
        } else {
            L.l4("OnErrorListener listener is null");
        }
    }

    /**
     * Drops the task with a log line once destroyInner has run. On the adapter's own looper it
     * runs the task at once, so a task queued from inside another task runs nested, before the
     * outer task goes on.
     */
    public final void enque(Runnable runnable, String messageName) {
        final Handler handler = mMessageHandler;
        final HandlerThread handlerThread = mHandlerThread;
        if (handler == null || handlerThread == null) {
            L.l4("Trying to enque event after destroy! Mes:" + messageName);
            return;
        }
        // The millisecond clock is added to the name so that repeated commands get separate
        // entries in the history queues. For example, "seekTo" queued at 1234 ms becomes
        // "seekTo1234".
        final String msgNameWithTime = messageName + System.currentTimeMillis();
        if (mHtLooper == Looper.myLooper()) {
            runAndCheckTime(runnable, msgNameWithTime);
        } else {
            handler.post(new AdapterTaskRunnable(2, this, runnable,
                            msgNameWithTime));
        }
    }

    /**
     * Records the command, starts a watchdog, runs the task, releases the watchdog, and records
     * success. After every command it also checks whether the stored codec workaround time is
     * older than 30 days.
     */
    public final void runAndCheckTime(Runnable runnable, String messageName) {
        mCommandsHistory.add(messageName);
        final CountDownLatch msgLatch = new CountDownLatch(1);
        // A worker waits for the latch; a command still running after COMMAND_TIMEOUT_SEC is
        // reported with the commands that have not finished.
        final CommandsMessageFactory timeoutMessage = mMessageFactory;
        // Created on the thread that runs the command, before the task starts, so a timeout report
        // carries the stack of where the command began rather than the worker's stack.
        final Exception commandStart = new Exception();
        // The worker waits up to COMMAND_TIMEOUT_SEC for the latch. If the latch is not released
        // in time, it builds its message from the factory, so the report shows the commands in
        // flight at that moment.
        ThreadUtils.runOnWorker(() -> {
            try {
                if (!msgLatch.await(COMMAND_TIMEOUT_SEC, TimeUnit.SECONDS)) {
                    Assert.fail(String.valueOf(timeoutMessage.create()), commandStart);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it, so the worker thread still
                // sees that it was interrupted.
                Thread.currentThread().interrupt();
            }
        });
        Assert.safelyRunTask(runnable);
        // Counted down right after the task, so a command that finishes in time wakes the watchdog
        // early and no report is made.
        msgLatch.countDown();
        mCommandsSuccessHistory.add(messageName);
        // The flag is read through PreferencesManager.sInstance, and the time through
        // mPreferencesManager, which the constructor took from the same sInstance.
        final boolean useCodec = PreferencesManager.sInstance.get("pref_use_video_codec_workaround", false);
        if (useCodec) {
            PreferencesManager prefManager = mPreferencesManager;
            final long applyTime = prefManager.get(0L, "pref_video_codec_workaround_apply_time");
            if (applyTime > 0) {
                final long rightNow = System.currentTimeMillis();
                // 30 days is 2,592,000,000 ms. This is above the int maximum of 2,147,483,647, so
                // the 1000L keeps the product in long arithmetic.
                if (rightNow - applyTime > 30 * 24 * 60 * 60 * 1000L) {
                    prefManager.remove("pref_video_codec_workaround_apply_time");
                    // The stored time is removed before reporting, so each stored time is reported
                    // at most once, however many commands run afterwards.
                    Assert.nonFatal("Workaround helped more than 30 days ago, model: "
                            + BrandModelProvider.getModel().toLowerCase()
                            + " device: " + BrandModelProvider.getDevice().toLowerCase());
                }
            }
        }
    }

    /**
     * Holds the thread and looper captured at destroy, so it can still quit them after the
     * adapter's fields have been nulled.
     */
    public static class HaltLooperRunnable implements Runnable {
        public final Looper mHtLooper;
        public final HandlerThread mHandlerThread;

        public HaltLooperRunnable(HandlerThread handlerThread, Looper htLooper) {
            mHandlerThread = handlerThread;
            mHtLooper = htLooper;
        }

        @Override
        public final void run() {
            if (mHandlerThread != null) {
                mHandlerThread.quitSafely();
            }

            if (mHtLooper != null) {
                mHtLooper.quitSafely();
            }
        }
    }
}
