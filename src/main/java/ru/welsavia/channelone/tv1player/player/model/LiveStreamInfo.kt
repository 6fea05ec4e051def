/*
 * Carries live stream data: an optional country and geo, the HLS, MPD and MPDP stream lists, a
 * timestamp delta for each format and a time zone offset.
 */
package ru.welsavia.channelone.tv1player.player.model

data class LiveStreamInfo(
    val country: String?,
    val geo: String?,
    val liveHlsStreamPlaylist: List<Stream>,
    val liveMpdStreamPlaylist: List<Stream>,
    val liveMpdpStreamPlaylist: List<Stream>,
    val hlsTimeStampDeltaMs: Long,
    val dashTimeStampDeltaMs: Long,
    val timeZoneMs: Long
)
