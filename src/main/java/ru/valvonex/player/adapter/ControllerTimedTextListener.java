package ru.valvonex.player.adapter;

import ru.valvonex.player.flow.BasePlaybackFlowController;

/**
 * The timed text listener a MediaAdapterController sets on its adapter. It is called straight from
 * the adapter's thread: an availability notice goes to the controller's own timed text listener,
 * and the adapter hands subtitle text on through the controller (see
 * BaseMediaAdapter.processSubtitles).
 */
public final class ControllerTimedTextListener implements BasePlaybackFlowController.OnTimedTextListener {
    public final Object controller;

    public ControllerTimedTextListener(final MediaAdapterController controller) {
        this.controller = controller;
    }

    @Override
    public void onTimedTextAvailable() {
        final BasePlaybackFlowController.OnTimedTextListener listener = ((MediaAdapterController) controller).mTimedTextListener;
        if (listener != null) {
            listener.onTimedTextAvailable();
        }
    }
}
