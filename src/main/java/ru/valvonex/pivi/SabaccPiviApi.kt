/*
 * Declares two POST endpoints of one service, for fetching a user's tests and sending exposures,
 * each taking caller-built headers and body and returning raw bytes.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl(url = "https://api.streaming.example/")
@Keep
interface SabaccPiviApi {
    /**
     * With a leading slash, Retrofit resolves the path from the host root, not relative to the
     * base URL's path.
     */
    @POST("/pivi/sabacc.SabaccService/GetUserTests")
    fun getAbTests(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody,
    ): Call<ByteArray>

    @POST("/pivi/sabacc.SabaccService/ExposuresSend")
    fun sendExposures(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody,
    ): Call<ByteArray>
}
