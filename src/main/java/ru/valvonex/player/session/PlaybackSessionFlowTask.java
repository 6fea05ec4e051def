/*
 * Queues a PlaybackFlowRunnable with id 2 for the given flow on the owner through enque; both
 * branches of run() do the same thing, so classId does not change the result.
 * Objects.requireNonNull throws NullPointerException for a null flow before anything is queued,
 * and owner.getClass() throws likewise for a null owner.
 */
package ru.valvonex.player.session;

import java.util.Objects;

import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlaybackFlowRunnable;

public final class PlaybackSessionFlowTask implements Runnable {
    private final PlaybackSessionController owner;
    private final int classId;
    private final BasePlaybackFlowController flow;

    public PlaybackSessionFlowTask(PlaybackSessionController owner, BasePlaybackFlowController flow, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.flow = flow;
    }

    @Override
    public final void run() {
        switch (classId) {
          case 0: {
            final PlaybackSessionController owner = this.owner;
            owner.getClass();
            final BasePlaybackFlowController flow = this.flow;
            Objects.requireNonNull(flow);
            owner.enque(new PlaybackFlowRunnable(flow, 2));
            return;
          }
          default: {
            final PlaybackSessionController owner = this.owner;
            owner.getClass();
            final BasePlaybackFlowController flow = this.flow;
            Objects.requireNonNull(flow);
            owner.enque(new PlaybackFlowRunnable(flow, 2));
            return;
          }
        }
    }
}
