package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * AdFox's answer to the id request: the lpdid AdFoxProvider stores.
 */
data class Lpdid(
    @SerializedName("value") val value: String?,
)
