/*
 * Declares the signed POST that asks for the next video and returns raw bytes.
 */
package ru.valvonex.pivi

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.params.DefaultParams

@BaseUrl(url = "https://api.valvonex.ru/")
interface VhsPiviApi {

    /**
     * Callers pass the app version twice: as this header and to DefaultParams.
     */
    @POST("pivi/vhs.VideoNextService/GetNextVideo")
    @Headers("Signed-Request: true")
    fun getNextVideo(@Header("X-App-Version") appVersion: Int,
                     @Body body: RequestBody,
                     @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>
}
