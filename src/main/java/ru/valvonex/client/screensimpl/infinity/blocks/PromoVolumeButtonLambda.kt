/*
 * Restart block that replays PromoVolumeButton with the captured event sink, volume state,
 * padding-and-rounding and size values.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.FlowVolumeState

private class PromoVolumeButtonLambda(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val volumeState: State<FlowVolumeState>,
    private val paddingAndRounding: Dp,
    private val size: Dp,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Passing the State object rather than its value lets each run read the current
        // FlowVolumeState, and or 1 forces the run past the skip check.
        PromoVolumeButton(
            fireEvent,
            volumeState,
            paddingAndRounding,
            size,
            composer,
            updateChangedFlags(changed or 1)
        )
    }

}
