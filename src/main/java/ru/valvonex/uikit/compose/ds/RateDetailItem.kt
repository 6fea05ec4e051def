/*
 * Holds a caption, a progress value and a checked flag; each instance gets its own MutableState,
 * starting false.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
data class RateDetailItem(
    val caption: String,
    val valueProgress: Float,
    val isChecked: MutableState<Boolean> = mutableStateOf(false),
)
