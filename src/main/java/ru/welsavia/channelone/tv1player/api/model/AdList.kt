/*
 * Holds the advert URL lists for the preroll, midroll and pauseroll slots as Gson reads them; any
 * list may be null.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class AdList(
    @SerializedName("preroll")
    val preRollUrl: List<String>?,
    @SerializedName("midroll")
    val midRollUrl: List<String>?,
    @SerializedName("pauseroll")
    val pauseRollUrl: List<String>?,
)
