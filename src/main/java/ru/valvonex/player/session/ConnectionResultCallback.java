/*
 * Forwards a pending player error after a connection check, but only when the check reports no
 * connection and the captured flow controller is still the session's current media-player error
 * listener.
 */
package ru.valvonex.player.session;

import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.BasePlaybackFlowController;

public final class ConnectionResultCallback implements ConnectionCheckerListener {
    public final BasePlaybackFlowController controller;
    public final SessionErrorListener owner;
    public final PlayerError error;

    public ConnectionResultCallback(SessionErrorListener owner, BasePlaybackFlowController controller, PlayerError error) {
        this.owner = owner;
        this.controller = controller;
        this.error = error;
    }

    @Override
    public final void onConnectionChecked(boolean connected) {
        SessionErrorListener owner = this.owner;
        BasePlaybackFlowController controller = this.controller;
        PlayerError error = this.error;
        // The identity test drops stale results: if the session replaced its listener while the
        // check ran, the error is not delivered.
        if (!connected && controller != null && controller == owner.controller.mMediaPlayerErrorListener) {
            controller.onMediaPlayerError(error);
        }
    }
}
