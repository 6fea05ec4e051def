/*
 * Turns buffering callbacks from the media adapter into runnables queued on the session
 * controller, so start and end are handled through enque rather than inside the callback. The
 * listener passes itself as both owner and captured listener. This lets the runnable check that it
 * is still the controller's current buffering listener.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.BufferingListener;

class PlaybackBufferingListener implements BufferingListener {
    public final PlaybackSessionController controller;

    public PlaybackBufferingListener(PlaybackSessionController playbackSessionController) {
        this.controller = playbackSessionController;
    }

    @Override
    public final void onBufferingEnd() {
        L.l2(this.controller.mSessionStage);
        PlaybackSessionController playbackSessionController = this.controller;
        // Mode 0 selects the buffering-end branch of PlaybackBufferingRunnable.
        playbackSessionController.enque(new PlaybackBufferingRunnable(this, this, 0));
    }

    @Override
    public final void onBufferingStart() {
        L.l2();
        PlaybackSessionController playbackSessionController = this.controller;
        // Mode 1 falls into the default, buffering-start branch.
        PlaybackBufferingRunnable runnable = new PlaybackBufferingRunnable(this, this, 1);
        playbackSessionController.enque(runnable);
    }
}
