package ru.valvonex.client.player;

import ru.valvonex.player.view.IAdvPlayerView;
import ru.valvonex.player.view.IPlayerView;

public final class NewAdvStartedRunnable implements Runnable {
    public final PlayerViewPresenterImpl presenter;
    public final IPlayerView playerView;
    public final boolean flag;
    public final float value;
    public final String str;
    public final boolean isPlaying;
    public final boolean animate;

    public NewAdvStartedRunnable(PlayerViewPresenterImpl playerViewPresenterImpl, IPlayerView iPlayerView, boolean flag, float value, String str, boolean isPlaying, boolean animate) {
        this.presenter = playerViewPresenterImpl;
        this.playerView = iPlayerView;
        this.flag = flag;
        this.value = value;
        this.str = str;
        this.isPlaying = isPlaying;
        this.animate = animate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        IAdvPlayerView iAdvPlayerView = this.playerView;
        // Volume is read from the controller when the runnable runs, so mPlayerController must be
        // non-null by then. The ad is started on the captured view, but play/pause state goes to
        // the presenter's current view.
        iAdvPlayerView.onNewAdvStarted(this.flag, this.value, this.str, playerViewPresenterImpl.mPlayerController.getCurrentVolumeLevel());
        playerViewPresenterImpl.mPlayerView.setPlayPauseState(this.isPlaying, this.animate);
    }
}
