/*
 * Declares the Retrofit endpoint that fetches files by alias. Its relative path resolves against
 * the annotated base URL, and the response bytes come back undecoded.
 */
package ru.valvonex.pivi

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl("https://api.streaming.example/")
interface LouvrePiviApi {

    @POST("pivi/louvre.FileService/Get")
    fun get(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ByteArray>
}
