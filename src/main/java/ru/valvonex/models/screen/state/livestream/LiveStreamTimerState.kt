/*
 * Holds only the countdown text to the broadcast, empty by default, in its own state object.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class LiveStreamTimerState(
    @Value
    var timeLeftToBroadcastText: String = "",
) : ScreenState()
