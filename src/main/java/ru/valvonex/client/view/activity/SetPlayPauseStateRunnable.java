/*
 * Sets the play/pause state on the player view. When the state is playing, it also clears the
 * view's dialogs.
 */
package ru.valvonex.client.view.activity;

final class SetPlayPauseStateRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;
    private final boolean isPlaying;

    SetPlayPauseStateRunnable(PlayerViewPresenterImpl instance, boolean isPlaying) {
        presenter = instance;
        this.isPlaying = isPlaying;
    }

    @Override
    public void run() {
        presenter.mPlayerView.setPlayPauseState(isPlaying);
        // Only the playing case clears dialogs; a pause leaves any open dialog in place.
        if (isPlaying) {
            presenter.mPlayerView.clearDialogs();
        }
    }
}
