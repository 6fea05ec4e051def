/*
 * Extends AdaptiveTrackSelection so that, on the first selection with a cache set, it prefers a
 * track whose next chunk already has cached data. updateSelectedTrack probes each track's chunk
 * iterator and looks up cached spans by the chunk's URI path. On a hit, it writes the parent's
 * private selectedIndex and reason by reflection and excludes the other tracks for 3000 ms;
 * otherwise the parent's logic runs. The nested Factory builds adaptation checkpoints for each
 * definition from its sorted bitrates, raising definitions one level at a time in order of
 * log-bitrate midpoint. It creates a fixed selection for a single track and this class for
 * several, passing its cache to each.
 */
package ru.valvonex.client.player;

import androidx.annotation.NonNull;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.FixedTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.MultimapBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NavigableSet;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Each;
import ru.valvonex.utils.ReflectUtils;

/**
 * Специальная версия {@link AdaptiveTrackSelection} для плеера
 * Умеет выбирать более приоритетным выбирать качество видео которое закешировано
 */
public class CacheAwareAdaptiveTrackSelection extends AdaptiveTrackSelection {

    /**
     * Null when built by the three-argument constructor or by a factory without a cache, which
     * turns off the cached-track probe.
     */
    public Cache mPlayerCache;

    public CacheAwareAdaptiveTrackSelection(final TrackGroup trackGroup, final int[] tracks, final int type, final BandwidthMeter bandwidthMeter,
                                            final long minDurationForQualityIncreaseMs, final long maxDurationForQualityDecreaseMs,
                                            final long minDurationToRetainAfterDiscardMs, final int maxWidthToDiscard, final int maxHeightToDiscard,
                                            final float bandwidthFraction, final float bufferedFractionToLiveEdgeForQualityIncrease,
                                            final List<AdaptationCheckpoint> adaptationCheckpoints, final Clock clock, final Cache playerCache) {
        super(trackGroup, tracks, type, bandwidthMeter, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
                minDurationToRetainAfterDiscardMs, maxWidthToDiscard, maxHeightToDiscard, bandwidthFraction, bufferedFractionToLiveEdgeForQualityIncrease,
                adaptationCheckpoints, clock);
        mPlayerCache = playerCache;
    }

    /**
     * Leaves mPlayerCache null, so this selection behaves like the parent.
     */
    public CacheAwareAdaptiveTrackSelection(final TrackGroup trackGroup, final int[] tracks, final BandwidthMeter bandwidthMeter) {
        super(trackGroup, tracks, bandwidthMeter);
    }

    /**
     * Sums every definition's current bitrate into one total, then gives each non-null builder a
     * checkpoint pairing that total with its own definition's bitrate. For bitrates {100, 300},
     * both builders get total 400, paired with 100 and 300. Null builders are skipped, but their
     * bitrate still counts toward the total. Both arguments are indexed by definition.
     */
    public static void addCheckpoint(final ArrayList<ImmutableList.Builder<AdaptationCheckpoint>> checkpointsByLevel, final long[] totalBandwidthByLevel) {
        long totalBandwidth = 0L;
        for (long i : totalBandwidthByLevel) {
            totalBandwidth += i;
        }
        for (int i = 0; i < checkpointsByLevel.size(); i++) {
            final ImmutableList.Builder<AdaptationCheckpoint> adaptationCheckpointBuilder = checkpointsByLevel.get(i);
            if (adaptationCheckpointBuilder != null) {
                adaptationCheckpointBuilder.add(
                        new AdaptationCheckpoint(totalBandwidth, totalBandwidthByLevel[i]));
            }
        }
    }

