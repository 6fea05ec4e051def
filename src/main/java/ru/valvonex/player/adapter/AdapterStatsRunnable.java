/*
 * Copies one playback statistic from the adapter's ExoPlayer into a volatile field on the adapter,
 * so other threads can read the last fetched value without calling the player. The adapter
 * enqueues an instance with one of the three ids and returns the cached field straight away. run
 * does nothing once the adapter's player has been set to null.
 */
package ru.valvonex.player.adapter;

import androidx.media3.common.Player;

public final class AdapterStatsRunnable implements Runnable {
    public static final int BUFFERED_DURATION = 0;
    public static final int POSITION = 1;
    public static final int BUFFERED_PERCENTAGE = 2;

    private final ExoPlayerAdapter adapter;
    public final int classId;

    public AdapterStatsRunnable(ExoPlayerAdapter adapter, int classId) {
        this.classId = classId;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        switch (classId) {
            case BUFFERED_DURATION: {
                final Player player = adapter.mPlayer;
                if (player != null) {
                    adapter.mTotalBufferedDurationMs = player.getTotalBufferedDuration();
                }
                break;
            }
            case POSITION: {
                final Player player = adapter.mPlayer;
                if (player != null) {
                    adapter.mCurrPositionMs = (int) player.getCurrentPosition();
                }
                break;
            }
            // Any id other than 0 or 1 lands here, so BUFFERED_PERCENTAGE and any unknown id both
            // refresh the buffered percentage.
            default: {
                final Player player = adapter.mPlayer;
                if (player != null) {
                    adapter.mBufferedPercentage = player.getBufferedPercentage();
                }
                break;
            }
        }
    }
}
