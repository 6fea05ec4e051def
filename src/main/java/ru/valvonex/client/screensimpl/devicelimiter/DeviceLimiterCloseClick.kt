/*
 * Close handler for the device limiter sheet whose action depends on a width flag fixed at
 * construction. On wide layouts it reports a BottomSheetCloseClickEvent to the screen; otherwise
 * it dismisses the modal bottom sheet itself.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetCloseClickEvent

@OptIn(ExperimentalMaterialApi::class)
internal class DeviceLimiterCloseClick(
    private val isWide: Boolean,
    private val screen: DeviceLimiterScreen,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function0<Unit> {

    override fun invoke() {
        // isWide is captured once, so a handler built for one layout keeps that branch until it is
        // recreated.
        if (isWide) {
            screen.fireEvent(BottomSheetCloseClickEvent())
        } else {
            // hide() is a suspending, animated call, so it runs in the given scope; this branch
            // sends no event to the screen.
            scope.launch {
                sheetState.hide()
            }
        }
    }
}
