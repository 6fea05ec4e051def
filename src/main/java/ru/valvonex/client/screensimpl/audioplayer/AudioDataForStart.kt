/*
 * Holds the content id to start playback from and an optional resume position.
 */
package ru.valvonex.client.screensimpl.audioplayer

data class AudioDataForStart(
    val contentId: Int,
    val watchTime: Int? = null,
)
