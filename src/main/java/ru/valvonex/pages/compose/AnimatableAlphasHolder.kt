package ru.valvonex.pages.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * Readers recompose only when a new array is assigned, not on element writes.
 */
@Immutable
@Stable
internal class AnimatableAlphasHolder {

    /**
     * One alpha per block row, from 0f (hidden) to 1f.
     */
    val alphas = mutableStateOf(emptyArray<Animatable<Float, AnimationVector1D>>())
}