    @Override
    public final void updateSelectedTrack(final long playbackPositionUs, final long bufferedDurationUs, final long availableDurationUs,
                                          final List<? extends MediaChunk> queue, final MediaChunkIterator[] mediaChunkIterators) {
        final int currentReason = getSelectionReason();

        // The probe runs only while the reason is still SELECTION_REASON_UNKNOWN and at most one
        // chunk is queued. After a hit, the reason becomes SELECTION_REASON_INITIAL, so later
        // calls go straight to the parent.
        if (mPlayerCache != null && currentReason == C.SELECTION_REASON_UNKNOWN && queue.size() <= 1) {
            // Holders are used because the lambda can capture only effectively final locals;
            // INDEX_UNSET means no cached track found yet.
            final AtomicInteger cachedTrackIndex = new AtomicInteger(C.INDEX_UNSET);
            final AtomicInteger chunkIteratorIndex = new AtomicInteger();
            final Each<MediaChunkIterator> each = obj -> {
                final MediaChunkIterator iter = (MediaChunkIterator) obj;
                // Incremented for every iterator, so the index matches the iterator's position,
                // which is the track's index within this selection.
                final int iteratorIndex = chunkIteratorIndex.getAndIncrement();
                // next() moves onto the first upcoming chunk and is false when there is none. Once
                // a track is found, later iterators are not looked up in the cache.
                if (iter.next() && cachedTrackIndex.get() == C.INDEX_UNSET) {
                    try {
                        final DataSpec dataSpec = iter.getDataSpec();
                        // Only the URI path is used as the cache key, so host and query play no
                        // part in the lookup.
                        final String key = dataSpec.uri.getPath();
                        final NavigableSet<CacheSpan> cachedSpans = mPlayerCache.getCachedSpans(key);
                        // Any cached span under that key counts, even one that covers only part of
                        // the chunk.
                        if (!cachedSpans.isEmpty()) cachedTrackIndex.set(iteratorIndex);
                    } catch (final Exception e) {
                        L.e("error while selecting tracks", e);
                    } finally {
                        // Rewinds the iterator so the parent's selection logic later reads it from
                        // its start.
                        iter.reset();
                    }
                }
            };
            for (final MediaChunkIterator iter : mediaChunkIterators) {
                each.visit(iter);
            }
            final int selectedIndex = cachedTrackIndex.get();
            if (selectedIndex >= 0) {
                // Reads the parent's private field; null means the read failed, and then nothing
                // is changed.
                final Integer previousSelectedIndex = (Integer) ReflectUtils.readField(this, "selectedIndex");
                Assert.assertTrue("couldn't get initial selected index for adaptive track selection", previousSelectedIndex != null);
                if (previousSelectedIndex != null) {
                    boolean success;
                    success = ReflectUtils.setField(this, "selectedIndex", selectedIndex);
                    Assert.assertTrue("couldn't set initial selected index for adaptive track selection", success);
                    if (success) {
                        success = ReflectUtils.setField(this, "reason", C.SELECTION_REASON_INITIAL);
                        Assert.assertTrue("couldn't set initial reason for adaptive track selection", success);
                        if (success) {
                            // в этом режиме мы позволяем исключить все остальные дорожки, чтобы рулил наш трек
                            for (int i = 0; i < length; i++) {
                                // length is the number of tracks in this selection; each exclusion
                                // lasts 3000 ms, so the parent cannot switch away from the cached
                                // track during that window.
                                if (i != selectedIndex) excludeTrack(i, 3000L);
                            }

                            // Skips the parent so it does not recompute the selection on this
                            // call.
                            return;
                        }
                        // Reached only when the reason write failed; the previous index is
                        // restored so the two fields are not left half-changed.
                        ReflectUtils.setField(this, "selectedIndex", previousSelectedIndex);
                    }
                }
            }
        }

        // Reached when there is no cache, the reason is already set, more than one chunk is
        // queued, no track is cached, or a reflective step failed.
        super.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);

    }

    /**
     * Creates one track selection per definition, all sharing the thresholds, clock and cache held
     * in these fields.
     */
    public static class Factory implements ExoTrackSelection.Factory {

        public final int mMinDurationForQualityIncreaseMs;
        public final int mMaxDurationForQualityDecreaseMs;
        public final int mMinDurationToRetainAfterDiscardMs;
        public final int mMaxWidthToDiscard;
        public final int mMaxHeightToDiscard;
        public final float mBandwidthFraction;
        public final float mBufferedFractionToLiveEdgeForQualityIncrease;
        public final Clock mClock;
        /**
         * Handed to each adaptive selection; null disables its cached-track probe.
         */
        public final Cache mCache;

        /**
         * Library default thresholds, default clock and no cache.
         */
        public Factory() {
            this(AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS, AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                    AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION);
        }

        @SuppressWarnings("SameParameterValue")
        public Factory(final int minDurationForQualityIncreaseMs, final int maxDurationForQualityDecreaseMs,
                       final int minDurationToRetainAfterDiscardMs, final float bandwidthFraction) {
            this(minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, AdaptiveTrackSelection.DEFAULT_MAX_WIDTH_TO_DISCARD,
                    AdaptiveTrackSelection.DEFAULT_MAX_HEIGHT_TO_DISCARD, bandwidthFraction, AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
                    Clock.DEFAULT, null);
        }

        @SuppressWarnings("SameParameterValue")
        public Factory(final int minDurationForQualityIncreaseMs, final int maxDurationForQualityDecreaseMs,
                       final int minDurationToRetainAfterDiscardMs, final int maxWidthToDiscard, final int maxHeightToDiscard,
                       final float bandwidthFraction) {
            this(minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, maxWidthToDiscard,
                    maxHeightToDiscard, bandwidthFraction, DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE, Clock.DEFAULT, null);
        }

        /**
         * Only this constructor and the full one below accept a cache; the others pass null.
         */
        @SuppressWarnings("SameParameterValue")
        public Factory(final int minDurationForQualityIncreaseMs, final int maxDurationForQualityDecreaseMs,
                       final int minDurationToRetainAfterDiscardMs, final float bandwidthFraction,
                       final float bufferedFractionToLiveEdgeForQualityIncrease, final Clock clock, final Cache cache) {
            this(minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, AdaptiveTrackSelection.DEFAULT_MAX_WIDTH_TO_DISCARD,
                    AdaptiveTrackSelection.DEFAULT_MAX_HEIGHT_TO_DISCARD, bandwidthFraction, bufferedFractionToLiveEdgeForQualityIncrease, clock, cache);
        }

        public Factory(final int minDurationForQualityIncreaseMs, final int maxDurationForQualityDecreaseMs,
                       final int minDurationToRetainAfterDiscardMs, final int maxWidthToDiscard, final int maxHeightToDiscard,
                       final float bandwidthFraction, final float bufferedFractionToLiveEdgeForQualityIncrease, final Clock clock, final Cache cache) {
            mMinDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            mMaxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            mMinDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            mMaxWidthToDiscard = maxWidthToDiscard;
            mMaxHeightToDiscard = maxHeightToDiscard;
            mBandwidthFraction = bandwidthFraction;
            mBufferedFractionToLiveEdgeForQualityIncrease = bufferedFractionToLiveEdgeForQualityIncrease;
            mClock = clock;
            mCache = cache;
        }

        @NonNull
        @Override
        public final ExoTrackSelection[] createTrackSelections(@NonNull final ExoTrackSelection.Definition[] definitions, @NonNull final BandwidthMeter bandwidthMeter,
                                                               @NonNull final MediaSource.MediaPeriodId mediaPeriodId, @NonNull final Timeline timeline) {
            // One entry per definition, in the same order. The entry is null for a missing
            // definition or one with at most one track, otherwise a builder seeded with a (0, 0)
            // checkpoint.
            final ArrayList<ImmutableList.Builder<AdaptationCheckpoint>> adaptationCheckpoints = new ArrayList<>();
            for (int i = 0; i < definitions.length; i++) {
                final ExoTrackSelection.Definition definition = definitions[i];
                if (definition == null || definition.tracks.length <= 1) {
                    adaptationCheckpoints.add(null);
                } else {
                    final ImmutableList.Builder<AdaptationCheckpoint> builder = ImmutableList.builder();
                    builder.add(new AdaptationCheckpoint(0, 0));
                    adaptationCheckpoints.add(builder);
                }
            }
            // Each row holds one definition's track bitrates sorted ascending, or is empty for a
            // missing definition.
            final long[][] allBitrates = new long[definitions.length][];
            for (int i = 0; i < definitions.length; i++) {
                final ExoTrackSelection.Definition definition = definitions[i];
                if (definition == null) {
                    allBitrates[i] = new long[0];
                } else {
                    allBitrates[i] = new long[definition.tracks.length];
                    for (int j = 0; j < definition.tracks.length; j++) {
                        allBitrates[i][j] = definition.group.getFormat(definition.tracks[j]).bitrate;
                    }
                    Arrays.sort(allBitrates[i]);
                }
            }
            // Per-definition index into its sorted bitrates, starting at the lowest level.
            final int[] currentLevel = new int[allBitrates.length];
            final long[] currentLevelBitrate = new long[allBitrates.length];
            for (int i = 0; i < currentLevelBitrate.length; i++) {
                // Empty rows contribute 0 to every total.
                currentLevelBitrate[i] = allBitrates[i].length == 0 ? 0 : allBitrates[i][0];
            }
            // адаптируем checkpoints уже к текущему формату
            addCheckpoint(adaptationCheckpoints, currentLevelBitrate);
            // Keys are ascending fractions, so the values come out as definition indices in
            // upgrade order. Each definition appears once per step between adjacent bitrates.
            final ImmutableMultimap<Double, Integer> switchOrder = buildAllAdaptationSwitchOrders(allBitrates);
            final ImmutableList<Integer> switchTrackIndices = ImmutableList.copyOf(switchOrder.values());
            for (final int trackIndex : switchTrackIndices) {
                // Each step raises one definition by one level, and since a definition appears
                // length minus one times, its index never passes its last bitrate. Take
                // definitions {100, 400} and {50, 200}: the start total is 150. Both steps have
                // key 0.5; definition 0 goes first, giving 450, then definition 1, giving 600.
                currentLevelBitrate[trackIndex] = allBitrates[trackIndex][++currentLevel[trackIndex]];
                addCheckpoint(adaptationCheckpoints, currentLevelBitrate);
            }
            // The closing checkpoint doubles the top bitrate of each multi-track definition, while
            // single-track ones keep theirs. Continuing the example, the doubled bitrates are 800
            // and 400, total 1200. Definition 0 ends with (0,0), (150,100), (450,400), (600,400),
            // (1200,800).
            for (int i = 0; i < definitions.length; i++) {
                if (adaptationCheckpoints.get(i) != null) {
                    currentLevelBitrate[i] *= 2;
                }
            }
            addCheckpoint(adaptationCheckpoints, currentLevelBitrate);

            ImmutableList.Builder<ImmutableList<AdaptationCheckpoint>> definitionCheckpoints = ImmutableList.builder();
            for (ImmutableList.Builder<AdaptationCheckpoint> checkpoint : adaptationCheckpoints) {
                // Null builders become empty lists so that get(i) below stays aligned with
                // definitions.
                definitionCheckpoints.add(checkpoint == null ? ImmutableList.of() : checkpoint.build());
            }

            @NonNull final List<ImmutableList<AdaptationCheckpoint>> finalDefinitionCheckpoints = definitionCheckpoints.build();

            final ExoTrackSelection[] exoTrackSelections = new ExoTrackSelection[definitions.length];
            for (int i = 0; i < definitions.length; i++) {
                final ExoTrackSelection.Definition definition = definitions[i];
                // Such entries stay null in the returned array.
                if (definition == null || definition.tracks.length == 0) continue;
                // A single track gets a FixedTrackSelection; several get this class with that
                // definition's checkpoints.
                exoTrackSelections[i] = definition.tracks.length == 1 ? new FixedTrackSelection(definition.group, definition.tracks[0], definition.type)
                        : createAdaptiveTrackSelection(definition.group, bandwidthMeter, definition.tracks, definition.type, finalDefinitionCheckpoints.get(i));
            }

            return exoTrackSelections;
        }

        @NonNull
        private ExoTrackSelection createAdaptiveTrackSelection(final TrackGroup group, BandwidthMeter bandwidthMeter,
                                                               int[] tracks, final int type, final ImmutableList<AdaptationCheckpoint> adaptationCheckpoints) {
            return new CacheAwareAdaptiveTrackSelection(group, tracks, type, bandwidthMeter,
                    mMinDurationForQualityIncreaseMs, mMaxDurationForQualityDecreaseMs,
                    mMinDurationToRetainAfterDiscardMs, mMaxWidthToDiscard, mMaxHeightToDiscard, mBandwidthFraction, mBufferedFractionToLiveEdgeForQualityIncrease,
                    adaptationCheckpoints, mClock, mCache);
        }

        /**
         * For each definition with more than one bitrate, places the midpoint of every adjacent
         * pair of levels on a 0-to-1 scale of log bitrate and files the definition index under
         * that fraction. The tree-keyed multimap returns values by ascending fraction, with ties
         * in insertion order, which is by definition index. For {100, 200, 400}, each log step is
         * ln 2 of a 2 ln 2 spread, so the midpoints land at 0.25 and 0.75.
         */
        private static ImmutableMultimap<Double, Integer> buildAllAdaptationSwitchOrders(long[][] allBitrates) {
            Multimap<Double, Integer> result = MultimapBuilder.treeKeys().arrayListValues().build();
            for (int trackIndex = 0; trackIndex < allBitrates.length; trackIndex++) {
                long[] trackBitrates = allBitrates[trackIndex];
                if (trackBitrates.length > 1) {
                    double[] logBitrates = new double[trackBitrates.length];
                    for (int i = 0; i < allBitrates[trackIndex].length; i++) {
                        // Format.NO_VALUE bitrates sort ahead of real ones and count as log 0
                        // here.
                        logBitrates[i] = allBitrates[trackIndex][i] == Format.NO_VALUE ? 0 : Math.log(allBitrates[trackIndex][i]);
                    }
                    double totalBitrateSpread = logBitrates[logBitrates.length - 1] - logBitrates[0];
                    for (int i = 0; i < logBitrates.length - 1; i++) {
                        final double fractionBelowMidPoint;
                        double logBitrate1 = logBitrates[i];
                        double logBitrate2 = logBitrates[i + 1];
                        // With all bitrates equal the spread is zero, so each step gets 1.0
                        // instead of a division by zero, which places it at the end of the order.
                        if (totalBitrateSpread == 0.0) {
                            fractionBelowMidPoint = 1.0;
                        } else {
                            double midPointBitrate = (logBitrate1 + logBitrate2) * 0.5;
                            midPointBitrate -= logBitrates[0];
                            fractionBelowMidPoint = midPointBitrate / totalBitrateSpread;
                        }
                        result.put(fractionBelowMidPoint, trackIndex);
                    }
                }
            }
            return ImmutableMultimap.copyOf(result);
        }

    }

}
