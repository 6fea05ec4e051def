/*
 * Forwards loader show and hide requests to the owning controller's loader listener, which is read
 * on each call, so a missing listener just drops the request.
 */
package ru.valvonex.player.flow;

import ru.valvonex.logging.L;
import ru.valvonex.player.session.PlaybackWatcher;

class PlaybackFlowLoaderHandler implements PlaybackWatcher.LoaderHandler {
    public final BasePlaybackFlowController owner;

    public PlaybackFlowLoaderHandler(final BasePlaybackFlowController controller) {
        super();
        owner = controller;
    }

    @Override
    public final void hideLoader() {
        L.l8(owner.mLoaderHandlerListener);
        if (null != owner.mLoaderHandlerListener) {
            owner.mLoaderHandlerListener.hideLoader();
        }
    }

    @Override
    public final void showLoader() {
        L.l8(owner.mLoaderHandlerListener);
        // Showing is skipped while the controller is offline, and hiding is never gated this way.
        if (null != owner.mLoaderHandlerListener && !owner.isOffline()) {
            owner.mLoaderHandlerListener.showLoader();
        }
    }
}
