/*
 * Declares a single Retrofit POST that fetches vertical series and returns the raw response bytes.
 */
package ru.valvonex.pivi

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl(url = "https://api.videoservice.example/")
interface VerticalSeriesPiviApi {
    /**
     * The relative path has no leading slash.
     */
    @POST("pivi/flow.VerticalSeriesService/GetVerticalSeries")
    fun getVerticalSeries(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody,
    ): Call<ByteArray>
}
