/*
 * Shows one disabled, selected DreamSegmentControlItem in the Compose preview pane, with size
 * vusmus, style semele, rounding both and left-aligned text, and with both icon flags set to
 * false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DreamSegmentControlItemPreview12() {
    // The icon arguments are the four-character string "null", not Kotlin null. isSelected is a
    // remembered MutableState that starts at true, so the same state object survives
    // recomposition.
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
        isSelected = remember { mutableStateOf(true) },
        showIconStart = false,
    )
}
