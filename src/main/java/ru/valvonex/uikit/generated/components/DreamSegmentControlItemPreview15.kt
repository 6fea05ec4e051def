/*
 * Shows a disabled, selected item with a Cyrillic label, size lostia and style inno. Rounding is
 * start only, so it is the start half of a pair with Preview16.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview15() {
    // The label is longer than "Text" and alignment is left. The remembered state holds isSelected
    // at true, and no icon is enabled.
    DreamSegmentControlItem(
        iconStart = "null",
        text = "Короткие серии",
        iconEnd = "null",
        showIconEnd = false,
        roundingMode = VarSegmentControlItem.RoundingMode.start,
        isEnabled = false,
        size = VarSegmentControlItem.Size.lostia,
        style = VarSegmentControlItem.Style.inno,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isSelected = remember { mutableStateOf(true) },
        showIconStart = false,
    )
}
