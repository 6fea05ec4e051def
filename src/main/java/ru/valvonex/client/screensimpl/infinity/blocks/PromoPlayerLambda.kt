/*
 * Re-runs PromoPlayer with the item index, preview-image state, event sink, active flag, modifier
 * and masks captured at construction, so Compose can recompose that player alone. The Int passed
 * to invoke is ignored.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent

private class PromoPlayerLambda(
    private val itemIndex: Int,
    private val previewImageState: MutableState<Boolean>,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val isActiveNow: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Setting bit 0 through or 1 forces the call to run instead of being skipped, while
        // default passes through unchanged.
        PromoPlayer(
            itemIndex,
            previewImageState,
            fireEvent,
            isActiveNow,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }

}
