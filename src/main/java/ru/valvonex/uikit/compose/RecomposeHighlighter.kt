package ru.valvonex.uikit.compose

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Draws a border around a composable while it recomposes. The border grows and changes color
 * with the number of recompositions since the last 3 second timeout.
 *
 * This is a debugging tool, the modifier should be removed before submitting code.
 */
public val recomposeModifier: Modifier = Modifier.composed(inspectorInfo = NoInspectorInfo) {

    // Initialize an array to persist our recomposition count across recompositions
    val totalCompositions = remember { arrayOf(0L) }
    // A plain array rather than state, so bumping the count here does not itself schedule another
    // recomposition; remember keeps it across recompositions.
    totalCompositions[0]++

    // Track total compositions at last timeout
    val totalCompositionsAtLastTimeout = remember { mutableStateOf(0L) }
    // Keyed on the count, so every recomposition cancels and restarts the 3 s delay; the baseline
    // only moves after 3 s with no recomposition.
    LaunchedEffect(totalCompositions[0]) {
        delay(3000)
        // We reached timeout, so save current total compositions count
        totalCompositionsAtLastTimeout.value = totalCompositions[0]
    }

    Modifier.drawWithCache {
        onDrawWithContent {

            // Draw the content of the composable first
            drawContent()

            // Find how many compositions have occurred
            // since we reached timeout the last time.
            // We do not reset totalComposition to 0
            // to make sure the timer in LaunchedEffect restarts.
            val recompositionCount = totalCompositions[0] - totalCompositionsAtLastTimeout.value

            // Do not draw anything if the composable is not being recomposed
            if (size.minDimension <= 0f || recompositionCount <= 0)
                // Skips zero-size layouts and anything not recomposed since the last timeout.
                return@onDrawWithContent

            // Animate between 0 (no recompositions) and 100 (or more) recompositions.
            val n = minOf(1f, (recompositionCount - 1) / 100f)

            // Past two recompositions the color moves from yellow toward red. For example, a count
            // of 51 gives n = 0.5, halfway between them, and 101 or more clamps n to 1.
            val (recompositionColor, borderSize) = when {
                recompositionCount == 1L -> {
                    Color.Blue to 1f
                }
                recompositionCount == 2L -> {
                    Color.Green to 2.dp.toPx()
                }
                else -> {
                    // The width in dp equals the count, so 10 recompositions draw a 10.dp border.
                    lerp(
                        Color.Yellow.copy(alpha = 0.8f),
                        Color.Red.copy(alpha = 0.5f),
                        n
                    ) to recompositionCount.toInt().dp.toPx()
                }
            }

            val halfBorderSize = (borderSize / 2)
            // If the border is more than half the smaller side, a stroke would overlap itself, so
            // the whole box is filled. For example, a 50x30 px box with a 20 px border gives 40 >
            // 30, so it is filled.
            val isBorderFill = borderSize * 2 > size.minDimension

            // A stroke is centered on the rect edge, so insetting by half its width keeps it
            // inside the bounds.
            val topLeft = if (isBorderFill) Offset.Zero else Offset(
                halfBorderSize,
                halfBorderSize
            )

            val rectSize = if (isBorderFill) size else Size(
                size.width - borderSize,
                size.height - borderSize
            )

            val style = if (isBorderFill) {
                Fill
            } else {
                Stroke(borderSize)
            }

            drawRect(
                brush = SolidColor(recompositionColor),
                topLeft = topLeft,
                size = rectSize,
                style = style
            )
        }
    }
}
