/*
 * Runnable that takes the presenter's player view from ad mode back to content playback and then
 * clears the current ad. The view mode is derived from the CONTENT session stage and the given
 * playback type. That mode goes to applyPlaybackType together with the two flags, and is then set
 * as the view's mode.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.view.IPlayerView;

final class ExitAdvModeRunnable implements Runnable {
    private final PlayerViewPresenterImpl presenter;
    private final PlaybackType playbackType;
    private final boolean firstFlag;
    private final boolean secondFlag;

    ExitAdvModeRunnable(PlayerViewPresenterImpl playerViewPresenterImpl, PlaybackType playbackType, boolean firstFlag, boolean secondFlag) {
        this.presenter = playerViewPresenterImpl;
        this.playbackType = playbackType;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        PlaybackType playbackType = this.playbackType;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        playerViewPresenterImpl.mPlayerView.hideIviPlusButton();
        // Computing the mode once means applyPlaybackType and setViewMode both get the same value.
        IPlayerView.ViewMode viewMode = IPlayerView.ViewMode.getViewMode(PlaybackSessionController.SessionStage.CONTENT, playbackType);
        playerViewPresenterImpl.mPlayerView.applyPlaybackType(playbackType, viewMode, firstFlag, secondFlag);
        playerViewPresenterImpl.mPlayerView.setViewMode(viewMode, true);
        // Cleared last, after the view has switched, so the presenter holds no ad once content
        // mode is set.
        playerViewPresenterImpl.mCurrentAdv = null;
    }
}
