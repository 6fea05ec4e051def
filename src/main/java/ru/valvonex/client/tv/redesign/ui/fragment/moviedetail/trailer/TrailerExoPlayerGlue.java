package ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.trailer;

import android.app.Activity;
import androidx.leanback.media.PlaybackBannerControlGlue;

import ru.valvonex.utils.ThreadUtils;

/**
 * Class used to handle the exo player glue layer.
 * It supports no playback actions.
 */
@SuppressWarnings("JavaDoc")
public final class TrailerExoPlayerGlue extends PlaybackBannerControlGlue<TrailerExoPlayerAdapter> {
    /**
     * The base constructor needs a seek speed array. This one holds a single entry.
     */
    private final static int[] SEEK_SPEEDS = new int[]{0};

    /**
     * @param context       Context
     * @param playerAdapter the exo player adapter
     */
    public TrailerExoPlayerGlue(Activity context, TrailerExoPlayerAdapter playerAdapter) {
        super(context, SEEK_SPEEDS, playerAdapter);
    }

    @Override
    public long getSupportedActions() {
        // No action bits are set, so no playback controls are offered.
        return 0;
    }

    /** Mute player */
    public void mutePlayer() {
        ThreadUtils.assertMainThread();
        // Volume 0 silences the trailer without pausing it, and the position keeps advancing.
        if (getPlayerAdapter().mPlayer != null) {
            getPlayerAdapter().mPlayer.setVolume(0.0f);
        }
    }

    /** Unmute player */
    public void unmutePlayer() {
        ThreadUtils.assertMainThread();
        if (getPlayerAdapter().mPlayer != null) {
            getPlayerAdapter().mPlayer.setVolume(1.0f);
        }
    }
}
