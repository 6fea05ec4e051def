/*
 * Holds optional country and geo strings, three live stream playlists, and millisecond deltas and
 * time zone.
 */
package ru.welsavia.channelone.tv1player.player.model

data class BalancerData(
    val country: String?,
    val geo: String?,
    val liveHlsStreamPlaylist: List<Stream>,
    val liveMpdStreamPlaylist: List<Stream>,
    val liveMpdpStreamPlaylist: List<Stream>,
    val hlsTimeStampDeltaMs: Long,
    val dashTimeStampDeltaMs: Long,
    val timeZoneMs: Long
) {
    /**
     * False as soon as any of the three playlists has a stream.
     */
    fun hasNotStreamLink(): Boolean = liveHlsStreamPlaylist.isEmpty()
        && liveMpdpStreamPlaylist.isEmpty() && liveMpdStreamPlaylist.isEmpty()
}
