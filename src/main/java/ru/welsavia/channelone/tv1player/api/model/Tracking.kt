/*
 * Tracking settings read from JSON: optional events, two heartbeat periods in seconds that default
 * to zero, and a nullable frequency for resending failed ad tracking.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName

data class Tracking(
    @SerializedName("events") val events: Events? = null,
    @SerializedName("heartbeat_period_sec") val heartbeatPeriodSec: Int = 0,
    @SerializedName("heartbeat_tns_period_sec") val heartbeatTnsPeriodSec: Int = 0,
    @SerializedName("ad_tracking_failed_sending_frequency") val adTrackingFailedSendingFrequency: Int? = null,
)
