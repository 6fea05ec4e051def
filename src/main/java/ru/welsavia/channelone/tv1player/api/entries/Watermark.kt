package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The remote config's uid_mark_object: the user token the player shows as a watermark.
 */
data class Watermark(
    @SerializedName("uid_token") val uidToken: String?
)
