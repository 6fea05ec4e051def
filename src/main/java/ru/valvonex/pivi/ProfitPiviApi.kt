/*
 * Declares the pivi profit calls as Retrofit POSTs that return raw bytes for
 * PiviRetrofitPostRequest to decode. Some calls take DefaultParams as query parameters, from which
 * PiviInterceptor copies session, app version and language into headers; others take those headers
 * directly through a header map.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

/**
 * Kept from shrinking because Retrofit reads the interface by reflection; createRetrofitService
 * takes the base URL from BaseUrl.
 */
@Keep
@BaseUrl(url = "https://api.valvonex.ru/")
@JvmSuppressWildcards
internal interface ProfitPiviApi {

    /**
     * The relative path resolves to api.valvonex.ru/pivi/…. PiviInterceptor signs this path without its
     * leading slash.
     */
    @POST("pivi/profit.RenewalStatusService/PurchaseRenew")
    @Headers("Signed-Request: true")
    fun purchaseRenew(
        @Body purchaseRenewRequest: RequestBody,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    /**
     * The Signed-Request header is sent as declared; PiviInterceptor does not read it and signs
     * every request it handles.
     */
    @POST("pivi/profit.RenewalStatusService/PurchaseRenewCancel")
    @Headers("Signed-Request: true")
    fun purchaseRenewCancel(
        @Body purchaseRenewCancelRequest: RequestBody,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

    /*
     * The same calls with the pivi header set instead of the query parameters, as the Flow
     * requester sends them; and the subscriptions info and bought check in both forms.
     */

    @POST("pivi/profit.RenewalStatusService/PurchaseRenew")
    @Headers("Signed-Request: true")
    fun purchaseRenew(@HeaderMap headers: Map<String, String?>, @Body purchaseRenewRequest: RequestBody): Call<ByteArray>

    /**
     * In the header-map forms, headers already present are not overwritten by PiviInterceptor,
     * which only fills in missing ones from the query.
     */
    @POST("pivi/profit.RenewalStatusService/PurchaseRenewCancel")
    @Headers("Signed-Request: true")
    fun purchaseRenewCancel(@HeaderMap headers: Map<String, String?>, @Body purchaseRenewCancelRequest: RequestBody): Call<ByteArray>

    @POST("pivi/profit.SubscriptionsService/GetSubscriptionsInfo")
    @Headers("Signed-Request: true")
    fun getSubscriptionsInfo(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("pivi/profit.SubscriptionsService/GetSubscriptionsInfo")
    @Headers("Signed-Request: true")
    fun getSubscriptionsInfo(@Body body: RequestBody, @QueryMap params: DefaultParams): Call<ByteArray>

    /**
     * This call has only a header-map form, so without an X-Session header PiviInterceptor stops
     * the request with an Error.
     */
    @POST("pivi/profit.BalanceService/GetUserBalance")
    @Headers("Signed-Request: true")
    fun getUserBalance(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("pivi/profit.PurchaseService/IsBought")
    @Headers("Signed-Request: true")
    fun isBought(@HeaderMap headers: Map<String, String?>, @Body isBoughtRequest: RequestBody): Call<ByteArray>

    @POST("pivi/profit.PurchaseService/IsBought")
    @Headers("Signed-Request: true")
    fun isBought(@Body isBoughtRequest: RequestBody, @QueryMap params: DefaultParams): Call<ByteArray>
}
