package ru.valvonex.client.screensimpl.devicelimitorsharesubs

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
 * Full-size transparent layer that catches taps behind the sheet content; every tap anywhere in it
 * runs SheetCloseAction with this sheet, screen and scope.
 */
private class BackgroundClickBox(private val sheetState: ModalBottomSheetState,
    private val screen: DeviceLimitOrShareSubsScreen,
    private val scope: CoroutineScope) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.fillMaxSize().background(
            Color.Transparent,
            shape = RectangleShape
        ).clickable {
            SheetCloseAction(sheetState, screen, scope)()
        }
        )
    }
}
