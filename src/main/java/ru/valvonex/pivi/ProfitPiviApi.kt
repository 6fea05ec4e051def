package ru.valvonex.pivi

import androidx.annotation.Keep

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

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

    @POST("pivi/profit.RenewalStatusService/PurchaseRenewCancel")
    @Headers("Signed-Request: true")
    fun purchaseRenewCancel(
        @Body purchaseRenewCancelRequest: RequestBody,
        @QueryMap params: DefaultParams
    ): Call<ByteArray>

}
