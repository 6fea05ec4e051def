/*
 * Handles the video wait timer's ticks for a MediaAdapterController on the controller's thread. It
 * ends playback with a timeout error when the elapsed wait reaches the url check timeout.
 */
package ru.valvonex.player.adapter;

import android.util.SparseArray;

import ru.valvonex.logging.L;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.session.VideoWaitTimer;
import ru.valvonex.utils.NetworkUtils;

class MediaAdapterVideoWaitListener implements VideoWaitTimer.OnVideoWaitListener {

    private final MediaAdapterController controller;

    MediaAdapterVideoWaitListener(MediaAdapterController controller) {
        this.controller = controller;
    }

    @Override
    public void onVideoWait(final int elapsedSeconds, final MediaPlayerProxy mediaPlayer) {
        L.l3(elapsedSeconds);
        controller.enque(() -> {
            // Ticks from a listener that stopVideoWaitTimer cleared or a newer timer replaced are
            // ignored.
            if (this == controller.mOnVideoWaitListener) {
                // A timeout of 0 left by play falls back to 30 seconds.
                if (controller.mUrlCheckTimeoutSec == 0) {
                    NetworkUtils.isWidebandConnected(controller.mContext);
                    controller.mUrlCheckTimeoutSec = 30;
                }
                // Equality fires the error on exactly one tick; with the default of 30, that is
                // the tick reporting 30 seconds.
                if (elapsedSeconds == controller.mUrlCheckTimeoutSec) {
                    L.d("Waiting for video ", elapsedSeconds, " seconds");
                    controller.onErrorInner(PlayerError.TIMEOUT, null);
                }
                if (controller.mProxyOnVideoWaitListener != null) {
                    // the stage map is read but nothing is reported from here
                    final SparseArray blockTypeToStageMap = PlaybackSessionController.BLOCK_TYPE_TO_STAGE_MAP;
                }
            }
        });
    }
}
