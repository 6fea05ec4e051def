/*
 * Preview of the same checked, enabled, icon-free item as the vusmus preview but at size hastus,
 * still captioned "Text" with style semele, both-side rounding and left alignment. Remembering the
 * state keeps the checked value across recompositions.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
private fun DreamSegmentControlItemPreview1() {
    val state = remember { mutableStateOf(true) }
    DreamSegmentControlItem(
        hasIcon = false,
        iconName = "null",
        captionStr = "Text",
        hasRightIcon = false,
        rightIconName = "null",
        roundingMode = VarSegmentControlItem.RoundingMode.both,
        size = VarSegmentControlItem.Size.hastus,
        style = VarSegmentControlItem.Style.semele,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isChecked = state,
        isEnabled = true,
    )
}
