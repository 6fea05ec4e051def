/*
 * Shows a disabled, selected DreamSegmentControlItem in the preview pane. It uses the same
 * arguments as Preview12 except that size is hastus, so the two previews compare those sizes.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview13() {
    // This call passes the string "null" for both icons with both show flags off. The remembered
    // state keeps isSelected at true across recompositions.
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
        isSelected = remember { mutableStateOf(true) },
        showIconStart = false,
    )
}
