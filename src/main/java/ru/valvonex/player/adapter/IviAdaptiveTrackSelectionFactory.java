/*
 * Builds ExoPlayer adaptive track selections that tie audio quality to video quality. Each video
 * group gets a plain AdaptiveTrackSelection, which is stored in the shared
 * IviTrackSelectionHolder. Any other group gets a selection whose track list is remapped against
 * that stored video group and whose selected index is read from the video selection. The link
 * depends on call order: a non-video group created before any video selection keeps the tracks it
 * was given and adapts on its own. Tracks are paired through the digit at position 1 of each
 * format id.
 */
package ru.valvonex.player.adapter;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;

import ru.valvonex.utils.ParseUtils;

public final class IviAdaptiveTrackSelectionFactory
        implements TrackSelection.Factory {

    private final BandwidthMeter mBandwidthMeter;
    private final int mMaxInitialBitrate;
    private final int mMinDurationForQualityIncreaseMs;
    private final int mMaxDurationForQualityDecreaseMs;
    private final int mMinDurationToRetainAfterDiscardMs;
    private final float mBandwidthFraction;
    private final float mBufferedFractionToLiveEdgeForQualityIncrease;

    /**
     * Math.ceil rounds 0.675 up to 1.0 and the cast gives 1, so the selections receive a bandwidth
     * fraction of 1.0.
     */
    private final static int BANDWIDTH_FRACTION = (int) Math.ceil(0.675);
    /**
     * Shared with every selection this factory creates; the audio override reads the video field
     * on each call, so it sees whichever video selection was stored last.
     */
    final IviTrackSelectionHolder mIviTrackSelectionHolder;

    public IviAdaptiveTrackSelectionFactory(IviTrackSelectionHolder iviTrackSelectionHolder,
                                            BandwidthMeter bandwidthMeter) {
        mIviTrackSelectionHolder = iviTrackSelectionHolder;
        mBandwidthMeter = bandwidthMeter;
        mMaxInitialBitrate = 0;
        mMinDurationForQualityIncreaseMs = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS;
        mMaxDurationForQualityDecreaseMs = AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS;
        mMinDurationToRetainAfterDiscardMs = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS;
        mBandwidthFraction = BANDWIDTH_FRACTION;
        mBufferedFractionToLiveEdgeForQualityIncrease = AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE;
    }

    @Override
    public final TrackSelection createTrackSelection(TrackGroup group,
                                                     int[] tracks) {
        TrackSelection trackSelection;
        // The first format decides the kind of group; a null or empty group counts as non-video.
        final Format format = (group == null || group.length <= 0) ? null : group.getFormat(0);
        final boolean isVideoFormat = (format != null && MimeTypes.isVideo(format.sampleMimeType));
        if (isVideoFormat) {
            // An anonymous subclass reaches the full constructor, which the library keeps
            // protected.
            final AdaptiveTrackSelection videoAdaptiveTrackSelection = new AdaptiveTrackSelection(group,
                    tracks,
                    TrackSelection.TYPE_UNSET,
                    mBandwidthMeter,
                    mMinDurationForQualityIncreaseMs,
                    mMaxDurationForQualityDecreaseMs,
                    mMinDurationToRetainAfterDiscardMs,
                    AdaptiveTrackSelection.DEFAULT_MAX_WIDTH_TO_DISCARD,
                    AdaptiveTrackSelection.DEFAULT_MAX_HEIGHT_TO_DISCARD,
                    mBandwidthFraction,
                    mBufferedFractionToLiveEdgeForQualityIncrease,
                    Collections.<AdaptiveTrackSelection.AdaptationCheckpoint>emptyList(), Clock.DEFAULT) {
            };
            // Stored before returning so any later non-video selection can map onto this group and
            // follow its index.
            mIviTrackSelectionHolder.mVideoAdaptiveTrackSelection = videoAdaptiveTrackSelection;
            trackSelection = videoAdaptiveTrackSelection;
        } else {
            // With no stored video selection, the given tracks are used unchanged.
            int[] tmpTrunk = tracks;
            if (mIviTrackSelectionHolder.mVideoAdaptiveTrackSelection != null) {
                final TrackGroup groupPrev = mIviTrackSelectionHolder.mVideoAdaptiveTrackSelection.getTrackGroup();
                // Holds one entry per format of the video group, each the position in this group
                // of the track with the same id digit. Example: video ids v1, v2, v3 and audio ids
                // a1, a3 give [0, 0, 1], because v2 has no match and copies the entry before it.
                tmpTrunk = new int[groupPrev.length];
                for (int i = 0; i < groupPrev.length; i++) {
                    final Format formatPrev = groupPrev.getFormat(i);
                    final int formatIndex = getFormatIndex(formatPrev);
                    int j = -1;
                    // A video format whose digit does not parse skips the search and takes the
                    // fallback below.
                    if (formatIndex >= 0) {
                        for (int i2 = 0; i2 < group.length; i2++) {
                            if (getFormatIndex(group.getFormat(i2)) == formatIndex) {
                                j = i2;
                                break;
                            }
                        }
                    }
                    if (j >= 0) {
                        tmpTrunk[i] = j;
                    } else if (j < 0 && i > 0) {
                        tmpTrunk[i] = tmpTrunk[i - 1];
                    } else {
                        tmpTrunk[i] = 0;
                    }
                }
            }
            final AdaptiveTrackSelection audioAdaptiveTrackSelection = new AdaptiveTrackSelection(group,
                    tmpTrunk,
                    TrackSelection.TYPE_UNSET,
                    mBandwidthMeter,
                    mMinDurationForQualityIncreaseMs,
                    mMaxDurationForQualityDecreaseMs,
                    mMinDurationToRetainAfterDiscardMs,
                    AdaptiveTrackSelection.DEFAULT_MAX_WIDTH_TO_DISCARD,
                    AdaptiveTrackSelection.DEFAULT_MAX_HEIGHT_TO_DISCARD,
                    mBandwidthFraction,
                    mBufferedFractionToLiveEdgeForQualityIncrease,
                    Collections.<AdaptiveTrackSelection.AdaptationCheckpoint>emptyList(), Clock.DEFAULT) {
                @Override
                public final int getSelectedIndex() {
                    // Returns the video selection's index into this remapped array, so the audio
                    // track steps along with video quality; with no stored video selection, the
                    // library's own choice is used.
                    if (mIviTrackSelectionHolder.mVideoAdaptiveTrackSelection != null) {
                        return mIviTrackSelectionHolder.mVideoAdaptiveTrackSelection.getSelectedIndex();
                    }
                    return super.getSelectedIndex();
                }
            };
            mIviTrackSelectionHolder.mAudioAdaptiveTrackSelection = audioAdaptiveTrackSelection;
            trackSelection = audioAdaptiveTrackSelection;
        }
        return trackSelection;
    }

    /**
     * Reads the character at position 1 of the format id as a number, passing -1 as the fallback.
     * An id shorter than two characters makes charAt throw, and only single-digit indices can be
     * expressed.
     */
    private static int getFormatIndex(Format format) {
        return ParseUtils.tryParseInt(-1, String.valueOf(format.id.charAt(1)));
    }

}
