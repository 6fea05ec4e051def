/*
 * Groups a URL with two repeat periods whose names mark them as seconds.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class EpgInitialData(
    val url: String,
    val epgApiRequestRepeatSec: Long,
    val epgRefreshRepeatSec: Long
)
