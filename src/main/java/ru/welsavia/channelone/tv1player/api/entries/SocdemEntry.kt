/*
 * Holds the raw socdem config as parsed by Gson; every field is nullable, since absent keys are
 * left null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class SocdemEntry(
    @SerializedName("api_url") val apiUrl: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("map") val map: List<String>?
)
