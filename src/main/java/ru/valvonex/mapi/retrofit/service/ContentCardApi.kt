/*
 * Declares Retrofit calls that fetch content-card data: persons, watch time, info, collections,
 * recommendations, video lists, match results and backgrounds. Each returns the raw response body
 * as a Call<ByteArray>, and each ends with a DefaultParams map that Retrofit expands into extra
 * query parameters. Several methods take the content type as a path segment, so one method serves
 * more than one kind of content.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

@Keep
@BaseUrl(url = "https://api.service.example/mobileapi/")
interface ContentCardApi {

    /**
     * The type is URL-encoded into the first path segment, so "film" gives "film/persons/v5/". A
     * null fields value drops that parameter.
     */
    @GET("{contentType}/persons/v5/")
    fun getPersons(@Path("contentType") type: String, @Query("id") id: Int, @Query("fields") fields: String?, @QueryMap params: DefaultParams): Call<ByteArray>

    /**
     * Each element of ids becomes its own id parameter, so [3, 7] sends id=3&id=7. isFake is
     * always sent as true or false.
     */
    @GET("{contentType}/watchtime/v6/")
    fun getContentWatchtime(@Path("contentType") type: String, @Query("id") ids: IntArray, @Query("fake") isFake: Boolean, @Query("fields") fields: String?, @QueryMap params: DefaultParams): Call<ByteArray>

    /**
     * No slash follows {contentType} here, so type "video" resolves to "videoinfo/v7/". A null
     * isFake or advObjectId leaves that parameter out.
     */
    @GET("{contentType}info/v7/")
    fun getContentInfo(@Path("contentType") type: String, @Query("id") id: Int, @Query("fake") isFake: Boolean?, @Query("mark_as_purchased") isMarkAsPurchased: Boolean,
                       @Query("fields") fields: String?, @Query("adv_order_id") advObjectId: Int?, @QueryMap params: DefaultParams): Call<ByteArray>

    @GET("collections/v5/")
    fun getCollections(@Query("content_id") id: Int, @Query("from") from: Int, @Query("to") to: Int,
                       @Query("purchasable") purchasable: Boolean, @Query("fields") fields: String?, @QueryMap params: DefaultParams): Call<ByteArray>

    @GET("hydra/get/recommendation/v7/")
    fun getHydraRecommendations(@Query("id") id: Int, @Query("kind") kind: Int, @Query("scenario_id") scenarioId: String, @Query("top") top: Int, @Query("fields") fields: String?, @QueryMap params: DefaultParams): Call<ByteArray>

    /** The same recommendations within a parent compilation (null leaves it out). */
    @GET("hydra/get/recommendation/v7/")
    fun getHydraRecommendations(@Query("id") id: Int, @Query("kind") kind: Int, @Query("scenario_id") scenarioId: String, @Query("top") top: Int, @Query("parent_compilation_id") parentCompilationId: Int?, @Query("fields") fields: String?, @QueryMap params: DefaultParams): Call<ByteArray>

    @GET("videoinfo/v7/")
    fun getVideoInfo(@Query("id") id: Int, @Query("fake") fake: Boolean, @Query("fields") fields: String?, @Query("adv_order_id") advObjectId: Int?, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    /**
     * season and markAsPurchased are omitted when null, while from, to and fake are always
     * present.
     */
    @GET("videofromcompilation/v7/")
    fun getVideoFromCompilation(@Query("id") id: Int, @Query("season") season: Int?, @Query("from") from: Int, @Query("to") to: Int,
                                @Query("fake") fake: Boolean, @Query("mark_as_purchased") markAsPurchased: Boolean?, @Query("fields") fields: String?, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    /**
     * Both ids are optional. Passing null for one sends only the other, and null for both sends
     * only the DefaultParams entries.
     */
    @GET("hydra/match/v7/")
    fun getMatch(@Query("content_id") contentId: Int?, @Query("compilation_id") compilationId: Int?, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    @GET("{contentType}/background/get/v7/")
    fun getBackground(@Path("contentType") type: String, @Query("id") id: Int, @Query("fields") fields: String?, @QueryMap defaultParams: DefaultParams): Call<ByteArray>
}
