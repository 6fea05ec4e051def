/*
 * Runs one of two player-view actions chosen by an integer code, reaching the view through the
 * presenter's this$0 reference: code 0 submits an MRAID click flagged false and then starts
 * playback, and any other code only starts playback.
 */
package ru.valvonex.client.player;

public final class ClickRunnable implements Runnable {
        public final int action;
        public final PlayerViewPresenterImpl$2 presenter;

        public ClickRunnable(PlayerViewPresenterImpl$2 presenter, int action) {
            this.action = action;
            this.presenter = presenter;
        }

        @Override
        public final void run() {
            switch (action) {
                case 0: presenter.this$0.mPlayerView.mraidSubmitClick(false);
                    presenter.this$0.mPlayerView.playVideo();
                    break;
                default: presenter.this$0.mPlayerView.playVideo();
                    break;
            }
        }
    }
