/*
 * Callback that re-runs screen.CloseScreen with the captured coroutine scope, sheet state and
 * change flags, using the Composer it is handed.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class DeviceLimiterCloseRestart(
    private val screen: DeviceLimiterScreen,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // Bit 1 is set on the stored changed value before updateChangedFlags adjusts it for the
        // call.
        screen.CloseScreen(scope, sheetState, composer, updateChangedFlags(changed or 1))
    }
}
