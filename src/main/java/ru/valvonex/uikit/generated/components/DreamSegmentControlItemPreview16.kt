/*
 * Shows a disabled, selected lostia item in style inno with a short Cyrillic label. Rounding is
 * end only, which matches the start-rounded Preview15.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview16() {
    // The only differences from Preview15 are the label text and the end rounding. isSelected is a
    // remembered state that starts at true.
    DreamSegmentControlItem(
        iconStart = "null",
        text = "Длинные",
        iconEnd = "null",
        showIconEnd = false,
        roundingMode = VarSegmentControlItem.RoundingMode.end,
        isEnabled = false,
        size = VarSegmentControlItem.Size.lostia,
        style = VarSegmentControlItem.Style.inno,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isSelected = remember { mutableStateOf(true) },
        showIconStart = false,
    )
}
