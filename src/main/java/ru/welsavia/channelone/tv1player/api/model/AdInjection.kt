package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class AdInjection(
    @SerializedName("begin")
    val startTimestamp: Double?,
    @SerializedName("end")
    val endTimestamp: Double?,
    @SerializedName("duration")
    var duration: Double?
) {
    /**
     * Start is inclusive and end is exclusive: with begin 10 and end 20, timestamp 10 matches but
     * 20 does not.
     */
    fun isValid(timestamp: Double): Boolean {
        return adInjectionEndTimestamp > timestamp && adInjectionStartTimestamp <= timestamp
    }

    /**
     * Missing fields read as 0.0, so a missing end never matches a non-negative timestamp.
     */
    val adInjectionStartTimestamp: Double
        get() = startTimestamp ?: 0.0

    val adInjectionEndTimestamp: Double
        get() = endTimestamp ?: 0.0

    val adInjectionDuration: Double
        get() = duration ?: 0.0
}
