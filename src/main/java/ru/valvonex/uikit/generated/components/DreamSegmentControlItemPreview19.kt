/*
 * Shows the Preview13 arguments in the unselected state: a disabled hastus item in style semele,
 * with rounding both and no icons shown.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview19() {
    // isSelected starts false in remembered state. The size, style and flags stay the same as
    // Preview13, so the two previews compare selected and unselected.
    DreamSegmentControlItem(
        iconStart = "null",
        text = "Text",
        iconEnd = "null",
        showIconEnd = false,
        roundingMode = VarSegmentControlItem.RoundingMode.both,
        isEnabled = false,
        size = VarSegmentControlItem.Size.hastus,
        style = VarSegmentControlItem.Style.semele,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isSelected = remember { mutableStateOf(false) },
        showIconStart = false,
    )
}
