/*
 * Pushes the presenter's stored seek progress, buffering progress and play/pause flag to the
 * player view in one queued step.
 */
package ru.valvonex.client.view.activity;

final class ApplyCurrentProgressRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    ApplyCurrentProgressRunnable(PlayerViewPresenterImpl instance) {
        presenter = instance;
    }

    @Override
    public void run() {
        // All three values are read from the presenter at run time, so the view gets the latest
        // state rather than a snapshot taken at construction.
        presenter.mPlayerView.applySeekProgress(presenter.mCurrentContentProgress);
        presenter.mPlayerView.applySecondaryProgress(presenter.mCurrentBufferingProgress);
        presenter.mPlayerView.setPlayPauseState(presenter.mIsPlaying);
    }
}
