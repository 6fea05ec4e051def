/*
 * Draws an empty box filled with the dislike overlay colour, sized only by the caller's modifier.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

@Composable
fun DreamDislikeOverlay(
    testTag: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.drawBehind {
            // With no size or corner radius given, this fills the whole box as a square-cornered
            // rectangle.
            drawRoundRect(color = VarDislikeOverlay.ROOT.fillColor)
        },
        contentAlignment = Alignment.TopStart,
    ) {
    }
}

@Composable
private fun DreamDislikeOverlayPreview0() {
    DreamDislikeOverlay("testTag")
}
