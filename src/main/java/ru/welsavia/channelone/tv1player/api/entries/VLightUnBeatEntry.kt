package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The reserve stream service's lock flag: "1" while the reserve stream must stay on (VLightUtils).
 */
data class VLightUnBeatEntry(
    @SerializedName("result") val result: Result?,
) {
    data class Result(
        @SerializedName("lock") val lock: String?,
    )
}
