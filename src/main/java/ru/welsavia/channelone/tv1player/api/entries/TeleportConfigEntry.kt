package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * Peer-to-peer delivery settings of the remote config ("teleport_config").
 */
data class TeleportConfigEntry(
    @SerializedName("api_key")
    val apiKey: String?,
    @SerializedName("segment_types")
    val segmentTypes: List<String>?,
    @SerializedName("segment_types_v2")
    val segmentTypesV2: SegmentTypesV2?,
    @SerializedName("script_url")
    val scriptUrl: String?,
)
