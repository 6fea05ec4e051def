package ru.valvonex.client.view.activity;

import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.view.IPlayerView;

final class PlayerViewPresenterImpl$$Lambda$7 implements Runnable {
    private final PlayerViewPresenterImpl arg$1;
    private final PlaybackType arg$2;
    private final boolean arg$3;
    private final boolean arg$4;

    PlayerViewPresenterImpl$$Lambda$7(PlayerViewPresenterImpl playerViewPresenterImpl, PlaybackType playbackType, boolean firstFlag, boolean secondFlag) {
        this.arg$1 = playerViewPresenterImpl;
        this.arg$2 = playbackType;
        this.arg$3 = firstFlag;
        this.arg$4 = secondFlag;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.arg$1;
        PlaybackType playbackType = this.arg$2;
        boolean firstFlag = this.arg$3;
        boolean secondFlag = this.arg$4;
        // Leaves ad display: the IviPlus button is hidden before content mode is applied.
        playerViewPresenterImpl.mPlayerView.hideIviPlusButton();
        // One view mode, derived for the CONTENT stage, feeds both applyPlaybackType and
        // setViewMode so the two agree.
        IPlayerView.ViewMode viewMode = IPlayerView.ViewMode.getViewMode(PlaybackSessionController.SessionStage.CONTENT, playbackType);
        playerViewPresenterImpl.mPlayerView.applyPlaybackType(playbackType, viewMode, firstFlag, secondFlag);
        playerViewPresenterImpl.mPlayerView.setViewMode(viewMode, true);
        // Clearing mCurrentAdv undoes the ad state set when ADV mode is entered.
        playerViewPresenterImpl.mCurrentAdv = null;
    }
}
