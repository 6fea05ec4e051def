/*
 * Gson shape of an episode: numeric id, string num, both null when absent.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

data class EpisodeResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("num")
    val num: String?
)
