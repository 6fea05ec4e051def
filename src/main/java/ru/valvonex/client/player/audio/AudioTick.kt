/*
 * One progress update for a content item, in milliseconds with optional display text.
 */
package ru.valvonex.client.player.audio

data class AudioTick(
    val contentId: Int,

    val progress: Float,
    val currentPositionMs: Int,
    val overallDurationMs: Int,

    val positionText: String?,
    val overallDurationText: String?,
    val remainingDurationSec: Int,
)
