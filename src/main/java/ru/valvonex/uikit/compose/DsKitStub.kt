/*
 * Draws a full-width placeholder block, sized by aspect ratio, that pulses between the style's
 * fill color at full and at 0.48 opacity. A remembered Animatable holds the color, a looping
 * coroutine drives it while the stub is visible, and the Box reads its value on each frame.
 */
package ru.valvonex.uikit.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.dskt.generated.organism.DsStub

@Composable
internal fun DsKitStub(
    modifier: Modifier = Modifier,
    aspectRatio: Float,
    style: DsStub.Style.BaseStyle = DsStub.Style.Dadel,
    isVisible: Boolean = true,
) {
    val colorStart = style.fillBaseColor.copy(alpha = 1f)
    val colorEnd = style.fillBaseColor.copy(alpha = 0.48f)
    // The Animatable is remembered without keys, so the animated color persists across
    // recompositions, and colors are interpolated in linear sRGB.
    val blinkColorAni = remember {
        Animatable(colorStart, Color.VectorConverter(ColorSpaces.LinearSrgb))
    }

    // When isVisible turns false, the effect leaves composition, which cancels the loop and
    // freezes the color while the block fades out.
    if (isVisible) LaunchedEffect(
        key1 = blinkColorAni
    ) {
        launch {
            // Each instance waits a random 0 to 999 ms before starting, so several stubs do not
            // pulse in unison.
            delay((Math.random() * 1000).toLong())

            var reverse = true
            // reverse starts true, so the first leg goes to 0.48 alpha and the next returns to
            // full alpha. Each leg takes 1000 ms, giving a 2 s cycle.
            while (true) {
                blinkColorAni.animateTo(
                    targetValue = if (reverse) colorEnd else colorStart,
                    animationSpec = tween(durationMillis = 1000),
                )
                reverse = reverse.not()
            }
        }
    }

    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(animationSpec = snap()),
        exit = fadeOut(animationSpec = tween(durationMillis = 1000)),
    ) {
        Box(
            modifier = modifier.fillMaxWidth().aspectRatio(aspectRatio)
                .background(
                    color = blinkColorAni.value,
                    shape = RectangleShape,
                ),
        )
    }
}
