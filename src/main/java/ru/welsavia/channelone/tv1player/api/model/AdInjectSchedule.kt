package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

/**
 * The "adverts" key may be missing, so the list is nullable.
 */
data class AdInjectSchedule(
    @SerializedName("adverts")
    val adInjections: List<AdInjection>?,
    @SerializedName("last_timestamp")
    val lastTimestamp: Double,
    @SerializedName("linear_advertisement_allowed")
    val linearAdvertisementAllowed: Boolean = true,
    @SerializedName("tvis_allowed")
    val tvisAllowed: Boolean = true
) {
    companion object {
        /**
         * The schedule applied when the player has no injections repository: no injections, and
         * linear ads and TVIS allowed as the player's defaults are.
         */
        fun emptyAdInjectSchedule() = AdInjectSchedule(emptyList(), 0.0)
    }
}
