/*
 * Bundles a stream with its video type, time offsets and initial bitrate.
 */
package ru.welsavia.channelone.tv1player.player.model

data class SourceInfo(
    val videoType: VideoType,
    val stream: Stream,
    val timestampDelta: Long,
    val timeZoneDelta: Long,
    val initialBitrate: Int
)
