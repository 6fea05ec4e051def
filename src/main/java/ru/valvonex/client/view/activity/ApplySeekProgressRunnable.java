/*
 * Resets the player view's seek progress and secondary progress to zero in one queued step.
 */
package ru.valvonex.client.view.activity;

final class ApplySeekProgressRunnable implements Runnable {

    private final int progress;
    private final PlayerViewPresenterImpl presenter;

    ApplySeekProgressRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
        // progress is always 0 because the constructor takes no value, so this runnable can only
        // clear both bars.
        this.progress = 0;
    }

    @Override
    public void run() {
        presenter.mPlayerView.applySeekProgress(progress);
        presenter.mPlayerView.applySecondaryProgress(progress);
    }
}
