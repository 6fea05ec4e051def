/*
 * Holds the session string Gson reads from JSON key s.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

class LiveStreamSession(
    @SerializedName("s") val session: String? = null
)
