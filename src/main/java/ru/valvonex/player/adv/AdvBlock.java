/*
 * Runs one advertising break inside a playback session. It asks for ads over the event bus,
 * collects the ads that come back into an indexed list, and plays them one at a time through the
 * media adapter, the IMA controller or an MRAID player. Two timeout checkers guard the wait for an
 * ad to arrive and the wait for it to show; when one fires, the block reports a VAST error and
 * then skips the ad or ends the break. Control usually runs start, then loadAdv or play, then
 * playVideoAdv or playMraidAdv, then the completion or error callbacks, then finishAdv or
 * playNext, and finally fireOnFinishBlock, which stops the loader and tells the session
 * controller. The handler thread, event-bus messages and player callbacks share state through
 * volatile flags, the mIsWork AtomicBoolean and the external lock, and mCurrentAdvIndex and
 * mAdvList together decide which ad is current.
 */
package ru.valvonex.player.adv;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.adv.AdvLoader;
import ru.valvonex.adv.AdvTimeoutChecker;
import ru.valvonex.adv.EventAdvLoad;
import ru.valvonex.adv.RpcAdvContextFactory;
import ru.valvonex.adv.VastError;
import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.logging.L;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.adv.AdvList;
import ru.valvonex.models.adv.AdvProblemContext.AdvErrorListener;
import ru.valvonex.models.adv.AdvProblemContext.AdvErrorType;
import ru.valvonex.models.adv.AdvTimeoutParams;
import ru.valvonex.models.adv.Vast;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.pele.TrackingEvents;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.adapter.BufferingListener;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.adapter.OnBufferingUpdateListener;
import ru.valvonex.player.adapter.OnCompletionListener;
import ru.valvonex.player.adapter.OnErrorListener;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.ima.ImaController;
import ru.valvonex.player.ima.ImaListener;
import ru.valvonex.player.model.AppData;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.session.PlaybackWatcher;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.MraidAdvTicker;
import ru.valvonex.utils.Analytics;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.MathUtils;
import ru.valvonex.utils.NetworkUtils;

public class AdvBlock implements OnBufferingUpdateListener, BufferingListener, OnCompletionListener, OnErrorListener, ImaListener, Handler.Callback {
    public final int mVideoId;
    public final int mTrailerId;
    /**
     * Armed while the block waits for an ad to arrive or start. Its timeout action is set in the
     * constructor and ends the whole break.
     */
    public final AdvTimeoutChecker mAdvWaitTimeChecker;
    /**
     * Armed while an ad is being prepared or buffered. Its timeout action skips only the current
     * ad, not the break.
     */
    public final AdvTimeoutChecker mAdvShowWaitTimeChecker;
    public final VideoDescriptor mVideoDescriptor;
    public final VideoStatistics mStatistics;
    public Context mContext;
    public MediaAdapterController mMediaPlayer;
    public PlaybackWatcher mPlaybackWatcher;
    public final ImaController mImaController;
    public final RemoteDeviceController mRemoteDeviceController;
    public final ContentSettingsController mContentSettingsController;
    /**
     * Set from outside the block. When it is null, play skips MRAID ads by calling playNext.
     */
    public volatile MraidPlayer mMraidPlayer;
    /**
     * Created per MRAID ad in playMraidAdv. finishAdv stops it, detaches its listener and drops
     * it.
     */
    public MraidAdvTicker mMraidAdvTicker;

    public final String mAdvBlockId;
    public final String mPosterUrl;
    public final String mThumbUrl;
    public final String mTitle;

    public final AppData mAppData;

    public final RpcContext mRpcContext;
    public final ServerTimeProvider mTimeProvider;
    public AdvLoader mAdvLoader;
    /**
     * Holds the loader that stop() detached, so start() can clear its destroyed flag and reuse it.
     * destroy() discards it for good.
     */
    private AdvLoader mStoppedAdvLoader;
    /**
     * Rebuilt from mReceivedAdv by updateAdvList and indexed by mCurrentAdvIndex. It stays null
     * until the first ad arrives, and canPlay relies on that.
     */
    public volatile AdvList mAdvList;
    /**
     * Raw list of Adv objects in arrival order. onImaError removes the entry at the current index,
     * so later entries shift down by one.
     */
    public volatile ArrayList mReceivedAdv;
    public int mCurrentSec = 0;
    public volatile int mCurrentAdvIndex = 0;
    /**
     * True between start and stop or destroy. Event-bus subscription and play both depend on it,
     * and compareAndSet makes each start or stop transition happen once.
     */
    public final AtomicBoolean mIsWork = new AtomicBoolean(false);
    /**
     * Set by start with a listener and cleared only by destroy. Once it is set, canPlay and
     * canPlayLoaded both return false.
     */
    public volatile boolean mIsStarted = false;
    public volatile boolean mIsLoading = false;
    public volatile boolean mIsLoadFinished = false;
    /**
     * Asks for playback as soon as an ad arrives. The load-message handler clears it and calls
     * play(mTime).
     */
    public volatile boolean mPlayAfterLoad = false;
    public volatile boolean mIsLoadingVideoUrl = false;
    public volatile boolean mIsPlaying = false;
    /**
     * True after a load message, false after a load error or a prefetch request. playNext uses it
     * to decide whether it must wait for a load.
     */
    public volatile boolean mIsNextAdvLoaded = false;
    /**
     * Set only when an ad finishes with shouldPlayNext. fireOnFinishBlock saves the block-finish
     * record against it.
     */
    public volatile Adv mLastPlayedAdv;
    public final Handler mHandler;
    /**
     * Start position in seconds from start(...). It is reused when play runs after a load, and
     * play multiplies it by 1000 before passing it on.
     */
    public int mTime = 0;
    /**
     * Set when a video or MRAID ad reports that it has loaded. The first video ad resets it to
     * zero before playing.
     */
    public long mBufferingStartTime = 0;
    /**
     * Written once, on the first 100 percent buffering update after a start time exists.
     */
    public long mBufferingEndTime = 0;
    /**
     * Lets the show-wait checker be armed once per buffering stretch, not on every repeated start
     * callback.
     */
    public boolean mIsBufferingWatchStarted = false;
    /**
     * Set by the MRAID JS error callback and cleared at the start of each MRAID ad.
     */
    public boolean mIsReceivedJsError = false;

    public PlaybackSessionController mListener = null;
    /**
     * Receives PlayerError.NONE on a network loss in fireNetworkError, and receives the real error
     * when an ad player fails while offline.
     */
    public volatile BasePlaybackFlowController mMediaPlayerErrorListener = null;
    /**
     * External monitor shared with the caller. start, play and finishAdv hold it, so these state
     * changes do not interleave with one another.
     */
    public final Object mLock;
    public AdvErrorListener mAdvErrorListener;
    /**
     * Makes the buffering start time reset only before the first video ad of this block.
     */
    public boolean mIsFirstVideoAd = true;
    /**
     * Counts ads announced through fireOnStartAdv. It grows only while a listener is set and the
     * caller asks for the increase.
     */
    public int mPlayAdvIndex = 0;
    public final IAdvDatabase.Factory mDatabaseFactory;
    public final RpcAdvContextFactory mRpcAdvContextFactory;
    public boolean mWasConnectionError = false;
    /**
     * URL of the last non-IMA video ad handed to the media adapter. It is attached to every error
     * report.
     */
    public String mCurrentVideoAdvUrl;
    /**
     * Error pixels from the last error message. The wait timeout sends E_3001 to them when no
     * current ad exists.
     */
    public String[] mLastReceivedErrorPixels;

