package ru.welsavia.channelone.tv1player.player.model

/**
 * Stream format of a source: HLS, DASH (MPD) or protected DASH (MPDP).
 */
enum class VideoType {
    HLS,
    MPD,
    MPDP,
    UNKNOWN,
}
