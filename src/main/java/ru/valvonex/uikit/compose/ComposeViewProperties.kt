package ru.valvonex.uikit.compose

import androidx.compose.runtime.Immutable

/**
 * Position is fractional and size whole-numbered; all default to zero.
 */
@Immutable
data class ComposeViewProperties(
    var left: Float = 0f,
    var top: Float = 0f,
    var width: Int = 0,
    var height: Int = 0,
)
