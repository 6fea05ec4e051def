/*
 * Declares the Retrofit endpoints of a mobile video API, covering catalogue, search, collections,
 * persons, TV channels and telecasts, watch history, favourites, ratings, preferences and support
 * reports. Each method only describes a request: Retrofit's proxy turns it into a Call<ByteArray>,
 * and the caller executes or enqueues that call and parses the raw bytes itself. Nearly every
 * method ends with a shared params map (DefaultParams, CustomParams, MasterParams, PartnerParams
 * or RetrofitParams), and many also take an ExtendParams or FilterParams map for request-specific
 * extras. Query strings are built in parameter order, so a map listed before named parameters puts
 * its keys first. Retrofit appends duplicate keys rather than replacing them.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.retrofit.params.FilterParams
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapi.retrofit.params.PartnerParams
import ru.valvonex.mapi.retrofit.params.RetrofitParams

@Keep
@JvmSuppressWildcards
@BaseUrl(url = "https://api.videoservice.example/mobileapi/")
public interface GeneralApi {
    /**
     * Sends platform only when type is non-null. The vendors and params maps are both expanded
     * into the query, vendors first. Retrofit throws on a null key or value inside either map when
     * it builds the request, so absent entries must be left out rather than set to null.
     */
    @GET("geocheck/whoami/v6/")
    public fun checkWhoAmI(
        @Query("platform") type: String?,
        @QueryMap vendors: Map<String, String>,
        @QueryMap params: CustomParams,
    ): Call<ByteArray>

    // The purpose of this method is to obtain file(s) from any URL
    @GET
    public fun getTextFromUrl(
        @Url path: String,
        @QueryMap(encoded = false) params: PartnerParams,
    ): Call<ByteArray>

    /**
     * Every query key comes from the PartnerParams map; with an empty map the request is the bare
     * path.
     */
    @GET("geocheck/country/v5/")
    public fun getCountry(@QueryMap(encoded = false) params: PartnerParams): Call<ByteArray>

    @GET("countries/v6/")
    public fun getCountries(@QueryMap(encoded = false) params: DefaultParams): Call<ByteArray>

    /**
     * Takes no arguments, so none of the shared params maps are attached and the request goes out
     * as the bare path.
     */
    @GET("timestamp/v5/")
    public fun getTimestamp(): Call<ByteArray>

    /**
     * Pages the episodes of one compilation: id, then an optional season, then the from/to window.
     * season and fields are dropped when null, while fake and mark_as_purchased always go out as
     * true or false. Example: getVideosFromCompilation(7, null, 0, 19, false, true, null, p)
     * yields id=7&from=0&to=19&fake=false&mark_as_purchased=true, followed by p's entries.
     */
    @GET("videofromcompilation/v7/")
    public fun getVideosFromCompilation(
        @Query("id") compilationId: Int,
        @Query("season") season: Int?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("fake") fake: Boolean,
        @Query("mark_as_purchased") markAsPurchased: Boolean,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Both Booleans are always sent as text; only fields is optional.
     */
    @GET("personinfo/v5/")
    public fun getPersonInfo(
        @Query("fields") fields: String?,
        @Query("fake") fake: Boolean,
        @Query("withpreorderable") withpreorderable: Boolean,
        @Query("id") id: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("seasoninfo/v7/")
    public fun getSeasonInfo(
        @Query("id") seasonId: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Each element of the IntArray becomes its own id key, so ids [3, 5] give id=3&id=5. An empty
     * array sends no id at all.
     */
    @GET("video/watchtime/v6/")
    public fun getVideoWatchtimes(
        @Query("fake") fake: Boolean,
        @Query("id") videlIds: IntArray,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Three overloads share this path, and Kotlin picks one by argument types. This one always
     * sends query and get_search_cookie, sends restrict only when non-null, then appends the
     * ExtendParams and RetrofitParams entries in that order. If ExtendParams also holds query,
     * both values are sent.
     */
    @GET("search/recommendations/v7/")
    public fun searchRecommendations(
        @Query("query") query: String,
        @Query("get_search_cookie") getSearchCookie: Boolean,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @QueryMap params: RetrofitParams,
    ): Call<ByteArray>

    /**
     * Here the search text and filters, if any, must come through ExtendParams, which is written
     * before fields, from and to.
     */
    @GET("search/recommendations/v7/")
    public fun searchRecommendations(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * withpreorderable is an Int here, so the server receives its decimal form rather than true or
     * false.
     */
    @GET("search/recommendations/v7/")
    public fun searchRecommendations(
        @Query("limit") limit: Int,
        @Query("withpreorderable") withpreorderable: Int,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * This form relies on ExtendParams for the query text and filters, while the next overload
     * names query directly.
     */
    @GET("search/semantic/v7/")
    public fun searchSemantic(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * query and withpreorderable are mandatory here; restrict is omitted when null.
     */
    @GET("search/semantic/v7/")
    public fun searchSemantic(
        @Query("query") query: String,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("withpreorderable") withPreorderable: Int,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Same keys as the overload above except query, which here can only arrive through
     * ExtendParams.
     */
    @GET("search/semantic/v7/")
    public fun searchSemantic(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("withpreorderable") withPreorderable: Int,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The three searchVideo argument lists match the three searchSemantic forms one for one; only
     * the path differs.
     */
    @GET("search/v7/")
    public fun searchVideo(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("search/v7/")
    public fun searchVideo(
        @Query("query") query: String,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("withpreorderable") withPreorderable: Int,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("search/v7/")
    public fun searchVideo(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("withpreorderable") withPreorderable: Int,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Live search without type narrowing. fields and restrict are left out when null; everything
     * else is always sent.
     */
    @GET("livesearch/v7/")
    public fun getLiveSearch(
        @Query("query") query: String,
        @Query("withpreorderable") withPreorderable: Int,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("fields") fields: String?,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /** The live search narrowed to the given kinds of object (one object_type key per kind). */
    @GET("livesearch/v7/")
    public fun getLiveSearch(
        @Query("query") query: String,
        @Query("withpreorderable") withPreorderable: Int,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("object_type") objectTypes: Array<String?>,
        @Query("fields") fields: String?,
        @Query("restrict") restrict: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Only the window and the shared params are sent.
     */
    @GET("search/preset/v5/")
    public fun searchPresets(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * fake and withpreorderable are Ints in this overload and are sent as their decimal value. The
     * ExtendParams form below adds neither key itself.
     */
    @GET("user/favourites/v7/")
    public fun getUserFavourites(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("fake") fake: Int,
        @Query("withpreorderable") withpreorderable: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("user/favourites/v7/")
    public fun getUserFavourites(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * filter_compilations is a nullable Boolean: null omits the key, and true or false sends the
     * word. The shared map is named defAuthParam here but has the same DefaultParams type as
     * elsewhere.
     */
    @GET("watchhistory/v7/")
    public fun getWatchHistory(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("showunavailable") showUnavailable: Int,
        @Query("fields") fields: String?,
        @Query("filter_compilations") filterCompilations: Boolean?,
        @QueryMap(encoded = false) defAuthParam: DefaultParams,
    ): Call<ByteArray>

    /**
     * Sends nothing but DefaultParams, so any paging or filter keys must already be in that map.
     */
    @GET("watchhistory/v7/")
    public fun getWatchHistory(@QueryMap(encoded = false) params: DefaultParams): Call<ByteArray>

    /**
     * JSON POST: session and the CustomParams entries go into the URL query, while the RequestBody
     * is sent as given. The Content-Type header here overrides whatever media type the RequestBody
     * was created with.
     */
    @Headers("Content-Type: application/json")
    @POST("watchhistory/v5/")
    public fun sendWatchHistory(
        @Query("session") session: String,
        @QueryMap(encoded = false) params: CustomParams,
        @Body requestBody: RequestBody,
    ): Call<ByteArray>

    /**
     * contentType is spliced directly in front of info, so "video" gives videoinfo/v7/ and
     * "compilation" gives compilationinfo/v7/, the path getCompilationInfo also uses. The value is
     * percent-encoded, so a slash in it becomes %2F rather than a new segment, and a null makes
     * Retrofit throw. id and hru are both optional, and each is sent only when non-null.
     */
    @GET("{contentType}info/v7/")
    public fun getContentInfo(
        @Path("contentType") contentType: String,
        @Query("id") id: Int?,
        @Query("hru") hru: String?,
        @Query("fake") fake: Boolean?,
        @Query("mark_as_purchased") markAsPurchased: Boolean?,
        @Query("fields") fields: String?,
        @Query("adv_order_id") advOrderId: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * hru is required here, unlike in getContentInfo; fake and adv_order_id are dropped when null.
     */
    @GET("compilationinfo/v7/")
    public fun getCompilationInfo(
        @Query("hru") hru: String,
        @Query("fields") fields: String?,
        @Query("fake") fake: Boolean?,
        @Query("adv_order_id") advOrderId: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Two overloads address a collection either by numeric id or by hru, so the request carries
     * exactly one of those keys depending on which overload is called.
     */
    @GET("collectioninfo/v5/")
    public fun getCollectionInfo(
        @Query("id") id: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("collectioninfo/v5/")
    public fun getCollectionInfo(
        @Query("hru") hru: String,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /** The category's info (the address follows genreinfo/collectioninfo). */
    @GET("categoryinfo/v5/")
    public fun getCategoryInfo(
        @Query("id") categoryId: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * adv_order_id and fields are optional and omitted when null; id is always sent.
     */
    @GET("genreinfo/v5/")
    public fun getGenreInfo(
        @Query("id") genreId: Int,
        @Query("fields") fields: String?,
        @Query("adv_order_id") advOrderId: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The path takes the form <contentType>/persons/v5/, so "video" gives video/persons/v5/.
     * Unlike getContentInfo, a slash follows the content type.
     */
    @GET("{contentType}/persons/v5/")
    public fun getContentPersons(
        @Path("contentType") contentType: String,
        @Query("id") id: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Uses the same path scheme as getContentPersons, giving for example video/watchtime/v6/. fake
     * is always sent.
     */
    @GET("{contentType}/watchtime/v6/")
    public fun getContentWatchtime(
        @Path("contentType") contentType: String,
        @Query("id") id: Int,
        @Query("fake") fake: Boolean,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * limit and withpreorderable are always sent; fields, restrict and person_type only when
     * non-null.
     */
    @GET("autocomplete/common/v7/")
    public fun getAutoCompleteCommon(
        @Query("query") query: String,
        @Query("withpreorderable") withpreorderable: Int,
        @Query("limit") limit: Int,
        @Query("fields") fields: String?,
        @Query("restrict") restrict: String?,
        @Query("person_type") personType: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * ExtendParams entries are written before fields, then the shared map follows.
     */
    @GET("avatar_groups/v5/")
    public fun getAvatarGroups(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Only CustomParams entries reach the query.
     */
    @GET("user/ab-tests/v7/")
    public fun getAbTests(@QueryMap(encoded = false) params: CustomParams): Call<ByteArray>

    /**
     * Connect-Timeout and Read-Timeout are sent as ordinary request headers. OkHttp does not act
     * on them itself, so they change this request's timeouts only if something in the client reads
     * and applies them. FilterParams entries precede the DefaultParams entries in the query.
     */
    @GET("catalogue/available/filters/v5/")
    @Headers("Connect-Timeout: 1500", "Read-Timeout: 1500")
    public fun getAvailableFilters(
        @QueryMap(encoded = false) extendParams: FilterParams,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Uses the same header pair and map order as getAvailableFilters, with collection_id written
     * first.
     */
    @GET("collection/catalog/available/filters/v5/")
    @Headers("Connect-Timeout: 1500", "Read-Timeout: 1500")
    public fun getAvailableFiltersForCollection(
        @Query("collection_id") collectionId: Int,
        @QueryMap(encoded = false) extendParams: FilterParams,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Full catalogue filter with explicit keys. Every nullable argument is dropped when null, and
     * an array argument repeats its key per element: genre [1, 2] gives genre=1&genre=2, and a
     * null element inside paid_type is skipped. allow_download and has_subtitles are Booleans here
     * and go out as true or false, while has_localization, uhd_available and has_5_1 are Ints.
     */
    @GET("catalogue/v7/")
    public fun getCatalogue(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("paid_type") paidType: Array<String?>?,
        @Query("allow_download") allowDownload: Boolean?,
        @Query("has_subtitles") hasSubtitles: Boolean?,
        @Query("has_localization") hasLocalization: Int?,
        @Query("country") country: IntArray?,
        @Query("genre") genre: IntArray?,
        @Query("category") category: Int?,
        @Query("year_from") yearFrom: Int?,
        @Query("year_to") yearTo: Int?,
        @Query("language") language: IntArray?,
        @Query("uhd_available") uhdAvailable: Int?,
        @Query("has_5_1") has51: Int?,
        @Query("ivi_rating_10_gte") iviRating10Gte: Int?,
        @Query("sort") sort: String?,
        @Query("rating_part") sortIviRatingPart: String?,
        @Query("rating_model") sortIviRatingModel: String?,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Compact catalogue form in which ExtendParams carries the filters. A key also given as
     * fields, from or to would be sent twice.
     */
    @GET("catalogue/v7/")
    public fun getCatalogue(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("categories/v6/")
    public fun getCategories(
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Five overloads share collection/catalog/v7/. This one writes id and the window first, then
     * ExtendParams, the optional withpreorderable Boolean, FilterParams and DefaultParams, in that
     * order.
     */
    @GET("collection/catalog/v7/")
    public fun getCollectionCatalog(
        @Query("id") collectionId: Int,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("withpreorderable") withPreorderable: Boolean?,
        @QueryMap(encoded = false) filterParams: FilterParams,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * client_time is a required String and is sent percent-encoded. sort and the two rating keys
     * are omitted when null, and paid_type repeats once per non-null element.
     */
    @GET("collection/catalog/v7/")
    public fun getCollectionCatalog(
        @Query("id") collectionId: Int,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("client_time") clientTime: String,
        @Query("paid_type") paidType: Array<String?>?,
        @Query("sort") sort: String?,
        @Query("rating_model") sortIviRatingModel: String?,
        @Query("rating_part") sortIviRatingPart: String?,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Explicit-filter overload. allow_download, has_subtitles and has_localization are Ints here,
     * whereas getCatalogue types allow_download and has_subtitles as Boolean. The same filter
     * therefore reaches the server as a number from this method and as true or false from the
     * catalogue.
     */
    @GET("collection/catalog/v7/")
    public fun getCollectionCatalog(
        @Query("id") collectionId: Int,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("withpreorderable") withPreorderable: Boolean?,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("sort") sort: String?,
        @Query("rating_model") sortIviRatingModel: String?,
        @Query("rating_part") sortIviRatingPart: String?,
        @Query("category") category: Int?,
        @Query("genre") genre: IntArray?,
        @Query("paid_type") paidType: Array<String?>?,
        @Query("country") country: IntArray?,
        @Query("year_from") yearFrom: Int?,
        @Query("year_to") yearTo: Int?,
        @Query("allow_download") allowDownload: Int?,
        @Query("has_localization") hasLocalization: Int?,
        @Query("has_subtitles") hasSubtitles: Int?,
        @Query("language") language: IntArray?,
        @Query("uhd_available") uhdAvailable: Int?,
        @Query("has_5_1") has51: Int?,
        @Query("ivi_rating_10_gte") iviRating10Gte: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * from and to are nullable here; a call with both null sends neither key.
     */
    @GET("collection/catalog/v7/")
    public fun getCollectionCatalog(
        @Query("id") collectionId: Int,
        @Query("from") from: Int?,
        @Query("to") to: Int?,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("collection/catalog/v7/")
    public fun getCollectionCatalog(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Unlike most paths here, this one has no trailing slash, and it is resolved exactly as
     * written.
     */
    @GET("collection/user_preference/v7")
    public fun getCollectionUserPreference(
        @Query("preference_type") preferenceType: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Collections listing with explicit filters. client_time and purchasable are always sent,
     * every nullable key only when non-null, and cont_genre repeats once per element.
     */
    @GET("collections/v5/")
    public fun getCollections(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("client_time") clientTime: String,
        @Query("paid_type") paidType: Array<String?>?,
        @Query("scenario") scenario: String?,
        @Query("sort") sort: String?,
        @Query("cont_genre") contentGenre: IntArray?,
        @Query("cont_category") contentCategory: Int?,
        @Query("purchasable") purchasable: Boolean,
        @Query("content_id") contentId: Int?,
        @Query("compilation_id") compilationId: Int?,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("collections/v5/")
    public fun getCollections(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Selects collections by tag; age_restriction_id is optional. This overload adds no paging
     * keys.
     */
    @GET("collections/v5/")
    public fun getCollections(
        @Query("tag") tag: String,
        @Query("age_restriction_id") ageRestrictionId: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * id, uid, repeat and ts are all mandatory; only audio_channels may be omitted. repeat goes
     * out as true or false.
     */
    @GET("video/get/v7/")
    public fun getVideoDescriptor(
        @Query("id") videoId: Int,
        @Query("uid") uid: String,
        @Query("repeat") repeat: Boolean,
        @Query("ts") ts: String,
        @Query("audio_channels") audioChannels: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("persons/v5/")
    public fun getPersons(
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * randomize is always sent as true or false alongside poll_id.
     */
    @GET("polls/v5/")
    public fun getPolls(
        @Query("poll_id") pollId: Int,
        @Query("randomize") randomize: Boolean,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("support/phone/v6/")
    public fun getSupportInfo(@QueryMap(encoded = false) params: DefaultParams): Call<ByteArray>

    /**
     * page_id is dropped when null; id is always sent.
     */
    @GET("tabs/pages/v5/")
    public fun getTabsPages(
        @Query("id") id: Int,
        @Query("page_id") pageId: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("telecastinfo/v6/")
    public fun getTelecastInfo(
        @Query("id") id: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The tvchannel key repeats once per channel id and is absent if the array is empty.
     * from_time, to_time, back and forward are each sent only when non-null, so any mix of a time
     * range and offsets can be requested.
     */
    @GET("telecasts/v6/")
    public fun getTelecasts(
        @Query("tvchannel") select_tv_channel: IntArray,
        @Query("from_time") fromTime: String?,
        @Query("to_time") toTime: String?,
        @Query("back") back: Int?,
        @Query("forward") forward: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("tvchannel/categories/v6/")
    public fun getTvCategories(@QueryMap(encoded = false) params: DefaultParams): Call<ByteArray>

    /**
     * stream_priority is optional and omitted when null.
     */
    @GET("tvchannel/get/v6/")
    public fun getTvChannel(
        @Query("id") id: Int,
        @Query("stream_priority") streamPriority: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Either id or hru may identify the channel. Both are nullable, and a call with both null
     * sends neither.
     */
    @GET("tvchannelinfo/v6/")
    public fun getTvChannelInfo(
        @Query("id") id: Int?,
        @Query("hru") hru: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Every explicit key is optional here; with all of them null, only the DefaultParams entries
     * reach the server.
     */
    @GET("tvchannels/v6/")
    public fun getTvChannels(
        @Query("category") category: Int?,
        @Query("from") from: Int?,
        @Query("to") to: Int?,
        @Query("uhd") uhd: Boolean?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * tags is a List, so each non-null element becomes its own tags key, and a null list sends
     * none.
     */
    @GET("tvchannels/v6/")
    public fun getTvChannels(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("tags") tags: List<String?>?,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * from and to are nullable; if both are null, neither key is sent.
     */
    @GET("unfinished/video/v7/")
    public fun getUnfinishedVideo(
        @Query("from") from: Int?,
        @Query("to") to: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("unfinished/video/v7/")
    public fun getUnfinishedVideo(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("user_preference/v5/")
    public fun getUserPreference(
        @Query("preference_type") preferenceType: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Two overloads share this path. This one sends at most one segment key, which is omitted when
     * null.
     */
    @GET("user/segment/v5/")
    public fun getUserSegment(
        @Query("segment") segmentName: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The vararg form sends one segment key per non-null name after the MasterParams entries. For
     * example, getUserSegment(p, "a", "b") appends segment=a&segment=b, and a call with no names
     * adds no segment key.
     */
    @GET("user/segment/v5/")
    public fun getUserSegment(
        @QueryMap(encoded = false) params: MasterParams,
        @Query("segment") vararg segmentName: String?,
    ): Call<ByteArray>

    @GET("landing/v1/")
    public fun getLanding(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("landing/subscriptions/v1/")
    public fun getLandingSubscriptions(@QueryMap(encoded = false) params: DefaultParams): Call<ByteArray>

    @GET("landing/widget/gallery/v1/")
    public fun getLandingWidgetGallery(
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("languages/v5/")
    public fun getLanguages(@QueryMap(encoded = false) params: DefaultParams): Call<ByteArray>

    /**
     * meta_genre repeats once per element and is absent when the array is null or empty.
     */
    @GET("hydra/get/onboarding/v7/")
    public fun getHydraOnboarding(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("meta_genre") metaGenre: IntArray?,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * id, scenario_id, top and kind are all mandatory in this overload.
     */
    @GET("hydra/get/recommendation/v7/")
    public fun getHydraRecommendations(
        @Query("id") id: Int,
        @Query("scenario_id") scenarioId: String,
        @Query("top") top: Int,
        @Query("kind") kind: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Here scenario_id and id are nullable, and paid_type can carry several values. id is written
     * after fields, so the query order differs from the overload above.
     */
    @GET("hydra/get/recommendation/v7/")
    public fun getHydraRecommendations(
        @Query("scenario_id") scenarioId: String?,
        @Query("top") top: Int,
        @Query("kind") kind: Int,
        @Query("fields") fields: String?,
        @Query("id") id: Int?,
        @Query("paid_type") paidType: Array<String?>?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * content_id and compilation_id each repeat once per element. Either array may be null, and
     * with both null only DefaultParams is sent.
     */
    @GET("hydra/match/v7/")
    public fun getMatch(
        @Query("content_id") ids: IntArray?,
        @Query("compilation_id") compilationIds: IntArray?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The argument named id is sent under the content_id key, not id.
     */
    @GET("video/next/v7/")
    public fun getNextVideo(
        @Query("content_id") id: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The next and previous lookups take identical arguments and differ only in the next/prev path
     * segment.
     */
    @GET("videofromcompilation/next/v7/")
    public fun getNextVideoFromCompilation(
        @Query("content_id") contentId: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("videofromcompilation/prev/v7/")
    public fun getPrevVideoFromCompilation(
        @Query("content_id") contentId: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * All three getPages overloads use RetrofitParams as the shared map instead of DefaultParams.
     * In this one width is mandatory, ExtendParams entries follow fields, and restrict and
     * person_type are dropped when null.
     */
    @GET("pages/v5/")
    public fun getPages(
        @Query("width") width: Int,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("restrict") restrict: String?,
        @Query("person_type") personType: Int?,
        @QueryMap params: RetrofitParams,
    ): Call<ByteArray>

    /**
     * Explicit form: width and id are required, while fields, restrict, query and person_type are
     * each optional.
     */
    @GET("pages/v5/")
    public fun getPages(
        @Query("width") width: Int,
        @Query("id") id: Int,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("fields") fields: String?,
        @Query("restrict") restrict: String?,
        @Query("query") query: String?,
        @Query("person_type") personType: Int?,
        @QueryMap params: RetrofitParams,
    ): Call<ByteArray>

    /**
     * Minimal form: sends only ExtendParams, fields and RetrofitParams, and adds no width key
     * itself.
     */
    @GET("pages/v5/")
    public fun getPages(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @QueryMap params: RetrofitParams,
    ): Call<ByteArray>

    @GET("promo/v7/")
    public fun getPromo(
        @Query("site_section") siteSection: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("promo/v7/")
    public fun getPromo(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("person/catalogue/v7/")
    public fun getPersonCatalogue(
        @Query("fields") fields: String?,
        @Query("id") id: Int,
        @Query("withpreorderable") withpreorderable: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("support/issues_categories/")
    public fun getProblemCategories(
        @Query("fields") fields: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("user/notification_state/list/v5/")
    public fun getNotificationsSettings(@QueryMap(encoded = false) params: DefaultParams): Call<ByteArray>

    /**
     * Takes a plain Map<String, String> instead of one of the params types; uid is omitted when
     * null. A null value inside the map makes Retrofit throw while it builds the request.
     */
    @GET("appversioninfo/v5/")
    public fun getVersionInfo(
        @Query("uid") uid: String?,
        @QueryMap(encoded = false) params: Map<String, String>,
    ): Call<ByteArray>

    /**
     * Checks many items at once. content_id and compilation_id repeat once per element of their
     * arrays, and an empty array contributes no key; favourite_type is a single string.
     */
    @GET("favourite/v5/check/")
    public fun checkFavourite(
        @Query("content_id") contentIds: IntArray,
        @Query("compilation_id") compilationIds: IntArray,
        @Query("favourite_type") favouriteTypes: String,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Single-item variant whose path is <contentType>/favourite/v5/check/, with the content type
     * percent-encoded into one segment.
     */
    @GET("{contentType}/favourite/v5/check/")
    public fun checkIsFavourite(
        @Path("contentType") contentType: String,
        @Query("id") contentId: Int,
        @Query("favourite_type") favouriteTypes: String,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * There is no trailing slash after check; id is always sent.
     */
    @GET("{contentType}/user_bad_advice/v7/check")
    public fun checkIsBadAdvice(
        @Path("contentType") contentType: String,
        @Query("id") contentId: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("{contentType}/user/rate/v6/")
    public fun getRating(
        @Path("contentType") contentType: String,
        @Query("id") contentId: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @GET("user/is_personalizable/")
    public fun isPersonalizable(@QueryMap(encoded = false) param: CustomParams): Call<ByteArray>

    /**
     * Form POST: object_id, object_type and every DefaultParams entry go into the request body,
     * not the URL. A null value in the field map makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("user/objects/hidden/add/v5/")
    public fun hidePurchase(
        @Field("object_id") objectId: Int,
        @Field("object_type") objectType: String,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/objects/hidden/delete/v5/")
    public fun deleteHiddenPurchase(
        @Field("object_id") objectId: Int,
        @Field("object_type") objectType: String,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Two sendReport overloads hit support/v5/. This one is a form POST in which every field is
     * required, including master_uid.
     */
    @FormUrlEncoded
    @POST("support/v5/")
    public fun sendReport(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("subject") subject: String,
        @Field("body") body: String,
        @Field("uid") uid: String,
        @Field("master_uid") masterUid: String,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * GET variant: the report fields travel in the URL query, each omitted when null, and there is
     * no master_uid key.
     */
    @GET("support/v5/")
    public fun sendReport(
        @Query("name") name: String?,
        @Query("email") email: String?,
        @Query("subject") subject: String?,
        @Query("body") body: String?,
        @Query("uid") uid: String?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Both delete methods form-POST a single content_id. They differ only in the compilation/ path
     * segment, and neither path ends with a slash.
     */
    @FormUrlEncoded
    @POST("watchhistory/v5/compilation/delete")
    public fun deleteCompilationWatchHistory(
        @Field("content_id") contentId: Int,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("watchhistory/v5/delete")
    public fun deleteWatchHistory(
        @Field("content_id") contentId: Int,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Both fields are nullable, and a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("log/device/problem/v5/")
    public fun logProblem(
        @Field("verimatrix_id") verimatrixId: String?,
        @Field("log") log: String?,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * action fills the last path segment, so "add" gives collection/user_preference/v5/add. ids is
     * an IntArray field, so each element becomes a separate id form field; a null ids or
     * preference_type is omitted.
     */
    @FormUrlEncoded
    @POST("collection/user_preference/v5/{action}")
    public fun modifyCollectionUserPreference(
        @Path("action") action: String,
        @Field("preference_type") preferenceType: String?,
        @Field("id") ids: IntArray?,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user_preference/v5/add_mass")
    public fun modifyContentUserPreference(
        @Field("ids") ids: String,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Takes two path parameters, so "video" and "add" give video/user_preference/v5/add. Both are
     * percent-encoded and must be non-null.
     */
    @FormUrlEncoded
    @POST("{contentType}/user_preference/v5/{action}")
    public fun modifyUserPreference(
        @Path("contentType") contentType: String,
        @Path("action") action: String,
        @Field("preference_type") preferenceType: String?,
        @Field("id") contentId: Int,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * email and phone are each optional, and whichever is null is left out of the form body.
     */
    @FormUrlEncoded
    @POST("user/change/payment_credentials/v5/")
    public fun savePaymentCredentials(
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Add and remove share the path scheme <contentType>/favourite/v5/<add|delete> and send the
     * same id and favourite_type fields.
     */
    @FormUrlEncoded
    @POST("{contentType}/favourite/v5/add")
    public fun addToFavourite(
        @Path("contentType") contentType: String,
        @Field("id") contentId: Int,
        @Field("favourite_type") favouriteType: String,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("{contentType}/favourite/v5/delete")
    public fun removeFromFavourite(
        @Path("contentType") contentType: String,
        @Field("id") contentId: Int,
        @Field("favourite_type") favouriteType: String,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The bad-advice add and delete pair follows the favourite pair but carries no favourite_type
     * field.
     */
    @FormUrlEncoded
    @POST("{contentType}/user_bad_advice/v7/add")
    public fun addToBadAdvice(
        @Path("contentType") contentType: String,
        @Field("id") contentId: Int,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("{contentType}/user_bad_advice/v7/delete")
    public fun deleteFromBadAdvice(
        @Path("contentType") contentType: String,
        @Field("id") contentId: Int,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The path has no trailing slash. criterion_id is dropped when null, while id and rate are
     * always sent.
     */
    @FormUrlEncoded
    @POST("{contentType}/user/rate/v5")
    public fun setRating(
        @Path("contentType") contentType: String,
        @Field("id") contentId: Int,
        @Field("rate") rate: Int,
        @Field("criterion_id") criterionId: Int?,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    @FormUrlEncoded
    @POST("user/notification_state/v5/")
    public fun saveNotificationsSettings(
        @Query("message_category_id") messageCategoryId: Int,
        @Query("delivery_category_id") deliveryCategoryId: Int,
        @QueryMap(encoded = false) params: DefaultParams,
        @Field("state") state: Int,
    ): Call<ByteArray>

    /**
     * После принятия / отклонения Пользователем, нужно переслать это событие на сервер
     */
    @FormUrlEncoded
    @POST("user/properties/v5")
    public fun setAgreedContactsTransfer(
        @Field("agreed_contacts_transfer") accepted: Boolean?,
        @FieldMap(encoded = false) params: MasterParams,
    ): Call<ByteArray>

    /**
     * После принятия Пользователем Политики обработки данных, нужно переслать это событие на сервер
     */
    @FormUrlEncoded
    @POST("user/properties/v5")
    public fun setAgreedGdpr(
        @Field("agreed_gdpr") accepted: Boolean?,
        @FieldMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * person_type repeats once per element of personTypes, and an empty array sends none; query is
     * required.
     */
    @GET("persons/search/v5/")
    public fun searchPersons(
        @Query("query") query: String,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @Query("person_type") personTypes: IntArray,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Sends a single optional person_type, written after the ExtendParams entries.
     */
    @GET("persons/search/v5/")
    public fun searchPersons(
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("person_type") personType: Int?,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * Every filter, including the query text, comes through ExtendParams here, ahead of fields and
     * the window.
     */
    @GET("persons/search/v5/")
    public fun searchPersons(
        @QueryMap(encoded = false) extendParams: ExtendParams,
        @Query("fields") fields: String?,
        @Query("from") from: Int,
        @Query("to") to: Int,
        @QueryMap(encoded = false) params: DefaultParams,
    ): Call<ByteArray>

    /**
     * The empty companion object gives a receiver for extension members declared on
     * GeneralApi.Companion, which can be called without a GeneralApi instance.
     */
    public companion object
}
