/*
 * Gson fills these from the system and rating keys; absent keys stay null.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

data class ProgramRatingResponse(
    @SerializedName("system") val system: String?,
    @SerializedName("rating") val rating: String?
)
