/*
 * Reacts to pause and play commands. The work is queued through enque and ignored once this object
 * is no longer the controller's mOnPauseCommandListener. It marks progress, then, unless the
 * session stage is frozen, sets the paused or playing state. When statistics exist, it also
 * reports the command and the idle player state.
 */
package ru.valvonex.player.session;

import ru.valvonex.player.adapter.MediaAdapterController;

class PlaybackSessionController$3 implements MediaAdapterController.OnPauseCommandListener {
  public final PlaybackSessionController sessionController;

  public PlaybackSessionController$3(PlaybackSessionController controller) {
    this.sessionController = controller;
  }

  @Override
  public final void onPauseCommand(boolean isPause) {
    sessionController.enque(() -> {
      if (this != sessionController.mOnPauseCommandListener) {
        return;
      }
      // Runs before the frozen-stage check, so progress is marked even when the rest of the
      // command is skipped.
      sessionController.setProgress(true);
      if (sessionController.mSessionStage.isFrozenStage()) {
        return;
      }
      if (isPause) {
        sessionController.setIsPaused(true);
        if (sessionController.mStatistics != null) {
          sessionController.mStatistics.sendPlayerCommand("pause");
          sessionController.sendCurrentIdlePlayerState(false);
        }
      } else {
        sessionController.setIsPlaying(true);
        if (sessionController.mStatistics != null) {
          sessionController.mStatistics.sendPlayerCommand("play");
          sessionController.sendCurrentIdlePlayerState(false);
        }
      }
    });
  }
}
