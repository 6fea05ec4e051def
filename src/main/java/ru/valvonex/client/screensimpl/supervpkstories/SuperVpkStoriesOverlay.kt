/*
 * Covers its whole parent area with a transparent clickable box, so taps landing on it go to
 * SuperVpkStoriesOverlayClick. That handler closes the screen while the bottom sheet is hidden and
 * hides the sheet otherwise. The sheet state, screen and scope are passed through unchanged.
 */
package ru.valvonex.client.screensimpl.supervpkstories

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
 * Перехватываем клики
 */
internal class SuperVpkStoriesOverlay(
    private val sheetState: ModalBottomSheetState,
    private val screen: SuperVpkStoriesScreen,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // A new click handler is built on each composition. It keeps no state of its own, so
        // nothing is lost between compositions.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent, RectangleShape)
                .clickable(
                    onClick = SuperVpkStoriesOverlayClick(
                        sheetState = sheetState,
                        screen = screen,
                        coroutineScope = coroutineScope
                    )
                )
        )
    }
}
