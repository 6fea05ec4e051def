/*
 * Queues one update of the player view's secondary progress. The value is fixed at construction,
 * unlike ApplyCurrentProgressRunnable, which reads it from the presenter at run time.
 */
package ru.valvonex.client.view.activity;

final class ApplySecondaryProgressRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;
    private final int progress;

    ApplySecondaryProgressRunnable(PlayerViewPresenterImpl instance, int progress) {
        presenter = instance;
        this.progress = progress;
    }

    @Override
    public void run() {
        presenter.mPlayerView.applySecondaryProgress(progress);
    }
}
