/*
 * Immutable height, width and bitrate of a video.
 */
package ru.welsavia.channelone.tv1player.entities

data class VideoProperties(
    val height: Int,
    val width: Int,
    val bitrate: Int
)
