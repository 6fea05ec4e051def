/*
 * Renders the "Длинные" item with RoundingMode.end, selected and enabled. It matches Preview22
 * except for the two state arguments.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
internal fun DreamSegmentControlItemPreview4() {
    // selectedState is a remembered MutableState starting at true, so the selected appearance
    // holds from the first composition.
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
        selectedState = remember { mutableStateOf(true) },
        enabled = true
    )
}
