package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The reserve stream service's answer with the URL to switch to (VLightUtils).
 */
data class VLightBeatEntry(
    @SerializedName("result") val result: Result?,
) {
    data class Result(
        @SerializedName("vlight_url") val vlightUrl: String?,
    )
}
