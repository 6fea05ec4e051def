package ru.valvonex.player.adapter;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

/**
 * Shares the current video selection so the audio selection can follow its selected index.
 */
public final class IviTrackSelectionHolder {

    /**
     * Set by the factory for video groups and null until one is created.
     */
    AdaptiveTrackSelection mVideoAdaptiveTrackSelection;
    AdaptiveTrackSelection mAudioAdaptiveTrackSelection;
}
