/*
 * Draws a thin light-gray scrollbar on the right edge of a vertically scrolled element, sized and
 * placed from its ScrollState. It fades in at once when scrolling starts and fades out after a
 * rest, and once fully hidden no draw modifier is added.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.base

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
fun Modifier.verticalScrollbar(
    state: ScrollState,
): Modifier {
    val width = 6.dp
    val color = Color.LightGray
    val targetAlpha = if (state.isScrollInProgress) 1f else 0f
    // Used as the animation delay: no wait before fading in, 700 ms before fading out, and each
    // fade then takes 400 ms.
    val duration = if (state.isScrollInProgress) 0 else 700

    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(
            durationMillis = 400,
            delayMillis = duration,
        ),
    )

    // Nothing would be visible at zero alpha, so the receiver is returned unchanged.
    if (alpha == 0f) return this

    return this.then(
        Modifier
            .recomposeTrafficLight()
            .drawWithContent {
                drawContent()

                val viewport = state.viewportSize.toFloat()
                val scrollValue = state.value.toFloat()
                val maxValue = state.maxValue.toFloat()

                // Thumb length is the visible share of the content times the viewport: viewport
                // 400 px and maxValue 1200 give 400/1600×400 = 100 px, which is then kept at 10 dp
                // or more.
                val scrollbarHeight = (viewport / (maxValue + viewport)) * viewport
                val constrainedScrollbarHeight = scrollbarHeight.coerceIn(10.dp.toPx()..viewport)

                // Maps scroll progress onto the free track: at value 600 of 1200 with a 100 px
                // thumb, the offset is 0.5×300 = 150 px.
                val startOffset = (scrollValue / maxValue) * (viewport - constrainedScrollbarHeight)

                val widthPx = width.toPx()
                val corner = widthPx / 2f

                drawRoundRect(
                    color = color,
                    topLeft = Offset(x = size.width - widthPx, y = startOffset),
                    size = Size(width = widthPx, height = constrainedScrollbarHeight),
                    cornerRadius = CornerRadius(corner, corner),
                    alpha = alpha,
                )
            }
    )
}
