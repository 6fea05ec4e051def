package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * Marks in segment paths that tell each kind of segment apart, for peer-to-peer delivery.
 */
data class SegmentTypesV2(
    @SerializedName("video")
    val videoSegmentTypes: List<String>?,
    @SerializedName("audio")
    val audioSegmentTypes: List<String>?,
    @SerializedName("caption")
    val captionSegmentTypes: List<String>?,
    @SerializedName("mixed")
    val mixedSegmentTypes: List<String>?,
    @SerializedName("other")
    val otherSegmentTypes: List<String>?,
)
