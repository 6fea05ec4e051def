/*
 * Shows a dialog for the given player error on the player view, together with a close flag fixed
 * at construction. Both values go to the view unchanged.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.player.error.PlayerError;

final class ShowPlayerErrorRunnable implements Runnable {

    private final PlayerError error;
    private final boolean close;
    private final PlayerViewPresenterImpl presenter;

    ShowPlayerErrorRunnable(PlayerViewPresenterImpl presenter, PlayerError error, boolean close) {
        this.presenter = presenter;
        this.error = error;
        this.close = close;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showPlayerErrorDialog(error, close);
    }
}
