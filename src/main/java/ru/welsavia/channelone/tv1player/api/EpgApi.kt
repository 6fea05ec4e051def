/*
 * Declares a Retrofit service that fetches an EpgResponse by GET.
 */
package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.epg.model.EpgResponse

interface EpgApi {
    @GET
    fun getEpg(@Url url: String): Call<EpgResponse>
}
