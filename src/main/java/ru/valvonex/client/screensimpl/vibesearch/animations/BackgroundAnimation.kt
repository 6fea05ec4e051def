/*
 * Draws an animated background as stacked layers: a gradient with an inner glow that fades in and
 * out, a rotating particle image, two blurred, tilted rounded squares that drift between
 * positions, and a tinted gradient on top. A single infinite transition drives the square
 * positions, two alpha values and the particle rotation. These values are packed into one
 * AnimationUtils.BackgroundState, which the layers read. The square and inner-glow bitmaps are
 * rasterized ahead of time with an android.graphics Canvas and BlurMaskFilter, then drawn into
 * Compose draw scopes.
 */
package ru.valvonex.client.screensimpl.vibesearch.animations

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.createBitmap
import androidx.core.graphics.withSave
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.vibesearch.animations.AnimationUtils.animateReverseAsState
import ru.valvonex.client.screensimpl.vibesearch.animations.AnimationUtils.animateReverseFloatAsState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.isWideTabletMode
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import kotlin.math.cos
import kotlin.math.sin

/** One turn of the particles, as long as one cycle of the squares' motion (AnimationUtils). */
private val ANIMATION_DURATION_MILLIS = tween<Float>(durationMillis = 30000)

/** Draws the blurred red and purple squares with their bitmaps' top left corners at the animated positions. */
private fun DrawScope.drawMovingShadows(
    bitmapRedSquare: ImageBitmap,
    particlesShadowState: State<AnimationUtils.BackgroundState>,
    bitmapPurpleSquare: ImageBitmap,
) {
    // Each bitmap carries padding around its square, so the visible square sits inside this
    // corner, not at it.
    drawImage(bitmapRedSquare, topLeft = particlesShadowState.value.firstSquarePos)
    drawImage(bitmapPurpleSquare, topLeft = particlesShadowState.value.secondSquarePos)
}

/**
 * Box children are drawn in declaration order, so each later layer paints over the earlier ones:
 * glow, then particles, then squares, then the top gradient.
 */
