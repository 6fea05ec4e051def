/*
 * Declares signed Retrofit POSTs to the homer buttons service; each sends a prebuilt body with
 * default query parameters and returns the raw response bytes.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

@Keep
@BaseUrl(url = "https://api.video-service.example/")
@JvmSuppressWildcards
public interface HomerPiviApi {
    @POST("pivi/homer.Buttons/GetButtonsV1")
    @Headers("Signed-Request: true")
    public fun getButtons(@Header("X-App-Version") appVersion: Int, @Body body: RequestBody, @QueryMap params: DefaultParams): Call<ByteArray>

    /**
     * This shares the name getButtons with the version-header overload, but it posts to
     * ProfileButtonsV1 and sends no X-App-Version header.
     */
    @POST("pivi/homer.Buttons/ProfileButtonsV1")
    @Headers("Signed-Request: true")
    public fun getButtons(@Body body: RequestBody, @QueryMap params: DefaultParams): Call<ByteArray>

    @POST("pivi/homer.Buttons/GetButtonsV2")
    @Headers("Signed-Request: true")
    public fun getButtonsV2(@Header("X-App-Version") appVersion: Int, @Body body: RequestBody, @QueryMap params: DefaultParams): Call<ByteArray>
}
