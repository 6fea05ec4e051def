/*
 * Holds one check bar preview's checked state, caption, progress value and size.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsCheckBar

@Immutable
data class CheckBarPreviewItem(
    val isChecked: Boolean,
    val caption: String,
    val valueProgress: Float,
    val sizeIn: DsCheckBar.Size.BaseSize,
)
