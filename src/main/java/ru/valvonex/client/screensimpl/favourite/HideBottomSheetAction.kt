/*
 * Hides the bottom sheet by clearing the shown flag and then launching the hide animation; unlike
 * CloseBottomSheetAction, it sends no event to the screen.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomSheetAction(
    private val isShown: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        isShown.value = false
        scope.launch {
            sheetState.hide()
        }
    }

}
