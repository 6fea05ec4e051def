package ru.valvonex.client.player;

import ru.valvonex.player.view.IAdvPlayerView;
import ru.valvonex.player.view.IPlayerView;

public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda43 implements Runnable {
    public final PlayerViewPresenterImpl f$0;
    public final IPlayerView f$1;
    public final boolean f$2;
    public final float f$3;
    public final String f$4;
    public final boolean f$5;
    public final boolean f$6;

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda43(PlayerViewPresenterImpl playerViewPresenterImpl, IPlayerView iPlayerView, boolean flag, float value, String str, boolean isPlaying, boolean animate) {
        this.f$0 = playerViewPresenterImpl;
        this.f$1 = iPlayerView;
        this.f$2 = flag;
        this.f$3 = value;
        this.f$4 = str;
        this.f$5 = isPlaying;
        this.f$6 = animate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
        IAdvPlayerView iAdvPlayerView = this.f$1;
        // Volume is read from the controller when the runnable runs, so mPlayerController must be
        // non-null by then. The ad is started on the captured view, but play/pause state goes to
        // the presenter's current view.
        iAdvPlayerView.onNewAdvStarted(this.f$2, this.f$3, this.f$4, playerViewPresenterImpl.mPlayerController.getCurrentVolumeLevel());
        playerViewPresenterImpl.mPlayerView.setPlayPauseState(this.f$5, this.f$6);
    }
}
