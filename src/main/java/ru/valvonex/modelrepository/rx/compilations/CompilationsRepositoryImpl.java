/*
 * Turns a content item's season list into a stream of season objects, one per shown season, with
 * every episode page fetched and merged. At subscription, a callable picks the seasons to show and
 * prepares one video request per page through MovieDetailsRepository. The chain then walks the
 * seasons in array order, joins each season's pages, and drops frozen and preorder episodes. When
 * asked, it routes each season through a recommendation lookup. The injected repository is the
 * only shared state.
 */
package ru.valvonex.modelrepository.rx.compilations;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.mapi.Page;
import ru.valvonex.mapi.PagesUtils;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.Checker;

public class CompilationsRepositoryImpl implements CompilationsRepository {
    public final MovieDetailsRepository mMovieDetailsRepository;

    @Inject
    public CompilationsRepositoryImpl(final MovieDetailsRepository movieDetailsRepository) {
        mMovieDetailsRepository = movieDetailsRepository;
    }

    /**
     * Intermediate per-season record that holds page requests not yet subscribed; it becomes a
     * LocalSeason once its pages are merged.
     */
    public static final class Season {
        public final int mSeasonNumber;
        public final SeasonExtraInfo mSeasonExtraInfo;
        /**
         * One Observable per page of episodes, in page order; concat later subscribes to them one
         * after another, so episodes keep their order.
         */
        public final ArrayList<Observable<List<Video>>> mSeasonVideos = new ArrayList<>();
        public final boolean mIsReverseOrder;

        private Season(final int seasonNumber, final SeasonExtraInfo seasonExtraInfo, final boolean isReverseOrder) {
            mSeasonNumber = seasonNumber;
            mSeasonExtraInfo = seasonExtraInfo;
            mIsReverseOrder = isReverseOrder;
        }
    }

