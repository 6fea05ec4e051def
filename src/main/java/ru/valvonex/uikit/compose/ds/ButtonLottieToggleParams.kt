/*
 * Parameters for a toggling Lottie button: one composition spec for each selection state, plus the
 * current state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import com.airbnb.lottie.compose.LottieCompositionSpec

@Immutable
data class ButtonLottieToggleParams(
    val unselectedSpec: LottieCompositionSpec,
    val selectedSpec: LottieCompositionSpec,
    val isSelected: Boolean,
) : ButtonLottieParams
