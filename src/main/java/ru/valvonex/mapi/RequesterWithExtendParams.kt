/*
 * Builds the API requests of the page blocks and runs them through IviHttpRequester. Each public
 * call makes a Retrofit call on the general API service, or a RequestBuilder URL for popular
 * filters and recommendations. The call gets DefaultParams for the app version, the block's
 * extendParams and the fields list of the model class. It is then wrapped in a one-object or array
 * request with the caller's cache manager. The private load picks how that request is served from
 * the LoadType, and array is its shorthand for array answers. Only getUserFavouritesRx hands back
 * the unsent request instead of an Observable.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.request.MapiArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.request.Request
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.retrofit.service.BroadcastsApi
import ru.valvonex.mapi.retrofit.service.GeneralApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.model.api.RequestBuilder
import ru.valvonex.models.Page
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.auth.ProfileAvatarGroup
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.Filter
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.promo.Promo
import ru.valvonex.tools.cache.ICacheManager

/**
 * The API calls of the page blocks: each takes the block's extra request parameters (extendParams)
 * besides the default ones, asks for the fields of the model it reads, and is served from the
 * cache, the server or both as the load type says.
 */
object RequesterWithExtendParams {

    /**
     * Created once, when this object is first used, and shared by every call here; JvmField makes
     * it a plain static field for Java callers.
     */
    @JvmField
    val mGeneralApi: GeneralApi = RetrofitServiceGenerator.createRetrofitService(GeneralApi::class.java) as GeneralApi

    /**
     * Built the same way as mGeneralApi and public, for callers of the broadcasts service.
     */
    @JvmField
    val mBroadcastsApi: BroadcastsApi = RetrofitServiceGenerator.createRetrofitService(BroadcastsApi::class.java) as BroadcastsApi

