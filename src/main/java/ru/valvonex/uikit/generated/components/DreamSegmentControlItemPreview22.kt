/*
 * Renders the "Длинные" item with RoundingMode.end, unselected and disabled. Preview4 is the same
 * call with both state arguments set to true.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

// Длинные
@Composable
internal fun DreamSegmentControlItemPreview22() {
    // Only the label and RoundingMode.end differ from the Preview21 call. Size, style,
    // TextAlign.left and the "testTag" argument are identical.
    DreamSegmentControlItem(
        false,
        "null",
        "Длинные",
        false,
        "null",
        VarSegmentControlItem.RoundingMode.end,
        VarSegmentControlItem.Size.lostia,
        VarSegmentControlItem.Style.inno,
        VarSegmentControlItem.TextAlign.left,
        "testTag",
        selectedState = remember { mutableStateOf(false) },
        enabled = false
    )
}