    /**
     * Because the work sits inside a callable, content is only read on subscription. The third
     * flag is handed unchanged to every page request as cancelIfErrorResponse.
     */
    @Override
    public final Observable getLocalSeasonObservable(int compilationId, IContent content, boolean cancelIfErrorResponse, boolean switchOnRecommendations) {
        return new ObservableFromCallable<ArrayList<Observable<Season>>>(() -> {
            final int contentId = content.getId();
            final SeasonExtraInfo[] seasons = content.getSeasons();
            // A null season array gives an empty list, so the stream completes without emitting
            // anything.
            final ArrayList<Season> seasonsInfo = new ArrayList<>(seasons != null ? seasons.length : 0);
            if (seasons != null) {
                for (final SeasonExtraInfo seasonInfo : seasons) {
                    // Null entries are skipped, and an unavailable season is kept only when the
                    // content is fading.
                    if (seasonInfo != null && (seasonInfo.isAvailable() || content.isFading())) {
                        final int seasonNumber = seasonInfo.number;
                        final Season season = new Season(seasonNumber, seasonInfo, content.isReverseSortOrder());
                        // Each page is requested separately as the range mFrom to mTo.
                        final List<Page> videosPages = PagesUtils.INSTANCE.getVideosPages(seasonInfo.episode_count);
                        // Example: purchased=false and purchasable=true gives true, so the request
                        // skips the VOD filter and the purchased flags below are left alone; a
                        // purchased season always gives false.
                        final boolean skipVodVideoFilter = !seasonInfo.purchased && (ContentPaidType.hasSvod(seasonInfo.contentPaidTypes) || seasonInfo.purchasable);
                        for (final Page videosInfoPage : videosPages) {
                            final Observable<List<Video>> observableVideos = mMovieDetailsRepository.videosFromCompilationRx(
                                    compilationId,
                                    contentId,
                                    seasonNumber,
                                    videosInfoPage.mFrom,
                                    videosInfoPage.mTo,
                                    cancelIfErrorResponse,
                                    skipVodVideoFilter).doOnNext(videos -> {
                                // Only requests made with the filter on get purchased flags
                                // derived from pvod and svod.
                                if (!skipVodVideoFilter) {
                                    fillVideosPageVideosList(videos);
                                }
                            }).reduce((videos, videos2) -> {
                                // Joins the emissions of one page request in order. A single
                                // emission passes through unchanged, and a request that emits
                                // nothing adds no videos.
                                final ArrayList<Video> list = new ArrayList<>(videos.size() + videos2.size());
                                list.addAll(videos);
                                list.addAll(videos2);
                                return list;
                            }).toObservable();
                            season.mSeasonVideos.add(observableVideos);
                        }
                        seasonsInfo.add(season);
                    }
                }
            }
            final ArrayList<Observable<Season>> seasonsRx = new ArrayList<>();
            for (final Season seasonInfo : seasonsInfo) {
                // Wrapping each Season in just() makes flatMap plus concat emit seasons strictly
                // in array order, and concatMap then expands them one at a time.
                seasonsRx.add(Observable.just(seasonInfo));
            }
            return seasonsRx;
        })
                .flatMap(seasonObservables -> Observable.concat(seasonObservables))
                .concatMap(season -> Observable.concat(season.mSeasonVideos)
                        .reduce((videos, videos2) -> {
                            // Merges a season's pages into one list. If the season has no pages,
                            // or none of its pages emit, reduce emits nothing and no LocalSeason
                            // appears for that season.
                            final ArrayList<Video> list = new ArrayList<>(videos.size() + videos2.size());
                            list.addAll(videos);
                            list.addAll(videos2);
                            return list;
                        })
                        .toObservable()
                        .map(videosList -> {
                            // A null extra-properties object counts as not fading.
                            final boolean showFadingEpisodes =
                                    content.getExtraProperties() != null &&
                                            content.getExtraProperties().fading_series;
                            // Keeps an episode that is neither frozen nor preorder; with fading
                            // series every episode is kept. Example: frozen_episode=false and
                            // preorder=true is dropped unless showFadingEpisodes is true.
                            final Checker<Video> checker = item -> ((item.frozen_episode == false && item.preorder == false) || showFadingEpisodes);
                            final ArrayList<Video> filtered;
                            // A null list becomes an empty one instead of failing in the loop.
                            if (videosList == null) {
                                filtered = new ArrayList<>(0);
                            } else {
                                filtered = new ArrayList<>(videosList.size());
                                for (final Video item : videosList) {
                                    if (checker.accept(item)) {
                                        filtered.add(item);
                                    }
                                }
                            }
                            return filtered;
                        })
                        .map(videos -> new LocalSeason(
                                season.mSeasonNumber,
                                season.mSeasonExtraInfo,
                                season.mIsReverseOrder,
                                videos))
                        .distinct(item -> item))
                .flatMap(item -> switchOnRecommendations ? mMovieDetailsRepository.getRecommendation(item, compilationId) : Observable.just(item));
    }

    /**
     * Marks a video as purchased when pvod or svod is Boolean.TRUE. Because |= only sets the flag,
     * a video that is already purchased stays purchased. A null list and null entries are skipped.
     */
    private void fillVideosPageVideosList(final List<Video> videos) {
        if (videos != null) {
            for (final Video video : videos) {
                if (video != null) {
                    video.purchased |= video.pvod == Boolean.TRUE || video.svod == Boolean.TRUE;
                }
            }
        }
    }

    /**
     * Returns the first video in list order that has a paid type or, when checkFaked is true, is
     * both fake and purchased; returns null if none matches. Since && binds tighter than ||,
     * checkFaked only gates the fake branch. The list must not be null.
     */
    public static Video getFirstPaidVideo(final List<Video> list, final boolean checkFaked) {
        Video result = null;
        for (final Video video : list) {
            if (ContentPaidType.hasPaid(video.content_paid_types) || checkFaked && video.fake && video.purchased) {
                result = video;
                break;
            }
        }
        return result;
    }

}
