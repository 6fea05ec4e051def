/*
 * Holds extra stream settings read from JSON: engine options and an integer live time offset, both
 * nullable.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class ExtrasApiModel(
    @SerializedName("enginesOpts") val enginesOpts: EnginesOpts?,
    @SerializedName("liveTimeOffset") val liveTimeOffset: Int?
)
