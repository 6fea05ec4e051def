/*
 * Draws a ring that spins forever, like a loading spinner. CircularProgressBar turns the stroke
 * width into pixels and builds a rotation that runs from 0 to 360 degrees. It passes that rotation
 * as a State to CircularProgressBarInternal, which rotates its Canvas and draws the circle.
 * CircularTvProgressBar only makes the view square and sets a three-stop gradient.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Круглый индикатор прогресса обработки информации (в стиле загрузки) заданного цвета.
 *
 * [brush] - кисть для заполнения, по умолчанию круговой градиент от прозрачного к белому.
 * [strokeWidth] - ширина обводки, по умолчанию 4 dp.
 * [strokeCap] - тип скосов, по умолчанию [StrokeCap.Butt].
 * Полный оборот индикатора занимает 2 секунды.
 */
@Composable
fun CircularProgressBar(
    modifier: Modifier = Modifier,
    brush: Brush = Brush.sweepGradient(
        0f to Color(0x00000000),
        1f to Color(0xFFFFFFFF),
    ),
    strokeWidth: Dp = 4.dp,
    strokeCap: StrokeCap = StrokeCap.Butt,
) {
    // toPx uses the current screen density; for example, 4.dp at density 2 gives 8 pixels.
    val shadowStrokeWidth: Float = with(LocalDensity.current) { strokeWidth.toPx() }
    val stroke = Stroke(
        width = shadowStrokeWidth,
        cap = strokeCap,
    )
    val infiniteTransition = rememberInfiniteTransition(
        label = "CircularProgressBar_InfiniteTransition",
    )
    // Linear easing with Restart jumps from 360 back to 0, which looks the same, so the ring turns
    // at an even speed of 180 degrees per second.
    val rotateDegrees = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "CircularProgressBar_AnimationSpec",
    )
    CircularProgressBarInternal(
        modifier = modifier,
        brush = brush,
        rotateDegrees = rotateDegrees,
        stroke = stroke,
    )
}

/**
 * Круглый индикатор прогресса для TV размером [size] с обводкой шириной [strokeWidth].
 */
@Composable
fun CircularTvProgressBar(
    modifier: Modifier = Modifier,
    size: Dp = 72.dp,
    strokeWidth: Dp = 2.dp,
) {
    CircularProgressBar(
        modifier = modifier.width(size).height(size),
        brush = Brush.sweepGradient(
            0f to Color(0x00000000),
            0.5f to Color(0x80888888),
            1f to Color(0xFFFFFFFF),
        ),
        strokeWidth = strokeWidth,
    )
}

@Composable
fun CircularProgressBarInternal(
    brush: Brush,
    stroke: Stroke,
    rotateDegrees: State<Float>,
    modifier: Modifier = Modifier,
) {
    Canvas(
        modifier = modifier.rotate(rotateDegrees.value),
    ) {
        drawCircle(
            brush = brush,
            radius = size.width / 2,
            center = center,
            style = stroke,
        )
    }
}
