/*
 * Modifier extensions that paint decorations around or over a composable: a bottom fade tied to a
 * scroll position, rectangular coloured shadows, and rounded outlines. The shadow variants draw in
 * drawBehind, so they land beneath the composable's own content. Each shadow variant is gated by
 * the SHADOW restriction flag from AppConfiguration and returns the receiver untouched when that
 * flag blocks it. The DsShadow overload only maps its fields onto the colour-based overload. The
 * outline variants stroke a rectangle that extends past the composable's bounds by one pixel plus
 * an inset, and one of them takes its colour from an animation state at draw time.
 */
package ru.valvonex.uikit.compose

import android.graphics.BlurMaskFilter
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.DsShadow

/**
 * Draws the content first, then paints a vertical gradient over the whole area, placed according
 * to how far the scroll still has to go.
 */
fun Modifier.bottomFadingEdge(
    scrollState: ScrollState, colors: List<Color>, edgeHeight: Dp
): Modifier {
    return this.then(
        Modifier
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                drawContent()

                // Fade only while there is still content below the visible area
                if (scrollState.value < scrollState.maxValue) {
                    // Both lines sit (maxValue - value) above the bottom edge. Example: height
                    // 1000px, maxValue 400 and value 100 give a top line of 700 and a bottom line
                    // of 700 minus edgeHeight in px, such as 652 for 48px. As value reaches
                    // maxValue, the band slides to the bottom and the check above stops drawing
                    // it.
                    val bottomEdgeTopLine = size.height - scrollState.maxValue + scrollState.value
                    val bottomEdgeBottomLine =
                        size.height - scrollState.maxValue + scrollState.value - edgeHeight.toPx()

                    // No size is given, so the rect fills the whole draw area. With the gradient's
                    // default clamp mode, the space outside startY..endY takes the first and last
                    // colours.
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = colors,
                            startY = bottomEdgeBottomLine,
                            endY = bottomEdgeTopLine
                        )
                    )
                }
            }
    )
}

/**
 * Draws the shadow only while the SHADOW flag isOn. It passes the DsShadow colour, blur and
 * offsets, with square corners and the default spread of true.
 */
fun Modifier.coloredShadow(
    shadow: DsShadow,
) = if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SHADOW.isOn) {
    coloredShadow(
        color = shadow.color,
        borderRadius = 0f.dp,
        blurRadius = shadow.blurRadius,
        offsetY = shadow.offsetY,
        offsetX = shadow.offsetX,
    )
} else {
    this
}

/**
 * Paints a coloured rectangle the size of the composable behind the content, shifted by the
 * offsets and optionally blurred. Nothing is drawn when spread is false or the SHADOW flag isOff.
 */
fun Modifier.coloredShadow(
    color: Color,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Boolean = true
): Modifier {
    return if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SHADOW.isOff.not() && spread) {
        // Doubles the colour's alpha, capped at 1: 0.3 becomes 0.6, while 0.7 becomes 1.0.
        val shadowColor = color.copy(alpha = minOf(1f, color.alpha * 2f)).toArgb()

        // The paint is created once per modifier call and reused by every draw pass of this
        // drawBehind.
        val paint = AndroidPaint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = shadowColor

        this.drawBehind {
            this.drawIntoCanvas {
                // Spread is fixed at zero, so the rect keeps the composable's size.
                val spreadPixel = 0f.dp.toPx()

                val leftPixel = 0f
                val rightPixel = size.width

                val topPixel = 0f

                val bottomPixel = size.height

                // The blur mask is set only for a positive radius. Because the paint is reused,
                // once the mask is set it stays on for later draws.
                if (blurRadius > 0.dp) {
                    frameworkPaint.maskFilter =
                        (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                }
                // Example: a 200x100px box with offsetX 4px and offsetY 8px gives a rect from (4,
                // 8) to (204, 108).
                val x = leftPixel - spreadPixel + offsetX.toPx()
                val y = topPixel - spreadPixel + offsetY.toPx()
                // Right and bottom move by the same offsets, so the whole rect is displaced.
                val width = rightPixel + spreadPixel + offsetX.toPx()
                val height = bottomPixel + spreadPixel + offsetY.toPx()
                it.drawRoundRect(
                    left = x,
                    top = y,
                    right = width,
                    bottom = height,
                    radiusX = borderRadius.toPx(),
                    radiusY = borderRadius.toPx(),
                    paint = paint
                )
            }
        }
    } else {
        this
    }
}

/**
 * Draws the same shadow as the overload above, except that the given alpha replaces the colour's
 * own alpha instead of doubling it, and there is no spread switch.
 */
fun Modifier.coloredShadow(
    alpha: Float,
    color: Color,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
): Modifier {
    return if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SHADOW.isOff.not()) {
        val shadowColor = color.copy(alpha = alpha).toArgb()

        val paint = AndroidPaint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = shadowColor

        this.drawBehind {
            this.drawIntoCanvas {
                val spreadPixel = 0f.dp.toPx()

                val leftPixel = 0f
                val rightPixel = size.width

                val topPixel = 0f

                val bottomPixel = size.height

                if (blurRadius > 0.dp) {
                    frameworkPaint.maskFilter =
                        (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                }
                val x = leftPixel - spreadPixel + offsetX.toPx()
                val y = topPixel - spreadPixel + offsetY.toPx()
                val width = rightPixel + spreadPixel + offsetX.toPx()
                val height = bottomPixel + spreadPixel + offsetY.toPx()
                it.drawRoundRect(
                    left = x,
                    top = y,
                    right = width,
                    bottom = height,
                    radiusX = borderRadius.toPx(),
                    radiusY = borderRadius.toPx(),
                    paint = paint
                )
            }
        }
    } else {
        this
    }
}

/**
 * Strokes a rounded rectangle with the gradient around the composable, lying outside its bounds by
 * the offset plus one pixel on every side.
 */
fun Modifier.drawOutline(
    gradient: Brush,
    offsetIn: Dp,
    roundingIn: Dp,
    thicknessIn: Dp,
) = this.drawBehind {
    // Example: an offsetIn worth 4px gives x = 5, so the rect starts at (-5, -5) and is 10px wider
    // and taller than the composable.
    val x = 1f + offsetIn.toPx()
    drawRoundRect(
        brush = gradient,
        topLeft = Offset(-x, -x),
        size = Size(
            width = size.width + (2 * x), height = size.height + (2 * x)
        ),
        cornerRadius = CornerRadius(x = roundingIn.toPx(), y = roundingIn.toPx()),
        style = Stroke(
            width = thicknessIn.toPx()
        ),
    )
}

/**
 * Draws the same outline as the gradient version, but in the colour held by the animation state,
 * and only when isNeed is true; otherwise the receiver is returned unchanged.
 */
fun Modifier.drawOutline(
    color: AnimationState<Color, AnimationVector4D>,
    offsetIn: Dp,
    roundingIn: Dp,
    thicknessIn: Dp,
    isNeed: Boolean,
) = if (isNeed) {
    this.drawBehind {
        val x = 1f + offsetIn.toPx()
        // The colour is read inside the draw lambda, so each draw uses the animation's current
        // value.
        drawRoundRect(
            color = color.value,
            topLeft = Offset(-x, -x),
            size = Size(
                width = size.width + (2 * x), height = size.height + (2 * x)
            ),
            cornerRadius = CornerRadius(x = roundingIn.toPx(), y = roundingIn.toPx()),
            style = Stroke(
                width = thicknessIn.toPx()
            ),
        )
    }
} else {
    this
}
