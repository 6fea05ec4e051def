/*
 * Runs one deferred action of the flow controller, chosen by classId: 0 and 1 pass the
 * controller's video to its play listener's onPlay, and any other value plays the next content.
 */
package ru.valvonex.player.flow;

import ru.valvonex.client.player.BaseIviPlayerService;

@SuppressWarnings("SwitchIntDef")
public final class PlaybackFlowRunnable implements Runnable {

    public final BasePlaybackFlowController controller;
    public final int classId;

    public PlaybackFlowRunnable(BasePlaybackFlowController controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0: {
                // Values are read when the task runs, and the play listener must be of the service
                // type cast to below, otherwise a ClassCastException is thrown.
                final BasePlaybackFlowController flowController = controller;
                ((BaseIviPlayerService) flowController.mOnPlayListener).onPlay(flowController.mVideoForPlayer);
            } break;
            case 1: {
                final BasePlaybackFlowController flowController = controller;
                ((BaseIviPlayerService) flowController.mOnPlayListener).onPlay(flowController.mVideoForPlayer);
            } break;
            default: {
                controller.playNextContent();
            }
        }
    }
}
