/*
 * Declares a signed Retrofit POST to the book search method that takes a raw request body, an app
 * version header and default query params, and returns raw bytes.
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

/**
 * Keep stops code shrinking from stripping this interface, since Retrofit reaches it only through
 * a runtime proxy.
 */
@Keep
@BaseUrl(url = "https://api.dev.service.example/")
interface PiviApi {
    @Headers("Signed-Request: true")
    @POST("pivi/copycat_pivi_py.BookService/SearchBook")
    fun call(
        @Header("X-App-Version") xApplicationVersion: Int,
        @Body request: RequestBody,
        @QueryMap defaultParams: DefaultParams
    ): Call<ByteArray>
}
