/*
 * Declares one signed Retrofit POST to the hermes ForceRenew endpoint, which sends a prebuilt body
 * with default query parameters and returns the raw response bytes.
 */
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
@BaseUrl(url = "https://api.video-service.example/")
@JvmSuppressWildcards
public interface HermesPiviApi {
    @POST("pivi/hermes.HermesPublicService/ForceRenew")
    @Headers("Signed-Request: true")
    public fun purchaseRenewCancel(@Body body: RequestBody, @QueryMap urlParams: DefaultParams): Call<ByteArray>
}
