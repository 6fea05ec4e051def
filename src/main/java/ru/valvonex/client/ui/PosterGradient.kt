/*
 * Fills its area with two stacked gradients, one fading upward and one fading rightward, each from
 * DsColor.varna_low to transparent, with lengths taken from the current screen size.
 */
package ru.valvonex.client.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.LocalScreenConfig

/** @suppress */
@UiKit
@Composable
public fun PosterGradient(
    modifier: Modifier = Modifier,
) {
    // Built once per composition, so recompositions reuse the same two-color list.
    val colors = remember {
        listOf(
            DsColor.varna_low.color,
            Color.Transparent,
        )
    }
    val screenConfig = LocalScreenConfig.current
    // Starts at y = screen height and ends near 51% of it. On an 1800 px screen, varna_low at 1800
    // fades out by about 920.
    val verticalRadius = screenConfig.screenHeightPx * 0.511111f
    val verticalGradient = Brush.verticalGradient(colors, screenConfig.screenHeightPx, verticalRadius)
    // Runs from x = 0, so a 1080 px wide screen fades out near 954.
    val horizontalRadius = screenConfig.screenWidthPx * 0.883333f
    val horizontalGradient = Brush.horizontalGradient(colors, endX = horizontalRadius)
    // Draws only its backgrounds and holds no children. The horizontal gradient is painted over
    // the vertical one.
    Box(
        modifier = modifier
            .background(verticalGradient)
            .background(horizontalGradient)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
    }
}
