/*
 * When visible is true, shows the favourite sheet content in a centred 512 dp wide panel with 16
 * dp rounded corners. The panel sits over a full-screen scrim in ibiza at 88% alpha. Clicking the
 * scrim runs ScreenScrimClickAction, which sets isShown to false. The panel holds the same
 * BottomSheetContent as the sheet, with the same scope, sheet state and flag.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable

internal class ScreenSheetOverlay(
    private val isShown: MutableState<Boolean>,
    private val screen: FavouriteScreen,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        // When visible is false nothing is emitted, so the scrim and panel leave the composition.
        if (visible) {
            // remember has no keys, so one ScreenScrimClickAction is kept while this call stays
            // composed, and it stays bound to the first isShown it saw.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(alpha(0.88f, DsColor.ibiza.color), RectangleShape)
                    .combinedClickable(
                        onClick = remember { ScreenScrimClickAction(isShown) },
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // align on the child overrides the outer TopStart contentAlignment, which centres
                // the panel on the scrim.
                Box(
                    modifier = Modifier
                        .width(512.dp)
                        .align(Alignment.Center)
                        .background(DsColor.metz.color, RoundedCornerShape(16.dp)),
                    content = {
                        screen.BottomSheetContent(scope, sheetState, isShown)
                    }
                )
            }
        }
    }
}
