/*
 * Runs one of twelve session actions on a PlaybackSessionController, chosen by the integer given
 * at construction, so one Runnable type covers restart, stop, offline watch statistics, MRAID
 * pause and resume, video finish, start after prepare, ad skip, splash hidden, resume, pause and
 * teardown. Each case reads and writes the controller's fields directly rather than going through
 * a single entry point. Any classId outside 0 to 11 reaches the default branch, which tears the
 * session down: it quits the handler threads, nulls the listeners, destroys the ad blocks and the
 * IMA controller, and flushes queued statistics.
 */
package ru.valvonex.player.session;

import android.os.Handler;
import android.os.HandlerThread;

import ru.valvonex.adv.AdvStatistics;
import ru.valvonex.logging.L;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.Content;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.adv.AdvBlock;
import ru.valvonex.player.adv.AdvWrapper;
import ru.valvonex.player.adv.MraidPlayer;
import ru.valvonex.player.ima.ImaController;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.utils.Assert;

/**
 * Задачи контроллера сессии воспроизведения, выбираемые по classId
 */
public final class PlaybackSessionDispatchTask implements Runnable {
    private final PlaybackSessionController controller;
    /**
     * Selects the branch in run(). Values 0 to 11 pick specific actions; any other value,
     * negatives included, runs the teardown.
     */
    private final int classId;

    public PlaybackSessionDispatchTask(PlaybackSessionController controller, int classId) {
        this.classId = classId;
        this.controller = controller;

    }

