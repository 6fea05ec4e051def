/*
 * Receives the result of the controller's asynchronous connection check; a failure sends the
 * service into its wait-for-connection state, and success does nothing.
 */
package ru.valvonex.player.service;

import ru.valvonex.player.flow.PlaybackFlowController;

public final class ConnectionCheckCallback implements PlaybackFlowController.ConnectionCheckListener {
    private final BasePlayerService service;

    public ConnectionCheckCallback(BasePlayerService service) {
        this.service = service;
    }

    @Override
    public final void onChecked(boolean connected) {
        if (!connected) {
            this.service.fireAwaitConnectionAndShowDialog();
        }
    }
}
