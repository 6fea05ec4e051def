/*
 * Queues one call that tells the presenter's player view whether playback has started. It uses the
 * flag captured when the runnable was built.
 */
package ru.valvonex.client.view.activity;

final class ApplyPlaybackStartedRunnable implements Runnable {

    private final boolean started;
    private final PlayerViewPresenterImpl presenter;

    ApplyPlaybackStartedRunnable(PlayerViewPresenterImpl presenter, boolean started) {
        this.presenter = presenter;
        this.started = started;
    }

    @Override
    public void run() {
        presenter.mPlayerView.applyPlaybackStarted(started);
    }
}
