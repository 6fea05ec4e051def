/*
 * Suspend handler that decides what a back action does while the bottom sheet is in use. If the
 * sheet is fully expanded, or isShown is false, it only sets isShown to true. Otherwise it fires a
 * back click event on the screen.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ScreenSheetBackAction(
    private val sheetState: ModalBottomSheetState,
    private val isShown: MutableState<Boolean>,
    private val screen: SuperVpkModernScreen
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // && binds tighter than ||, so this reads (not Hidden and not HalfExpanded) || !isShown.
        // Example: sheet Hidden with isShown true takes the else branch and fires the back event.
        if (sheetState.currentValue != ModalBottomSheetValue.Hidden
            && sheetState.currentValue != ModalBottomSheetValue.HalfExpanded
            || !isShown.value
        ) {
            isShown.value = true
        } else {
            screen.fireEvent(ToolBarBackClickEvent())
        }
    }
}
