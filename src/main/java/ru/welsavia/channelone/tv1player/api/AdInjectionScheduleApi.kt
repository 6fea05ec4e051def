package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.model.AdInjectSchedule

/**
 * The ad injections schedule the player polls (AdvertInjectionsRepository), read from the full URL the config gives.
 */
interface AdInjectionScheduleApi {

    @GET
    fun getAdInjectionSchedule(
        @Url url: String,
    ): Call<AdInjectSchedule>
}
