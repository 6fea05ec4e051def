/*
 * Combines a slider item's state with its progress state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

@Immutable
data class SliderItem(
    val state : SliderItemState,
    val progressState : SliderItemProgressState
)
