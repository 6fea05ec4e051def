/*
 * Declares one Retrofit POST endpoint for promo data; the caller supplies the headers and an
 * already-encoded body, and the raw response bytes are returned.
 */
package ru.valvonex.pivi

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl(url = "https://api.streaming.example/")
interface PromoPiviApi {
    @POST("pivi/promo.PublicPromoService/GetPromo")
    fun getPromo(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ByteArray>
}
