/*
 * Describes one segment of a segment control: index, caption, observable selection state, optional
 * rounding mode, and optional left and right icons.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import ru.valvonex.dskt.generated.organism.DsSegmentControlItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Not a data class, so two items compare by reference.
 */
@Stable
class SegmentControlItem(
    val index: Int,
    val captionText: String,
    isEnabled: Boolean = true,
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
    val roundingMode: DsSegmentControlItem.RoundingMode.BaseRoundingMode? = null,
    val hasIcon: Boolean = false,
    val iconItem: SoleaItem? = null,
    val hasRightIcon: Boolean = false,
    val rightIconItem: SoleaItem? = null,
){
}
