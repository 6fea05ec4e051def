/*
 * Runnable that puts the presenter's player view back to ViewMode.NONE and hides the IviPlus
 * button, without touching the current ad.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.player.view.IPlayerView;

final class ResetViewModeRunnable implements Runnable {
    private final PlayerViewPresenterImpl presenter;

    ResetViewModeRunnable(PlayerViewPresenterImpl playerViewPresenterImpl) {
        this.presenter = playerViewPresenterImpl;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        playerViewPresenterImpl.mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
        playerViewPresenterImpl.mPlayerView.hideIviPlusButton();
    }
}
