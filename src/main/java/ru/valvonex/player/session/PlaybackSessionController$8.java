/*
 * Routes playback completion by session stage: content ends the watch, ads move to the next ad
 * block, prerolls move to the next preroll block, and other stages are ignored. The work is queued
 * and dropped if this object is no longer mCompletionListener.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.OnCompletionListener;

class PlaybackSessionController$8 implements OnCompletionListener {
  public final PlaybackSessionController sessionController;

  public PlaybackSessionController$8(PlaybackSessionController controller) {
    this.sessionController = controller;
  }

  @Override
  public final void onCompletion() {
    L.l2();
    sessionController.enque(() -> {
      if (this != sessionController.mCompletionListener) {
        return;
      }
      if (sessionController.mSessionStage.isContentStage()) {
        // Passes false here, unlike the near-end seek path, which passes true.
        sessionController.onWatchEnd(false);
      } else if (sessionController.mSessionStage.isAdsStage()) {
        sessionController.showNextAdBlock();
      } else if (sessionController.mSessionStage.isPreRollStage()) {
        sessionController.showNextPreRollBlock();
      } else {
        L.l3("Completion when content, ad or prerolls is not playing. Ignoring it.");
      }
    });
  }
}
