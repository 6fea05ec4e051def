/*
 * A Retrofit interface that fetches timezone data from a full URL given with each call, instead of
 * the base URL.
 */
package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.model.TimezoneApiResult

interface TimezoneApi {

    @GET
    fun getTimezone(
        @Url url: String,
    ): Call<TimezoneApiResult>
}
