/*
 * Shows a disabled, selected hastus item in style semele. Unlike Preview13, iconStart names
 * "search_16", while showIconStart stays false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview14() {
    // Compare this call with Preview2, which passes the same icon name with showIconStart true.
    // Together they show the item with the flag off and on.
    DreamSegmentControlItem(
        iconStart = "search_16",
        text = "Text",
        iconEnd = "null",
        showIconEnd = false,
        roundingMode = VarSegmentControlItem.RoundingMode.both,
        isEnabled = false,
        size = VarSegmentControlItem.Size.hastus,
        style = VarSegmentControlItem.Style.semele,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isSelected = remember { mutableStateOf(true) },
        showIconStart = false,
    )
}
