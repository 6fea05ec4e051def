/*
 * Retrofit service for broadcasts: a single broadcast, broadcast lists, broadcast info and status,
 * and broadcast purchase options. The three getBroadcasts overloads share one path and differ only
 * in which filters they send. Each method returns an unexecuted Call<ByteArray> and adds
 * DefaultParams as query parameters.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams

@Keep
@BaseUrl(url = "https://api.valvonex.ru/mobileapi/")
interface BroadcastsApi {

    @GET("broadcast/get/v6/")
    fun getBroadcast(
            @Query("id") broadcastId: Int,
            @Query("fields") fields: String?,
            @Query("clients_watchid") clientsWatchId: String?,
            @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * sport_discipline, compilation_id and compilation_group are dropped when null; true is sent
     * as compilation_group=true.
     */
    @GET("broadcasts/v6/")
    fun getBroadcasts(
            @Query("fields") fields: String?,
            @Query("sport_discipline") sportDiscipline: Int?,
            @Query("compilation_id") sportId: Int?,
            @Query("compilation_group") compilationGroup: Boolean?,
            @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    /**
     * compilation_hru is non-null and so always sent, unlike the nullable filters before it.
     */
    @GET("broadcasts/v6/")
    fun getBroadcasts(
            @Query("fields") fields: String?,
            @Query("sport_discipline") sportDiscipline: Int?,
            @Query("sort") sortType: String?,
            @Query("compilation_hru") sportName: String,
            @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    /**
     * Retrofit adds parameters in declaration order: the entries of sportParams first, then
     * fields, from and to when not null, then the defaults.
     */
    @GET("broadcasts/v6/")
    fun getBroadcasts(
            @QueryMap sportParams: ExtendParams,
            @Query("fields") fields: String?,
            @Query("from") from: Int?,
            @Query("to") to: Int?,
            @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>

    @GET("broadcastinfo/v6/")
    fun getBroadcastInfo(@Query("id") broadcastId: Int, @Query("fields") fields: String?, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    @GET("broadcast/status/v6/")
    fun getBroadcastStatus(@Query("id") broadcastId: Int, @Query("fields") fields: String?, @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    /**
     * Same endpoint and parameters as BillingApi.getBroadcastOptions.
     */
    @GET("billing/v1/purchase/broadcast/options")
    fun getBroadcastPurchaseOptions(
            @Query("all_except_bought") allExceptBought: Boolean,
            @Query("with_affiliate_subscriptions") withAffiliateSubscriptions: Int,
            @Query("with_introductory_offer") withIntroductoryOffer: Int,
            @Query("with_mobile_discount") withMobileDiscount: Int,
            @Query("id") broadcastId: Int,
            @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>
}
