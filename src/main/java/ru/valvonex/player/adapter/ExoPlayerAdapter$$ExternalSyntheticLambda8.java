package ru.valvonex.player.adapter;

import ru.valvonex.player.flow.BasePlaybackFlowController;

/**
 * The timed text listener a MediaAdapterController sets on its adapter. It is called straight from
 * the adapter's thread: an availability notice goes to the controller's own timed text listener,
 * and the adapter hands subtitle text on through f$0, the controller (see
 * BaseMediaAdapter.processSubtitles).
 */
public final class ExoPlayerAdapter$$ExternalSyntheticLambda8 implements BasePlaybackFlowController.OnTimedTextListener {
    public final Object f$0;

    public ExoPlayerAdapter$$ExternalSyntheticLambda8(final MediaAdapterController controller) {
        this.f$0 = controller;
    }

    @Override
    public void onTimedTextAvailable() {
        final BasePlaybackFlowController.OnTimedTextListener listener = ((MediaAdapterController) f$0).mTimedTextListener;
        if (listener != null) {
            listener.onTimedTextAvailable();
        }
    }
}
