package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.model.RestrictionsResult

/**
 * The content restrictions schedule (RestrictionsRepository), read from one of the URLs the config lists.
 */
interface RestrictionsScheduleApi {

    @GET
    fun getRestrictionsSchedule(
        @Url url: String,
    ): Call<RestrictionsResult>
}
