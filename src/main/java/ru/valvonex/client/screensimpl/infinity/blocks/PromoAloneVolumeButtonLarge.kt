/*
 * Composes PromoVolumeButton with the shared fireEvent callback, the volume state and the larger
 * size pair of 12dp and 40dp. PromoAloneVolumeButtonSmall does the same with 8dp and 32dp.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.FlowVolumeState

private class PromoAloneVolumeButtonLarge(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val volumeState: State<FlowVolumeState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the composer is skipping and the masked flags match, the button is not rebuilt and
        // the group keeps its earlier content.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            PromoVolumeButton(
                fireEvent,
                volumeState,
                12.dp,
                40.dp,
                composer,
                3456,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
