/*
 * Immutable pairing of a text with an optional color, null when unset.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ExtraData(
    val text: String,
    val color: Color? = null
)
