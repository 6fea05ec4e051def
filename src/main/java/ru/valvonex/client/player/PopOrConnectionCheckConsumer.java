package ru.valvonex.client.player;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.player.flow.PlaybackFlowController;

/**
 * classId 0 forwards a fragment pop event to the presenter. 1 reports a passed connection check,
 * and any other value reports a failed one. target must match that type.
 */
public final class PopOrConnectionCheckConsumer implements Consumer {
    public final int classId;
    public final Object target;

    public PopOrConnectionCheckConsumer(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                ((PlayerViewPresenterImpl) this.target).onFragmentsPopEvent((Pair) obj);
                return;
            case 1:
                ((PlaybackFlowController.ConnectionCheckListener) this.target).onChecked(true);
                return;
            default:
                ((PlaybackFlowController.ConnectionCheckListener) this.target).onChecked(false);
                return;
        }
    }
}
