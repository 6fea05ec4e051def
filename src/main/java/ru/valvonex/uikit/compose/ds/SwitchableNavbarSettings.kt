/*
 * Bundles what a switchable navbar uses: a secondary style, a mutable switch flag, an animation
 * duration and a float animatable for info block alpha.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.generated.organism.DsNavbar

@Immutable
data class SwitchableNavbarSettings(
    val secondaryStyleIn: DsNavbar.Style.BaseStyle,
    val switchState: MutableState<Boolean>,
    val switchAnimationDuration: Int,
    val infoBlockAlphaAnimation: Animatable<Float, AnimationVector1D>,
)
