package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * An interactive (TVIS) ads server of the stream or of an EPG programme.
 */
data class TvisEntry(
    @SerializedName("tvis_url")
    val tvisUrl: String?,
)
