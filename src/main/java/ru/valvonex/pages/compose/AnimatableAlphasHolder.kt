package ru.valvonex.pages.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * Readers recompose only when a new array is assigned, not on element writes.
 */
@Immutable
@Stable
internal class AnimatableAlphasHolder {

    val alphas = mutableStateOf(emptyArray<Animatable<*, *>>())
}
