/*
 * Picks a small set of DASH segments that start near a chosen playback second, so they can be
 * preloaded into a cache. getSegments walks every period, adaptation set and representation of the
 * parsed manifest. For each representation it gets a segment index, either from the manifest or by
 * loading a chunk index in getSegmentIndex. It gathers initialization, index and media segments
 * from the start point onward, sorts them by start time and keeps positions 0 to mChunksToLoad. It
 * also records the first accepted segment number and time, which callers can read to track the
 * preload.
 */
package ru.valvonex.client.appcore.entity;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.RunnableFutureTask;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.dash.BaseUrlExclusionList;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.DashUtil;
import androidx.media3.exoplayer.dash.DashWrappingSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.offline.DownloadException;
import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.exoplayer.upstream.ParsingLoadable;
import androidx.media3.extractor.ChunkIndex;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import ru.valvonex.utils.CollectionUtils;

/**
 * Загрузчик сегментов для предпрогрузки из DASH проигрываемых роликов.
 */
@UnstableApi
public final class LimitedChunksDashDownloader extends NotifyAlreadyCachedSegmentDownloader<DashManifest> {

    /**
     * Shared by all representations and all calls, so every selectBaseUrl call works against one
     * exclusion state per downloader.
     */
    public final BaseUrlExclusionList mBaseUrlExclusionList;
    /**
     * Sets the size of the returned window, and is also the modulus that decides how far before
     * mStartSec segments are still accepted.
     */
    public final int mChunksToLoad = 4;
    /**
     * Start position in seconds. It stays 0 unless the constructor taking startSec sets it after
     * delegating.
     */
    public int mStartSec = 0;

    // Выбранные номер сегмента и время, можно использовать для отслеживания статуса предпрогрузки.
    public long mChosenSegmentNum = -1;
    /**
     * Both stay -1 until the first media segment is accepted. After that, neither later segments
     * nor later getSegments calls on this instance overwrite them.
     */
    public long mStartTimeUs = -1;

