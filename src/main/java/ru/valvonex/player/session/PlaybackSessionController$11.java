/*
 * Relays playback events from the media adapter to the session controller. Each callback defers
 * its work through the controller's enque and runs it only while this object is still the
 * controller's mProxyPlaybackListener. The queued work updates the controller's paused flag, then
 * forwards the same arguments to the controller's current mPlaybackListener if one is set. Pause
 * sets the flag, play and resume clear it, and stop leaves it unchanged.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.PlaybackListener;

class PlaybackSessionController$11 implements PlaybackListener {
  /**
   * The controller that queues the work and holds both the paused flag and the downstream
   * listener.
   */
  public final PlaybackSessionController sessionController;

  public PlaybackSessionController$11(PlaybackSessionController controller) {
    this.sessionController = controller;
  }

  @Override
  public final void onPause(int from) {
    L.l2(from);
    sessionController.enque(() -> {
      // Inside the lambda, this is still this listener, so an event that arrives after the
      // controller swaps in a new proxy is dropped.
      if (this != sessionController.mProxyPlaybackListener) {
        return;
      }
      sessionController.setIsPaused(true);
      if (sessionController.mPlaybackListener != null) {
        sessionController.mPlaybackListener.onPause(from);
      }
    });
  }

  @Override
  public final void onPlay(int from, int to) {
    L.l2(from);
    sessionController.enque(() -> {
      if (this != sessionController.mProxyPlaybackListener) {
        return;
      }
      sessionController.setIsPaused(false);
      PlaybackListener playbackListener = sessionController.mPlaybackListener;
      if (playbackListener != null) {
        playbackListener.onPlay(from, to);
      }
    });
  }

  @Override
  public final void onResume(int from) {
    L.l2(from);
    sessionController.enque(() -> {
      if (this != sessionController.mProxyPlaybackListener) {
        return;
      }
      sessionController.setIsPaused(false);
      if (sessionController.mPlaybackListener != null) {
        sessionController.mPlaybackListener.onResume(from);
      }
    });
  }

  @Override
  public final void onStop(int currentTime, boolean error) {
    L.l2(currentTime, error);
    sessionController.enque(() -> {
      if (this != sessionController.mProxyPlaybackListener) {
        return;
      }
      if (sessionController.mPlaybackListener != null) {
        sessionController.mPlaybackListener.onStop(currentTime, error);
      }
    });
  }
}
