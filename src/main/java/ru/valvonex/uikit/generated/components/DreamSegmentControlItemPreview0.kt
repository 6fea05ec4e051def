/*
 * Preview of a checked, enabled item captioned "Text", with no icons, both-side rounding, size
 * vusmus, style semele and left alignment. The checked flag is remembered, so it survives
 * recomposition; the icon names are the literal string "null", not Kotlin null.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
private fun DreamSegmentControlItemPreview0() {
    val state = remember { mutableStateOf(true) }
    DreamSegmentControlItem(
        hasIcon = false,
        iconName = "null",
        captionStr = "Text",
        hasRightIcon = false,
        rightIconName = "null",
        roundingMode = VarSegmentControlItem.RoundingMode.both,
        size = VarSegmentControlItem.Size.vusmus,
        style = VarSegmentControlItem.Style.semele,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isChecked = state,
        isEnabled = true,
    )
}
