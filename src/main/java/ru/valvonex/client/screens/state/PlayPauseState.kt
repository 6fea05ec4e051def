/*
 * Screen state with a playing flag, an index, and whether the pause came from the user; all start
 * at false or 0.
 */
package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PlayPauseState : ScreenState() {
    @Value
    @JvmField
    var isPlaying: Boolean = false

    @Value
    @JvmField
    var index = 0

    @Value
    @JvmField
    var wasPausedByUser: Boolean = false
}
