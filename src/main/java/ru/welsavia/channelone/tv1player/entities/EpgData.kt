/*
 * Bundles a whole EPG with the optional ad positions, TVIS entries and tracking that accompany it.
 */
package ru.welsavia.channelone.tv1player.entities

import ru.welsavia.channelone.tv1player.api.entries.AdPositionEntry
import ru.welsavia.channelone.tv1player.api.model.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry
import ru.welsavia.channelone.tv1player.epg.model.Epg

/**
 * Only epg is required; the other three fields may be null.
 */
data class EpgData(
    val epg: Epg,
    val adPositions: List<AdPositionEntry>?,
    val tvisEntries: List<TvisEntry>?,
    val tracking: Tracking?
)
