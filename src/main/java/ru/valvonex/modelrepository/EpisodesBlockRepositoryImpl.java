/*
 * Loads compilations, episode lists, the next episode and product options as Rx request chains and
 * hands each result to a listener or consumer. Every subscription is stored in mDisposables under
 * a key built from the request's arguments, and a new call with the same key first disposes the
 * earlier subscription. loadEpisodesBlock finds the season matching the block number and then
 * calls loadEpisodes, which is the step that fetches, sorts or renumbers the episodes, adds watch
 * times and folds every emission into one array. dispose() ends all live subscriptions at once.
 */
package ru.valvonex.modelrepository;

import android.util.Log;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.rx.BlocksRepositoryImpl;
import ru.valvonex.modelrepository.rx.MovieDetailsRepositoryImpl;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.model.EpisodesBlockRepository;
import ru.valvonex.storage.CacheManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.MathUtils;

public class EpisodesBlockRepositoryImpl implements EpisodesBlockRepository {

    public final MovieDetailsRepositoryImpl mMovieDetailsRepository;
    public final CacheManager mCacheManager;
    /**
     * Keys: the compilation id, "contentId season from to" for episode pages, the offline key plus
     * "_1" for the next episode, and the video id for product options.
     */
    public final ConcurrentHashMap<String, Disposable> mDisposables = new ConcurrentHashMap<>();
    public final int mAppVersion;

    public EpisodesBlockRepositoryImpl(int appVersion) {
        mCacheManager = CacheManager.getInstance();
        mMovieDetailsRepository = new MovieDetailsRepositoryImpl(mCacheManager);
        mAppVersion = appVersion;
    }

    /**
     * Returns null when the input is null or empty, or when NON_FAKE_EPISODE rejects every video;
     * otherwise returns the accepted videos in their input order.
     */
    public static Video[] filterFakeVideos(Video[] videos) {
        Checker checker = BlocksRepositoryImpl.NON_FAKE_EPISODE;
        Video[] filtered = null;
        if (videos != null && videos.length != 0) {
            ArrayList<Video> list = new ArrayList<>();
            for (Video video : videos) {
                if (checker.accept(video)) {
                    list.add(video);
                }
            }
            if (!list.isEmpty()) {
                // the array takes the runtime class of the first kept element
                filtered = (Video[]) list.toArray((Object[]) Array.newInstance(list.get(0).getClass(), list.size()));
            }
        }
        return filtered;
    }

