/*
 * Groups ad entries by placement; Gson leaves any list null when its key is absent from the JSON.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdObjectsEntry(
    @SerializedName("prerolls")
    val prerolls: List<AdObjectEntry>?,

    @SerializedName("midrolls")
    val midrolls: List<AdObjectEntry>?,

    @SerializedName("pauserolls")
    val pauserolls: List<AdObjectEntry>?
)
