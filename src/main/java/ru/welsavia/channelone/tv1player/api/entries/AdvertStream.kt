package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The ads configuration of a stream (remote config "ads_config_object", EPG response):
 * its ad positions.
 */
data class AdvertStream(
    @SerializedName("ad_positions")
    val adPositions: List<AdPositionEntry>?,
)
