package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The ads of one position (preroll, midroll, ...) of the stream or of an EPG programme.
 */
data class AdPositionEntry(
    @SerializedName("type")
    val type: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("ads")
    val ads: List<AdEntry?> = emptyList(),
)
