/*
 * Delayed job from the service's volume listener. It passes the settled level to whichever flow
 * controller is current when it runs, and does nothing when there is none.
 */
package ru.valvonex.player.service;

import ru.valvonex.player.flow.PlaybackFlowController;

public final class VolumeTask implements Runnable {
    private final BasePlayerService service;
    private final int volume;

    public VolumeTask(BasePlayerService service, int volume) {
        this.service = service;
        this.volume = volume;
    }

    @Override
    public final void run() {
        // Read when the task runs, not when it is scheduled, so a controller rebuilt in between
        // still receives the level.
        PlaybackFlowController playbackFlowController = this.service.mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onVolumeChanged(this.volume);
        }
    }
}
