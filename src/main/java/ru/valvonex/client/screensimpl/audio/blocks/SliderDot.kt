/*
 * Draws one dot of a slider indicator as a dim track with a brighter bar on top whose width
 * animates. The dot's distance from a point three places past the current page in dotPage decides
 * its state. PromoSliderAnimation sizes the outer box from that state. An effect then grows the
 * centre dot's bar over 12 seconds, shrinks other bars in 200 ms, or snaps all to default when
 * inactive.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

import ru.valvonex.client.screensimpl.audio.utils.PromoSliderAnimation
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.withAlpha
import ru.valvonex.dskt.generated.atom.DsColor

@Composable
internal fun LazyItemScope.SliderDot(
    index: Int,
    dotPage: MutableIntState,
    isActive: Boolean, // при false ширина сразу сбрасывается без анимации
    shape: RoundedCornerShape
) {
    // For example, with dotPage 2, index 5 gives distance 0 (the centre), index 3 gives 2 (within
    // range) and index 0 gives 5.
    val distance = abs(index - dotPage.intValue - 3)
    val isCenter = distance == 0
    val withinRange = distance <= 2 // точки не дальше 2 от центральной

    // Remembered so the width survives recompositions and each animation starts from the current
    // value.
    val animatedWidth = remember { Animatable(DEFAULT_DOT_WIDTH, Dp.VectorConverter) }

    Box(
        modifier = with(PromoSliderAnimation) {
            Modifier.recomposeTrafficLight().height(4.dp).animateDot(isCenter, withinRange)
        }
    ) {
        // Track layer that fills the outer box at 32% alpha.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .background(DsColor.sofia.withAlpha(0.32f), shape),
        )

        // Reads animatedWidth.value, so this bar is redrawn on every animation frame.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .size(width = animatedWidth.value, height = 4.dp)
                .background(DsColor.sofia.color, shape),
        )
    }

    // Restarts when centre or active state changes, and the new animateTo cancels the running one,
    // so a dot leaving the centre shrinks from whatever width it had reached.
    LaunchedEffect(isCenter, isActive) {
        if (isActive) {
            if (isCenter) {
                animatedWidth.animateTo(SELECTED_DOT_WIDTH, tween(durationMillis = 12000, easing = LinearEasing))
            } else {
                animatedWidth.animateTo(DEFAULT_DOT_WIDTH, animationSpec = tween(durationMillis = 200, easing = EaseInOut))
            }
        } else {
            animatedWidth.snapTo(DEFAULT_DOT_WIDTH)
        }
    }
}
