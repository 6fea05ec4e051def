/*
 * Models speed selection as either available through a hoister of radio state, or locked by
 * subscription with the current index and a click handler.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import ru.valvonex.uikit.compose.StateHoister

@Stable
internal sealed class SpeedState {
    data class Available(val hoister: StateHoister<SwitchableRadioState, in Int>) : SpeedState()
    @Immutable
    data class RequiresSubscription(val currentIndex: Int, val onClick: () -> Unit) : SpeedState()
}
