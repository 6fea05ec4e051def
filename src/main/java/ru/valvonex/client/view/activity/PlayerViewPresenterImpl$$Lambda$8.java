package ru.valvonex.client.view.activity;

import ru.valvonex.models.adv.Adv;
import ru.valvonex.player.view.IPlayerView;

final class PlayerViewPresenterImpl$$Lambda$8 implements Runnable {
    private final PlayerViewPresenterImpl arg$1;
    private final Adv arg$2;

    PlayerViewPresenterImpl$$Lambda$8(PlayerViewPresenterImpl playerViewPresenterImpl, Adv adv) {
        this.arg$1 = playerViewPresenterImpl;
        this.arg$2 = adv;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.arg$1;
        Adv adv = this.arg$2;
        // mCurrentAdv must be set before the next two calls, which read it. A null adv throws
        // there.
        playerViewPresenterImpl.mCurrentAdv = adv;
        // The flag is true only for video ads.
        playerViewPresenterImpl.mPlayerView.setViewMode(IPlayerView.ViewMode.ADV, playerViewPresenterImpl.mCurrentAdv.getType$185c7294() == Adv.AdvType.VIDEO$6e33f28d);
        playerViewPresenterImpl.showIviPlusButtonIfNeeded();
    }
}
