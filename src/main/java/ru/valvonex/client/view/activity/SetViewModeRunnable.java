/*
 * Chooses a view mode from the session stage and the playback type of the initialized content
 * data, then applies that mode to the player view.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.view.IPlayerView;

final class SetViewModeRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;
    private final PlaybackSessionController.SessionStage stage;
    private final InitializedContentData data;

    SetViewModeRunnable(PlayerViewPresenterImpl presenter, PlaybackSessionController.SessionStage stage, InitializedContentData data) {
        this.presenter = presenter;
        this.stage = stage;
        this.data = data;
    }

    @Override
    public void run() {
        // The mode is worked out at run time from the stage and data captured at construction.
        // data must not be null, because its mPlaybackType is read directly.
        final IPlayerView.ViewMode mode = IPlayerView.ViewMode.getViewMode(stage, data.mPlaybackType);
        // The second argument is true on every run.
        presenter.mPlayerView.setViewMode(mode, true);
    }
}
