/*
 * Animation frame callback that copies each frame's animated value into the given TopAppBarState.
 */
package ru.valvonex.uikit.compose.custom.customtopbar

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.TopAppBarState

internal class SettleAppBarSnap(
    private val state: TopAppBarState,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(snapTo: AnimationScope<Float, AnimationVector1D>) {
        // This sets the offset outright rather than by delta, so any earlier offset is simply
        // replaced.
        state.heightOffset = snapTo.value
    }
}
