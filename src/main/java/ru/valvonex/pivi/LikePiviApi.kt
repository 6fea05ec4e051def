/*
 * Declares the Retrofit endpoint that adds a like. @Keep stops the code shrinker from stripping
 * the interface, and responses stay raw bytes.
 */
package ru.valvonex.pivi

import androidx.annotation.Keep

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import ru.valvonex.mapi.retrofit.BaseUrl

@BaseUrl("https://api.streaming.example/")
@Keep
interface LikePiviApi {

    @POST("/pivi/ugc.LikeService/Add")
    fun addLike(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ByteArray>
}
