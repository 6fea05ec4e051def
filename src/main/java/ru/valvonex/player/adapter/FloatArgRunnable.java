/*
 * Applies a float to a target when run, choosing the action by id. Id 0 sets the playback speed on
 * an adapter's player, skipping it once the player is null. Any other id sets a width-to-height
 * ratio on a VideoSurfaceView. The target must match the id, or the cast fails.
 */
package ru.valvonex.player.adapter;

import androidx.media3.common.Player;

import ru.valvonex.player.model.VideoSurfaceView;

public final class FloatArgRunnable implements Runnable {
    private final Object target;
    private final float value;
    private final int classId;

    public FloatArgRunnable(Object target, float value, int classId) {
        this.classId = classId;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (classId) {
            case 0: {
                final Player player = ((ExoPlayerAdapter) target).mPlayer;
                if (player != null) {
                    player.setPlaybackSpeed(value);
                }
                break;
            }
            default:
                ((VideoSurfaceView) target).setVideoWidthHeightRatio(value);
                break;
        }
    }
}
