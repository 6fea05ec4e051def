/*
 * Serves a content card's data as Rx streams built on Requester, the billing requesters and
 * RxRequests: watch times, a compilation season's videos, card info, favourites, ratings, product
 * options, people, recommendations and collections. Many methods filter a RequestResult stream
 * down to SuccessResult and unwrap it, so a failed result yields no item. Others hand the call to
 * RxRequests.successValues. The injected cache manager goes to most reads, while
 * getWatchTimesObservable writes loaded watch times onto the caller's Video objects.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;

import java.util.List;
import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.client.appcore.repository.FiltersRepositoryFunction;
import ru.valvonex.client.appcore.usecase.UseCaseRedirectOperators;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.requester.RequesterContentCard;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepositoryImpl;
import ru.valvonex.modelrepository.rx.compilations.LocalSeason;
import ru.valvonex.models.billing.RequestResultSteps;
import ru.valvonex.models.ContentRatingData;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.CompilationWatchtime;
import ru.valvonex.models.content.PersonsPack;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoWatchtime;
import ru.valvonex.tools.cache.ICacheManager;

public class MovieDetailsRepositoryImpl implements MovieDetailsRepository {
    /**
     * Shared by the cached requests; getVideoWatchTime and getVideo pass it only when useCache is
     * set, and the favourite, bad-advice, billing and preorder calls never receive it.
     */
    public final ICacheManager mCache;

    @Inject
    public MovieDetailsRepositoryImpl(ICacheManager cacheManager) {
        mCache = cacheManager;
    }

    @Override
    public Observable<VideoWatchtime> getVideoWatchTime(int appVersion, int videoId) {
        // Defaults to useCache false, so no cache manager is passed; getVideo's short form
        // defaults the other way.
        return getVideoWatchTime(appVersion, videoId, false);
    }

    /** With useCache the cached watch time comes first, then the server's. */
    @Override
    public Observable<VideoWatchtime> getVideoWatchTime(int appVersion, int videoId, boolean useCache) {
        // Results other than SuccessResult are dropped, so a failed result yields no item rather
        // than an error.
        return Requester.getVideoWatchTimeRx(appVersion, videoId, useCache ? mCache : null, false)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /**
     * Loads the watch times of the given videos in one request and writes them onto those videos.
     * Ids are collected in array order: videos with ids 5 and 9 give videoIds {5, 9}. subscribe is
     * passed to the request unchanged.
     */
    public Observable<Video[]> getWatchTimesObservable(int appVersion, Video[] videos, boolean subscribe) {
        int[] videoIds = new int[videos.length];
        int ii = 0;
        for (Video v : videos) videoIds[ii++] = v.id;
        final boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
        final DefaultParams params = new DefaultParams(appVersion);
        final Call call = Requester.GENERAL_API.getVideoWatchtimes(subscribe, videoIds, params);
        // The request is cached through mCache. After the UseCaseRedirectOperators filter and the
        // mapper, distinct drops any result whose RepositoryResultMappers(17) key equals that of
        // an earlier result, so repeated answers with the same key are applied once.
        return MapiRequestShapes.withCallerFrames(IviHttpRequester.getWithRx(
                new MapiRetrofitArrayRequest<>(call, mCache, VideoWatchtime.class)))
                .filter(new UseCaseRedirectOperators(16))
                .map(new RepositoryResultMappers(16))
                .distinct(new RepositoryResultMappers(17))
                .map(result -> {
                    // copy the loaded watch times onto the matching videos
                    final VideoWatchtime[] watchtimes = (VideoWatchtime[]) result;
                    // Each watch time goes only to the first video with the same id, after which
                    // the search stops, and null entries on either side are skipped. For example,
                    // videos with ids 3 and 7 plus one watch time {id 7, watch_time 120} set video
                    // 7's watch_time to 120 and leave video 3 as it was.
                    for (final VideoWatchtime vw : watchtimes) {
                        if (vw != null) {
                            for (final Video v : videos) {
                                if (v != null && vw.id == v.id) {
                                    v.watch_time = vw.watch_time;
                                    v.finished = vw.finished;
                                    break;
                                }
                            }
                        }
                    }
                    // The fields were written onto the caller's own Video objects, while the
                    // emitted array is the one Copier.cloneArray makes of them. Any error in the
                    // chain is replaced by the caller's videos array, so this stream does not end
                    // in an error.
                    return Copier.cloneArray(videos, Video.class);
                })
                .onErrorReturn(e -> videos);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<List<Video>> videosFromCompilationRx(int appVersion,
                                                           int compilationId,
                                                           int season,
                                                           int from,
                                                           int to,
                                                           boolean returnFakes,
                                                           boolean removeLockedContent) {
        // The request gets the season, the from..to range, returnFakes, removeLockedContent and
        // the cache; it is raw, hence the unchecked cast on return.
        final Observable videosRx = Requester.videosFromCompilationRx(appVersion, compilationId, season, from, to, returnFakes, mCache, removeLockedContent);
        // Results pass RxUtils.throwApiExceptionIfServerError before the filter. Each remaining
        // Video[] then goes to FiltersRepositoryFunction together with this repository,
        // returnFakes and appVersion, followed by distinct and map steps with mapper codes 14 and
        // 15.
        return (Observable<List<Video>>) Observable.wrap(RxUtils.throwApiExceptionIfServerError().apply(videosRx))
                .filter(new UseCaseRedirectOperators(16))
                .map(result -> (Video[]) ((RequestResult) result).get())
                .flatMap(new FiltersRepositoryFunction(returnFakes, this, appVersion, 1))
                .distinct(new RepositoryResultMappers(14))
                .map(new RepositoryResultMappers(15));
    }

    @Override
    public Observable getContent(int appVersion, int contentId) {
        // Flags false, true, true and the cache go to the content-info request, parsed as
        // FilmSerialCardContent. Distinct and map share mapper code 12, and each result then goes
        // through a follow-up flatMap built from appVersion and contentId.
        final Observable contentInfoRx = Requester.getContentInfoRx(appVersion, contentId, false, true, true, mCache, FilmSerialCardContent.class);
        return Observable.wrap(RxUtils.throwApiExceptionIfServerError().apply(contentInfoRx))
                .filter(new RequestResultSteps(8))
                .distinct(new RepositoryResultMappers(12))
                .map(new RepositoryResultMappers(12))
                .flatMap(new RepositoryResultMappers(appVersion, contentId));
    }

    @Override
    public Observable<FilmSerialCardContent> getContent(int appVersion, int contentId, boolean isVideo, boolean loadPurchaseOptions) {
        // Same request as the two-argument form, except that isVideo fills the first flag; results
        // are unwrapped here with a SuccessResult filter.
        final Observable<RequestResult<FilmSerialCardContent>> contentInfoRx = Requester.getContentInfoRx(appVersion, contentId, isVideo, true, true, mCache, FilmSerialCardContent.class);
        final Observable<FilmSerialCardContent> content = contentInfoRx
                .compose(RxUtils.<RequestResult<FilmSerialCardContent>>throwApiExceptionIfServerError())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
        // Without loadPurchaseOptions the cards go out as loaded, and no billing request is made.
        if (!loadPurchaseOptions) {
            return content;
        }
        // As LoaderProductOptions: the first billing answer's options, when it holds any, are set
        // on the card, which is handed on either way. The flag is false, as the episodes block asks
        // for a video's options (RepositoryResultFunction case 2).
        return content.flatMap(card -> BillingRequester.getContentOptions(appVersion, contentId, false)
                .take(1)
                .map(result -> {
                    // Each card the content stream emits starts its own billing request, which
                    // take(1) cuts to its first answer. Null options leave the card's options
                    // untouched. A billing stream that completes without an answer means that card
                    // is never emitted, and a billing error makes the whole stream fail.
                    final ProductOptions options = result.get();
                    if (options != null) {
                        card.setProductOptions(options);
                    }
                    return card;
                }));
    }

    @Override
    public Observable<Boolean> checkIsFavourite(int appVersion, int contentId, boolean isVideo, boolean fromQueue) {
        // Only the flags and ids reach Requester.checkIsFavourite, and no cache is passed.
        return Requester.checkIsFavourite(appVersion, contentId, isVideo, fromQueue)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable<Video> getVideo(int appVersion, int videoId) {
        // Defaults to useCache true, the opposite of getVideoWatchTime's short form.
        return getVideo(appVersion, videoId, true);
    }

    /**
     * Unlike getContent, this passes true, false for the first two flags and parses the response
     * as Video. With useCache the cached video comes first; the server's is handed on only when it
     * differs from it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<Video> getVideo(int appVersion, int videoId, boolean useCache) {
        final Observable<RequestResult<Video>> results =
                Requester.getContentInfoRx(appVersion, videoId, true, false, true, useCache ? mCache : null, Video.class);
        // distinct remembers every video seen, so a later answer is dropped when it equals any
        // earlier one, not just the last.
        return results
                .filter(result -> result instanceof SuccessResult)
                .distinct(RequestResult::get)
                .map(RequestResult::get);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<ProductOptions> getProductOptions(int appVersion, int contentId, boolean eroticSiteSectionEnabled) {
        // The third flag, named checkAP in the interface, reaches
        // BillingRequester.getContentOptions unchanged, and no cache is passed.
        final Observable<RequestResult<ProductOptions>> results =
                BillingRequester.getContentOptions(appVersion, contentId, eroticSiteSectionEnabled);
        return results
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<LocalSeason> getRecommendation(final LocalSeason season, final int appVersion) {
        Video video = CompilationsRepositoryImpl.getFirstPaidVideo(season.mVideos, false);
        if (video == null) {
            video = CompilationsRepositoryImpl.getFirstPaidVideo(season.mVideos, true);
        }
        if (video == null) {
            // When there is no candidate episode, the season is emitted at once with no request.
            // Otherwise the episode's allow_download fills getProductOptions' third flag, and if
            // no successful options arrive the season is never emitted.
            return Observable.just(season);
        }
        // Sets the options on the video and the video on the season, and emits the season.
        return (Observable) getProductOptions(appVersion, video.id, video.allow_download)
                .map(new RepositoryResultFunction(video, season, 5));
    }

    @Override
    public Observable<ContentRatingData> getRating(int appVersion, int contentId, boolean isVideo) {
        // Unlike checkIsBadAdvice, the rating request is given the cache manager.
        return Requester.getRating(appVersion, contentId, mCache, isVideo)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable<Boolean> checkIsBadAdvice(int appVersion, int contentId, boolean isVideo) {
        // Requester.checkInBadAdvice takes isVideo, contentId and appVersion in that order, the
        // reverse of this method's parameters.
        return Requester.checkInBadAdvice(isVideo, contentId, appVersion)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable<PurchasedSeason> getSeason(int appVersion, int seasonId) {
        return Requester.getSeasonInfoRx(appVersion, seasonId, mCache)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable<IviPurchase> cancelPreorder(int appVersion, long purchaseId) {
        // The billing requester in ru.valvonex.mapi.billing handles this call, not the imported
        // one. purchaseId is narrowed to int, so values past Integer.MAX_VALUE wrap: 2147483648
        // becomes -2147483648.
        return ru.valvonex.mapi.billing.BillingRequester.cancelPreorder(appVersion, (int) purchaseId)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable<Boolean> addToFavorite(int appVersion, int contentId, boolean isVideo, boolean fromQueue) {
        // The content kind goes as the word video or compilation, and the list as queue or
        // subscribe. For example, contentId 42 with isVideo false and fromQueue true sends
        // compilation, 42, queue.
        return RxRequests.successValues(RxRequests.simplePost(Requester.GENERAL_API.addToFavourite(isVideo ? "video" : "compilation",
                contentId, fromQueue ? "queue" : "subscribe", new DefaultParams(appVersion)), true));
    }

    @Override
    public Observable<Boolean> removeFromFavorite(int appVersion, int contentId, boolean isVideo, boolean fromQueue) {
        // The same words as addToFavorite, sent to the removal call.
        return RxRequests.successValues(RxRequests.simplePost(Requester.GENERAL_API.removeFromFavourite(isVideo ? "video" : "compilation",
                contentId, fromQueue ? "queue" : "subscribe", new DefaultParams(appVersion)), true));
    }

    @Override
    public Observable<PersonsPack[]> getContentCreators(int appVersion, int contentId, boolean isVideo) {
        // The fields parameter is derived by JacksonJsoner from PersonsPack, the content kind is
        // sent as video or compilation, and mCache is passed.
        return RxRequests.successValues(RxRequests.array(Requester.GENERAL_API.getContentPersons(isVideo ? "video" : "compilation",
                contentId, JacksonJsoner.getFieldsParameter(PersonsPack.class), new DefaultParams(appVersion)), mCache, PersonsPack.class));
    }

    /**
     * Up to 20, as the watch-else block asks for them; kind 1 for a video, 2 for a compilation.
     */
    @Override
    public Observable<CardlistContent[]> getRecommendations(int appVersion, int contentId, boolean isVideo) {
        // Besides the page name ITEM_PAGE, the count and the kind, the call gets CardlistContent's
        // fields parameter, contentId and a null argument, and the answer is cached.
        return RxRequests.successValues(RxRequests.array(Requester.GENERAL_API.getHydraRecommendations("ITEM_PAGE", 20, isVideo ? 1 : 2,
                JacksonJsoner.getFieldsParameter(CardlistContent.class), contentId, null,
                new DefaultParams(appVersion)), mCache, CardlistContent.class));
    }

    /** As the compilation watch-time repository asks for it. */
    @Override
    public Observable<CompilationWatchtime[]> getCompilationWatchTime(int appVersion, int compilationId, boolean fake) {
        // fake is passed through as given, and the answer is cached.
        return RxRequests.successValues(RxRequests.array(Requester.GENERAL_API.getContentWatchtime("compilation", compilationId, fake,
                new DefaultParams(appVersion)), mCache, CompilationWatchtime.class));
    }

    /**
     * The purchasable collections (bundles) that hold the content, one at a time: the first 20, as
     * the phone's bundle block asks for them.
     */
    public Observable<CollectionInfo> loadCollections(int appVersion, int contentId) {
        // Bounds 0 and 19 ask for items 0 through 19, the first 20. flatMap with fromArray emits
        // each collection separately, so an empty array emits nothing.
        return RxRequests.successValues(RxRequests.array(RequesterContentCard.mContentCardApi.getCollections(contentId, 0, 19, true,
                JacksonJsoner.getFieldsParameter(CollectionInfo.class), new DefaultParams(appVersion)), mCache, CollectionInfo.class))
                .flatMap(Observable::fromArray);
    }
}
