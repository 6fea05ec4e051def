/*
 * Brings the player view on screen for a playback type and view mode in a fixed order: show the
 * player, apply the playback type with the ad and force flags, then set the mode with animation.
 */
package ru.valvonex.client.player;

import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.view.IPlayerView;

public final class ShowPlayerRunnable implements Runnable {

        public final PlayerViewPresenterImpl presenter;
        public final PlaybackType type;
        public final IPlayerView.ViewMode mode;
        public final boolean withAdv;
        public final boolean forceShow;

        public ShowPlayerRunnable(PlayerViewPresenterImpl presenter, PlaybackType type, IPlayerView.ViewMode mode, boolean withAdv, boolean forceShow) {
            this.presenter = presenter;
            this.type = type;
            this.mode = mode;
            this.withAdv = withAdv;
            this.forceShow = forceShow;
        }

        @Override
        public final void run() {
            presenter.mPlayerView.showPlayer();
            presenter.mPlayerView.applyPlaybackType(type, mode, withAdv, forceShow);
            presenter.mPlayerView.setViewMode(mode, true);
            // Clearing the presenter's current advertisement last means a new showing starts with
            // no advertisement recorded.
            presenter.mCurrentAdv = null;
        }
    }
