/*
 * Prepares the session for a seek the adapter is about to make. The seek timestamp and the
 * cumulative seek delta are updated at once; the rest runs through enque only while this object is
 * still mOnStartSeekingListener. That queued work records the target second, pauses the stopwatch
 * and marks the session as waiting for the seek. It also informs the flow controller, ends the
 * watch when a content seek lands near the end, and reports content time for a local player.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.utils.Assert;

class PlaybackSessionController$5 implements MediaAdapterController.OnStartSeekingListener {
  public final PlaybackSessionController sessionController;

  public PlaybackSessionController$5(PlaybackSessionController controller) {
    this.sessionController = controller;
  }

  @Override
  public final void onBeforeStartSeeking(int fromPosition, int toPosition, boolean isUserSeek, boolean isAutoSeek, boolean isMarathonSeek, boolean isSkipped) {
    L.l2(fromPosition, toPosition);
    final long isUserSeekTime = System.currentTimeMillis();
    // Written immediately; the queued work later measures its own delay as now minus this same
    // moment.
    sessionController.mAwaitSeekHappenedTs = isUserSeekTime;
    final int delta = toPosition - fromPosition;
    // Accumulates across seeks: 10000 to 40000 ms adds 30000 and a backward seek subtracts. The
    // start-preparing handler keeps the stopwatch running while this total is non-zero.
    sessionController.mSeekPositionDeltaMs += delta;

    sessionController.enque(() -> {
      if (this != sessionController.mOnStartSeekingListener) {
        return;
      }
      final long now = System.currentTimeMillis();
      final VideoStatistics statistics = sessionController.mStatistics;
      if (statistics != null) {
        sessionController.mMediaPlayer.isRemote();
      }

      L.l2(fromPosition, toPosition, delta, sessionController.mSeekPositionDeltaMs, now - isUserSeekTime);
      // Target in whole seconds, so 40999 ms gives 40, stored both as the seek target and as the
      // position before seek.
      int seconds = toPosition / 1000;
      sessionController.mStartSeekToTimeSec = seconds;
      sessionController.mContentPositionBeforeSeekSec = seconds;
      sessionController.mStopWatch.pause();
      L.l3("pause stopwatch", sessionController.mStopWatch);

      sessionController.mIsWaitingMarathonSeek = isMarathonSeek;
      sessionController.setWaitingForSeek(true);
      sessionController.setStartBufferingTime();
      BasePlaybackFlowController flowController = sessionController.mControllerListener;
      if (flowController != null) {
        L.l1(fromPosition, toPosition);
        flowController.mPlaybackWatcher.handleSeek(toPosition);
        PlaybackFlowController.ActionsStatisticsListener actionsStatisticsListener = flowController.mActionsStatisticsListener;
        if (actionsStatisticsListener != null) {
          actionsStatisticsListener.playerTimelineChange(flowController.mVideoForPlayer,
              flowController.mTrailerId, flowController.mObjectType,
              flowController.getWatchId(),
              flowController.mVersionInfo.parameters.endscreen_variant,
              flowController.getCurrentQualityKeyForEvents(), fromPosition / 1000, toPosition / 1000, isUserSeek, isAutoSeek,
              flowController.mIsIntroduction, flowController.mIsPictureInPicture, isSkipped);
        }
      }
      if (sessionController.mSessionStage.isContentStage()) {
      int duration = sessionController.getContentDurationInSec();
      Assert.assertTrue("zero duration on seek", duration > 0);
      // Landing within five seconds of the end counts as finished: with duration 600, a target of
      // 596 ends the watch but 595 does not. The duration check keeps a zero duration from ending
      // every seek.
      if (seconds > duration - 5 && duration > 0) {
        L.l4("ending after seek", duration, seconds, duration - seconds);
        sessionController.setContentPositionSeconds(seconds);
        sessionController.onWatchEnd(true);
      }
      }
      if (statistics != null && !sessionController.mMediaPlayer.isRemote()) {
        statistics.sendContentTime(sessionController.mRpcContext, sessionController.mStopWatch.getElapsedTimeSecs(now), seconds,
            sessionController.mMediaPlayer.isRemote(), sessionController.mRpcContext.contentid, sessionController.mAdditionalDataType, sessionController.mBroadcastId);
      }
    });
  }
}
