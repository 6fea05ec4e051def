/*
 * Draws a spinning ring. CircularProgressBar runs an endless 0 to 360 degree rotation lasting 2000
 * ms per turn and converts the stroke width from dp to pixels. It hands both to
 * CircularProgressBarInternal, which rotates its Canvas by the current angle and strokes a full
 * circle with the brush. With a sweep gradient brush, the fade from transparent to opaque appears
 * to chase around the ring. CircularTvProgressBar adds a fixed square size and a three-stop
 * gradient.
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
 * Прогресс бар из анимирующихся дуг, имеющих градиент.
 * @param modifier модификатор для отрисовки прогресс бара.
 * @param brush кисть для градиента дуги.
 * @param strokeWidth толщина дуги.
 * @param strokeCap тип для скругления дуги.
 */
@Composable
public fun CircularProgressBar(
    modifier: Modifier = Modifier,
    brush: Brush = Brush.sweepGradient(
        0.0f to Color(0x00000000),
        1.0f to Color.White
    ),
    strokeWidth: Dp = 4.dp,
    strokeCap: StrokeCap = StrokeCap.Butt
): Unit = with(LocalDensity.current) {
    // Remembered so that recomposition keeps the same running animation instead of starting a new
    // one.
    val infiniteTransition = rememberInfiniteTransition("CircularProgressBar_InfiniteTransition")
    // Linear easing with Restart gives a constant speed, and the jump from 360 back to 0 cannot be
    // seen because both are the same angle.
    val rotateDegrees = infiniteTransition.animateFloat(
        initialValue = 0.0f,
        targetValue = 360.0f,
        animationSpec = infiniteRepeatable(animation = tween(durationMillis = 2000, easing = LinearEasing), repeatMode = RepeatMode.Restart),
        label = "CircularProgressBar_AnimationSpec"
    )

    // The State object is passed rather than its value, so the angle is read inside
    // CircularProgressBarInternal.
    CircularProgressBarInternal(
        brush,
        Stroke(
            width = strokeWidth.toPx(),
            cap = strokeCap),
        rotateDegrees,
        modifier
    )
}

@Composable
public fun CircularProgressBarInternal(
    brush: Brush,
    stroke: Stroke,
    rotateDegrees: State<Float>,
    modifier: Modifier = Modifier
): Unit = Canvas(modifier.rotate(rotateDegrees.value)) {
    // The radius comes from the width alone, and the stroke is centred on that radius. For
    // example, 72 dp wide with a 2 dp stroke gives an outer edge 1 dp beyond the canvas bounds.
    val radius = size.width / 2
    val center = this.center

    drawCircle(
        brush = brush,
        radius = radius,
        center = center,
        alpha = 1f,
        style = stroke
    )
}

/**
 * Width and height get the same value so the width-based radius fits the ring. The middle stop is
 * a half-transparent grey.
 */
@Composable
public fun CircularTvProgressBar(
    modifier: Modifier = Modifier,
    size: Dp = 72.dp,
    strokeWidth: Dp = 2.dp
): Unit = CircularProgressBar(
    modifier.width(size).height(size),
    brush = Brush.sweepGradient(
        0.0f to Color(0x00000000),
        0.5f to Color(0x80888888),
        1.0f to Color.White
    ),
    strokeWidth = strokeWidth
)
