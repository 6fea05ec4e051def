/*
 * Renders the "Короткие серии" item selected and enabled, as the active counterpart of Preview21.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
internal fun DreamSegmentControlItemPreview3() {
    // mutableStateOf(true) starts the item selected, and remember keeps that MutableState across
    // recompositions instead of recreating it.
    DreamSegmentControlItem(
        false,
        "null",
        "Короткие серии",
        false,
        "null",
        VarSegmentControlItem.RoundingMode.start,
        VarSegmentControlItem.Size.lostia,
        VarSegmentControlItem.Style.inno,
        VarSegmentControlItem.TextAlign.left,
        "testTag",
        selectedState = remember { mutableStateOf(true) },
        enabled = true
    )
}
