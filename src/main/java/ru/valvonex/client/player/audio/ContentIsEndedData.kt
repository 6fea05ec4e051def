/*
 * Carries the ids of content whose playback ended; compilationId defaults to null.
 */
package ru.valvonex.client.player.audio

data class ContentIsEndedData(
    val contentId: Int?,
    val compilationId: Int? = null,
)
