/*
 * Closes the bottom sheet on click: it reports CloseBottomSheetButton to the screen, clears the
 * shown flag, then animates the sheet away.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.ScreenLocals

internal class CloseBottomSheetAction(
    private val screen: ScreenLocals,
    private val isShown: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        screen.event(FavouriteScreenEvents.CloseBottomSheetButton())
        isShown.value = false
        // hide() suspends while the animation runs, so it is launched in the scope; invoke returns
        // at once, and isShown is already false before the sheet finishes hiding.
        scope.launch {
            sheetState.hide()
        }
    }

}
