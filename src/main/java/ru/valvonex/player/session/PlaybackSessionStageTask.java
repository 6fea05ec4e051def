/*
 * Runs a controller callback chosen by classId, with two untyped arguments cast in each case.
 * Cases 1 to 4 receive an inner listener object of PlaybackSessionController together with the
 * listener it wrapped, and act only while that listener is still the one installed on the
 * controller, so callbacks queued for a replaced or cleared listener are ignored. Case 0 runs a
 * task unless the controller is destroyed. Cases 1 to 4 handle seek, start of preparing, prepared
 * and completion. The default forwards an ended ad to the ad-ended listener.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.adapter.OnCompletionListener;
import ru.valvonex.player.adapter.OnPreparedListener;
import ru.valvonex.player.adapter.OnStartPreparingListener;
import ru.valvonex.player.adapter.SeekListener;
import ru.valvonex.player.adv.AdvBlock;
import ru.valvonex.player.adv.AdvWrapper;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.utils.Assert;

public final class PlaybackSessionStageTask implements Runnable {
    /**
     * The meaning and type of first and second depend on classId; a wrong pairing fails with
     * ClassCastException in run().
     */
    private final Object first;
    private final Object second;
    private final int classId;

    public PlaybackSessionStageTask(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (classId) {
          case 0: {
            final PlaybackSessionController controller = (PlaybackSessionController) this.first;
            // The task is dropped when the controller is already destroyed.
            if (!controller.isDestroyed()) {
                final Runnable runnable = (Runnable) this.second;
                Assert.safelyRunTask(runnable);
            }
            return;
          }
          case 1: {
            final PlaybackSessionController controller = ((PlaybackSessionController$12) this.first).this$0;
            if (((SeekListener) this.second) == controller.mSeekListener) {
                controller.resetBufferingAwaitTime();
            }
            return;
          }
          case 2: {
            final PlaybackSessionController controller = ((PlaybackSessionController$6) this.first).this$0;
            if (((OnStartPreparingListener) this.second) == controller.mOnStartPreparingListener) {
                final PlaybackWatcher playbackWatcher = controller.mPlaybackWatcher;
                // getClass() throws NullPointerException when no watcher is set.
                playbackWatcher.getClass();
                L.l5();
                // Marks the watcher as buffering and shows its loader when one is attached.
                playbackWatcher.mIsBuffering = true;
                final PlaybackWatcher.LoaderHandler loaderHandler = playbackWatcher.mLoaderHandler;
                if (loaderHandler != null) {
                    loaderHandler.showLoader();
                }
            }
            return;
          }
          case 3: {
            final PlaybackSessionController controller = ((PlaybackSessionController$7) this.first).this$0;
            if (((OnPreparedListener) this.second) == controller.mOnPreparedListener) {
                controller.fireBufferingEnd();
            }
            return;
          }
          case 4: {
            final PlaybackSessionController controller = ((PlaybackSessionController$8) this.first).this$0;
            if (((OnCompletionListener) this.second) == controller.mOnCompletionListener) {
                // On completion the stopwatch is paused and the retry state is reset (attempts 0,
                // last error timestamp -1, no-error ticks 0) before the next step is chosen.
                controller.mStopWatch.pause();
                L.l3("pause stopwatch", controller.mStopWatch);
                controller.mPlayAttemptCount = 0;
                controller.mLastErrorTs = -1L;
                controller.mNoErrorTicks = 0L;
                L.d("current thread = ", Thread.currentThread().getName());
                // Only the POSTROLL and CONTENT stages react; every other stage keeps just the
                // reset above.
                switch (controller.mSessionStage) {
                    case POSTROLL:
                        controller.onWatchEnd(true);
                        break;
                    case CONTENT: {
                        final AdvWrapper mAdvWrapper = controller.mAdvWrapper;
                        final AdvBlock postroll = (mAdvWrapper != null) ? mAdvWrapper.postroll : null;
                        // After content, a postroll that canSwitchToPlayAdv accepts is tagged
                        // POSTROLL and started at the current content second.
                        if (controller.canSwitchToPlayAdv(postroll)) {
                            postroll.mType = AdvBlockType.POSTROLL;
                            controller.pauseContentAndStartAdvBlock(controller.mMediaPlayer.getCurrentPositionMs() / 1000, postroll);
                            return;
                        }
                        controller.getClass();
                        // postroll can be null here when there is no ad wrapper.
                        PlaybackSessionController.sendPeleAuditsForEmptyVast(postroll);
                        // Completion more than 5 s before the end on a local player counts as
                        // premature: with a duration of 600 s and a current second of 500,
                        // playback restarts from 500 and a redirect error is reported.
                        if (controller.getContentDurationInSec() - controller.mCurrentPlayingSec > 5 && !controller.mMediaPlayer.isRemote()) {
                            final int durationSecs = controller.getCurrentLocalization().duration;
                            final int seconds = controller.mDuration / 1000;
                            final int millis = controller.mMediaPlayer.getDurationMs() / 1000;
                            // Duration in seconds is taken from the player first, then from
                            // mDuration, then from the localization. millis already holds seconds
                            // because getDurationMs() was divided by 1000.
                            final int duration = (millis > 0) ? millis : ((seconds > 0) ? seconds : durationSecs);
                            int playingSec;
                            // Over 10 s, a start seek target inside the last 10 s clamps the
                            // restart to duration - 10: duration 120 with mStartSeekToTimeSec 115
                            // gives 110. Otherwise mCurrentPlayingSec is used.
                            if (duration > 10) {
                                playingSec = (controller.mStartSeekToTimeSec <= duration - 10) ? controller.mCurrentPlayingSec : (duration - 10);
                            } else {
                                playingSec = controller.mCurrentPlayingSec;
                            }
                            final int millis2 = playingSec * 1000;
                            Assert.assertFalse("seekTo must not be negative, duration=" + millis + " videofull.duration=" + durationSecs + " last duration=" + controller.mDuration, millis2 < 0);
                            L.l4("onCompletion fired when not complete", millis2, controller.mStartSeekToTimeSec, millis, durationSecs, seconds, duration);
                            // The stop position is saved before replaying; playContentInner takes
                            // seconds, hence millis2 / 1000.
                            controller.saveContentStoppedPositionMillis(controller.mMediaPlayer.getCurrentPositionMs());
                            controller.playContentInner(controller.mMediaFile, controller.mVideoUrl, millis2 / 1000);
                            final RpcContext mRpcContext = controller.mRpcContext;
                            final VideoUrl mVideoUrl = controller.mVideoUrl;
                            final String text = PlayerError.TYPE_REDIRECT.text;
                            final VideoStatistics mStatistics = controller.mStatistics;
                            // The error is reported only when statistics exist and the player is
                            // local.
                            if (mStatistics != null && !controller.mMediaPlayer.isRemote()) {
                                final String url = mVideoUrl.url;
                                final boolean remote = controller.mMediaPlayer.isRemote();
                                final int mBroadcastId = controller.mBroadcastId;
                                mStatistics.sendError(mRpcContext, controller.mVideo, url, text, 0, remote, controller.mAdditionalDataType, mBroadcastId);
                            }
                            return;
                        }
                        controller.onWatchEnd(true);
                        return;
                    }
                    default:
                        return;
                }
            }
            return;
          }
          default: {
            // Any other classId: first is the controller and second is the ad that ended.
            final PlaybackSessionController controller = (PlaybackSessionController) this.first;
            final Adv adv = (Adv) this.second;
            final BasePlaybackFlowController listener = controller.mOnAdvEndedListener;
            if (listener != null) {
                listener.onAdvEnded(adv);
            }
          }
        }
    }
}
