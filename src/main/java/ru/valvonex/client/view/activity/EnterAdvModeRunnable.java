/*
 * Runnable that switches a presenter's player view into ad mode for one ad and records that ad as
 * the presenter's current ad.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.models.adv.Adv;
import ru.valvonex.player.view.IPlayerView;

final class EnterAdvModeRunnable implements Runnable {
    private final PlayerViewPresenterImpl presenter;
    private final Adv adv;

    EnterAdvModeRunnable(PlayerViewPresenterImpl playerViewPresenterImpl, Adv adv) {
        this.presenter = playerViewPresenterImpl;
        this.adv = adv;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        Adv adv = this.adv;
        // Stored before the view change, because the check on the next line reads the ad back from
        // this field. The boolean passed is true only for video ads.
        playerViewPresenterImpl.mCurrentAdv = adv;
        playerViewPresenterImpl.mPlayerView.setViewMode(IPlayerView.ViewMode.ADV, playerViewPresenterImpl.mCurrentAdv.getType$185c7294() == Adv.AdvType.VIDEO$6e33f28d);
        playerViewPresenterImpl.showIviPlusButtonIfNeeded();
    }
}
