package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.ISearchResultItem;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.AutoCompleteResults;
import ru.valvonex.models.SearchPreset;
import ru.valvonex.models.promo.Promo;

/**
 * siteId comes first in some methods and second in others, so match each signature when calling.
 */
public interface ContentRepository {
    ObservableMap getContentRating(int siteId, int contentId);
    Observable<RequestResult<Content>> getContentInfoForCustomErrorHandling(int contentId, int siteId);
    Observable<RequestResult<PurchasedSeason>> getSeasonInfoForCustomErrorHandling(int siteId, int seasonId);

    Observable<RequestResult<CollectionInfo>> getCollectionInfo(int collectionId, int siteId);

    Observable<RequestResult<BroadcastInfo>> getBroadcastInfo(int broadcastId, int siteId);

    ObservableMap setContentRating(int contentId, int siteId, int value,
                                                boolean isPrivate);

    ObservableMap getSeasonInfo(int siteId, int seasonId);

    ObservableMap loadCollectionInfo(int siteId, int contentId);

    /** The collection's info, its branding included (CollectionInfo's fields). */
    Observable<CollectionInfo> loadCollectionInfoWithBranding(int collectionId, int appVersion);

    Observable getCollectionUserPreferences(int siteId);

    ObservableMap loadCollections(int siteId, HashMap option);

    /** One page (from 0) of pageSize collections the extend params select. */
    Observable<CollectionInfo[]> loadCollections(Map<String, String> extendParams, int page, int pageSize, int siteId);

    /**
     * The first 20 collections the filters select (scenario, category, genres, the paid types of
     * ContentPaidType.COLLECTIONS_PAID_TYPES[paidTypesIndex], sort, content, compilation,
     * purchasable; ids <= 0 are left out), one at a time in the server's order, each with its first
     * pageSize contents in content.
     */
    Observable<CollectionInfo> loadCollections(int appVersion, String scenario, int category, int[] genres,
                                               int paidTypesIndex, String catalogSort, int pageSize, int contentId,
                                               int compilationId, boolean purchasable);

    /** The collections of the children's interests for the age restriction. */
    Observable<CollectionInfo[]> loadCollectionsByTag2(int appVersion, int ageRestrictionId);

    /**
     * page is zero-based; the implementation asks for 20 items per page.
     */
    ObservableMap loadCollectionPage(Map options, int page, int siteId);

    /**
     * One page of pageSize items of the collection, narrowed by the extend params and the filter
     * (either may be null).
     */
    Observable<CardlistContent[]> loadCollectionPage(int collectionId, Map<String, String> extendParams, int page,
                                                     int pageSize, int appVersion, Filter filter);

    /** The same without a filter; useCache: the cached page first, then the server's. */
    Observable<CardlistContent[]> loadCollectionPage(int collectionId, Map<String, String> extendParams, int page,
                                                     int pageSize, int appVersion, boolean useCache);

    ObservableMap loadNextVideo(int siteId, int videoId);

    /**
     * One page (zero-based) of pageSize persons found by the extend params, of the given person
     * type; successful answers only.
     */
    Observable<ISearchResultItem[]> searchPerson(int appVersion, Map<String, String> extendParams, int page, int pageSize,
                                                 int personType);

    /** One page of pageSize videos found by the extend params, under the age restriction. */
    Observable<ISearchResultItem[]> searchVideo(int appVersion, Map<String, String> extendParams, String ageRestrict,
                                                int page, int pageSize);

    /** One page of pageSize videos found by the query, under the age restriction. */
    Observable<ISearchResultItem[]> searchVideo(int appVersion, String query, String ageRestrict, int page, int pageSize);

    /** One page of pageSize persons found by the query, of every person type. */
    Observable<ISearchResultItem[]> searchPerson(int appVersion, String query, int page, int pageSize);

    /** One page of pageSize contents of the semantic search, under the age restriction. */
    Observable<CardlistContent[]> searchSemantic(int appVersion, Map<String, String> extendParams, String ageRestrict,
                                                 int page, int pageSize);

    /** One page (from 0) of 20 contents of the semantic search for the query. */
    Observable<CardlistContent[]> searchSemantic(int appVersion, int page, String query);

    /** Up to limit recommended contents of the search; extendParams may be null. */
    Observable<CardlistContent[]> searchRecommendations(int appVersion, Map<String, String> extendParams, int limit);

    /** The first count promos that a block's extend params select (may be null). */
    Observable<Promo[]> getPromoItems(Map<String, String> extendParams, int appVersion, int count);

    /** The search presets 0..to. */
    Observable<SearchPreset[]> searchPresets(int appVersion, int to);

    /** Search suggestions of every kind (contents, persons, collections, queries) for the query. */
    Observable<AutoCompleteResults> searchAutoComplete(int appVersion, int limit, String query);

    /** One 20-item page of the catalogue, filtered and sorted as the catalog info says. */
    Observable<CardlistContent[]> getCatalog(int appVersion, int page, CatalogInfo catalogInfo);
}
