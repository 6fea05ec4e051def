/*
 * Immutable caption record with an optional color and icon, plus an alpha that defaults to 1f.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.uikit.utils.SoleaItem

@Immutable
data class ExtraMetaData(
    val caption: String,
    val captionColor: Color? = null,
    val iconData: SoleaItem? = null,
    val alpha: Float = 1f
)
