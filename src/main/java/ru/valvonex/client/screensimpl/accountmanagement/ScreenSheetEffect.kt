/*
 * A suspend effect body that uses isShown to remember state between runs. A run while the sheet is
 * Expanded, or the first run while it is collapsed, only sets isShown to true. A later run while
 * the sheet is Hidden or HalfExpanded fires BackEvent.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.BackEvent

class ScreenSheetEffect(
    private val sheetState: ModalBottomSheetState,
    private val isShown: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val screen: AccountManagementConfirmScreen
) :
    suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(effectScope: CoroutineScope) {
        // Once the sheet has been shown and is collapsed again, leave the screen
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden || sheetState.currentValue == ModalBottomSheetValue.HalfExpanded) {
            // Without this flag, the sheet's starting Hidden value would send BackEvent before the
            // sheet ever opened.
            if (isShown.value) {
                // The launch uses the outer scope and not effectScope, so the event does not
                // depend on this effect staying active.
                scope.launch {
                    screen.fireEvent(BackEvent())
                }
                return
            }
        }
        isShown.value = true
    }
}
