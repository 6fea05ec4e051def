/*
 * Serves content, collection, search and catalogue queries as RxJava streams, and most requests go
 * through the injected ICacheManager. There are two styles. The typed methods keep only
 * SuccessResult answers and unwrap them with RequestResult::get, so a failure ends the stream
 * empty. The methods that return ObservableMap mostly wrap the request in
 * MapiRequestShapes.withCallerFrames, then filter and map it with numbered helper objects whose
 * number selects their behaviour. Paged methods turn a zero-based page and a page size into an
 * inclusive from..to range; page 2 of 20, for example, gives 40..59. Both loadCollectionPage
 * overloads and the filtered loadCollections share the private collectionPage, and loadCollections
 * fetches each collection's first page in order.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManagerFunction37;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.KeyChecker;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.RxUtilsLambda5;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.requester.RequesterBroadcasts;
import ru.valvonex.mapi.requester.RequesterResultMapper;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.ExtendParams;
import ru.valvonex.mapi.retrofit.params.FilterParams;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.billing.RequestResultSteps;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.ISearchResultItem;
import ru.valvonex.models.content.NextVideo;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.RatingContainer;
import ru.valvonex.models.content.RecommendationsContent;
import ru.valvonex.models.AutoCompleteResults;
import ru.valvonex.models.SearchPreset;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;

public class ContentRepositoryImpl implements ContentRepository {

    /**
     * Shared cache used by most requests. loadNextVideo, getCollectionUserPreferences and the
     * Map-based loadCollectionPage run without it, and collectionPage gets null when a caller
     * turns the cache off.
     */
    public final ICacheManager mCacheManager;

    /**
     * ContentRepositoryImpl_Factory calls this with the cache manager taken from its provider.
     */
    @Inject
    public ContentRepositoryImpl(ICacheManager cacheManager) {
        mCacheManager = cacheManager;
    }

    /**
     * The RequestResult stream goes back unfiltered, so failures reach the caller as results
     * instead of being dropped.
     */
    @Override
    public final Observable<RequestResult<BroadcastInfo>> getBroadcastInfo(int broadcastId, int siteId) {
        return RequesterBroadcasts.getBroadcastInfo(broadcastId, siteId, mCacheManager, false);
    }

    /**
     * Asks for the content info with only RatingContainer's fields, through the cache.
     * RepositoryFilter(27) keeps SuccessResult answers before RequesterResultMapper(29) maps them.
     * The ObservableMap cast holds because map is the last operator and returns that class.
     */
    @Override
    public final ObservableMap getContentRating(int siteId, int contentId) {
        return (ObservableMap) MapiRequestShapes.withCallerFrames(IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(
                        Requester.GENERAL_API.getContentInfo("compilation", contentId, null, null, null,
                                JacksonJsoner.getFieldsParameter(RatingContainer.class),
                                GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId(), new DefaultParams(siteId)),
                        mCacheManager, RatingContainer.class)))
                .filter(new RepositoryFilter(27))
                .map(new RequesterResultMapper(29));
    }

    /**
     * Nothing is filtered: every RequestResult, errors included, goes to the caller, with the
     * answer parsed as Content.
     */
    @Override
    public final Observable<RequestResult<Content>> getContentInfoForCustomErrorHandling(int contentId, int siteId) {
        return Requester.getContentInfoRx(contentId, siteId, true, false, false, mCacheManager, Content.class);
    }

    /**
     * Uses the same requester as getSeasonInfo but filters nothing, so failed results stay in the
     * stream.
     */
    @Override
    public final Observable<RequestResult<PurchasedSeason>> getSeasonInfoForCustomErrorHandling(int siteId, int contentId) {
        return Requester.getSeasonInfoRx(siteId, contentId, mCacheManager);
    }

    @Override
    public final Observable<RequestResult<CollectionInfo>> getCollectionInfo(int collectionId, int siteId) {
        return Requester.getCollectionInfoRx(collectionId, siteId, mCacheManager);
    }

    /**
     * setRating is a blocking call made inside fromCallable. Nothing is sent until someone
     * subscribes, each subscription sends the rating again, and subscribeOn moves that work onto
     * RxUtils.IO_SCHEDULER.
     */
    @Override
    public final ObservableMap setContentRating(int videoId, int siteId, int rating, boolean privateReview) {
        // throwApiExceptionIfServerError is applied before the filter, so whatever it raises
        // reaches onError instead of being filtered away.
        // Its callers pass the app version, the content id, the rating and whether the content is a
        // video, in this order; no user age goes with it.
        return (ObservableMap) Observable.fromCallable(() -> Requester.setRating(videoId, siteId, 0, rating, privateReview))
                .doOnError(new RxUtilsLambda5(5))
                .subscribeOn(RxUtils.IO_SCHEDULER)
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(new RequestResultSteps(1))
                .map(new BillingManagerFunction37(25));
    }

    /**
     * RequestResultSteps(3) narrows the results first, so only what it lets through reaches
     * RepositoryResultMappers(4).
     */
    @Override
    public final ObservableMap getSeasonInfo(int siteId, int videoId) {
        return (ObservableMap) MapiRequestShapes.withCallerFrames(Requester.getSeasonInfoRx(siteId, videoId, mCacheManager))
                .filter(new RequestResultSteps(3))
                .map(new RepositoryResultMappers(4));
    }

    /**
     * Uses the same requester call and argument order as getCollectionInfo, then narrows the
     * results with RequestResultSteps(2) and maps them.
     */
    @Override
    public final ObservableMap loadCollectionInfo(int siteId, int collectionId) {
        return (ObservableMap) MapiRequestShapes.withCallerFrames(Requester.getCollectionInfoRx(collectionId, siteId, mCacheManager))
                .filter(new RequestResultSteps(2))
                .map(new AuthImplLambda7(29));
    }

    /**
     * Only SuccessResult answers pass and are unwrapped; a failed result is dropped, not raised,
     * so the stream may simply end empty.
     */
    @Override
    public final Observable<CollectionInfo> loadCollectionInfoWithBranding(int collectionId, int appVersion) {
        return Requester.getCollectionInfoRx(appVersion, collectionId, mCacheManager)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /**
     * Goes through getWithRxNoCache with a null cache manager, so each call reaches the network;
     * the results come back raw and untyped.
     */
    @Override
    public final Observable getCollectionUserPreferences(int siteId) {
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.getCollectionUserPreference("onboarding", 0, 99, new DefaultParams(siteId)), null, CollectionInfo.class), true);
    }

    @Override
    public final Observable<CollectionInfo[]> loadCollections(Map<String, String> extendParams, int page, int pageSize, int siteId) {
        // Turns the zero-based page into an inclusive range: page 1 of 20 gives from 20 and to 39.
        // Failed results are dropped.
        final int from = page * pageSize;
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.getCollections(from, from + pageSize - 1,
                        JacksonJsoner.getFieldsParameter(CollectionInfo.class), new ExtendParams(extendParams), new DefaultParams(siteId)),
                        mCacheManager, CollectionInfo.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /**
     * Items 0..19 of the collections the filters select (the first answer, cached or not), then
     * each collection in the server's order with its first page of pageSize contents; a page that
     * fails leaves the collection's content as it came.
     */
    public final Observable<CollectionInfo> loadCollections(int appVersion, String scenario, int category, int[] genres,
                                                            int paidTypesIndex, String catalogSort, int pageSize, int contentId,
                                                            int compilationId, boolean purchasable) {
        // Stays null when paidTypesIndex falls outside the table, for example -1, and is then sent
        // as null.
        String[] paidTypes = null;
        if (paidTypesIndex >= 0 && paidTypesIndex < ContentPaidType.COLLECTIONS_PAID_TYPES.length) {
            final ContentPaidType[] types = ContentPaidType.COLLECTIONS_PAID_TYPES[paidTypesIndex];
            paidTypes = new String[types.length];
            for (int i = 0; i < types.length; i++) {
                // Each paid type goes out as its Token string, in the table's order.
                paidTypes[i] = types[i].Token;
            }
        }
        // Client time in whole seconds: 12345678 ms becomes "12345".
        final String clientTime = String.valueOf(System.currentTimeMillis() / 1000);
        // Category, content and compilation ids of 0 or less are sent as null. take(1) keeps only
        // the first successful answer, so a later answer cannot emit the collections a second
        // time. concatMap, not flatMap, starts each collection's page request only after the
        // previous one has finished, which keeps the server's order. Each page is cut to its first
        // result; onErrorComplete turns a failed page into completion, and defaultIfEmpty then
        // emits the collection unchanged.
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.getCollections(0, 19, clientTime,
                        paidTypes, scenario, catalogSort, genres, category > 0 ? category : null, purchasable,
                        contentId > 0 ? contentId : null, compilationId > 0 ? compilationId : null,
                        JacksonJsoner.getFieldsParameter(CollectionInfo.class), new DefaultParams(appVersion)),
                        mCacheManager, CollectionInfo.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .take(1)
                .concatMap(Observable::fromArray)
                .concatMap(collection -> collectionPage(collection.id, null, 0, pageSize, appVersion, null, mCacheManager)
                        .take(1)
                        .map(contents -> {
                            // The collection object is changed in place, and that same instance is
                            // emitted.
                            collection.content = contents;
                            return collection;
                        })
                        .onErrorComplete()
                        .defaultIfEmpty(collection));
    }

    /** The tag of the children's interests collections: the id the interests screen reports under. */
    private static final String CHILD_INTERESTS_TAG = "kid_interests";

    /**
     * Sends only the interests tag, the age restriction id and the default params, with no range
     * or fields; failed results are dropped.
     */
    @Override
    public final Observable<CollectionInfo[]> loadCollectionsByTag2(int appVersion, int ageRestrictionId) {
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.getCollections(CHILD_INTERESTS_TAG,
                        ageRestrictionId, new DefaultParams(appVersion)), mCacheManager, CollectionInfo.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /**
     * Asks for the first 20 collections (0..19). RepositoryFilter(26) keeps SuccessResult only.
     * distinct then drops any result whose key from RequesterResultMapper(27) was seen before, so
     * a repeated answer passes once.
     */
    @Override
    public final ObservableMap loadCollections(int type, HashMap params) {
        return (ObservableMap) MapiRequestShapes.withCallerFrames(IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.getCollections(0, 19, JacksonJsoner.getFieldsParameter(CollectionInfo.class), new ExtendParams(params), new DefaultParams(type)), mCacheManager, CollectionInfo.class)))
                .filter(new RepositoryFilter(26))
                .distinct(new RequesterResultMapper(27))
                .map(new RequesterResultMapper(28));
    }

    @Override
    public final ObservableMap loadCollectionPage(Map _params, int page, int siteId) {
        // Keys that KeyChecker matches against this list are removed before sending; every other
        // non-null entry is copied.
        String[] EXCLUDED_OPTIONS = {"id", "withpreorderable"};
        Map params = new HashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) _params.entrySet()) {
            if (entry != null) {
                String key = (String) entry.getKey();
                if (!ArrayUtils.contains(EXCLUDED_OPTIONS, new KeyChecker(key))) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // Fixed page size of 20: page 3 gives 60..79.
        int from = 20 * page;
        int to = 20 * (page + 1) - 1;
        // The collection id is fixed in the request rather than taken from the options, and no
        // cache manager is passed. FilterParams gets a null filter with true, where collectionPage
        // passes false. RepositoryFilter(25) keeps successes, and distinct on the key from
        // RepositoryResultMappers(1) drops repeats.
        return (ObservableMap) MapiRequestShapes.withCallerFrames(MapiRequestShapes.requestArray(Requester.GENERAL_API.getCollectionCatalog(14677, from, to, new ExtendParams(params), true, new FilterParams(null, true), new DefaultParams(siteId)), null, CardlistContent.class))
                .filter(new RepositoryFilter(25))
                .distinct(new RepositoryResultMappers(1))
                .map(new AuthImplLambda7(28));
    }

    /**
     * This overload always uses the shared cache; the boolean overload below can turn the cache
     * off.
     */
    @Override
    public final Observable<CardlistContent[]> loadCollectionPage(int collectionId, Map<String, String> extendParams, int page,
                                                                  int pageSize, int appVersion, Filter filter) {
        return collectionPage(collectionId, extendParams, page, pageSize, appVersion, filter, mCacheManager);
    }

    @Override
    public final Observable<CardlistContent[]> loadCollectionPage(int collectionId, Map<String, String> extendParams, int page,
                                                                  int pageSize, int appVersion, boolean useCache) {
        // When useCache is false, collectionPage gets a null cache manager, so the request skips
        // the cache.
        return collectionPage(collectionId, extendParams, page, pageSize, appVersion, null, useCache ? mCacheManager : null);
    }

    /**
     * Items page * pageSize to (page + 1) * pageSize - 1 of the collection, pre-orderable ones
     * included; successful answers only.
     */
    private static Observable<CardlistContent[]> collectionPage(int collectionId, Map<String, String> extendParams, int page,
                                                                int pageSize, int appVersion, Filter filter,
                                                                ICacheManager cacheManager) {
        // Inclusive range: page 2 of size 10 gives 20..29.
        final int from = pageSize * page;
        final int to = from + pageSize - 1;
        // FilterParams wraps the optional filter with false. Failed results are dropped, so
        // callers see an empty stream rather than an error.
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.getCollectionCatalog(collectionId,
                        from, to, new ExtendParams(extendParams), true, new FilterParams(filter, false), new DefaultParams(appVersion)),
                        cacheManager, CardlistContent.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /**
     * Runs without the cache. throwApiExceptionIfServerError comes before RepositoryFilter(29),
     * whose default branch keeps SuccessResult, so server errors are raised rather than filtered
     * out.
     */
    @Override
    public final ObservableMap loadNextVideo(int siteId, int videoId) {
        return (ObservableMap) IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(Requester.GENERAL_API.getNextVideo(videoId, new DefaultParams(siteId)), null, NextVideo.class))
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(new RepositoryFilter(29))
                .map(new RepositoryResultMappers(3));
    }

    @Override
    public final Observable<ISearchResultItem[]> searchPerson(int appVersion, Map<String, String> extendParams, int page,
                                                              int pageSize, int personType) {
        // Page 0 of 30 gives persons 0..29; personType narrows the kind of person returned.
        final int from = pageSize * page;
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.searchPersons(from,
                        from + pageSize - 1, new ExtendParams(extendParams), personType, new DefaultParams(appVersion)),
                        mCacheManager, Person.class))
                .filter(result -> result instanceof SuccessResult)
                .<ISearchResultItem[]>map(RequestResult::get);
    }

    @Override
    public final Observable<ISearchResultItem[]> searchVideo(int appVersion, Map<String, String> extendParams, String ageRestrict,
                                                             int page, int pageSize) {
        final int from = pageSize * page;
        // Answers are parsed as CardlistContent and widened to ISearchResultItem[] by the explicit
        // type on map.
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.searchVideo(from,
                        from + pageSize - 1, 1, new ExtendParams(extendParams), ageRestrict, new DefaultParams(appVersion)),
                        mCacheManager, CardlistContent.class))
                .filter(result -> result instanceof SuccessResult)
                .<ISearchResultItem[]>map(RequestResult::get);
    }

    @Override
    public final Observable<ISearchResultItem[]> searchVideo(int appVersion, String query, String ageRestrict, int page, int pageSize) {
        final int from = pageSize * page;
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.searchVideo(query, from,
                        from + pageSize - 1, 1, ageRestrict, new DefaultParams(appVersion)),
                        mCacheManager, CardlistContent.class))
                .filter(result -> result instanceof SuccessResult)
                .<ISearchResultItem[]>map(RequestResult::get);
    }

    @Override
    public final Observable<ISearchResultItem[]> searchPerson(int appVersion, String query, int page, int pageSize) {
        final int from = pageSize * page;
        // No person_type key: persons of every type.
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.searchPersons(query, from,
                        from + pageSize - 1, new int[0], new DefaultParams(appVersion)),
                        mCacheManager, Person.class))
                .filter(result -> result instanceof SuccessResult)
                .<ISearchResultItem[]>map(RequestResult::get);
    }

    @Override
    public final Observable<CardlistContent[]> searchSemantic(int appVersion, Map<String, String> extendParams, String ageRestrict,
                                                              int page, int pageSize) {
        final int from = pageSize * page;
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.searchSemantic(from,
                        from + pageSize - 1, 1, new ExtendParams(extendParams), ageRestrict, new DefaultParams(appVersion)),
                        mCacheManager, CardlistContent.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable<CardlistContent[]> searchSemantic(int appVersion, int page, String query) {
        // Fixed 20 per page: page 2 gives 40..59. A null is sent in the age restriction's place.
        final int from = 20 * page;
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.searchSemantic(query, from,
                        from + 19, 1, null, new DefaultParams(appVersion)),
                        mCacheManager, CardlistContent.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable<CardlistContent[]> searchRecommendations(int appVersion, Map<String, String> extendParams, int limit) {
        // limit is the count sent; a null extendParams is wrapped as it is.
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.searchRecommendations(limit, 1,
                        new ExtendParams(extendParams), new DefaultParams(appVersion)), mCacheManager, CardlistContent.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /**
     * Not part of ContentRepository. Asks for recommendations for the query with empty extend
     * params, through the cache; RepositoryFilter(28) keeps successes before
     * RepositoryResultMappers(2) maps them.
     */
    public final ObservableMap getLiveSearchRecommendations(int siteId, String query, boolean isForLiveSearch) {
        DefaultParams defaultParams = new DefaultParams(siteId);
        ExtendParams extendParams = new ExtendParams(null);
        boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
        return (ObservableMap) MapiRequestShapes.withCallerFrames(IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(Requester.GENERAL_API.searchRecommendations(query, isForLiveSearch, null, extendParams, defaultParams), mCacheManager, RecommendationsContent.class, false, true)))
                .filter(new RepositoryFilter(28))
                .map(new RepositoryResultMappers(2));
    }

    @Override
    public final Observable<Promo[]> getPromoItems(Map<String, String> extendParams, int appVersion, int count) {
        // Asks for items 0..count - 1: a count of 5 asks for promos 0..4.
        return RequesterWithExtendParams.getPromoItems(appVersion, extendParams, 0, count - 1, mCacheManager)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable<SearchPreset[]> searchPresets(int appVersion, int to) {
        // to is inclusive: a to of 9 asks for presets 0..9.
        return Requester.searchPresets(appVersion, 0, to, mCacheManager)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable<AutoCompleteResults> searchAutoComplete(int appVersion, int limit, String query) {
        // limit caps the number of suggestions; failed results are dropped.
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(Requester.GENERAL_API.getAutoCompleteCommon(query, 1, limit,
                        null, null, null, new DefaultParams(appVersion)), mCacheManager, AutoCompleteResults.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /**
     * The filters are sent as the genres screen sends them (GenresItemsRepository): off flags,
     * empty lists and bounds of zero are left out, and the category only without genres.
     */
    @Override
    public final Observable<CardlistContent[]> getCatalog(int appVersion, int page, CatalogInfo catalogInfo) {
        // Fixed 20 per page: page 1 gives 20..39.
        final int from = 20 * page;
        String[] paidTypes = null;
        if (!ArrayUtils.isEmpty(catalogInfo.paidTypes)) {
            paidTypes = new String[catalogInfo.paidTypes.length];
            for (int i = 0; i < paidTypes.length; i++) {
                paidTypes[i] = catalogInfo.paidTypes[i].Token;
            }
        }
        // The download and subtitles flags go as Boolean.TRUE, while localization, UHD and 5.1 go
        // as the integer 1. An ivi_rating_10_gte of 7 sends 7, while 0 sends nothing. With genres
        // {5} and category 14, only the genres are sent.
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.getCatalogue(from, from + 19,
                        paidTypes,
                        catalogInfo.allowDownload ? Boolean.TRUE : null,
                        catalogInfo.allowSubtitles ? Boolean.TRUE : null,
                        catalogInfo.allowLocalization ? Integer.valueOf(1) : null,
                        ArrayUtils.isEmpty(catalogInfo.countries) ? null : catalogInfo.countries,
                        ArrayUtils.isEmpty(catalogInfo.genres) ? null : catalogInfo.genres,
                        ArrayUtils.isEmpty(catalogInfo.genres) && catalogInfo.category > 0 ? Integer.valueOf(catalogInfo.category) : null,
                        catalogInfo.startYear > 0 ? Integer.valueOf(catalogInfo.startYear) : null,
                        catalogInfo.endYear > 0 ? Integer.valueOf(catalogInfo.endYear) : null,
                        ArrayUtils.isEmpty(catalogInfo.languages) ? null : catalogInfo.languages,
                        catalogInfo.uhd_available ? Integer.valueOf(1) : null,
                        catalogInfo.has_5_1 ? Integer.valueOf(1) : null,
                        catalogInfo.ivi_rating_10_gte > 0 ? Integer.valueOf(catalogInfo.ivi_rating_10_gte) : null,
                        catalogInfo.sort, catalogInfo.sortIviRatingPart, catalogInfo.sortIviRatingModel,
                        JacksonJsoner.getFieldsParameter(CardlistContent.class), new DefaultParams(appVersion)),
                        mCacheManager, CardlistContent.class))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }
}
