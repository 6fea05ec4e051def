/*
 * Declares the Retrofit POST calls for resetting and setting a pin. Each call sends the app
 * version as a header, the caller's body and the default query parameters, marks the request as
 * signed and returns the raw response bytes.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep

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
@BaseUrl(url = "https://api.streaming.example/")
interface PincodePiviApi {

    @POST("pivi/ugc.PinService/Reset")
    @Headers("Signed-Request: true")
    fun resetPin(@Header("X-App-Version") appVersion: Int,
                 @Body pin: RequestBody,
                 @QueryMap defaultParams: DefaultParams): Call<ByteArray>

    @POST("pivi/ugc.PinService/SetPin")
    @Headers("Signed-Request: true")
    fun setPin(@Header("X-App-Version") appVersion: Int,
                 @Body pin: RequestBody,
                 @QueryMap defaultParams: DefaultParams): Call<ByteArray>
}
