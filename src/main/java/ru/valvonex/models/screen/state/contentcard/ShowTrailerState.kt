package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState

/**
 * Declares no properties of its own, unlike the sibling content card states.
 */
@Immutable
class ShowTrailerState (

    // Accepted by the constructor but not stored
    randomValue: Long = -1,
): ScreenState()
