/*
 * Pushes a pair of boolean flags to the player view through the presenter, with an integer action
 * code choosing what the flags mean: the play/pause state, the marathon state, or the arguments
 * for fading the player out after its panels are hidden.
 */
package ru.valvonex.client.player;

import ru.valvonex.utils.NetworkUtils;

public final class PlayStateRunnable implements Runnable {

        public final PlayerViewPresenterImpl presenter;
        public final boolean playing;
        public final boolean fromUserPress;
        public final int action;

        public PlayStateRunnable(PlayerViewPresenterImpl presenter, boolean playing, boolean fromUserPress, int action) {
            this.action = action;
            this.presenter = presenter;
            this.playing = playing;
            this.fromUserPress = fromUserPress;
        }

        @Override
        public final void run() {
            switch (action) {
                case 0:
                    presenter.mPlayerView.setPlayPauseState(playing, fromUserPress);

                    presenter.updatePictureInPictureActions(playing);

                    // Dialogs are cleared only when playback is on and the device has a network
                    // connection, so they stay up while paused or without a network.
                    if (playing && NetworkUtils.isNetworkConnected(presenter.mContext)) {
                        presenter.mPlayerView.clearDialogs();
                    }
                    break;
                case 1:
                    presenter.mPlayerView.setMarathonActive(playing, fromUserPress);
                    break;
                default:
                    presenter.mPlayerView.hideVideoPanels();
                    presenter.mPlayerView.fadeOutPlayer(playing, fromUserPress);
                    break;
            }
        }
    }