@Composable
fun BackgroundAnimation(
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val isWideTablet = isWideTabletMode()

    // Screen size in dp is converted to pixels, because the bitmaps and offsets are measured in
    // pixels; for example, 360dp at density 3 becomes 1080px.
    val width: Float = screenWidthDp().value
    val height: Float = screenHeightDp().value
    val densityWidth: Float = with(density) { width.dp.toPx() }
    val densityHeight: Float = with(density) { height.dp.toPx() }

    // With a width of 1080px, the square side is 993.6px and the corner radius is 993.6 / 2 * 0.6
    // = 298.08px.
    val squareSize = 0.92f * densityWidth
    val cornerRadius = squareSize / 2f * 0.6f
    val blurAmount = with(density) { 100.dp.toPx() }

    // The bitmap is rebuilt only when isWideTablet changes, and it keeps the size, blur and radius
    // from the composition that built it.
    val bitmapRedSquare = remember(isWideTablet) {
        derivedStateOf { createRectangleBitmap(color = DsColor.madrid.color, squareSize = squareSize, blurAmount = blurAmount, cornerRadius = cornerRadius) }
    }

    val bitmapPurpleSquare = remember(isWideTablet) {
        // This square uses a fixed ARGB color, while the other one uses a design token.
        derivedStateOf {createRectangleBitmap(color = Color(0xFFFF4B4B), squareSize = squareSize, blurAmount = blurAmount, cornerRadius = cornerRadius) }
    }

    // This is half of the margin the bitmap has beyond the square side. With side 993.6 and blur
    // 300px, the bitmap is 2096px wide, giving (2096 - 993.6) / 2 = 551.2.
    val centerHorizontal = (bitmapRedSquare.value.width - squareSize) / 2f

    val defaultPosition1 = AnimationUtils.firstPosition
    // This one transition drives the squares, both alphas and the rotation, so all of them stay on
    // a shared clock.
    val transition = rememberInfiniteTransition(label = "VibeSearchBackground")

    // The two SquaresState values mirror each other: the first square starts where the second one
    // ends, and the other way round, so the squares swap places over a cycle.
    val squaresState1 = remember(isWideTablet) {
        AnimationUtils.SquaresState(
            firstSquarePos = AnimationUtils.toPositionPair(startPos = defaultPosition1, containerWidth = densityWidth, containerHeight = densityHeight, internalOffset = centerHorizontal),
            secondSquarePos = AnimationUtils.toPositionPair(startPos = if (isWideTablet) AnimationUtils.secondPositionWideTablet else AnimationUtils.secondPositionDefault, containerWidth = densityWidth, containerHeight = densityHeight, internalOffset = centerHorizontal)
        )
    }

    val squaresState2 = remember(isWideTablet) {
        AnimationUtils.SquaresState(
            firstSquarePos = AnimationUtils.toPositionPair(startPos = if (isWideTablet) AnimationUtils.secondPositionWideTablet else AnimationUtils.secondPositionDefault, containerWidth = densityWidth, containerHeight = densityHeight, internalOffset = centerHorizontal),
            secondSquarePos = AnimationUtils.toPositionPair(startPos = defaultPosition1, containerWidth = densityWidth, containerHeight = densityHeight, internalOffset = centerHorizontal),
        )
    }

    // Each wide-tablet endpoint differs from the default one by 0.001, so both modes animate
    // across nearly the same range.
    val shadowAlphaFrom = remember(isWideTablet) { if (isWideTablet) 0.001f else 0f }
    val shadowAlphaTo = remember(isWideTablet) { if (isWideTablet) 0.999f else 1f }
    val particlesAlphaFrom = remember(isWideTablet) { if (isWideTablet) 0.479f else 0.48f }
    val particlesAlphaTo = remember(isWideTablet) { if (isWideTablet) 0.321f else 0.32f }
    val rotationFrom = remember(isWideTablet) { if (isWideTablet) 0.001f else 0f }
    val rotationMid = remember(isWideTablet) { if (isWideTablet) 179.999f else 180f }
    val rotationTo = remember(isWideTablet) { if (isWideTablet) 359.999f else 360f }

    // This interpolates both position pairs between squaresState1 and squaresState2, using
    // AnimationUtils.stateConverter to turn them into animation vectors.
    val animatedSquares by transition.animateReverseAsState(
            initialValue = squaresState1,
            targetValue = squaresState2,
            typeConverter = AnimationUtils.stateConverter
        )

    val animatedShadowAlpha by transition.animateReverseFloatAsState(
        initialValue = shadowAlphaFrom,
        targetValue = shadowAlphaTo,
    )

    val animatedParticlesAlpha by transition.animateReverseFloatAsState(
        initialValue = particlesAlphaFrom,
        targetValue = particlesAlphaTo,
    )

    // Rotation is linear at all three keyframes: 0° at 0ms, 180° at 15000ms and 360° at 30000ms,
    // so at 7500ms it is 90°. On Restart it jumps from 360° back to 0°, which looks the same.
    val particlesRotation by transition.animateValue(
        initialValue = rotationFrom,
        targetValue = rotationTo,
        typeConverter = Float.VectorConverter,
        animationSpec = infiniteRepeatable(animation = keyframes {
            // Only the duration of this tween spec is used; the keyframes supply their own easing.
            durationMillis = ANIMATION_DURATION_MILLIS.durationMillis
            rotationFrom at 0 using LinearEasing
            rotationMid at ANIMATION_DURATION_MILLIS.durationMillis / 2 using LinearEasing
            rotationTo at ANIMATION_DURATION_MILLIS.durationMillis using LinearEasing
        }, repeatMode = RepeatMode.Restart)
    )

    // Keyed on every animated value, so a new derived state is created whenever any of them
    // changes. It turns the Pair coordinates into Offsets for drawImage.
    val particlesShadowState = remember(animatedSquares, animatedShadowAlpha, animatedParticlesAlpha, particlesRotation) {
        derivedStateOf { AnimationUtils.BackgroundState(firstSquarePos = Offset(animatedSquares.firstSquarePos.first, animatedSquares.firstSquarePos.second), secondSquarePos = Offset(animatedSquares.secondSquarePos.first, animatedSquares.secondSquarePos.second), shadowAlpha = animatedShadowAlpha, particlesAlpha = animatedParticlesAlpha, particlesRotation = particlesRotation) }
    }

    // This runs from opaque pink-red at the top of the layer to transparent at the bottom.
    val bottomBrush = Brush.verticalGradient(0f to Color(0xFFFF1653), 1f to Color.Transparent)
    // The top overlay starts at 12% alpha, reaches full opacity 70% of the way down and stays
    // opaque to the bottom, hiding the lower part of the layers beneath.
    val alphaDsColorBrush = Brush.verticalGradient(
        0f to DsColor.metz.color.copy(alpha = 0.12f),
        0.7f to DsColor.metz.color,
        1f to DsColor.metz.color
    )
    // Offscreen compositing renders the squares into their own buffer before blending them onto
    // the layers below. The lambda is remembered so the modifier receives a stable instance.
    val topGraphicsLayer: GraphicsLayerScope.() -> Unit = remember {{ compositingStrategy = CompositingStrategy.Offscreen }}
    // Bitmaps and positions are read through .value inside the lambda, so they are fetched at draw
    // time.
    val drawShadows: DrawScope.() -> Unit = remember(bitmapRedSquare, particlesShadowState, bitmapPurpleSquare) {{ drawMovingShadows(bitmapRedSquare = bitmapRedSquare.value, particlesShadowState = particlesShadowState, bitmapPurpleSquare = bitmapPurpleSquare.value) }}

    Box(
        modifier = modifier
    ) {
        // Градиент и внутренняя тень
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .alpha(particlesShadowState.value.shadowAlpha)
        ) {
            // This layer and the glow sit inside the parent Box, so both fade together with
            // shadowAlpha.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .background(bottomBrush)
            )
            // This is a frame of glow 40dp thick, softened by an 80dp blur; the color has alpha
            // 0x66.
            InnerShadowBox(
                offsetPx = with(density) { 40.dp.toPx() },
                blurPx = with(density) { 80.dp.toPx() },
                shadowColor = Color(0x66FF00E2),
                width = densityWidth,
                height = densityHeight,
                modifier = Modifier.recomposeTrafficLight().fillMaxSize()
            )
        }

        // Частицы
        Image(
            painter = painterResource(R.drawable.background_vibe_search),
            contentDescription = null,
            modifier = Modifier
                .recomposeTrafficLight()
                .requiredSize(width = height.dp, height = (height + 100).dp)
                .align(Alignment.BottomCenter)
                .rotate(particlesShadowState.value.particlesRotation)
                .alpha(particlesShadowState.value.particlesAlpha)
        )

        // Блюр красного и фиолетового квадратов
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .graphicsLayer(topGraphicsLayer)
                .drawBehind(drawShadows)
        )

        // Градиент поверх всего
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .background(alphaDsColorBrush)
        )
    }
}