    /**
     * Number of ad slots in the break. Both the prefetch and reload limits and the end-of-break
     * checks compare the index with it.
     */
    public final int mBreakLength;
    public final String mBreakId;
    public final String mPeleParameters;
    public final int mTimeOffset;
    public final TrackingEvents mBreakTrackingEvents;
    public AdvBlockType mType;

    /**
     * Only stores dependencies and builds the two timeout checkers; nothing is loaded or played
     * until start(...) is called.
     */
    public AdvBlock(final Handler handler, final Context context, final AppData appData,
                    final Object lock, final ContentSettingsController contentSettingsController,
                    final RemoteDeviceController remoteDeviceController,
                    final MediaAdapterController mediaPlayer, final ImaController imaController,
                    final VideoDescriptor videoDescriptor, final int videoId, final int trailerId,
                    final AdvBlockType type, final RpcContext rpcContext,
                    final VideoStatistics statistics,
                    final RpcAdvContextFactory rpcAdvContextFactory,
                    final IAdvDatabase.Factory databaseFactory,
                    final AdvErrorListener listener, final String title, final String posterUrl,
                    final String thumbUrl,
                    final String advBlockId, final HandlerThread handlerThread,
                    final ServerTimeProvider timeProvider, final int breakLength, final int timeOffset, final String breakId, final String peleParameters, final TrackingEvents breakTrackingEvents) {
        mHandler = handler;
        mContext = context;
        mAppData = appData;
        mLock = lock;
        mContentSettingsController = contentSettingsController;
        mRemoteDeviceController = remoteDeviceController;
        mMediaPlayer = mediaPlayer;
        mImaController = imaController;
        mVideoDescriptor = videoDescriptor;
        mVideoId = videoId;
        mTrailerId = trailerId;
        mType = type;
        mRpcContext = rpcContext;
        mStatistics = statistics;
        mRpcAdvContextFactory = rpcAdvContextFactory;
        mDatabaseFactory = databaseFactory;
        mAdvErrorListener = listener;
        mTitle = title;
        mPosterUrl = posterUrl;
        mThumbUrl = thumbUrl;
        mAdvBlockId = advBlockId;
        mTimeProvider = timeProvider;
        // A negative argument falls back to the server count. For example, -1 with
        // adv_count_in_block 3 gives 3, while 0 stays 0, and playNext then skips its break-length
        // finish check.
        mBreakLength = breakLength >= 0 ? breakLength : rpcContext.versionInfo.adv_count_in_block;
        mBreakId = breakId;
        mPeleParameters = peleParameters;
        mTimeOffset = timeOffset;
        mBreakTrackingEvents = breakTrackingEvents;
        // Each checker gets the handler thread, a timeout from the current timeout params, an
        // action to run on expiry, and a predicate that is true while no loader is held.
        mAdvWaitTimeChecker = new AdvTimeoutChecker(handlerThread,
                getAdvTimeoutParams().adv_wait_time, () -> {
            L.l5();
            // When there is no current ad, the E_3001 pixel goes to the pixels saved from the last
            // error message instead. The break then ends after the error is reported.
            final Adv currentAdv = getCurrentAdv();
            if (currentAdv != null) {
                VastError.E_3001.sendToServer(currentAdv);
            } else {
                VastError.E_3001.sendToServer(mLastReceivedErrorPixels);
            }
            sendAdvError(AdvErrorType.VAST_BLOCK_RECEIVE_ERROR, "adv_wait_time timeout");
            fireOnFinishBlock();
            return null;
        }, () -> mAdvLoader == null);
        // The expiry action does nothing without a current ad. For IMA ads it acts only once the
        // IMA controller reports that media has started; otherwise it marks playback stopped,
        // sends E_402, reports the error, asks for a replacement and skips to the next slot.
        mAdvShowWaitTimeChecker = new AdvTimeoutChecker(handlerThread,
                getAdvTimeoutParams().adv_show_wait_time, () -> {
            final Adv currentAdv = getCurrentAdv();
            if (currentAdv == null) return null;
            final boolean isIma = currentAdv.isIma(mRpcContext.versionInfo);
            if (!isIma || (mImaController != null && mImaController.isImaStartedMedia())) {
                L.l5();
                mIsPlaying = false;
                VastError.E_402.sendToServer(currentAdv);
                sendAdvError(AdvErrorType.PLAYER_ERROR, "adv_show_wait_time timeout");
                tryReloadMad();
                playNext();
            }
            return null;
        }, () -> mAdvLoader == null);
    }

    /**
     * Entry point for a session. The provider, listener and time are recorded under the lock
     * before any load or play, because play reads all three.
     */
    public final void start(final PlaybackSessionController listener, final int time,
                      final NeedToStartPausedProvider streamNeedToStartPausedProvider) {
        L.l4(time, listener);
        synchronized (mLock) {
            // play calls consumeNeedToStartPaused without a null check for both video and MRAID
            // ads, so the provider is stored first.
            mNeedToStartPausedProvider = streamNeedToStartPausedProvider;
            mListener = listener;
            mTime = time;
            mIsStarted = true;
            mIsWork.set(true);
            if (mBreakTrackingEvents != null) {
                final EventBus eventBus = EventBus.sInstance;
                if (eventBus != null) {
                    // Posts the break-start audit URLs as a keyed pair under model message 6129,
                    // and only for breaks that carry tracking events.
                    eventBus.sendModelMessage(6129,
                            new Pair<>("pele_break_start_audit", mBreakTrackingEvents.breakStartAuditUrls));
                }
            }
            MediaAdapterController mediaPlayer = mMediaPlayer;
            if (mediaPlayer != null) {
                // Buffering, completion and error callbacks are routed to this block. The
                // preparing, prepared, proxy and seek listeners are set to null, so the handlers
                // registered earlier no longer get events while ads play.
                mediaPlayer.changeOnBufferingUpdateListener(this);
                mediaPlayer.changeOnBufferingListener(this);
                mediaPlayer.changeOnCompletionListener(this);
                mediaPlayer.changeOnErrorListener(this);
                mediaPlayer.changeOnStartPreparingListener(null);
                mediaPlayer.changeOnPreparedListener(null);
                mediaPlayer.changePlaybackProxyListener(null);
                mediaPlayer.changeOnSeekListener(null);

            }
            if (mImaController != null) {
                mImaController.setImaListener(this);
            }

            // No list means no ad has arrived yet. loadAdv(true) sets mPlayAfterLoad, so the first
            // ad that arrives is played at mTime.
            if (mAdvList == null) {
                L.l5("ADV", "Will be loading adv");
                loadAdv(true);
            } else {
                L.l5("ADV", "Adv already loaded. Will be playing");
                play(time);
            }
        }
    }

