/*
 * Shows a disabled, selected DreamSegmentControlItem with a Cyrillic label, size vusmus, style arf
 * and rounding both. Both icon flags are false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview17() {
    // Apart from the text, this call differs from Preview12 only in style, arf instead of semele,
    // so the two previews compare those styles.
    DreamSegmentControlItem(
        iconStart = "null",
        text = "Рекомендации",
        iconEnd = "null",
        showIconEnd = false,
        roundingMode = VarSegmentControlItem.RoundingMode.both,
        isEnabled = false,
        size = VarSegmentControlItem.Size.vusmus,
        style = VarSegmentControlItem.Style.arf,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isSelected = remember { mutableStateOf(true) },
        showIconStart = false,
    )
}
