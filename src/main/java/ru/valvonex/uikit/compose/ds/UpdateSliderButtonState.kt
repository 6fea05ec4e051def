/*
 * Maps progress to a button state by checking thresholds from the top down.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private fun updateSliderButtonState(
    sliderButtonState: MutableState<SliderButtonState>,
    progress: State<Float>,
) {
    // For example, 1 gives FILLED, 0.5 or 0.7 gives SECOND_PART_SWIPED, 0.2 gives
    // FIRST_PART_SWIPED, and 0 or any negative value gives DEFAULT. Only exactly 1 counts as
    // filled.
    sliderButtonState.value = when {
        progress.value == 1f -> SliderButtonState.FILLED
        progress.value >= 0.5f -> SliderButtonState.SECOND_PART_SWIPED
        progress.value > 0f -> SliderButtonState.FIRST_PART_SWIPED
        else -> SliderButtonState.DEFAULT
    }
}