    /**
     * Resumes a stopped block. It revives the stopped loader by clearing its destroyed flag and
     * resubscribes to the event bus, but it does not play anything.
     */
    public final void start() {
        L.l4(mIsWork.get());
        if (mIsWork.compareAndSet(false, true)) {
            final AdvLoader advLoader = mAdvLoader != null ? mAdvLoader : mStoppedAdvLoader;
            if (advLoader != null) {
                advLoader.isDestroyed.set(false);
                mAdvLoader = advLoader;
            }
            final EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.subscribe(this);
            }
        }
    }

    /**
     * play calls consumeNeedToStartPaused once per ad it starts, and the result chooses whether
     * that ad opens paused.
     */
    public interface NeedToStartPausedProvider {
        boolean consumeNeedToStartPaused();
    }

    public NeedToStartPausedProvider mNeedToStartPausedProvider;

    /**
     * Handles event-bus messages for ad loading. Load results are filtered by event.sender, state
     * changes are posted to mHandler so they run on that handler's thread, and it always returns
     * false.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Keeps the loader from the event, appends a non-null ad and rebuilds mAdvList. For
            // example, after start at time 0 the first ad A gives mReceivedAdv [A], advs [A] and
            // then play(0).
            case 18401: {
                EventAdvLoad event = (EventAdvLoad) msg.obj;
                if (event.sender == this) {
                    L.l4("adv loaded msg", this, event.adv, mPlayAfterLoad, mIsWork.get());
                    mAdvLoader = event.advLoader;
                    final Adv adv = event.adv;
                    mHandler.post(() -> {
                        if (null != adv) {
                            if (null == mReceivedAdv) mReceivedAdv = new ArrayList();
                            mReceivedAdv.add(adv);
                            updateAdvList();
                        }
                        mIsNextAdvLoaded = true;
                        mIsLoading = false;
                        mIsLoadFinished = true;

                        if (mIsWork.get() && mPlayAfterLoad) {
                            mPlayAfterLoad = false;
                            play(mTime);
                        }
                    });
                }
            }
            break;
            // When connected, or while an ad is playing, loading just ends, and the break finishes
            // only if a play was waiting. When offline and idle, fireNetworkError rolls the index
            // back instead.
            case 18402: {
                EventAdvLoad event = (EventAdvLoad) msg.obj;
                if (event.sender == this) {
                    mAdvLoader = event.advLoader;
                    mHandler.post(() -> {
                        L.l4("adv error msg", mType);
                        mIsNextAdvLoaded = false;
                        if (NetworkUtils.isNetworkConnected(mContext) || mIsPlaying) {
                            mIsLoading = false;
                            mIsLoadFinished = true;
                            if (mPlayAfterLoad) {
                                fireOnFinishBlock();
                            }
                        } else {
                            fireNetworkError();
                        }
                    });
                }
            }
            break;
            // Only records the loader and the error pixels. The wait timeout uses those pixels
            // when no current ad exists.
            case 18405: {
                EventAdvLoad event = (EventAdvLoad) msg.obj;
                if (event.sender == this) {
                    mAdvLoader = event.advLoader;
                    mLastReceivedErrorPixels = event.errorPixels;
                }
                break;
            }
            // Not filtered by sender. It acts only when the posted ad is still the current one and
            // a later slot exists: with mBreakLength 3, index 1 prefetches because 1 < 2, and
            // index 2 does not.
            case 18404: {
                final Adv adv = (Adv) msg.obj;
                mHandler.post(() -> {
                    if (mCurrentAdvIndex < mBreakLength - 1 && getCurrentAdv() == adv) {
                        mIsNextAdvLoaded = false;
                        loadNextAdv(false);
                    }
                });
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Steps the index back by one so that a later playNext lands on the same slot again. It also
     * resets both checkers and hands PlayerError.NONE to the flow controller.
     */
    public final void fireNetworkError() {
        if (mCurrentAdvIndex > 0) setAdvIndex(mCurrentAdvIndex - 1);
        if (mAdvWaitTimeChecker != null) mAdvWaitTimeChecker.reset();
        if (mAdvShowWaitTimeChecker != null) mAdvShowWaitTimeChecker.reset();
        if (mMediaPlayerErrorListener != null) {
            mMediaPlayerErrorListener.onMediaPlayerError(PlayerError.NONE);
        }
        mWasConnectionError = true;
    }

    /**
     * True before start when nothing has loaded yet or the loaded list has ads. A loaded but empty
     * list gives false.
     */
    public final boolean canPlay() {
        return !mIsStarted && (null == mAdvList || !ArrayUtils.isEmpty(mAdvList.advs));
    }

    /**
     * Like canPlay, but it also needs the list to exist, so a block that has not loaded yet gives
     * false.
     */
    public final boolean canPlayLoaded() {
        return !mIsStarted && null != mAdvList && !ArrayUtils.isEmpty(mAdvList.advs);
    }

    /**
     * Full teardown. If an ad URL was still loading, E_3005 goes to the current ad first. Unlike
     * stop, it also drops the stopped loader and the context, so start() has nothing left to
     * revive.
     */
    public final void destroy() {
        final AdvTimeoutChecker advWaitTimeChecker = mAdvWaitTimeChecker;
        if (mIsLoadingVideoUrl) {
            final Adv currentAdv = getCurrentAdv();
            if (currentAdv != null) {
                VastError.E_3005.sendToServer(currentAdv);
            }
        }
        advWaitTimeChecker.stopWaiting();
        mAdvShowWaitTimeChecker.stopWaiting();
        mPlaybackWatcher = null;
        mMediaPlayer = null;
        mMediaPlayerErrorListener = null;
        mAdvList = null;
        mReceivedAdv = null;
        mMraidPlayer = null;

        mIsWork.set(false);
        final EventBus eventBus = EventBus.sInstance;
        if (eventBus != null) eventBus.unsubscribe(this);

        mIsStarted = false;
        mIsLoading = false;
        mIsLoadFinished = false;
        mPlayAfterLoad = false;
        mIsLoadingVideoUrl = false;

        mListener = null;
        mAdvErrorListener = null;
        mAdvLoader = null;
        mStoppedAdvLoader = null;
        mContext = null;
    }

    /**
     * Ends the current ad under the lock. shouldPlayNext marks a normal finish, fireEventFinish
     * says whether this call picks the next step, and is100PercentNeedToSend suppresses the 100
     * percent event when it is true.
     */
    public final void finishAdv(final boolean shouldPlayNext, final boolean fireEventFinish,
                           final boolean is100PercentNeedToSend) {
        L.l5();
        synchronized (mLock) {
            mIsPlaying = false;
            mAdvWaitTimeChecker.stopWaiting();
            mAdvShowWaitTimeChecker.stopWaiting();
            final Adv currentAdv = getCurrentAdv();
            if (currentAdv != null && mListener != null) {
                mListener.onEndAdv(currentAdv);
            }

            // Only a normal finish sends the 100 percent event, saves the ad link and becomes
            // mLastPlayedAdv. Every caller in this class passes false for the third flag, so the
            // event is sent.
            if (currentAdv != null && mRpcContext != null && shouldPlayNext) {
                //send 100
                if (!is100PercentNeedToSend) {
                    currentAdv.advStatistics.send100Percent(currentAdv);
                }

                // The subsite is prefixed with "s". For example, actualSubsiteId 5 is saved as
                // "s5" together with the watch id.
                final IAdvDatabase db = mDatabaseFactory.create();
                final String watchid = mRpcContext.watchid;
                final String subsite = "s" + mRpcContext.actualSubsiteId;
                db.doSaveAdvLink(watchid, currentAdv, subsite);
                mLastPlayedAdv = currentAdv;
            }

            if (mMraidAdvTicker != null) {
                mMraidAdvTicker.stopTicker();
                mMraidAdvTicker.mOnMraidAdvTickListener = null;
                mMraidAdvTicker = null;
            }

            // A normal finish advances through playNext. A failed one keeps the same index, asks
            // for a replacement ad and plays it once it arrives.
            if (fireEventFinish) {
                if (shouldPlayNext) {
                    //play next adv
                    playNext();
                } else {
                    mPlayAfterLoad = true;
                    // try reload
                    tryReloadAdv();
                }
            }
        }
    }

    /**
     * Saves the finish time against the last normally finished ad, disarms both checkers, releases
     * the player references, stops IMA, detaches the loader through stop, and then tells the
     * session.
     */
    public final void fireOnFinishBlock() {
        L.l4("finish block");
        if (mLastPlayedAdv != null) {
            final Adv adv = mLastPlayedAdv;
            if (adv != null) {
                final IAdvDatabase db = mDatabaseFactory.create();
                final long currentTimeMillis = System.currentTimeMillis();
                db.doSaveAdvBlockFinish(adv, currentTimeMillis);
            }
        }
        mAdvWaitTimeChecker.stopWaiting();
        mAdvShowWaitTimeChecker.stopWaiting();
        mIsLoadingVideoUrl = false;
        mPlaybackWatcher = null;
        mMediaPlayer = null;
        mIsPlaying = false;
        if (mImaController != null) {
            mImaController.stop();
            mImaController.setPlayerView(null);
        }

        mWasConnectionError = false;

        stop();
        L.l5(mListener);
        PlaybackSessionController listener = mListener;
        if (listener != null) {
            L.l2(mType);
            final AdvBlockType advBlockType = mType;
            // The block type is captured before the task is queued, so the listener gets the type
            // that was current when the block finished.
            listener.enque(() -> listener.onEndAdvBlock(AdvBlock.this, advBlockType));
        }

        // Posts the break-end audit URLs the same way start posted the start audits.
        if (mBreakTrackingEvents != null) {
            final EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.sendModelMessage(6129,
                        new Pair<>("pele_break_end_audit", mBreakTrackingEvents.breakEndAuditUrls));
            }
        }
    }

    /**
     * Records the buffering end time only once: at 100 percent, after a start time is set, and
     * while no end time exists yet.
     */
    @Override
    public final void onBufferingUpdate(final int currentBufferingPercent, final SessionStage sessionStage, final boolean duringSeeking) {
        L.l5(currentBufferingPercent, sessionStage, duringSeeking);
        if (currentBufferingPercent == 100 && mBufferingStartTime > 0 && mBufferingEndTime == 0) {
            final long currentTimeMillis = System.currentTimeMillis();
            mBufferingEndTime = currentTimeMillis;
        }
    }

    /**
     * Arms the show-wait checker once per buffering stretch. onBufferingEnd disarms it, so
     * buffering longer than adv_show_wait_time skips the ad.
     */
    @Override
    public final void onBufferingStart() {
        if (!mIsBufferingWatchStarted) {
            mAdvShowWaitTimeChecker.startWaiting();
            mIsBufferingWatchStarted = true;
        }
    }

    @Override
    public final void onBufferingEnd() {
        if (mIsBufferingWatchStarted) {
            mIsBufferingWatchStarted = false;
            mAdvShowWaitTimeChecker.stopWaiting();
        }
    }

    /**
     * A media adapter completion is a normal finish: it sends statistics, saves the link and moves
     * to the next slot.
     */
    @Override
    public final void onCompletion() {
        L.l4();
        finishAdv(true, true, false);
    }

    /**
     * Timeout errors return at once because the checkers already handle them. An HTTP response
     * error sends E_401 and any other error sends E_405. Offline, the error goes to the flow
     * controller without advancing; online, a replacement is requested and the next slot plays. It
     * always reports the error as handled.
     */
    @Override
    public final boolean onError(final PlayerError playerError, PlaybackEvent playbackEvent) {
        mIsPlaying = false;
        L.l4(playerError);
        L.printLastLogs();
        L.ee("Error: ", playerError);
        mIsLoadingVideoUrl = false;
        if (playerError.type == PlayerError.TYPE_TIMEOUT) {
            L.l5("timeout error, handled in timeout checker");
            return true;
        }

        final Adv currentAdv = getCurrentAdv();
        if (playerError.type == PlayerError.TYPE_HTTP_RESPONSE) {
            VastError.E_401.sendToServer(currentAdv);
        } else {
            VastError.E_405.sendToServer(currentAdv);
        }
        sendAdvError(AdvErrorType.PLAYER_ERROR, playerError.getMessage());
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            if (mMediaPlayerErrorListener != null) {
                mMediaPlayerErrorListener.onMediaPlayerError(playerError);
            }
        } else {
            tryReloadMad();
            playNext();
        }
        return true;
    }

    /**
     * Unlike onError, it reports nothing to the error listener and sends a pixel only for HTTP
     * response errors. It always asks for a reload and skips ahead.
     */
    @Override
    public final void onSilentError(final PlayerError playerError) {
        mIsLoadingVideoUrl = false;
        mIsPlaying = false;
        final Adv currentAdv = getCurrentAdv();
        if (playerError.type == PlayerError.TYPE_HTTP_RESPONSE) {
            VastError.E_401.sendToServer(currentAdv);
        }
        tryReloadMad();
        playNext();
    }

    /**
     * Reports the IMA failure, where E_301 is reported as a block receive error and everything
     * else as a player error, and then chooses between advancing and replacing the current ad.
     */
    public final void onImaError(final VastError vastError, final boolean playNext) {
        L.l4("ima error", vastError, playNext);
        mAdvShowWaitTimeChecker.reset();
        final Adv currentAdv = getCurrentAdv();
        if (currentAdv != null) {
            if (mAdvErrorListener != null) {
                final AdvErrorType advErrorType = vastError == VastError.E_301 ? AdvErrorType.VAST_BLOCK_RECEIVE_ERROR
                        : AdvErrorType.PLAYER_ERROR;
                mAdvErrorListener.onAdvError(advErrorType, vastError.toString(),
                        mCurrentVideoAdvUrl, currentAdv.order_id, currentAdv.id, currentAdv.adId);
            }
            if (Vast.isIma(mRpcContext.versionInfo, currentAdv.third_party_adv_xml_link)) {
                // для не гугл ролика не надо слать сюда ошибки
                vastError.sendToServer(currentAdv);
            }
        }
        switch (vastError) {
            // These codes keep the received list as it is. With playNext, the index advances; if
            // it passes the break length the break ends, otherwise a forced load is requested. For
            // example, break 2 at index 1 with playNext moves to 2 and finishes.
            case E_400:
            case E_401:
            case E_402:
            case E_403:
                if (playNext) {
                    setAdvIndex(mCurrentAdvIndex + 1);
                }
                if (mCurrentAdvIndex >= mBreakLength) {
                    fireOnFinishBlock();
                } else {
                    mPlayAfterLoad = true;
                    mIsLoading = true;
                    mHandler.post(() -> loadNextAdv(true));
                }
                break;
            default:
                // Any other code drops the failing ad from mReceivedAdv, so the same index now
                // points at the next received ad or past the end, and then a forced load is
                // requested for a replacement.
                if (mReceivedAdv != null) {
                    if (CollectionUtils.inRange(mCurrentAdvIndex, mReceivedAdv)) {
                        mReceivedAdv.remove(mCurrentAdvIndex);
                    }
                    updateAdvList();
                }
                mPlayAfterLoad = true;
                mIsLoading = true;
                mHandler.post(() -> loadNextAdv(true));
                break;
        }
    }

    /**
     * Works only when a current ad with statistics exists. Milestone 0 counts as the visible start
     * and disarms the show-wait checker, 25, 50 and 75 send quartile events, and any other value
     * is ignored.
     */
    public final void onImaMilestoneReached(final int milestone) {
        final Adv currentAdv = getCurrentAdv();
        if (currentAdv != null && currentAdv.advStatistics != null) {
            switch (milestone) {
                case 0:
                    //start
                    mAdvShowWaitTimeChecker.stopWaiting();
                    if (mPlaybackWatcher != null) {
                        mPlaybackWatcher.hideLoader();
                    }
                    fireOnStartAdv(currentAdv, false, true);
                    currentAdv.advStatistics.sendAdvStart(currentAdv);
                    break;
                case 25:
                    currentAdv.advStatistics.send25Percent(currentAdv);
                    break;
                case 50:
                    currentAdv.advStatistics.send50Percent(currentAdv);
                    break;
                case 75:
                    currentAdv.advStatistics.send75Percent(currentAdv);
                    break;
            }
        }
    }

    /**
     * Plays the ad at the current index, under the lock. It returns without action when the block
     * is not working, when the wait checker reports stopped, or when either checker has timed out.
     */
    public final void play(final int time) {
        L.l5(mType, time);
        synchronized (mLock) {
            if (mIsWork.get()) {
                final Adv currentAdv = getCurrentAdv();
                if (mAdvWaitTimeChecker.isStopped()) return;

                if (mAdvWaitTimeChecker.isTimeout() || mAdvShowWaitTimeChecker.isTimeout()) return;

                // While a load is in flight, the play is deferred: the load handler will call
                // play(mTime), and both checkers bound how long that may take.
                if (mIsLoading) {
                    mPlayAfterLoad = true;
                    mAdvWaitTimeChecker.startWaiting();
                    mAdvShowWaitTimeChecker.startWaiting();
                } else {
                    // No ad at the current index means the received ads are used up, so the break
                    // ends.
                    if (currentAdv == null) {
                        fireOnFinishBlock();
                    } else {
                        if (!NetworkUtils.isNetworkConnected(mContext)) {
                            fireNetworkError();
                            return;
                        }

                        // Only VIDEO and MRAID have branches; any other type is left without
                        // action.
                        switch (currentAdv.getType()) {
                            case VIDEO:
                                final boolean hasFiles = ArrayUtils.notEmpty(currentAdv.files);
                                final boolean ima = currentAdv.isIma(mAppData.versionInfo);
                                // A video ad needs media files or an IMA source; with neither, the
                                // slot is skipped.
                                if (hasFiles || ima) {
                                    if (mIsFirstVideoAd) {
                                        mBufferingStartTime = 0;
                                        mIsFirstVideoAd = false;
                                    }
                                    final boolean needToStartPaused = mNeedToStartPausedProvider.consumeNeedToStartPaused();
                                    // The smaller remaining time is passed on in whole seconds,
                                    // rounded up. For example, 4500 ms and 7000 ms give 4500,
                                    // which becomes 5 seconds, and a non-positive value becomes 0.
                                    // The start time goes from seconds to milliseconds, so 3
                                    // becomes 3000.
                                    final int maxTime = Math.min(mAdvWaitTimeChecker.getRemainingTimeMs(), mAdvShowWaitTimeChecker.getRemainingTimeMs());
                                    playVideoAdv(currentAdv, time * 1000, maxTime > 0 ? MathUtils.divideAndCeil(maxTime, 1000) : 0, needToStartPaused);
                                } else {
                                    playNext();
                                }
                                break;
                            // The media adapter is reset before the MRAID player opens. The start
                            // event fires immediately here, while video ads fire it only from
                            // their load callback.
                            case MRAID:
                                MraidPlayer mraidPlayer = mMraidPlayer;
                                if (mraidPlayer != null) {
                                    mMediaPlayer.resetMediaAdapter();
                                    final boolean needToStartPaused = mNeedToStartPausedProvider.consumeNeedToStartPaused();
                                    playMraidAdv(mraidPlayer, currentAdv, needToStartPaused);
                                    fireOnStartAdv(currentAdv, needToStartPaused, true);
                                } else {
                                    playNext();
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues the start notification on the session listener. A preroll block also switches the
     * session's current block type to PREROLL if the session shows a different one.
     */
    public final void fireOnStartAdv(final Adv currentAdv, final boolean shouldPause,
                                final boolean isNeedIncreaseAdvIndex) {
        if (mListener != null) {
            if (isNeedIncreaseAdvIndex) {
                mPlayAdvIndex++;
            }
            L.l2(shouldPause, mType, currentAdv);
            final PlaybackSessionController listener = mListener;
            final AdvBlockType advBlockType = mType;
            listener.enque(() -> listener.onStartAdv(advBlockType, currentAdv, shouldPause));
            if (listener.getCurrentAdvBlockType() != mType && mType == AdvBlockType.PREROLL) {
                listener.setCurrentAdvBlockType(AdvBlockType.PREROLL);
            }
        }
    }

    /**
     * When there is no current ad, the order id and ad id are sent as 0 and the ad id string as
     * null.
     */
    public final void sendAdvError(final AdvErrorType advErrorType, final String advErrorString) {
        L.l4(advErrorType, advErrorString);
        int ordId = 0;
        int advId = 0;
        String adId = null;
        final Adv currentAdv = getCurrentAdv();
        if (currentAdv != null) {
            ordId = currentAdv.order_id;
            advId = currentAdv.id;
            adId = currentAdv.adId;
        }

        if (mAdvErrorListener != null) {
            mAdvErrorListener.onAdvError(advErrorType, advErrorString, mCurrentVideoAdvUrl, ordId,
                    advId, adId);
        }
    }

    /**
     * Detaches the loader, marks it destroyed and keeps it for start(). A second call finds
     * mAdvLoader null and mIsWork false, so it changes nothing.
     */
    public final void stop() {
        L.l4(mIsWork.get(), mAdvLoader);
        final AdvLoader advLoader = mAdvLoader;
        mAdvLoader = null;
        if (advLoader != null) {
            mStoppedAdvLoader = advLoader;
            advLoader.setDestroyed();
        }
        if (mIsWork.compareAndSet(true, false)) {
            final EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.unsubscribe(this);
            }
        }
    }

    /**
     * Moves to the next slot and either ends the break, waits for a load, or plays.
     */
    public final void playNext() {
        L.l5();
        mAdvShowWaitTimeChecker.reset();
        mIsLoadingVideoUrl = false;
        setAdvIndex(mCurrentAdvIndex + 1);
        int breakLength = mBreakLength;
        final Adv currentAdv = getCurrentAdv();
        // The break ends here only when the break length is positive, the new index has reached it
        // and an ad exists at that index. Otherwise play(0) is reached unless the load branch
        // below is taken, and play itself ends the break when no ad exists.
        if (breakLength > 0 && mCurrentAdvIndex >= breakLength && currentAdv != null) {
            fireOnFinishBlock();
        } else {
            // Waits for a load when nothing was prefetched, no ad sits at the new index, and
            // either disable_mad is set or nothing is playing. Both checkers bound that wait.
            if (!mIsNextAdvLoaded && mRpcContext != null && (mRpcContext.versionInfo.parameters.disable_mad || !mIsPlaying) && getCurrentAdv() == null) {
                // try load
                mPlayAfterLoad = true;
                mAdvWaitTimeChecker.startWaiting();
                mAdvShowWaitTimeChecker.startWaiting();
                tryReloadAdv();
            } else {
                play(0);
            }
        }
    }

    /**
     * Requests a forced load only while a later slot exists. With break 3, indexes 0 and 1 load
     * and index 2 does not. The posted task checks mIsWork again and clears the loading flag if
     * the block stopped in the meantime.
     */
    public final void tryReloadAdv() {
        if (mCurrentAdvIndex < mBreakLength - 1) {
            mIsLoading = true;
            mHandler.post(() -> {
                if (mIsWork.get()) {
                    loadNextAdv(true);
                } else {
                    mIsLoading = false;
                }
            });
        }
    }

    /**
     * Like tryReloadAdv, but skipped when the server sets disable_mad.
     */
    public final void tryReloadMad() {
        if (mRpcContext != null && !mRpcContext.versionInfo.parameters.disable_mad) {
            tryReloadAdv();
        }
    }

    /**
     * Starts one video ad. IMA ads go to the IMA controller either by tag URL or from a local VAST
     * string. Other ads pick a media file through the content settings and play it on the media
     * adapter with the remaining timeout.
     */
    public final void playVideoAdv(final Adv adv, final int advStartPosition, final int maxSecondsToWaitTillPlayback, final boolean needToStartPaused) {
        L.l5(advStartPosition, maxSecondsToWaitTillPlayback, adv);
        final PlaybackWatcher playbackWatcher = mPlaybackWatcher;
        final boolean ima = adv.isIma(mAppData.versionInfo);
        if (ima) {
            final ImaController imaController = this.mImaController;
            if (imaController != null) {
                mMediaPlayer.resetMediaAdapter();
                mAdvWaitTimeChecker.startWaiting();
                mAdvShowWaitTimeChecker.startWaiting();
                if (Vast.isIma(mAppData.versionInfo, adv.third_party_adv_xml_link)) {
                    final String url = adv.third_party_adv_xml_link;
                    final float timeout = getAdvTimeoutParams().adv_request_wait_time;
                    // IMA gets the show-wait and request timeouts together with the slot index,
                    // and uses them for its own timeout handling.
                    imaController.playImaAdvWithUrl(getAdvTimeoutParams().adv_show_wait_time, timeout, mCurrentAdvIndex, url);
                } else if (adv.isGpmd) {
                    Assert.assertNotNull("vast source string is null", adv.vastString);
                    String vastSource = adv.vastString;
                    if (vastSource != null) {
                        final float timeout = getAdvTimeoutParams().adv_request_wait_time;
                        imaController.playImaAdvWithLocalVast(getAdvTimeoutParams().adv_show_wait_time, timeout, mCurrentAdvIndex, vastSource);
                    } else {
                        // An ad marked isGpmd but with no VAST string ends as a failed ad, so a
                        // replacement is requested instead of advancing.
                        finishAdv(false, true, false);
                    }
                }
                if (playbackWatcher != null) {
                    playbackWatcher.showLoader();
                }
            } else {
                L.l5("can't play ima adv, ima sdk controller is not created (not supported for ivi sdk yet)");
                finishAdv(false, true, false);
            }
        } else {
            // No descriptor, no selected source, or an empty URL means nothing is playable, so the
            // ad is reported as VIDEO_NOFILES and ended as a failed ad.
            final VideoDescriptor descriptor = VideoDescriptor.getDescriptorForFiles(adv.files);
            final ContentSettingsController.ContentSource source = descriptor != null
                    ? mContentSettingsController.select(mAppData.versionInfo.PlayerSettings, descriptor, false, false, false)
                    : null;
            if (source != null && !TextUtils.isEmpty(source.mediaFile.url)) {
                final MediaFile mediaFile = source.mediaFile;
                Assert.assertNotNull(mediaFile);

                final VideoUrl videoUrl = mediaFile.makeVideoUrl(null, -1, null, true, false, -1);

                final MediaAdapterController mediaPlayer = mMediaPlayer;
                if (null != mediaPlayer) {
                    mAdvWaitTimeChecker.startWaiting();
                    mAdvShowWaitTimeChecker.startWaiting();
                    mIsLoadingVideoUrl = true;
                    mIsPlaying = true;

                    // The adapter gets at least 1 second to start playback, even when the
                    // remaining checker time was 0.
                    mediaPlayer.play(mAppData,
                            mRpcContext.session, 0, mediaFile, videoUrl, mTitle, mPosterUrl,
                            mThumbUrl, true, adv.duration, advStartPosition, maxSecondsToWaitTillPlayback > 0 ? maxSecondsToWaitTillPlayback : 1,
                            new MediaAdapterController.OnLoadListener() {
                                // The adapter's load result. It records the buffering start time,
                                // pauses if asked, and checks the duration. Only a load without
                                // error disarms the checkers and announces the start, so after an
                                // error the checkers still decide the outcome.
                                @Override
                                public void onLoad(final boolean needPause, final boolean didError) {
                                    mBufferingStartTime = System.currentTimeMillis();
                                    if (needPause) {
                                        mPlaybackWatcher.pause();
                                    }
                                    mIsLoadingVideoUrl = false;
                                    final int durationInSec = (int) TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDurationMs());
                                    if (durationInSec > 0) {
                                        // E_202 is sent when the real and declared durations
                                        // differ by more than one second. For example, 31 against
                                        // 30 passes, 32 against 30 sends it, and a duration of 0
                                        // skips the check.
                                        if (Math.abs(durationInSec - adv.duration) > 1) {
                                            VastError.E_202.sendToServer(adv);
                                        }
                                    }

                                    if (!didError) {
                                        mAdvWaitTimeChecker.stopWaiting();
                                        mAdvShowWaitTimeChecker.stopWaiting();
                                        final Adv currentAdv = getCurrentAdv();
                                        if (currentAdv != null) {
                                            fireOnStartAdv(currentAdv, needPause, true);
                                        }
                                    }
                                }

                                @Override
                                public void onLoadStarted() {
                                }
                            }, needToStartPaused);
                }

                mCurrentVideoAdvUrl = videoUrl.url;
            } else {
                if (mAdvErrorListener != null) {
                    mAdvErrorListener.onAdvError(AdvErrorType.VIDEO_NOFILES, "no files loaded", adv
                            .third_party_adv_xml_link, adv.order_id, adv.id, adv.adId);
                }
                finishAdv(false, true, false);
            }
        }
        // Runs for both the IMA and file paths and passes the start position in milliseconds.
        if (playbackWatcher != null) {
            playbackWatcher.handleSeek(advStartPosition);
        }
    }

    /**
     * Starts one MRAID ad and arms both checkers. The ticker repeats the duration check while the
     * ad runs, and the callbacks below turn player events into statistics, errors and finishes.
     */
    public final void playMraidAdv(final MraidPlayer mraidPlayer, final Adv adv, final boolean needToStartPaused) {
        L.l5(mraidPlayer, adv);
        L.dTag("MRAID", "Opening mraid adv");
        final String mraidUrl = adv.mraidUrl;
        mIsReceivedJsError = false;
        mIsLoadingVideoUrl = true;
        mIsPlaying = true;
        mAdvWaitTimeChecker.startWaiting();
        mAdvShowWaitTimeChecker.startWaiting();

        mMraidAdvTicker = new MraidAdvTicker(() -> {
            final long duration = (int) mraidPlayer.getDuration();
            if (duration > 0) {
                if (Math.abs(duration - adv.duration) > 1) {
                    VastError.E_202.sendToServer(adv);
                }
            }
        });
        // Shared by every callback of this ad, so at most one error pixel and one reload request
        // are sent per MRAID ad, whichever failure comes first.
        final AtomicBoolean mIsErrorPixelsHandled = new AtomicBoolean(false);
        mraidPlayer.openMraid(adv, new MraidPlayer.MraidListener() {
            @Override
            public void onDurationReceived() {
                final long duration = (int) mraidPlayer.getDuration();
                if (duration > 0) {
                    if (Math.abs(duration - adv.duration) > 1) {
                        VastError.E_202.sendToServer(adv);
                    }
                }
            }

            // The ad URL check failed. E_401 is sent if no pixel was sent yet, and the ad ends as
            // failed so a replacement is requested.
            @Override
            public void onFailedToCheckAdvUrl() {
                L.l6();
                if (mIsErrorPixelsHandled.compareAndSet(false, true)) {
                    VastError.E_401.sendToServer(adv);
                    tryReloadMad();
                }
                if (mAdvErrorListener != null) {
                    mAdvErrorListener.onAdvError(AdvErrorType.MRAID_PLAY_ERROR, "failed_to_check_mraid_url",
                            mraidUrl, 0, 0, null);
                }
                Assert.nonFatal(new Error("on_failed_to_check_adv_url " + mraidUrl));
                Analytics.customEvent("on_failed_to_check_adv_url", "mraid_url", mraidUrl);
                finishAdv(false, true, false);
            }

            // Same handling as a failed URL check, but with E_400 and the message from the player.
            @Override
            public void onFailedToReceiveAd(final String msg) {
                L.l6(msg);
                if (mIsErrorPixelsHandled.compareAndSet(false, true)) {
                    VastError.E_400.sendToServer(adv);
                    tryReloadMad();
                }
                if (mAdvErrorListener != null) {
                    mAdvErrorListener.onAdvError(AdvErrorType.MRAID_PLAY_ERROR, msg,
                            mraidUrl, 0, 0, null);
                }
                Assert.nonFatal(new Error("on_failed_to_recieve_ad " + mraidUrl));
                Analytics.customEvent("on_failed_to_recieve_ad", "mraid_url", mraidUrl, "message", msg);
                finishAdv(false, true, false);
            }

            // Closes the player and marks the JS error but does not end the ad; the checkers or a
            // later callback do that.
            @Override
            public void onJsError() {
                mraidPlayer.close();
                mIsLoadingVideoUrl = false;
                mIsReceivedJsError = true;
            }

            // Passes the player's finish flags straight to finishAdv, with statistics suppression
            // off.
            @Override
            public void onFinish(final boolean shouldPlayNext, final boolean fireEventFinish) {
                L.l6();
                finishAdv(shouldPlayNext, fireEventFinish, false);
            }

            // The ad has rendered. Both checkers are disarmed, the start statistic is sent, the ad
            // is marked loaded and the duration ticker starts.
            @Override
            public void onLoaded() {
                L.l6();
                mBufferingStartTime = System.currentTimeMillis();
                mIsLoadingVideoUrl = false;
                mAdvWaitTimeChecker.stopWaiting();
                mAdvShowWaitTimeChecker.stopWaiting();
                if (adv.advStatistics != null) {
                    adv.advStatistics.sendAdvStart(adv);
                }
                adv.mraidLoaded = true;
                if (mMraidAdvTicker != null) {
                    mMraidAdvTicker.startTicker();
                }
            }

            // Sends E_405 once and reports the error, but leaves the ad running; the checkers or
            // onFinish move it on.
            @Override
            public void onPlayerError(final String msg) {
                L.l6(msg);
                mIsLoadingVideoUrl = false;
                mIsPlaying = false;
                if (mIsErrorPixelsHandled.compareAndSet(false, true)) {
                    VastError.E_405.sendToServer(adv);
                    tryReloadMad();
                }
                if (mAdvErrorListener != null) {
                    mAdvErrorListener.onAdvError(AdvErrorType.MRAID_PLAY_ERROR, msg,
                            mraidUrl, 0, 0, null);
                }

                Assert.nonFatal(new Error("on_player_error " + mraidUrl));
                Analytics.customEvent("on_player_error", "mraid_url", mraidUrl, "event", msg);
            }

            // Like onPlayerError with E_400, but mIsPlaying stays true.
            @Override
            public void onResponseError(final String msg) {
                L.l6(msg);
                mIsLoadingVideoUrl = false;
                if (mIsErrorPixelsHandled.compareAndSet(false, true)) {
                    VastError.E_400.sendToServer(adv);
                    tryReloadMad();
                }
                if (mAdvErrorListener != null) {
                    mAdvErrorListener.onAdvError(AdvErrorType.MRAID_PLAY_ERROR, "server return error: " + msg,
                            mraidUrl, 0, 0, null);
                }
                Assert.nonFatal(new Error("on_response_error " + mraidUrl));
                Analytics.customEvent("on_response_error", "mraid_url", mraidUrl, "response_code", msg);
            }

            // Ticker pause and resume follow the player, so duration checks run only while the ad
            // is active.
            @Override
            public void onPause() {
                if (mMraidAdvTicker != null) {
                    mMraidAdvTicker.stopTicker();
                }
            }

            @Override
            public void onResume() {
                if (mMraidAdvTicker != null) {
                    mMraidAdvTicker.startTicker();
                }
            }

            // Only the first failure path sends E_402 and stops playback; it does not end the ad
            // itself.
            @Override
            public void onCheckAdvTimeout() {
                L.l6();
                if (mIsErrorPixelsHandled.compareAndSet(false, true)) {
                    mIsPlaying = false;
                    VastError.E_402.sendToServer(adv);
                    tryReloadMad();
                }
            }

        }, String.valueOf(adv.order_id), String.valueOf(adv.campaign_id), needToStartPaused);
    }

    /**
     * Asks for the initial ad. The OR keeps an earlier play request. Both checkers are reset, and
     * only the wait checker is armed when play is wanted. While a load is in flight, repeated
     * calls only update these flags and send no second request.
     */
    public final void loadAdv(final boolean updateAdvBlock) {
        L.l5(updateAdvBlock, mIsLoading);
        mPlayAfterLoad |= updateAdvBlock;
        mAdvWaitTimeChecker.reset();
        mAdvShowWaitTimeChecker.reset();
        if (mPlayAfterLoad) {
            mAdvWaitTimeChecker.startWaiting();
        }

        if (!mIsLoading) {
            mIsLoading = true;
            final EventAdvLoad event = new EventAdvLoad();
            event.sender = this;
            event.advBlockId = mAdvBlockId;
            event.rpcContext = mRpcContext;
            event.videoId = mVideoId;
            event.type = mType;
            event.pixelAudits = mVideoDescriptor.pixelAudits;
            event.rpcAdvContextFactory = mRpcAdvContextFactory;
            event.databaseFactory = mDatabaseFactory;
            event.advErrorListener = mAdvErrorListener;
            event.isMraidEnabled = MraidUtils.needMraid(mAppData.versionInfo, mRemoteDeviceController);
            event.advTimeoutParams = getAdvTimeoutParams();
            event.isRemote = mRemoteDeviceController != null && mRemoteDeviceController.hasConnectedDevice();
            // Trailer ids of 0 or less are sent as null.
            event.trailerId = mTrailerId > 0 ? String.valueOf(mTrailerId) : null;
            event.timeProvider = mTimeProvider;
            event.breakLength = mBreakLength;
            event.breakId = mBreakId;
            event.peleParameters = mPeleParameters;
            final EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.sendModelMessage(18400, event);
            }
        }
    }

    /**
     * Asks the loader kept from earlier load messages for the next ad. force skips the in-flight
     * guard, so a replacement can be requested while a load is still marked as running.
     */
    public final void loadNextAdv(final boolean force) {
        if (!mIsLoading || force) {
            mIsLoading = true;
            final EventAdvLoad event = new EventAdvLoad();
            Assert.assertNotNull("mAdvLoader can't be null here", mAdvLoader);
            event.advLoader = mAdvLoader;
            event.advErrorListener = mAdvErrorListener;
            event.sender = this;
            final EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.sendModelMessage(18403, event);
            }
        }
    }

    /**
     * The assertion allows the index to reach the ad count, one past the last ad. For example,
     * with 3 ads, indexes 0 to 3 are allowed, and 3 makes getCurrentAdv return null.
     */
    public final void setAdvIndex(final int index) {
        final AdvList advList = mAdvList;
        final int advsCount = advList != null && advList.advs != null ? advList.advs.length : 0;
        Assert.assertTrue("Current adv index must be < advsCount+1, advsCount: " + advsCount + ", index: " + index, index < advsCount + 1);
        mCurrentAdvIndex = index;
    }

    /**
     * Reads the list and the index once, so both come from the same moment. It returns null when
     * no list exists or the index is past the end; updateAdvList never leaves advs null.
     */
    public final Adv getCurrentAdv() {
        final AdvList advList = mAdvList;
        final int currentAdvIndex = mCurrentAdvIndex;
        Adv adv = null;
        if (advList != null && currentAdvIndex < advList.advs.length) {
            adv = advList.advs[currentAdvIndex];
        }
        return adv;
    }

    /**
     * Rebuilt from the server version info on each call, falling back to DEFAULT when version info
     * is absent.
     */
    public final AdvTimeoutParams getAdvTimeoutParams() {
        AdvTimeoutParams advTimeoutParams;
        if (mAppData.versionInfo != null) {
            advTimeoutParams = AdvTimeoutParams.getFromVersionInfo(mAppData.versionInfo);
        } else {
            advTimeoutParams = AdvTimeoutParams.DEFAULT;
        }
        return advTimeoutParams;
    }

    /**
     * Creates the list, tagged with this block's type, on the first ad. It then replaces the array
     * with the received ads, or EMPTY_ADVS when the conversion gives null.
     */
    public final void updateAdvList() {
        if (mAdvList == null) {
            mAdvList = new AdvList();
            mAdvList.blockType = mType;
        }
        Adv[] reloadAdvs = (Adv[]) ArrayUtils.toArray(mReceivedAdv);
        mAdvList.advs = reloadAdvs == null ? AdvList.EMPTY_ADVS : reloadAdvs;
    }

    /**
     * Includes canPlay and canPlayLoaded, which read the same volatile fields, so each log line
     * shows the block state at that moment.
     */
    @Override
    public final String toString() {
        return "AdvBlock{" +
                "mType=" + mType +
                ", mCurrentAdvIndex=" + mCurrentAdvIndex +
                ", mIsWork=" + mIsWork +
                ", mIsPlaying=" + mIsPlaying +
                ", mIsStarted=" + mIsStarted +
                ", mIsLoading=" + mIsLoading +
                ", mIsLoadFinished=" + mIsLoadFinished +
                ", mPlayAfterLoad=" + mPlayAfterLoad +
                ", canPlay()=" + canPlay() +
                ", canPlayLoaded()=" + canPlayLoaded() +
                '}';
    }
}
