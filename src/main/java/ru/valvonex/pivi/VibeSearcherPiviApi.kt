/*
 * Declares three Retrofit POST endpoints under one base URL. Each endpoint takes a header map and
 * a raw body from the caller. Each returns the response body as raw bytes for the caller to
 * decode.
 */
package ru.valvonex.pivi

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl(url = "https://api.streaming.example/")
interface VibeSearcherPiviApi {

    @POST("pivi/vibesearcher.SearchService/StartSearch")
    fun startSeacrh(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("pivi/vibesearcher.SearchService/GetResult")
    fun getSeacrhResult(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>

    @POST("pivi/vibesearcher.MiscService/PopularSearch")
    fun popularSearch(@HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<ByteArray>
}
