package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class AdInjection(
    @SerializedName("begin")
    val startTimestamp: Double?,
    @SerializedName("end")
    val endTimestamp: Double?,
    @SerializedName("duration")
    var duration: Double?,
    @SerializedName("upid")
    val upid: Int? = null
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

    /**
     * The schedule gives begin, end and duration in seconds; the player times its midroll slots in
     * milliseconds of broadcast time.
     */
    val startTimestampMs: Long
        get() = (adInjectionStartTimestamp * 1000).toLong()

    val endTimestampMs: Long
        get() = (adInjectionEndTimestamp * 1000).toLong()

    val durationMs: Long
        get() = (adInjectionDuration * 1000).toLong()

    /**
     * Due for preloading from preloadIntervalMs before its start until its end: with start 60000,
     * end 120000 and an interval of 3000, broadcast times 57000 to 119999 are due.
     */
    fun itsTimeToPreload(broadcastTimestampMs: Long, preloadIntervalMs: Long): Boolean =
        broadcastTimestampMs >= startTimestampMs - preloadIntervalMs && broadcastTimestampMs < endTimestampMs
}