    @Override
    public final void run() {
        switch (classId) {
          case 0: {
            final PlaybackSessionController instance = this.controller;
            // A restart expects the stopwatch to be stopped, because startInner begins timing
            // again.
            Assert.assertFalse(instance.mStopWatch.isRunning());
            // Resumes from the saved stop position, converted from milliseconds to whole seconds:
            // 65400 ms gives 65.
            instance.startInner(false, null, null, -1, null, instance.mPositionStoppedMs / 1000);
            break;
          }
          case 1: {
            final PlaybackSessionController instance = this.controller;
            // Stops playback but keeps the session: the buffering wait is cleared, the watcher
            // stopped, the position saved and the stopwatch paused.
            instance.resetBufferingAwaitTime();
            final PlaybackWatcher playbackWatcher = instance.mPlaybackWatcher;
            if (playbackWatcher != null) {
                L.l5();
                playbackWatcher.stopInner();
            }
            // The position is read once and used both for the saved stop position and for the
            // content position, so the two always agree.
            int currentPositionMs = instance.mMediaPlayer.getCurrentPositionMs();
            instance.saveContentStoppedPositionMillis(currentPositionMs);
            instance.mStopWatch.pause();
            L.l3("pause stopwatch", instance.mStopWatch);
            // The content position is updated only when no ad block is current, so an ad's
            // position never overwrites it.
            if (instance.mCurrentAdvBlock == null) {
                instance.setContentPositionSeconds(currentPositionMs / 1000);
            }
            // Nulling these listeners makes the identity checks in PlaybackSessionStageTask fail,
            // so callbacks still queued for the old listeners do nothing.
            instance.mOnVideoWaitListener = null;
            instance.mOnPauseCommandListener = null;
            instance.mOnResumeCommandListener = null;
            instance.mOnStartSeekingListener = null;
            instance.mOnStartPreparingListener = null;
            instance.mOnPreparedListener = null;
            instance.mOnBufferingUpdateListener = null;
            instance.mOnCompletionListener = null;
            instance.mOnErrorListener = null;
            instance.mBufferingListener = null;
            instance.mSeekListener = null;
            instance.mConnectionChecker = null;
            // A remote player is left as it is; only a local adapter is reset and de-initialized.
            if (!instance.mMediaPlayer.isRemote()) {
                instance.mMediaPlayer.resetMediaAdapter();
                instance.mMediaPlayer.deInit();
            }
            instance.stopAdvs();
            ImaController imaController = instance.mImaController;
            // The IMA controller is paused and unbound from its view but kept, whereas the
            // teardown branch destroys it.
            if (imaController != null) {
                imaController.pause();
                instance.mImaController.setPlayerView(null);
            }
            instance.setWaitingForSeek(false);
            instance.setWaitingForStart(false);
            break;
          }
          case 2: {
            PlaybackSessionController instance = this.controller;
            // Watched-time statistics are sent only for offline sessions.
            if (instance.isOffline()) {
                final MediaAdapterController mediaAdapterController = instance.mMediaPlayer;
                final int currentPositionMs = mediaAdapterController.getCurrentPositionMs();
                // Whole seconds, truncated: 90999 ms gives 90.
                final int i = (int) (currentPositionMs / 1000);
                final long currentTimeMillis = System.currentTimeMillis();
                // The stopwatch is corrected with the same timestamp that is then used to read
                // elapsed seconds, so both values refer to one instant.
                instance.correctStopWatch(currentPositionMs, currentTimeMillis);
                final int elapsedTimeSecs = instance.mStopWatch.getElapsedTimeSecs(currentTimeMillis);
                final VideoStatistics statistics = instance.mStatistics;
                // Nothing is sent while playback runs on a remote device.
                if (statistics != null && !mediaAdapterController.isRemote()) {
                    final Content video = instance.mVideo;
                    final int id = video.id;
                    final boolean fromDownloadsSection = true; // мы только с оффлайна пишем
                    final String txt = instance.mVideoUrl.contentFormat;
                    statistics.sendVideoWatched(instance.mRpcContext, id, mediaAdapterController.isRemote(), elapsedTimeSecs, i, txt, fromDownloadsSection, instance.mAdditionalDataType, instance.mBroadcastId);
                    statistics.sendVideoWatchedOffline(instance.mRpcContext.actualAppVersion, video.id, i);
                }
            }
            break;
          }
          case 3: {
            final PlaybackSessionController instance = this.controller;
            instance.mStopWatch.toString();
            // Same restart as case 0, except that it starts from mCurrentPlayingSec, which is
            // already in seconds.
            Assert.assertFalse("", instance.mStopWatch.isRunning());
            instance.startInner(false, null, null, -1, null, instance.mCurrentPlayingSec);
            break;
          }
          case 4: {
            final MraidPlayer mraidPlayer = this.controller.mMraidPlayer;
            if (mraidPlayer != null) {
                mraidPlayer.pause();
            }
            break;
          }
          case 5: {
            this.controller.sendVideoFinish();
            return;
          }
          case 6: {
            final MraidPlayer mraidPlayer2 = this.controller.mMraidPlayer;
            if (mraidPlayer2 != null) {
                mraidPlayer2.resume();
            }
            break;
          }
          case 7: {
            final PlaybackSessionController instance = this.controller;
            final boolean remote = instance.mMediaPlayer.isRemote();
            L.l2(instance.mWaitingForStart, instance.mMediaPlayer.mPlaybackState, remote);
            // A player waiting for the splash to hide, and any remote player, is started from its
            // prepared state; a paused local player is resumed; any other state is left alone.
            if (instance.mMediaPlayer.mPlaybackState == PlaybackInfoProvider.PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE || remote) {
                instance.mMediaPlayer.playAfterPrepared();
            } else if (instance.mMediaPlayer.mPlaybackState == PlaybackInfoProvider.PlaybackState.PAUSED) {
                instance.resumeInner();
            }
            break;
          }
          case 8: {
            final PlaybackSessionController instance = this.controller;
            // Skips the current ad. Nothing happens when no ad block is active.
            final AdvBlock mCurrentAdvBlock = instance.mCurrentAdvBlock;
            if (mCurrentAdvBlock != null) {
                // A paused session is resumed before the block moves on.
                if (instance.mIsPaused) {
                    instance.resumeInner();
                }
                L.l4();
                // The ad is captured before playNext, so the skip event below reports the skipped
                // ad and not the one that follows it.
                final Adv currentAdv2 = mCurrentAdvBlock.getCurrentAdv();
                // Under the block's lock, the current ad is ended only when the block has an RPC
                // context; playNext runs in either case.
                synchronized (mCurrentAdvBlock.mLock) {
                    mCurrentAdvBlock.mIsPlaying = false;
                    if (mCurrentAdvBlock.mRpcContext != null) {
                        final Adv currentAdv = mCurrentAdvBlock.getCurrentAdv();
                        if (currentAdv != null) {
                            final PlaybackSessionController onEndAdv = mCurrentAdvBlock.mListener;
                            if (onEndAdv != null) {
                                onEndAdv.onEndAdv(currentAdv);
                            }
                            // Only an MRAID ad closes the block's MRAID player.
                            if (currentAdv.getType() == Adv.AdvType.MRAID) {
                                final MraidPlayer mMraidPlayer = mCurrentAdvBlock.mMraidPlayer;
                                if (mMraidPlayer != null) {
                                    mMraidPlayer.close();
                                }
                            }
                            final AdvStatistics advStatistics = currentAdv.advStatistics;
                            // IsFinishSent is checked and set under the statistics lock, so the
                            // close audit pixel is sent at most once per ad.
                            synchronized (advStatistics) {
                                if (!advStatistics.mAdvStatisticData.IsFinishSent) {
                                    advStatistics.mAdvStatisticData.IsFinishSent = true;
                                    final String close_px_audit = currentAdv.close_px_audit;
                                    if (!AdvStatistics.isAuditEmpty(close_px_audit)) {
                                        advStatistics.sendStatisticsPixel("close_px_audit", close_px_audit);
                                    }
                                }
                            }
                        }
                    }
                    mCurrentAdvBlock.playNext();
                }
                if (currentAdv2 != null) {
                    // The skip event is sent after the block lock is released.
                    currentAdv2.advStatistics.sendAdvSkip(currentAdv2);
                }
            }
            break;
          }
          case 9: {
            final PlaybackSessionController instance = this.controller;
            L.l2(instance.mWaitingForStart, instance.mWaitingForSeek);
            // Records that the splash has hidden. If a start or a seek is pending, buffering time
            // is counted from this moment.
            instance.mSplashHidFired = true;
            if (instance.mWaitingForStart || instance.mWaitingForSeek) {
                instance.setStartBufferingTime();
            }
            instance.startAfterPreparedAndSplashHidden();
            break;
          }
          case 10: {
            this.controller.resumeInner();
            break;
          }
          case 11: {
            this.controller.pauseInner();
            return;
          }
          default: {
            // Teardown. Each reference is copied to a local and its field nulled before the object
            // is stopped, so later code finds null instead of a stopped object.
            final PlaybackSessionController owner = this.controller;

            // stop threads
            final HandlerThread thread = owner.mHandlerThread;
            owner.mHandlerThread = null;
            final Handler handler = owner.mHandler;
            owner.mHandler = null;
            if (handler != null) {
                // Queued callbacks and messages are removed before the thread quits, so queued
                // session tasks do not run after teardown.
                handler.removeCallbacksAndMessages(null);
            }
            if (thread != null) {
                thread.quit();
            }
            final HandlerThread advWaitThread = owner.mAdvWaitHandlerThread;
            owner.mAdvWaitHandlerThread = null;
            if (advWaitThread != null) {
                advWaitThread.quit();
            }

            //clean listeners
            owner.setMraidPlayer(null);
            owner.mControllerListener = null;
            owner.mOnAdvEndedListener = null;
            owner.mReloadErrorListener = null;
            owner.mPlaybackListener = null;
            owner.mMediaPlayerErrorListener = null;
            owner.mPlaybackEventListener = null;
            owner.mOnPlaybackStartedListener = null;
            owner.mContentPositionListener = null;
            owner.mOnPlayStateChangedListener = null;
            owner.mOnCurrentAdvClickListener = null;
            owner.mOnAbrQualityChangedListener = null;

            owner.mTnsStatistics = null;
            // The watcher is cleared from the controller first, then stopped.
            final PlaybackWatcher watcher = owner.mPlaybackWatcher;
            owner.mPlaybackWatcher = null;
            if (watcher != null) {
                L.l5();
                watcher.stopInner();
            }

            //clean player listeners
            owner.mOnVideoWaitListener = null;
            owner.mOnPauseCommandListener = null;
            owner.mOnResumeCommandListener = null;
            owner.mOnStartSeekingListener = null;
            owner.mOnStartPreparingListener = null;
            owner.mOnPreparedListener = null;
            owner.mOnBufferingUpdateListener = null;
            owner.mOnCompletionListener = null;
            owner.mOnErrorListener = null;
            owner.mBufferingListener = null;
            owner.mSeekListener = null;
            owner.mConnectionChecker = null;

            owner.stopAdvs();

            //adv wrapper
            final AdvWrapper advWrapper = owner.mAdvWrapper;
            if (advWrapper != null) {
                // The wrapper's error listener is cleared, then its preroll, midrolls and postroll
                // are destroyed; null entries in the midroll list are skipped.
                advWrapper.setMediaPlayerErrorListener(null);
            }

            L.l3();
            if (advWrapper != null) {
                if (advWrapper.preroll != null) {
                    advWrapper.preroll.destroy();
                }
                if (advWrapper.midrolls != null) {
                    for (final AdvBlock midroll : advWrapper.midrolls) {
                        if (midroll != null) {
                            midroll.destroy();
                        }
                    }
                }
                if (advWrapper.postroll != null) {
                    advWrapper.postroll.destroy();
                }
            }

            // Unlike the stop case, the IMA controller is destroyed and the reference dropped.
            if (owner.mImaController != null) {
                owner.mImaController.destroy();
                owner.mImaController = null;
            }

            // Queued statistics are flushed only for a local player; a missing statistics object
            // there is reported through Assert.fail.
            if (!owner.mMediaPlayer.isRemote()) {
                final VideoStatistics statistics = owner.mStatistics;
                if (statistics != null) {
                    statistics.sendEnquedEvents();
                } else {
                    Assert.fail("something goes very wrong: statistics is null " + owner.mStatistics);
                }
            }
          }
        }
    }
}
