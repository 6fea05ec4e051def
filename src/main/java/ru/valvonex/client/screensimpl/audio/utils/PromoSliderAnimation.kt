/*
 * Animates a slider indicator dot between three looks: hidden, visible and selected. Each look is
 * a DotState that pairs an alpha with a width. The converter packs that pair into a two-component
 * vector so Compose can animate both values together. The modifier chooses the target look from
 * its two flags and applies the animated alpha and width.
 */
package ru.valvonex.client.screensimpl.audio.utils

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.tweenIfSupported

object PromoSliderAnimation {
    /**
     * Width travels as its raw dp value and is rebuilt with dp on the way back.
     */
    private val twoWayConverter = TwoWayConverter<DotState, AnimationVector2D>(
        convertToVector = {
            AnimationVector2D(it.alpha, it.width.value)
        },
        convertFromVector = {
            DotState(alpha = it.v1, width = it.v2.dp)
        }
    )
    private val idleState = DotState(
        alpha = 0f,
        width = 0.dp
    )
    private val visibleState = DotState(
        alpha = 0.32f,
        width = 4.dp
    )
    private val selectedState = DotState(
        alpha = 1f,
        width = 12.dp
    )

    fun Modifier.animateDot(
        isSelected: Boolean,
        isVisible: Boolean
    ): Modifier = composed(NoInspectorInfo) {
        // Selection outranks visibility, so a dot that is selected but marked invisible still
        // animates to full alpha and 12 dp.
        val animationState by animateValueAsState(
            targetValue = if (isSelected) selectedState else if (isVisible) visibleState else idleState,
            typeConverter = twoWayConverter,
            animationSpec = tweenIfSupported<DotState>(durationMillis = 200, easing = EaseInOut)
        )

        Modifier
        .recomposeTrafficLight()
        .alpha(animationState.alpha)
        .width(animationState.width)
    }

    private data class DotState(val alpha: Float, val width: Dp)
}
