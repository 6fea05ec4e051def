/*
 * Declares a Retrofit endpoint that POSTs a raw request body with an Authorization header to
 * notify/assign and returns the response body as bytes.
 */
package ru.valvonex.mapi.retrofit.service

import androidx.annotation.Keep
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.valvonex.mapi.retrofit.BaseUrl

@Keep
@BaseUrl(url = "https://common-partner-api.mediabilling.yandex.net/api/")
interface YandexApi {
    @POST("notify/assign")
    fun assign(
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): Call<ByteArray>
}
