/*
 * Shows the loading overlay in a preview, visible and filling a box with the neutral accent color
 * behind it.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource

@Composable
@UiPreview(RotatedUiPreview::class)
private fun ScreenLoadingOverlayPreview() {
    Box(
        modifier = Modifier.background(
            colorResource(R.color.dsGetColor_accentProductNeutral),
            RectangleShape
        )
    ) {
        // Since isVisible stays true, the overlay's effect only clears its start flag on the first
        // run and never calls onVisibilityChanged.
        ScreenLoadingOverlay(
            isVisible = true, modifier = Modifier.fillMaxSize()
        )
    }
}
