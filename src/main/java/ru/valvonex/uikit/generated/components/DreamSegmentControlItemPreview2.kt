/*
 * Shows a disabled, selected hastus item in style semele, with iconStart "search_16" and
 * showIconStart true. It is the only shown preview with an icon flag set to true.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview2() {
    // iconEnd stays the string "null" with showIconEnd false, so only the start icon setting
    // differs from Preview14.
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
        showIconStart = true,
    )
}
