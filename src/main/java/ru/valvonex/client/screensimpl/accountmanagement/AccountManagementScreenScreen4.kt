/*
 * Covers the whole area with a transparent clickable layer tied to a modal bottom sheet. When the
 * sheet is hidden, a tap closes the screen; otherwise the tap only hides the sheet.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent

@Composable
private fun Screen4(sheetState: ModalBottomSheetState, screen: AccountManagementScreen, scope: CoroutineScope) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .clickable {
                // This branch is chosen from the sheet's current value, so a first tap on an open
                // sheet only hides it, and a later tap on the hidden sheet fires the close event.
                if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                    screen.fireEvent(CloseButtonClickEvent())
                } else {
                    // hide() suspends, so it runs in a coroutine launched in scope rather than
                    // inside the click lambda.
                    scope.launch { sheetState.hide() }
                }
            })
}
