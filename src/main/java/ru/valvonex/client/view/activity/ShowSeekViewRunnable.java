/*
 * Queues one call that shows the seek view on the player, using the string captured at
 * construction.
 */
package ru.valvonex.client.view.activity;

final class ShowSeekViewRunnable implements Runnable {

    private final String s;
    private final PlayerViewPresenterImpl presenter;

    ShowSeekViewRunnable(PlayerViewPresenterImpl presenter, String s) {
        this.presenter = presenter;
        this.s = s;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showSeekView(s);
    }
}
