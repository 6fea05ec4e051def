/*
 * Gson fills both fields from the matching JSON keys; either field stays null when its key is
 * missing or null.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

data class DescriptionResponse(
    @SerializedName("lang_iso639_1")
    val lang_iso639_1: String?,
    @SerializedName("description")
    val description: String?
)
