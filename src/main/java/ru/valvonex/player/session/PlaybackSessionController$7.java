/*
 * Clears the controller's waiting-for-prepare flag once preparing finishes, through queued work
 * that is dropped if this object is no longer the controller's mPreparedListener.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.OnPreparedListener;

class PlaybackSessionController$7 implements OnPreparedListener {
  public final PlaybackSessionController sessionController;

  public PlaybackSessionController$7(PlaybackSessionController controller) {
    this.sessionController = controller;
  }

  @Override
  public final void onPrepared() {
    L.l2();
    sessionController.enque(() -> {
      if (this != sessionController.mPreparedListener) {
        return;
      }
      sessionController.setWaitingForPrepare(false);
    });
  }
}
