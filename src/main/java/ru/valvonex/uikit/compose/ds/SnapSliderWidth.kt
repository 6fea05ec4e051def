/*
 * Jumps the slider width to the Narrow style's default width, converted to pixels with the given
 * density. Any slider animation that is running gets cancelled.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import ru.valvonex.dskt.generated.organism.DsSliderButton

private suspend fun snapSliderWidth(
    sliderWidthPx: Animatable<Float, AnimationVector1D>,
    density: Density,
    common: DsSliderButton.Narrow,
) {
    sliderWidthPx.snapTo(
        with(density) { common.defaultSliderWidth.toPx() },
    )
}