    @Override
    public final void dispose() {
        // Disposes each subscription that is still live but leaves the entries in the map, so
        // later calls still find and re-dispose them harmlessly.
        for (Disposable disposable : mDisposables.values()) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public final void loadCompilation(int compilationId, OnCompilationLoadedListener listener) {
        RxUtils.disposeSubscription(mDisposables.get(String.valueOf(compilationId)));
        // The filter drops failed request results before the server-error check runs.
        Observable<RequestResult<Content>> resultObservable =
                Requester.getContentInfoRx(mAppVersion, compilationId,
                        false,
                        true,
                        true,
                        mCacheManager,
                        Content.class).filter(BlocksRepositoryImpl.NON_FAIL_RESULT_PREDICATE);
        // take(1) delivers only the first content. Any error, including a server error raised by
        // throwApiExceptionIfServerError, reaches the listener as null.
        Observable<Content> one = resultObservable.compose(RxUtils.throwApiExceptionIfServerError())
                .map(RequestResult::get).take(1);
        final String key = String.valueOf(compilationId);
        mDisposables.put(key, one.subscribe(listener::onCompilationLoaded,
                throwable -> listener.onCompilationLoaded(null)));
    }

    public final void loadEpisodes(final int contentId, final int seasonNumber,
                              final int from, final int to,
                              final boolean isSeasonAvailable,
                              Consumer<Video[]> consumer) {
        // The key covers the whole page, so only a repeated request for the same page cancels its
        // predecessor; for example content 5, season 2, episodes 0 to 100 gives "5 2 0 100".
        final String key = contentId + " " + seasonNumber + " " + from + " " + to;
        RxUtils.disposeSubscription(mDisposables.get(key));

        // Each answer is sorted and possibly renumbered before distinct. distinct compares the
        // sorted arrays by Arrays.hashCode, so a later answer with the same elements in the same
        // order is skipped before watch times are fetched again.
        Observable<Video[]> episodesObservable = Requester.videosFromCompilationRx(mAppVersion, contentId, seasonNumber,
                from, to, isSeasonAvailable, mCacheManager, true)
                .filter(BlocksRepositoryImpl.NON_FAIL_RESULT_PREDICATE)
                .map(RequestResult::get)
                .map(epsodes -> sort(contentId, seasonNumber, from, to, isSeasonAvailable, epsodes))
                .distinct(r -> Arrays.hashCode(r))
                .flatMap(videos -> mMovieDetailsRepository.getWatchTimesObservable(mAppVersion, videos, isSeasonAvailable));

        // reduce emits once, after the source completes. It concatenates every emitted page and
        // re-sorts by video id; for example, an accumulator of 3 and a page of 2 give 5 videos,
        // with the new ones copied to indexes 3 and 4. If nothing was emitted, the consumer is
        // never called.
        Observable<Video[]> map = episodesObservable.reduce((acc, p) -> {
                    Video[] join = Arrays.copyOf(acc, acc.length + p.length);
                    System.arraycopy(p, 0, join, acc.length, p.length);
                    Arrays.sort(join, (leftVideo, rightVideo) -> leftVideo.id - rightVideo.id);
                    return join;
                })
                .toObservable()
                .doOnComplete(() -> {
                    Disposable d = mDisposables.get(key);
                    if (d != null) {
                        RxUtils.disposeSubscription(d);
                    }
                });

        // Errors go to RxUtils.assertOnError and not to the consumer.
        mDisposables.put(key, map.subscribe(consumer, RxUtils.assertOnError()));
    }

    /** A block of one season: no season number is given (Content.NOT_EXISTS). */
    private static boolean isOneSeason(final int seasonNumber) {
        return seasonNumber == Content.NOT_EXISTS;
    }

    /** The page's episodes, in their sorted order, numbered on from from + 1 in the given season. */
    private static Video[] reNumberVideosForOneSeason(final Video[] episodes, final int from, final int seasonNumber) {
        for (int i = 0; i < episodes.length; i++) {
            // With from 100, the first sorted video becomes episode 101, the next 102, and so on.
            episodes[i].episode = from + i + 1;
            episodes[i].season = seasonNumber;
        }
        return episodes;
    }

    private Comparator<Video> getComparator(Video[] episodes) {
        // The first video alone decides the direction: descending episode numbers if it reports
        // reverse order, otherwise ascending.
        if (episodes.length > 0 && episodes[0].isReverseSortOrder()) {
            return (left, right) -> right.episode - left.episode;
        } else {
            return (left, right) -> left.episode - right.episode;
        }
    }

    /**
     * Sorts the array in place. It renumbers the episodes when no season number is given or when
     * the first video belongs to a content other than contentId; in that second case the season is
     * also set to Content.NOT_EXISTS. In all other cases the server's episode numbers are kept.
     */
    private Video[] sort(int contentId, int seasonNumber, int from, int to, boolean isSeasonAvailable, Video[] episodes) {
        Arrays.sort(episodes, getComparator(episodes));
        if (!ArrayUtils.isEmpty(episodes)) {
            boolean compilationHasEpisodes = (episodes[0].getContentId() == contentId);

            if (isOneSeason(seasonNumber) || !compilationHasEpisodes) {
                if (!compilationHasEpisodes) {
                    seasonNumber = Content.NOT_EXISTS;
                }
                return reNumberVideosForOneSeason(episodes, from, seasonNumber);
            }
        }
        return episodes;
    }

    @Override
    public final void loadEpisodesBlock(final Content compilation, final int blockNumber,
                                  final OnEpisodesLoadedListener listener) {
        final int contentId = compilation.getId();
        boolean hasSeasons = compilation.hasSeasons();
        SeasonExtraInfo info = null;
        // Picks the first non-null season whose number equals blockNumber; if none matches,
        // isSeasonAvailable is false.
        if (hasSeasons && !ArrayUtils.isEmpty(compilation.seasons)) {
            for (SeasonExtraInfo s : compilation.seasons) {
                if (s != null && s.number == blockNumber) {
                    info = s;
                    break;
                }
            }
        }
        final boolean isSeasonAvailable = (info != null && info.isAvailable());

        // A season with more than 100 episodes is fetched in pages of 100. For example, 250
        // episodes gives 3 requests, covering 0 to 100, 100 to 200 and 200 to 300.
        if (hasSeasons && info != null && info.episode_count > 100) {
            final Comparator<Video> comparator = compilation.isReverseSortOrder()
                    ? (left, right) -> right.episode - left.episode
                    : (left, right) -> left.episode - right.episode;
            // The set orders videos by episode number, so a video whose number is already present
            // is not added again, and pages can arrive in any order.
            final TreeSet<Video> episodes = new TreeSet<>(comparator);
            final int episodeCount = info.episode_count;
            final int requestCount = MathUtils.divideAndCeil(episodeCount, 100);
            for (int i = 0; i < requestCount; i++) {
                Log.d("ivi", "requestCount: " + requestCount);
                // The assertion holds while the season has at most 9900 episodes.
                Assert.assertTrue("requestCount must be less than 100", requestCount < 100);
                loadEpisodes(contentId, blockNumber, i * 100, i * 100 + 100, isSeasonAvailable, videos -> {
                    episodes.addAll(Arrays.asList(videos));
                    // Each arriving page makes the listener receive every episode gathered so far,
                    // not just the new page; this path does not filter fake videos.
                    listener.onEpisodesLoaded(episodes.toArray(new Video[0]));
                });
            }
        } else {
            // Here fake videos are removed, and the listener may receive null when nothing
            // remains.
            Consumer<Video[]> videosConsumer = videos -> listener.onEpisodesLoaded(filterFakeVideos(videos));

            // a season is loaded in one page of 100 episodes, a compilation without seasons in blocks of 20
            final int to;
            final int from;
            // Without seasons, block 2 gives from 40 and to 59.
            if (hasSeasons) {
                from = 0;
                to = from + 100;
            } else {
                int episodesPerRequest = 20;
                from = blockNumber * episodesPerRequest;
                to = from + episodesPerRequest - 1;
            }
            int seasonNumber = hasSeasons ? blockNumber : 0;
            loadEpisodes(contentId, seasonNumber, from, to, isSeasonAvailable, videosConsumer);
        }
    }

    @Override
    public final void loadNextEpisode(final Video currentVideo, final OnEpisodeLoadedListener listener) {
        final String key = OfflineFile.getKey(currentVideo) + "_1";
        RxUtils.disposeSubscription(mDisposables.get(key));

        // The request is built for currentVideo.id and asks for the fields of the Video class.
        MapiRetrofitRequest<Video> retrofitRequest = new MapiRetrofitRequest<>(Requester.GENERAL_API.getPrevVideoFromCompilation(
                currentVideo.id, JacksonJsoner.getFieldsParameter(Video.class), new DefaultParams(mAppVersion)),
                mCacheManager, Video.class);
        Observable<RequestResult<Video>> requestResultObservable = IviHttpRequester.getWithRx(retrofitRequest);
        Observable<Video> one = requestResultObservable.compose(RxUtils.throwApiExceptionIfServerError())
                .filter(BlocksRepositoryImpl.NON_FAIL_RESULT_PREDICATE).map(RequestResult::get).take(1)
                .flatMap(video -> mMovieDetailsRepository.getWatchTimesObservable(mAppVersion, new Video[]{video}, true).map(videos -> videos[0]));
        mDisposables.put(key, one.subscribe(listener::onEpisodeLoaded, throwable -> listener.onEpisodeLoaded(null)));
    }

    @Override
    public final void loadProductOptions(final Video currentVideo,
                                   final OnProductOptionsLoadedListener listener) {
        // Keyed by the video id. There is no take(1), so every non-failed result reaches the
        // listener, and an error delivers null.
        RxUtils.disposeSubscription(mDisposables.get(String.valueOf(currentVideo.id)));
        Observable<RequestResult<ProductOptions>> requestResultObservable = BillingRequester.getContentOptions(mAppVersion,
                currentVideo.id, currentVideo.allow_download);
        Observable<ProductOptions> one = requestResultObservable.compose(RxUtils.throwApiExceptionIfServerError())
                .filter(BlocksRepositoryImpl.NON_FAIL_RESULT_PREDICATE).map(RequestResult::get);
        mDisposables.put(String.valueOf(currentVideo.id), one.subscribe(listener::onProductOptionsLoaded,
                throwable -> listener.onProductOptionsLoaded(null)));
    }
}