    /**
     * Создаёт загрузчик сегментов для предпрогрузки.
     *
     * @param mediaItem  {@link MediaItem} для предпрогрузки.
     * @param cacheDataSourceFactory Фабрика для кеша,
     *                               в который производится сохранение предзагруженных сегментов.
     */
    public LimitedChunksDashDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        // Runnable::run runs every download task on the calling thread.
        this(mediaItem, cacheDataSourceFactory, Runnable::run);
    }

    /**
     * Создаёт загрузчик сегментов для предпрогрузки.
     *
     * @param mediaItem  {@link MediaItem} для предпрогрузки.
     * @param cacheDataSourceFactory Фабрика для кеша,
     *                               в который производится сохранение предзагруженных сегментов.
     * @param startSec Позиция в секундах, с которой начинается предпрогрузка.
     */
    public LimitedChunksDashDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, int startSec) {
        this(mediaItem, cacheDataSourceFactory, Runnable::run);
        // The assignment comes after this(...), which Java requires to be first. It takes effect
        // before getSegments reads it.
        mStartSec = startSec;
    }

    public LimitedChunksDashDownloader(
            MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this(mediaItem, new DashManifestParser(), cacheDataSourceFactory, executor);
    }

    private LimitedChunksDashDownloader(
            MediaItem mediaItem,
            ParsingLoadable.Parser<DashManifest> manifestParser,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor) {
        super(mediaItem, manifestParser, cacheDataSourceFactory, executor);
        mBaseUrlExclusionList = new BaseUrlExclusionList();
    }

    @Override
    public final ArrayList<Segment> getSegments(
            CacheDataSource dataSource, FilterableManifest filterableManifest, boolean allowIncompleteList)
            throws IOException, InterruptedException, ExecutionException {
        // This cast relies on the parser passed to the base class producing a DashManifest.
        DashManifest manifest = (DashManifest) filterableManifest;
        ArrayList<Segment> segments = new ArrayList<>();
        for (int periodIndex = 0; periodIndex < manifest.getPeriodCount(); periodIndex++) {
            Period period = manifest.getPeriod(periodIndex);
            long periodStartUs = Util.msToUs(period.startMs);
            long periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
            List<AdaptationSet> adaptationSets = period.adaptationSets;
            for (int adaptationIndex = 0; adaptationIndex < adaptationSets.size(); adaptationIndex++) {
                AdaptationSet adaptationSet = adaptationSets.get(adaptationIndex);
                for (int representationIndex = 0;
                     representationIndex < adaptationSet.representations.size();
                     representationIndex++) {
                    Representation representation = adaptationSet.representations.get(representationIndex);
                    DashSegmentIndex index;
                    try {
                        // A null index becomes a DownloadException inside the try.
                        // DownloadException is an IOException, so the catch below handles it in
                        // the same way as a failed load.
                        index = getSegmentIndex(dataSource, adaptationSet.type, representation, allowIncompleteList);
                        if (index == null) {
                            throw new DownloadException("Missing segment index");
                        }
                    } catch (IOException e) {
                        // With allowIncompleteList the representation is skipped and adds no
                        // segments. Otherwise the error aborts the whole call.
                        if (allowIncompleteList) {
                            // Loading failed, but load errors are being ignored.
                            continue;
                        } else {
                            throw e;
                        }
                    }

                    long segmentCount = index.getSegmentCount(periodDurationUs);
                    // This is thrown outside the try, so an unbounded index is rejected even when
                    // allowIncompleteList is true.
                    if (segmentCount == DashSegmentIndex.INDEX_UNBOUNDED) {
                        throw new DownloadException("Unbounded segment index");
                    }
                    BaseUrl baseUrl = mBaseUrlExclusionList.selectBaseUrl(representation.baseUrls);

                    // Initialization and index entries take the period start time. After sorting
                    // they therefore come before that period's media segments that start later.
                    if (representation.getInitializationUri() != null) {
                        DataSpec dataSpec =
                                DashUtil.buildDataSpec(
                                        representation,
                                        baseUrl.url,
                                        representation.getInitializationUri(),
                                        /* flags= */ 0, ImmutableMap.of());
                        segments.add(new Segment(periodStartUs, dataSpec));
                    }
                    RangedUri indexUri = representation.getIndexUri();
                    if (indexUri != null) {
                        DataSpec dataSpec =
                                DashUtil.buildDataSpec(
                                        representation, baseUrl.url, indexUri, /* flags= */ 0, ImmutableMap.of());
                        segments.add(new Segment(periodStartUs, dataSpec));
                    }

                    // first is the segment that holds mStartSec within the period. Multiplying by
                    // a long literal keeps large second values from overflowing int.
                    long first = index.getSegmentNum(mStartSec * 1000000L, periodDurationUs);
                    long last = index.getFirstSegmentNum() + segmentCount - 1;
                    // The cut is threshold minus offset, where threshold is mStartSec in
                    // microseconds and offset is mStartSec modulo mChunksToLoad, in seconds. For
                    // mStartSec 10: offset = 10 % 4 * 1,000,000 = 2,000,000 and threshold =
                    // 10,000,000, so segments starting before 8,000,000 us are skipped. For
                    // mStartSec 8 the offset is 0 and the cut is exactly 8 s.
                    long offset = mStartSec % mChunksToLoad * 1000000L;
                    long threshold = Util.msToUs(mStartSec * 1000L);
                    for (long j = first; j <= last; j++) {
                        long segmentStartTimeUs = periodStartUs + index.getTimeUs(j);
                        // The comparison uses absolute time, including periodStartUs.
                        if (segmentStartTimeUs < threshold - offset) {
                            continue;
                        }
                        // These are set from the first segment accepted in loop order, which is
                        // the first representation that yields one. That is not necessarily the
                        // earliest entry after sorting.
                        if (mChosenSegmentNum < 0) {
                            mChosenSegmentNum = j;
                        }
                        if (mStartTimeUs < 0) {
                            mStartTimeUs = segmentStartTimeUs;
                        }
                        DataSpec dataSpec =
                                DashUtil.buildDataSpec(
                                        representation,
                                        baseUrl.url,
                                        index.getSegmentUrl(j),
                                        /* flags= */ 0, ImmutableMap.of());
                        segments.add(new Segment(segmentStartTimeUs, dataSpec));
                    }
                }
            }
        }
        // Segment orders by start time, so the earliest entries of all representations move to the
        // front.
        Collections.sort(segments);
        // Only positions 0 to mChunksToLoad of the sorted list are requested. Initialization,
        // index and media entries of every representation all compete for these positions.
        return CollectionUtils.sublistNotNull(0, mChunksToLoad, segments);
    }

    private DashSegmentIndex getSegmentIndex(
            DataSource dataSource,
            int trackType,
            Representation representation,
            boolean allowIncompleteIndex)
            throws IOException, InterruptedException, ExecutionException {
        // When the representation already has an index, it is returned as is and nothing is
        // loaded.
        DashSegmentIndex index = representation.getIndex();
        if (index != null) {
            return index;
        }
        // Otherwise the chunk index is loaded from the media through the inherited execute, with
        // allowIncompleteIndex passed as its flag.
        ChunkIndex seekMap =
                execute(
                        new RunnableFutureTask<ChunkIndex, IOException>() {
                            @Override
                            protected ChunkIndex doWork() throws IOException {
                                return DashUtil.loadChunkIndex(dataSource, trackType, representation);
                            }
                        },
                        allowIncompleteIndex);
        // A null result gives a null index, which getSegments reports as a missing segment index.
        // A loaded ChunkIndex is wrapped together with representation.presentationTimeOffsetUs to
        // act as a DashSegmentIndex.
        return seekMap == null
                ? null
                : new DashWrappingSegmentIndex(
                seekMap, representation.presentationTimeOffsetUs);
    }
}
