package ru.welsavia.channelone.tv1player.p2p.model

import com.dorsaren.core.SegmentType

/**
 * Instances come from ValvoroTeleportConfigurationMapper, so segment lists are never null.
 */
data class ValvoroTeleportConfiguration(
    val apiKey: String?,
    val segmentTypes: List<String>,
    val segmentTypesV2: Map<SegmentType, List<String>>,
    val scriptUrl: String?
)
