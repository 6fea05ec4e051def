/*
 * Builds a full-size overlay layer that hands every tap to ScreenSheetCloseAction. It gives that
 * action the sheet state, screen and coroutine scope it was built with.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.CoroutineScope

/**
 * Full-screen transparent box whose only job is catching taps; each tap builds a fresh
 * ScreenSheetCloseAction and runs it.
 */
class ScreenOverlayLambda(
    private val sheetState: ModalBottomSheetState,
    private val screen: AccountManagementConfirmScreen,
    private val scope: CoroutineScope,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent, RectangleShape)
                .clickable { ScreenSheetCloseAction(sheetState, screen, scope)() },
        )
    }
}
