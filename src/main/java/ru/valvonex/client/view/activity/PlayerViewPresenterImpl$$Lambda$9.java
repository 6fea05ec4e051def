package ru.valvonex.client.view.activity;

import ru.valvonex.player.view.IPlayerView;

final class PlayerViewPresenterImpl$$Lambda$9 implements Runnable {
    private final PlayerViewPresenterImpl arg$1;

    PlayerViewPresenterImpl$$Lambda$9(PlayerViewPresenterImpl playerViewPresenterImpl) {
        this.arg$1 = playerViewPresenterImpl;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.arg$1;
        // Resets to NONE mode and hides the IviPlus button so it does not outlive the mode.
        playerViewPresenterImpl.mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
        playerViewPresenterImpl.mPlayerView.hideIviPlusButton();
    }
}
