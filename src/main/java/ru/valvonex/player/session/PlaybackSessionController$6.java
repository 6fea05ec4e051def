/*
 * On start of preparing, queued work runs only while this object is still the controller's
 * mOnStartPreparingListener. It processes the watching start, marks the session as waiting for
 * prepare rather than seek, and starts buffering timing.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.OnStartPreparingListener;

class PlaybackSessionController$6 implements OnStartPreparingListener {
  public final PlaybackSessionController sessionController;

  public PlaybackSessionController$6(PlaybackSessionController controller) {
    this.sessionController = controller;
  }

  @Override
  public final void onStartPreparing() {
    L.l2();
    sessionController.enque(() -> {
      if (this != sessionController.mOnStartPreparingListener) {
        return;
      }
      sessionController.processWatchingStart();
      sessionController.setWaitingForPrepare(true);
      sessionController.setWaitingForSeek(false);
      sessionController.setStartBufferingTime();
      // A zero cumulative seek delta stops the stopwatch; after any net seek, the stopwatch is
      // left as it is.
      if (sessionController.mSeekPositionDeltaMs == 0) {
        L.l3("set isStreaming false after startPreparing");
        sessionController.mStopWatch.stop();
      } else {
        L.l3("not set isStreaming false after startPreparing");
      }
    });
  }
}
