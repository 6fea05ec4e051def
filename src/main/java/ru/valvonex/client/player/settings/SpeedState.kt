/*
 * Models a speed setting that is either locked behind a subscription, carrying the current index
 * and a click callback, or available through a hoisted radio state.
 */
package ru.valvonex.client.player.settings

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import ru.valvonex.uikit.compose.StateHoister

@Stable
sealed class SpeedState {
    @Immutable
    data class RequiresSubscription(
        val currentIndex: Int,
        val onClick: () -> Unit,
    ) : SpeedState()

    data class Available(
        val state: StateHoister<SwitchableRadioState, Int>,
    ) : SpeedState()
}
