/*
 * Declares one Retrofit GET that takes its full target from the @Url argument and sets the
 * User-Agent header on each call.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

internal interface ValvoroApiClient {

    @GET
    fun trackRequest(
        @Header("User-Agent") userAgent: String,
        @Url trackingUrl: String
    ): Call<ResponseBody>
}
