/*
 * Carries the player's current position and overall duration both as Ints and as preformatted
 * texts, plus a Float progress and the player's index.
 */
package ru.valvonex.models.screen.state.verticalseries

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class VerticalSeriesPlayerPositionState(
    @Value @JvmField var playerPositionText: String?,
    @Value @JvmField var playerOverallDurationText: String?,
    @Value @JvmField var playerProgress: Float,
    @Value @JvmField var playerIndex: Int,
    @Value @JvmField var playerCurrentPosition: Int,
    @Value @JvmField var playerOverallDuration: Int,
) : ScreenState() {
    /**
     * The no-argument constructor zeroes every number and uses empty strings, so a fresh state
     * reports progress 0f at position 0 of duration 0.
     */
    constructor() : this(
        playerPositionText = "",
        playerOverallDurationText = "",
        playerProgress = 0f,
        playerIndex = 0,
        playerCurrentPosition = 0,
        playerOverallDuration = 0,
)
}
