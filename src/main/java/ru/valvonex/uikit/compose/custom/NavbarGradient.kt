/*
 * Draws a fading backdrop behind the navigation bar, with its height derived from the screen
 * width. Without blur support it paints a vertical gradient from the dominant colour to
 * transparent, and AnimatedVisibilityIfSupported fades it in and out by showNavBarGradient. With
 * blur it draws the fetched bitmap through a blurred graphics layer whose alpha animates toward 1
 * or 0. Both paths share the same height and data.animationDuration.
 */
package ru.valvonex.uikit.compose.custom

import android.os.Build
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration.Restrictions.Qualitative.QualitativeRestriction
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun NavbarGradient(
    data: NavbarGradientData,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // When this restriction is off nothing is composed at all, not even an empty box, so the
    // caller's modifier goes unused.
    if (!QualitativeRestriction.FIRST_ITEM_BACKGROUND.isOn) return

    val imageAspectRatio = 16f / 9
    val showNavBarGradient = data.showNavBarGradient

    val screenWidthDp = screenWidthDp()
    val animationSpecDuration = data.animationDuration
    // Wider screens get a shorter backdrop: 1300dp gives 3, 800dp gives 2, and anything under
    // 744dp gives 1.
    val screenResDivider = with (screenWidthDp) {
        when {
            this >= 1272.dp -> 3
            this >= 744.dp -> 2
            else -> 1
        }
    }

    // For example, 800dp / (16/9) = 450dp, then / 2 = 225dp. Keying on width alone is enough
    // because the divider is derived from it.
    val imageHeightDp = remember(screenWidthDp) { (screenWidthDp / imageAspectRatio) / screenResDivider }

    // BlurEffect relies on RenderEffect, which exists only from API 31 (S), so older devices
    // always take the gradient path.
    val blurImageEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        QualitativeRestriction.FIRST_ITEM_BLUR_IMAGE.isOn
    if (!blurImageEnabled) {
        AnimatedVisibilityIfSupported(
            visible = showNavBarGradient,
            modifier = modifier,
            enter = fadeIn(animationSpec = tween(durationMillis = animationSpecDuration, easing = EaseIn)),
            exit = fadeOut(animationSpec = tween(durationMillis = animationSpecDuration, easing = EaseOut)),
        ) {
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .height(imageHeightDp)
                    .drawBehind {
                        // If parse yields null, the colour falls back to transparent and the
                        // gradient becomes invisible.
                        val color = data.imageDominantColor.parse() ?: Color.Transparent
                        drawRect(Brush.verticalGradient(0f to color, 1f to Color.Transparent))
                    },
            )
        }
    } else {
        val painter = rememberImageFetcherPainter(url = data.imageUrl.orEmpty(), aspectRatio = imageAspectRatio)

        // Unlike the gradient path, the box stays composed while hidden and only its alpha
        // animates between 0 and 1.
        val alpha by animateFloatAsState(
            targetValue = if (showNavBarGradient) 1f else 0f,
            animationSpec = tween(durationMillis = animationSpecDuration, easing = EaseInOut),
        )

        Box(
            modifier = modifier
                .recomposeTrafficLight()
                .size(screenWidthDp, imageHeightDp)
                .graphicsLayer {
                    // Turning clipping off lets the wide blur spread past the box bounds, and
                    // Decal treats pixels outside the image as transparent instead of repeating
                    // its edges.
                    clip = false
                    val blurRadius = 240.dp.toPx()
                    renderEffect = BlurEffect(blurRadius, blurRadius, TileMode.Decal)
                    // The left side is the layer property and the right side is the animated
                    // state; reading the state inside this block makes alpha changes redo only the
                    // layer.
                    this.alpha = alpha
                }
                .drawWithContent {
                    // Until the painter has a bitmap nothing is drawn; once it has one, the bitmap
                    // is scaled to the box size in pixels.
                    painter.imageBmp?.let { bmpImage ->
                        drawImage(
                            image = bmpImage.asImageBitmap(),
                            dstSize = IntSize(screenWidthDp.toPx().toInt(), imageHeightDp.toPx().toInt()),
                        )
                    }
                },
        )
    }
}
