/*
 * Preview of an unchecked, enabled item captioned "Длинные", with end-only rounding, size lostia,
 * style inno, left alignment and no icons. The state starting at false is remembered, so
 * recomposition keeps the same state object and its current value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
private fun DreamSegmentControlItemPreview10() {
    val state = remember { mutableStateOf(false) }
    DreamSegmentControlItem(
        hasIcon = false,
        iconName = "null",
        captionStr = "Длинные",
        hasRightIcon = false,
        rightIconName = "null",
        roundingMode = VarSegmentControlItem.RoundingMode.end,
        size = VarSegmentControlItem.Size.lostia,
        style = VarSegmentControlItem.Style.inno,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isChecked = state,
        isEnabled = true,
    )
}
