/*
 * Loads and holds a serial's seasons for the download screen and starts season or episode
 * downloads from them. doBusinessLogic sorts each episode's qualities, merges the incoming seasons
 * into a Result made on first use, and queries offline files for all episodes through a shared
 * pair of throttling counters. downloadSeason and downloadEpisode read seasons back through
 * Result's position-sorted list, request the serial's card, and hand off to
 * DownloadSeasonOptionsStep or DownloadEpisodeStep. clearCache, and updateSeasons when it adds a
 * season, drop the sorted cache so that positions are recomputed from the map keys.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import ru.valvonex.adv.DownloadComparators;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.screens.PresenterConsumer;
import ru.valvonex.client.screens.interactor.ContentSafeRequestInteractor;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;

@BasePresenterScope
public class DownloadStartSerialInteractor
        implements Interactor<DownloadStartSerialInteractor.Result, DownloadStartSerialInteractor.Parameters> {

    public final ContentDownloader mContentDownloader;
    public final OfflineFilesInteractor mOfflineFilesInteractor;
    public final BillingRepository mBillingRepository;
    public final ContentSafeRequestInteractor mContentSafeRequestInteractor;

    public final ConcurrentHashMap mHashesToNeedUpdateFiles = new ConcurrentHashMap<>();

    /**
     * Comparator shared by every instance; it reorders each localization's quality array in place
     * before seasons are stored.
     */
    public static final DownloadComparators QUALITY_COMPARATOR = new DownloadComparators(20);
    public final Set mAwaitingVideoRequestToFinish = Collections.newSetFromMap(new ConcurrentHashMap());
    /**
     * Created on the first doBusinessLogic call and then merged into, not replaced. It is null
     * until then, so downloadSeason, downloadEpisode and getContent need doBusinessLogic to have
     * run first.
     */
    public Result mResult;

    /**
     * Held as fields, so every offline-files query from this interactor shares the same two
     * counters across calls.
     */
    public final AtomicLong mFilesThrottler1 = new AtomicLong();
    public final AtomicLong mFilesThrottler2 = new AtomicLong();

    @Override
    public final Observable doBusinessLogic(Parameters parameters) {
        if (mResult == null) {
            final List<List<OfflineFile>> filesBySeason = new CopyOnWriteArrayList<>();
            final Map<Integer, Season> seasons = new ConcurrentHashMap<>();
            mResult = new Result(seasons, filesBySeason);
        }
        // Sorting works on the incoming arrays before updateSeasons, so stored seasons, including
        // existing ones whose episodes get replaced, carry sorted qualities.
        for (final Season season : parameters.seasons) {
            for (final Video video : season.episodes) {
                if (video == null) {
                    continue;
                }
                for (final DescriptorLocalization localization : video.localizations) {
                    Arrays.sort(localization.qualities, QUALITY_COMPARATOR);
                }
            }
        }
        updateSeasons(mResult, parameters.seasons);
        // After merging, the map is empty only when nothing was stored before and
        // parameters.seasons is empty; the stream then completes at once.
        if (mResult.seasons.isEmpty()) {
            return ObservableEmpty.INSTANCE;
        }
        final List<Video> allVideos = new ArrayList<>();
        for (Season season : parameters.seasons) {
            // Null episode slots are kept, so the list is empty only when every season has a
            // zero-length episode array.
            Collections.addAll(allVideos, season.episodes);
        }
        if (allVideos.isEmpty()) {
            return ObservableEmpty.INSTANCE;
        }

        final Video[] ar = ArrayUtils.toArray(allVideos);

        final OfflineFilesInteractor.Parameters files = new OfflineFilesInteractor.Parameters();
        files.content = ar;
        files.mThrottler1 = mFilesThrottler1;
        files.mThrottler2 = mFilesThrottler2;

        return mOfflineFilesInteractor.doBusinessLogic(files)
                .compose(RxUtils.betterErrorStackTrace())
                .map(new TvChannelPlayerScreenExternalSyntheticLambda26(11))
                .doOnNext(new PresenterConsumer(1, this, ar, parameters))
                .map(new PlayPurchaserDispatchFunction(this, 11));
    }


    @Inject
    public DownloadStartSerialInteractor(ContentDownloader contentDownloader, OfflineFilesInteractor offlineFilesInteractor, BillingRepository billingRepository, ContentSafeRequestInteractor contentSafeRequestInteractor) {
        mContentDownloader = contentDownloader;
        mOfflineFilesInteractor = offlineFilesInteractor;
        mBillingRepository = billingRepository;
        mContentSafeRequestInteractor = contentSafeRequestInteractor;

    }

    /**
     * Merges newData into result by season id. When the id matches a stored season, only that
     * season's episodes are replaced and it keeps its map key. An unseen id is put under its index
     * in newData, replacing any season at that key, and the sorted cache is cleared. Example: with
     * stored {0: id 7} and newData [id 7, id 9], id 7 gets new episodes at key 0 and id 9 goes to
     * key 1.
     */
    public static void updateSeasons(Result result, Season[] newData) {
        for (int seasonPos = 0; seasonPos < newData.length; seasonPos++) {
            final Season newSeason = newData[seasonPos];
            Season existSeason = null;
            for (final Season value : result.seasons.values()) {
                if (value != null && newSeason.id - value.id == 0) {
                    existSeason = value;
                    break;
                }
            }
            if (existSeason == null) {
                result.mSortedCache = null;
                result.seasons.put(seasonPos, newSeason);
            } else {
                existSeason.episodes = newSeason.episodes;
            }
        }
    }

    /**
     * Queues the whole season at parameters.seasonPos with the chosen language and quality: for
     * each card of the serial its subscription options are fetched and the season's episodes go to
     * one downloadAll (DownloadSeasonOptionsStep, then DownloadSeasonBatchStep).
     */
    public final Observable<?> downloadSeason(final DownloadParameters parameters) {
        // seasonPos indexes the sorted list, not the map keys; a value outside it, including the
        // default -1, makes get throw IndexOutOfBoundsException.
        final Season season = mResult.getSortedResultSeasons().get(parameters.seasonPos);
        final DownloadChooseScreenInitData choose = parameters.downloadChoose;
        // A new ArrayList is made on each call, so each season download collects its own episodes.
        return requestCard(parameters.content).flatMap(new DownloadSeasonOptionsStep(this,
                season.episodes, new ArrayList(), parameters.seasonPos,
                ArrayUtils.get(choose.selectedLang, choose.langNames), ArrayUtils.get(choose.selectedLang, choose.langs),
                choose.getSelectedQualitySuffix(), season, parameters));
    }

    /**
     * Queues the episode at parameters.seasonPos/pos with the chosen language and quality once the
     * serial's card arrives (DownloadEpisodeStep).
     */
    public final Observable<?> downloadEpisode(final DownloadParameters parameters) {
        final Season season = mResult.getSortedResultSeasons().get(parameters.seasonPos);
        final DownloadChooseScreenInitData choose = parameters.downloadChoose;
        // getContent returns null instead of throwing when pos is out of range, while the season
        // lookup above throws for a bad seasonPos.
        return requestCard(parameters.content).flatMap(new DownloadEpisodeStep(this,
                getContent(parameters.seasonPos, parameters.pos), season, parameters.seasonPos, parameters.pos,
                ArrayUtils.get(choose.selectedLang, choose.langNames), ArrayUtils.get(choose.selectedLang, choose.langs),
                choose.getSelectedQualitySuffix(), parameters.content.getSeasonsCountWithoutFake(), parameters.content.getEpisodeCount()));
    }

    /**
     * Empties the kept seasons and files (before a purchase), so the next load fills them anew;
     * until then no episode is found.
     */
    public final void clearCache() {
        if (mResult != null) {
            mResult.seasons.clear();
            mResult.filesBySeason.clear();
            // The cache must be dropped, or getSortedResultSeasons would keep returning the old
            // list after the map is emptied.
            mResult.mSortedCache = null;
        }
    }

    /** The serial's card, whose availability the queued videos take. */
    private Observable requestCard(final IContent content) {
        return mContentSafeRequestInteractor.doBusinessLogic(
                new ContentSafeRequestInteractor.Parameters(content.getContentId(), content.isVideo(), content.isFake()));
    }

    /** The offline catalog's file for the episode, or null when it has none (or there is no episode). */
    public final OfflineFile getDownloadOfflineFile(final Video video) {
        return video == null ? null : mOfflineFilesInteractor.mOfflineCatalog.get(OfflineFile.getKey(video));
    }

    /**
     * Finds an episode by its position in the sorted season list and in that season's episode
     * array, and returns null when either index is out of range. Example: with map keys {0, 3},
     * seasonPos 1 is the season stored at key 3.
     */
    public final Video getContent(int seasonPos, int position) {
        final List<Season> seasons = mResult.getSortedResultSeasons();
        return CollectionUtils.inRange(seasonPos, seasons) && ArrayUtils.inRange(position, seasons.get(seasonPos).episodes) ? seasons.get(seasonPos).episodes[position] : null;
    }

    public static class Parameters {
        /**
         * Seasons to merge; each entry and its episodes array must be non-null, and so must each
         * non-null episode's localizations array.
         */
        public Season[] seasons;
    }

    /**
     * Value pair of season and episode positions with field-by-field equals and hashCode, so it
     * works as a hash key; for example, (2, 5) hashes to 31*2+5 = 67.
     */
    public static class VideoData {
        public final int seasonPos;
        public final int episodePos;

        public VideoData(int seasonPos, int episodePos) {
            this.seasonPos = seasonPos;
            this.episodePos = episodePos;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            VideoData videoData = (VideoData) o;

            if (seasonPos != videoData.seasonPos) return false;
            return episodePos == videoData.episodePos;
        }

        @Override
        public int hashCode() {
            int result = seasonPos;
            result = 31 * result + episodePos;
            return result;
        }
    }

    public static class DownloadParameters {
        public IContent content;
        /**
         * Both positions stay -1 until set; downloadSeason reads only seasonPos, while
         * downloadEpisode reads both.
         */
        public int pos = -1;
        public int seasonPos = -1;
        public DownloadChooseScreenInitData downloadChoose;
    }

    public static class Result {
        public final Map<Integer, Season> seasons;
        public final List<List<OfflineFile>> filesBySeason;

        /**
         * Volatile, so a list built or cleared on one thread is seen by others; null means the
         * list is rebuilt on the next read.
         */
        public volatile ArrayList<Season> mSortedCache = null;

        public Result(final Map<Integer, Season> seasons, final List<List<OfflineFile>> filesBySeason) {
            this.seasons = seasons;
            this.filesBySeason = filesBySeason;
        }

        // Seasons ordered by their position key; cached until the seasons change
        public final List<Season> getSortedResultSeasons() {
            final ArrayList<Season> sortedCache = mSortedCache;
            if (sortedCache != null) {
                return sortedCache;
            }
            // The keys are copied into an array and sorted ascending, so keys {2, 0, 1} yield the
            // seasons at 0, 1 and 2; an absent map gives an empty list.
            Integer[] positions = ArrayUtils.EMPTY_INTEGER_ARRAY;
            if (seasons != null) {
                positions = seasons.keySet().toArray(positions);
            }
            Arrays.sort(positions);
            final ArrayList<Season> sortedSeasons = new ArrayList<>();
            for (Integer pos : positions) {
                sortedSeasons.add(seasons.get(pos));
            }
            mSortedCache = sortedSeasons;

            return sortedSeasons;
        }
    }
}
