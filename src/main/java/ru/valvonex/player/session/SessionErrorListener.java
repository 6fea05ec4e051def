/*
 * Adapts player error callbacks to the session controller. Each error is wrapped with its event in
 * an ErrorHandlingRunnable and queued rather than handled inline, while silent errors are dropped.
 */
package ru.valvonex.player.session;

import ru.valvonex.player.adapter.OnErrorListener;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.PlaybackEvent;

class SessionErrorListener implements OnErrorListener {
    public final PlaybackSessionController controller;

    public SessionErrorListener(PlaybackSessionController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onError(PlayerError error, PlaybackEvent event) {
        // The listener passes itself both as owner and as the listener identity the task checks,
        // so queued errors are dropped once the session replaces this listener.
        ErrorHandlingRunnable task = new ErrorHandlingRunnable(this, this, error, event);
        controller.enque(task);
        return false;
    }

    @Override
    public final void onSilentError(PlayerError error) {
        //empty
    }
}
