package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.event.BackEvent

internal class AccountManagementScreenSheetEffect(
    val sheetState: ModalBottomSheetState,
    val isShown: MutableState<Boolean>,
    val scope: CoroutineScope,
    val screen: AccountManagementScreen,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // Any value other than Hidden or HalfExpanded only records that the sheet is shown.
        if ((sheetState.currentValue == ModalBottomSheetValue.Hidden ||
                sheetState.currentValue == ModalBottomSheetValue.HalfExpanded).not()) {
            this.isShown.value = true
            return
        }
        // A sheet collapsed after having been shown navigates back.
        if (this.isShown.value) {
            // Launched in the captured scope rather than effectScope, so sending the event
            // outlives this effect run.
            scope.launch {
                var event = BackEvent()
                screen.fireEvent(event)
            }
        } else {
            // A collapsed run before the sheet was shown leaves the flag unset, so the starting
            // state never navigates back.
            isShown.value = false
        }
    }
}
