/*
 * Holds a block's id, row and column span, handed down through LocalAudioBlockParams.
 */
package ru.valvonex.client.screensimpl.audio

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class AudioBlockParams(
    val blockId: Int = 0,
    val rowPos: Int = 0,
    val itemColumnSpan: Int = 0,
)