    /**
     * IviHttpRequester returns observables typed by the request, not by T, so the result of the
     * when is cast once here. The cast is unchecked, so T must match the class the request was
     * built with, or the error shows up only where a value is used.
     */
    private fun <T> load(request: Request<*>, loadType: LoadType): Observable<RequestResult<T>> =
        @Suppress("UNCHECKED_CAST")
        when (loadType) {
            // The default of every overload here: per RxRequests, the cached answer comes first,
            // then the server's.
            LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
            // Reads the cache only.
            LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request)
            // Skips the cache and goes to the server.
            LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request)
        } as Observable<RequestResult<T>>

    /**
     * The fields parameter JacksonJsoner derives from the model class, so the server sends what
     * that model reads; a null is passed on as it is.
     */
    private fun fields(c: Class<*>): String? = JacksonJsoner.getFieldsParameter(c)

    /**
     * Shared by most list calls: the Retrofit call is already built with its parameters, and this
     * wraps it in an array request parsed into T with the given cache.
     */
    private fun <T : BaseValue> array(
        call: retrofit2.Call<ByteArray>,
        cache: ICacheManager?,
        c: Class<T>,
        loadType: LoadType,
    ): Observable<RequestResult<Array<T>>> = load(MapiRetrofitArrayRequest(call, cache, c), loadType)

    /** A page (pages/v5) with its blocks. */
    @JvmStatic
    @JvmOverloads
    fun getPage(
        appVersion: Int,
        id: Int,
        query: String? = null,
        width: Int = 0,
        restrict: String? = null,
        personType: Int? = null,
        useAgeRestriction: Boolean = false,
        requestParams: Map<String, String>? = null,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
        cacheManager: ICacheManager? = null,
    ): Observable<RequestResult<Page>> {
        // A page takes no ExtendParams; the caller's requestParams are merged into the default
        // ones instead.
        val params = DefaultParams(appVersion)
        // The age restriction is added only when asked for; the default is false.
        if (useAgeRestriction) params.setAgeRestriction()
        // A null requestParams adds nothing beyond the defaults.
        requestParams?.let { params.putAll(it) }
        // Blocks are asked for from index 0 to PAGE_BLOCKS_TO (99); width defaults to 0 and the
        // nullable arguments are passed through unchanged.
        val call = mGeneralApi.getPages(width, id, 0, PAGE_BLOCKS_TO, fields(Page::class.java), restrict, query, personType, params)
        // A one-object request, parsed into a single Page, not an array.
        return load(MapiRetrofitRequest(call, cacheManager, Page::class.java), loadType)
    }

    /** The videos last watched and not finished (unfinished/video/v7), as the continue-watching block lists them. */
    @JvmStatic
    @JvmOverloads
    fun getLastWatchedItems(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<LastWatchedVideo>>> = array(
        mGeneralApi.getUnfinishedVideo(ExtendParams(extendParams), fields(LastWatchedVideo::class.java), from, to, DefaultParams(appVersion)),
        cacheManager, LastWatchedVideo::class.java, loadType
    )

    /**
     * The same unfinished-videos call as getLastWatchedItems, but it asks for
     * LightUnfinishedContent's fields and parses into that model.
     */
    @JvmStatic
    @JvmOverloads
    fun getLightUnfinishedItems(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<LightUnfinishedContent>>> = array(
        mGeneralApi.getUnfinishedVideo(ExtendParams(extendParams), fields(LightUnfinishedContent::class.java), from, to, DefaultParams(appVersion)),
        cacheManager, LightUnfinishedContent::class.java, loadType
    )

    /**
     * The same catalog call as getCollectionItems, with the fields and parsing of LightContent.
     */
    @JvmStatic
    @JvmOverloads
    fun getLightCollectionItems(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<LightContent>>> = array(
        mGeneralApi.getCollectionCatalog(ExtendParams(extendParams), fields(LightContent::class.java), from, to, DefaultParams(appVersion)),
        cacheManager, LightContent::class.java, loadType
    )

    /** The collection's contents (collection/catalog/v7) as cards, chosen by the extend parameters. */
    @JvmStatic
    @JvmOverloads
    fun getCollectionItems(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<CardlistContent>>> = array(
        mGeneralApi.getCollectionCatalog(ExtendParams(extendParams), fields(CardlistContent::class.java), from, to, DefaultParams(appVersion)),
        cacheManager, CardlistContent::class.java, loadType
    )

    /**
     * The catalogue endpoint with Content's fields; from and to go to the server as given, so
     * paging is left to the caller.
     */
    @JvmStatic
    @JvmOverloads
    fun getCatalogueWithContents(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<Content>>> = array(
        mGeneralApi.getCatalogue(ExtendParams(extendParams), fields(Content::class.java), from, to, DefaultParams(appVersion)),
        cacheManager, Content::class.java, loadType
    )

    /**
     * Like getPromoItems, but with LightPromo's fields; the first argument, locale, is the value
     * DefaultParams receives.
     */
    @JvmStatic
    @JvmOverloads
    fun getLightPromoItems(
        locale: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<LightPromo>>> = array(
        mGeneralApi.getPromo(ExtendParams(extendParams), fields(LightPromo::class.java), from, to, DefaultParams(locale)),
        cacheManager, LightPromo::class.java, loadType
    )

    /**
     * The promo call with the full Promo model's fields.
     */
    @JvmStatic
    @JvmOverloads
    fun getPromoItems(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<Promo>>> = array(
        mGeneralApi.getPromo(ExtendParams(extendParams), fields(Promo::class.java), from, to, DefaultParams(appVersion)),
        cacheManager, Promo::class.java, loadType
    )

    /**
     * The collections themselves as CollectionInfo, not their contents; for the contents see
     * getCollectionItems.
     */
    @JvmStatic
    @JvmOverloads
    fun getCollections(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<CollectionInfo>>> = array(
        mGeneralApi.getCollections(from, to, fields(CollectionInfo::class.java), ExtendParams(extendParams), DefaultParams(appVersion)),
        cacheManager, CollectionInfo::class.java, loadType
    )

    /**
     * The same collections call, with LightCollectionInfo's fields.
     */
    @JvmStatic
    @JvmOverloads
    fun getLightCollections(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<LightCollectionInfo>>> = array(
        mGeneralApi.getCollections(from, to, fields(LightCollectionInfo::class.java), ExtendParams(extendParams), DefaultParams(appVersion)),
        cacheManager, LightCollectionInfo::class.java, loadType
    )

    /**
     * Here from and to come before extendParams, unlike in the other list calls, so positional
     * callers must keep that order.
     */
    @JvmStatic
    @JvmOverloads
    fun getPersonItems(
        appVersion: Int,
        from: Int,
        to: Int,
        extendParams: Map<String, String>?,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<Array<Person>>> = array(
        mGeneralApi.getPersons(fields(Person::class.java), from, to, ExtendParams(extendParams), DefaultParams(appVersion)),
        cacheManager, Person::class.java, loadType
    )

    /** Search presets (search/preset/v5): the block's parameters go with the default ones. */
    @JvmStatic
    fun getSearchPresets(
        appVersion: Int,
        extendParams: Map<String, String>?,
        from: Int,
        to: Int,
        cacheManager: ICacheManager?,
    ): Observable<RequestResult<Array<SearchPreset>>> {
        // searchPresets takes no separate extend parameter, so the block's parameters are put into
        // the defaults.
        val params = DefaultParams(appVersion)
        // A null extendParams leaves only the defaults.
        extendParams?.let { params.putAll(ExtendParams(it)) }
        // The load type is fixed to cache-and-server; this method has no overload to change it.
        return array(mGeneralApi.searchPresets(from, to, params), cacheManager, SearchPreset::class.java, LoadType.FROM_CACHE_AND_SERVER)
    }

    /** The avatars of a group (avatar_groups/v5), one group per answer. */
    @JvmStatic
    @JvmOverloads
    fun getProfilesAvatarGroups(
        appVersion: Int,
        extendParams: Map<String, String>?,
        cacheManager: ICacheManager?,
        loadType: LoadType = LoadType.FROM_CACHE_AND_SERVER,
    ): Observable<RequestResult<ProfileAvatarGroup>> = load(
        MapiRetrofitRequest(
            mGeneralApi.getAvatarGroups(ExtendParams(extendParams), fields(ProfileAvatarGroup::class.java), DefaultParams(appVersion)),
            cacheManager, ProfileAvatarGroup::class.java
        ),
        loadType
    )

    /** The popular filters (MapiUrls.FILTERS_POPULAR), as PopularFilterRepository asks for them. */
    @JvmStatic
    fun getPopularFilterItems(
        appVersion: Int,
        extendParams: Map<String, String>?,
        cacheManager: ICacheManager?,
        loadType: LoadType,
    ): Observable<RequestResult<Array<Filter>>> {
        // Built from a URL and the default parameter setters rather than a Retrofit service, so
        // every extra parameter goes through the builder.
        val builder = RequestBuilder(MapiUrls.FILTERS_POPULAR, Requester.getDefaultParamSetters(appVersion))
        // putParam takes the value first and the name second; each map entry becomes one
        // parameter.
        extendParams?.forEach { (name, value) -> builder.putParam(value, name) }
        // The fields list is added last, under the name "fields".
        builder.putParam(fields(Filter::class.java), "fields")
        // MapiArrayRequest is the array request for builder-made calls; the answer is parsed into
        // Filter items.
        return load(MapiArrayRequest(builder, cacheManager, Filter::class.java), loadType)
    }

    /**
     * Recommended contents (hydra/get/recommendation/v7) by the block's parameters, "top" (how
     * many) among them, as the last-watched recommendations block asks for them.
     */
    @JvmStatic
    fun getRecommendations(
        appVersion: Int,
        extendParams: Map<String, String>?,
        cacheManager: ICacheManager?,
    ): Observable<RequestResult<Array<CardlistContent>>> {
        // Built by hand like the popular filters, on the address Requester.API_URL plus the
        // recommendations path.
        val builder = RequestBuilder(RECOMMENDATIONS_URL, Requester.getDefaultParamSetters(appVersion))
        // Every block parameter, "top" included, is added here with its name and value.
        extendParams?.forEach { (name, value) -> builder.putParam(value, name) }
        builder.putParam(fields(CardlistContent::class.java), "fields")
        // Served cache-and-server; the caller cannot pick another load type.
        return load(MapiArrayRequest(builder, cacheManager, CardlistContent::class.java), LoadType.FROM_CACHE_AND_SERVER)
    }

    /** The user's favourites with the block's parameters, as a request the caller loads. */
    @JvmStatic
    fun getUserFavouritesRx(
        appVersion: Int,
        extendParams: Map<String, String>?,
        cacheManager: ICacheManager?,
        from: Int,
        to: Int,
    ): MapiRetrofitArrayRequest<UserlistContent> = MapiRetrofitArrayRequest(
        mGeneralApi.getUserFavourites(ExtendParams(extendParams), fields(UserlistContent::class.java), from, to, DefaultParams(appVersion)),
        cacheManager, UserlistContent::class.java
    )

    /** Last index of the blocks a page request asks for. */
    private const val PAGE_BLOCKS_TO = 99

    /** The recommendations call, built by hand as the popular filters are. */
    private const val RECOMMENDATIONS_URL = Requester.API_URL + "/hydra/get/recommendation/v7/"
}
