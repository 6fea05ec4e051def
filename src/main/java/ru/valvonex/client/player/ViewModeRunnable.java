/*
 * Applies a view mode to the player view with or without animation. When doSetMode is set, it then
 * asks the view to set its current view mode as a second step after the mode change.
 */
package ru.valvonex.client.player;

import ru.valvonex.player.view.IPlayerView;

public final class ViewModeRunnable implements Runnable {

        public final PlayerViewPresenterImpl presenter;
        public final IPlayerView.ViewMode mode;
        public final boolean animate;
        public final boolean doSetMode;

        public ViewModeRunnable(PlayerViewPresenterImpl presenter, IPlayerView.ViewMode mode, boolean animate, boolean doSetMode, boolean ignoredFlag) {
            this.presenter = presenter;
            this.mode = mode;
            this.animate = animate;
            this.doSetMode = doSetMode;
        }

        @Override
        public final void run() {
            presenter.mPlayerView.setViewMode(mode, animate);

            if (doSetMode) {
                presenter.mPlayerView.setCurrentViewMode();
            }
        }
    }
