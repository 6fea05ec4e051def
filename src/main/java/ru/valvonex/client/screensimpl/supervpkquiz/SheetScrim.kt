package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * Displays a scrim overlay behind the bottom sheet.
 *
 * A transparent, full-screen background element that closes the bottom sheet when clicked.
 * If the bottom sheet is in the "Hidden" state, tapping the scrim triggers the close button click event.
 *
 * @param sheetState A [ModalBottomSheetState] that determines the current state of the bottom sheet.
 * @param screen A [SuperVpkQuizScreen] reference used for sending UI event emits.
 * @param coroutineScope A [CoroutineScope] used for launching coroutines.
 */
@Composable
private fun SheetScrim(
    sheetState: ModalBottomSheetState,
    screen: SuperVpkQuizScreen,
    coroutineScope: CoroutineScope,
) {
    // The scrim is transparent, so it catches taps without darkening the content under it.
    Box(
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxSize()
            .background(color = Color.Transparent, shape = RectangleShape)
            .clickable {
                // Hidden means the sheet is already gone, so a tap on the scrim closes the whole
                // screen rather than trying to hide the sheet again.
                if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                    screen.fireEvent(CloseButtonClickEvent())
                } else {
                    // hide() suspends until the animation ends, so it is launched in the given
                    // scope instead of running in the click handler.
                    coroutineScope.launch { sheetState.hide() }
                }
            },
    )
}
