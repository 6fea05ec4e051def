/*
 * Holds ad URL lists that Gson fills from the JSON keys preroll, midroll and pauseroll; any list
 * may be null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdList(
    @SerializedName("preroll")
    val preRollUrl: List<String>?,

    @SerializedName("midroll")
    val midRollUrl: List<String>?,

    @SerializedName("pauseroll")
    val pauseRollUrl: List<String>?
)
