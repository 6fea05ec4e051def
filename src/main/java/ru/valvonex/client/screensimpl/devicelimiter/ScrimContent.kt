/*
 * Draws a full-size transparent, clickable layer whose clicks go to a SheetClickAction built from
 * the sheet state, screen and coroutine scope.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ScrimContent(
    private val sheetState: ModalBottomSheetState,
    private val screen: DeviceLimiterNewScreen,
    private val scope: CoroutineScope,
) {
    @Composable
    fun Content() {
        // A new SheetClickAction is created on each recomposition; it keeps only the three
        // references and decides what to do at click time.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent, RectangleShape)
                .clickable(
                    onClick = SheetClickAction(
                        sheetState = sheetState,
                        screen = screen,
                        scope = scope,
                    )
                )
        )
    }
}
