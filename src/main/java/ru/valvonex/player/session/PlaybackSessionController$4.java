/*
 * Handles a resume command by queuing work that marks the session as playing. The work runs only
 * while this object is still the controller's mOnResumeCommandListener and the session stage is
 * not frozen.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.MediaAdapterController;

class PlaybackSessionController$4 implements MediaAdapterController.OnResumeCommandListener {
  public final PlaybackSessionController sessionController;

  public PlaybackSessionController$4(PlaybackSessionController controller) {
    this.sessionController = controller;
  }

  @Override
  public final void onResumeCommand(boolean value) {
    L.l2();
    sessionController.enque(() -> {
      if (this != sessionController.mOnResumeCommandListener) {
        return;
      }
      if (sessionController.mSessionStage.isFrozenStage()) {
        return;
      }
      sessionController.setIsPlaying(true);
    });
  }
}
