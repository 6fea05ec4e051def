/*
 * Declares two POST endpoints on the subscription service, one that reads notification settings
 * and one that changes them. Both take a caller-built header map and a raw body, and both return
 * undecoded bytes.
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
interface NotificationsSubscriptionPiviApi {

    @POST("pivi/puller.SubscriptionService/GetSubscriptions")
    fun getNotificationsSettings(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ByteArray>

    @POST("pivi/puller.SubscriptionService/ChangeSubscriptions")
    fun saveNotificationsSettings(
        @HeaderMap headers: Map<String, String?>,
        @Body body: RequestBody
    ): Call<ByteArray>
}