/**
 * Rasterizes a blurred frame around the edges of a width by height area once, then draws that
 * bitmap behind the given modifier.
 */
@Composable
fun InnerShadowBox(
    offsetPx: Float,
    blurPx: Float,
    shadowColor: Color,
    width: Float,
    height: Float,
    modifier: Modifier = Modifier,
) {
    // Only width is a key, so changes to height, offset, blur or color do not rebuild the bitmap.
    val shadowBitmap: ImageBitmap = remember(width) {
        // Sizes are truncated to whole pixels. A zero or negative size makes Bitmap creation
        // throw.
        val bitmap = createBitmap(width.toInt(), height.toInt())
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            color = shadowColor.toArgb()
            isAntiAlias = true
            style = Paint.Style.FILL
            maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }

        // Even-odd filling leaves the inner rectangle empty, so only the band between the outer
        // edge and the inset rectangle is painted. For example, 1080x2340 with a 120px offset
        // leaves an 840x2100 hole.
        val shadowPath = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width, height, Path.Direction.CW)
            moveTo(offsetPx, offsetPx)
            lineTo(width - offsetPx, offsetPx)
            lineTo(width - offsetPx, height - offsetPx)
            lineTo(offsetPx, height - offsetPx)
            close()
        }

        // The blur spreads the band's inner edge into the hole, which produces the soft inward
        // glow.
        canvas.drawPath(shadowPath, paint)
        bitmap.asImageBitmap()
    }

    Box(
        modifier = modifier.drawBehind { drawImage(shadowBitmap) }
    )
}

/**
 * Builds a square bitmap with one rounded square in it, tilted by 10° and blurred, with room for
 * the tilt and the blur.
 */
fun createRectangleBitmap(
    color: Color,
    squareSize: Float,
    blurAmount: Float,
    cornerRadius: Float,
): ImageBitmap {
    // Угол наклона
    val rotationAngle = 10.0
    // A square tilted by angle a has a bounding box of side * (cos a + sin a). At 10° that is
    // about 1.158 × side.
    val sinRotAngle = sin(Math.toRadians(rotationAngle))
    val cosRotAngle = cos(Math.toRadians(rotationAngle))

    // The padding on each side adds the tilt overhang side * sin a plus the blur radius. With side
    // 993.6 and blur 300, that is 172.5 + 300 = 472.5.
    val padding: Float = (squareSize * sinRotAngle).toFloat() + blurAmount

    // Continuing the example: 1.158 × 993.6 + 2 × 472.5 ≈ 2096.03, which toInt truncates to 2096.
    val squareDim = ((cosRotAngle + sinRotAngle) * squareSize + 2 * padding).toInt()

    val bitmap = createBitmap(width = squareDim, height = squareDim)
    val canvas = Canvas(bitmap)

    val centerX = squareDim / 2f
    val centerY = squareDim / 2f

    canvas.withSave {
        // The 10f here has the same value as rotationAngle; the rotation is about the bitmap's
        // center.
        rotate(10f, centerX, centerY)
        val paint = Paint().apply {
            this.color = color.toArgb()
            isAntiAlias = true
            style = Paint.Style.FILL
            maskFilter = BlurMaskFilter(blurAmount, BlurMaskFilter.Blur.NORMAL)
        }
        // Before the rotation is applied, the rounded rectangle spans from padding to padding +
        // squareSize on both axes.
        this.drawRoundRect(
            RectF(/* left = */ padding, /* top = */ padding, /* right = */ padding + squareSize, /* bottom = */ padding + squareSize),
            /* rx = */ cornerRadius, /* ry = */ cornerRadius,
            /* paint = */ paint)
    }

    return bitmap.asImageBitmap()
}
