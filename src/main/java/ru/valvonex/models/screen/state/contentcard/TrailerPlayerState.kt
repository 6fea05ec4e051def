/*
 * Holds a trailer player's state from the nested State enum together with a uniqueId integer.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
class TrailerPlayerState : ScreenState() {
    /**
     * Null until set, so none of the three enum values applies at first.
     */
    @Value
    @JvmField
    var state: State? = null

    @Value
    @JvmField
    var uniqueId: Int = 0

    enum class State {
        IDLE,
        PLAYING,
        PAUSED
    }
}
