package ru.welsavia.channelone.tv1player.entities

import com.google.gson.annotations.SerializedName

/**
 * Reserve stream addresses from the access token ("result" of its JSON): the beat and unbeat URLs.
 */
data class VLightConfig(
    @SerializedName("vlbeat")
    val vlbeat: String?,
    @SerializedName("vlunbeat")
    val vlunbeat: String?,
)
