package ru.valvonex.uikit.compose

import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable

/**
 * Position is fractional and size whole-numbered; all default to zero.
 */
data class ComposeViewProperties(
    var left: Float = 0f,
    var top: Float = 0f,
    var width: Int = 0,
    var height: Int = 0,
)

/** A [ComposeViewProperties] kept across recompositions, for a view to report where it lies. */
@Composable
fun rememberViewProperties(): ComposeViewProperties = remember { ComposeViewProperties() }
