/*
 * Runnable that applies the start of a new advertisement to the player's views. It first passes
 * the ad's orientation flag, aspect ratio and description, with the current volume, to the ad
 * view, then sets the play/pause button state on the presenter's player view.
 */
package ru.valvonex.client.player;

import ru.valvonex.player.view.IAdvPlayerView;
import ru.valvonex.player.view.IPlayerView;

public final class NewAdvStartedRunnable implements Runnable {
    public final PlayerViewPresenterImpl presenter;
    public final IPlayerView playerView;
    public final boolean videoIsHorizontal;
    public final float advAspectRatio;
    public final String description;
    public final boolean isPlaying;
    public final boolean animate;

    public NewAdvStartedRunnable(PlayerViewPresenterImpl playerViewPresenterImpl, IPlayerView iPlayerView, boolean videoIsHorizontal, float advAspectRatio, String description, boolean isPlaying, boolean animate) {
        this.presenter = playerViewPresenterImpl;
        this.playerView = iPlayerView;
        this.videoIsHorizontal = videoIsHorizontal;
        this.advAspectRatio = advAspectRatio;
        this.description = description;
        this.isPlaying = isPlaying;
        this.animate = animate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        IAdvPlayerView iAdvPlayerView = this.playerView;
        // The volume is read from the player controller when the runnable runs, not when it is
        // built, so a posted run reports the level current at that moment.
        iAdvPlayerView.onNewAdvStarted(this.videoIsHorizontal, this.advAspectRatio, this.description, playerViewPresenterImpl.mPlayerController.getCurrentVolumeLevel());
        // This targets the presenter's mPlayerView rather than the captured view, and it runs
        // after the ad view has been told the ad started.
        playerViewPresenterImpl.mPlayerView.setPlayPauseState(this.isPlaying, this.animate);
    }
}
