/*
 * Shows the Preview12 arguments in the unselected state: a disabled vusmus item in style semele,
 * with rounding both and both icon flags false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview18() {
    // The remembered MutableState starts at false here, and that start value is the only argument
    // that differs from Preview12.
    DreamSegmentControlItem(
        iconStart = "null",
        text = "Text",
        iconEnd = "null",
        showIconEnd = false,
        roundingMode = VarSegmentControlItem.RoundingMode.both,
        isEnabled = false,
        size = VarSegmentControlItem.Size.vusmus,
        style = VarSegmentControlItem.Style.semele,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isSelected = remember { mutableStateOf(false) },
        showIconStart = false,
    )
}
