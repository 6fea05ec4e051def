/*
 * Handles seek events from the media adapter for the session controller. Both callbacks queue
 * their work through enque and run it only while this object is still the controller's
 * mSeekListener; the start callback does nothing past that check. On completion, the queued work
 * resets buffering timing, realigns the stopwatch, and notifies service delegates and the flow
 * controller. It then stores the new position in seconds and sends watch history.
 */
package ru.valvonex.player.session;

import java.util.Set;

import ru.valvonex.client.player.BaseIviPlayerService;
import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.SeekListener;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.statistics.VideoStatistics;

class PlaybackSessionController$12 implements SeekListener {
  public final PlaybackSessionController sessionController;

  public PlaybackSessionController$12(PlaybackSessionController controller) {
    this.sessionController = controller;
  }

  @Override
  public final void onSeekStart(int seekTime) {
    L.l2(seekTime);
    sessionController.enque(() -> {
      if (this != sessionController.mSeekListener) {
        return;
      }
    });
  }

  @Override
  public final void onSeekComplete(int seekedTime) {
    // The flow controller is read when the event arrives, not when the queued work runs.
    final BasePlaybackFlowController playbackFlowController = sessionController.mControllerListener;
    L.l2(seekedTime);
    sessionController.enque(() -> {
      if (this != sessionController.mSeekListener) {
        return;
      }
      sessionController.resetBufferingAwaitTime();
      // Stamps when the seek landed; the start-seeking listener writes the same field when a seek
      // begins.
      sessionController.mAwaitSeekHappenedTs = System.currentTimeMillis();
      sessionController.setWaitingForSeek(false);
      long requiredContentDuration = sessionController.getCurrentLocalization().duration;
      if (requiredContentDuration == 0) {
        requiredContentDuration = sessionController.getContentDurationInSec();
      }
      final long systemTime = System.currentTimeMillis();
      // The correction and the elapsed-time read below share this one timestamp.
      sessionController.correctStopWatch(seekedTime, systemTime);
      if (playbackFlowController != null) {
        final BasePlayerService controllerListener = playbackFlowController.mControllerListener;
        if (controllerListener != null) {
          final Set<PlayerControllerDelegate> delegates = ((BaseIviPlayerService) controllerListener).mDelegates;
          for (final PlayerControllerDelegate delegate : delegates) {
            delegate.onSeekCompleted();
          }
        }
        playbackFlowController.refreshVideo();
        sessionController.mLockMarathonAfterSeek = true;
        sessionController.applySkipAndMarathon(playbackFlowController);
      }
      // Integer division drops the remainder, so 90500 ms becomes 90 s.
      final int seconds = seekedTime / 1000;
      sessionController.setContentPositionSeconds(seconds);
      final VideoStatistics statistics = sessionController.mStatistics;
      // History goes out only when statistics exist and the player is local.
      if (statistics != null && !sessionController.mMediaPlayer.isRemote()) {
        final int contentId = sessionController.mRpcContext.contentid;
        final int canWatchVideoDuration = sessionController.mStopWatch.getElapsedTimeSecs(systemTime);
        statistics.sendWatchHistory(contentId, seconds);
      }
    });
  }
}
