/*
 * Preview of an unchecked, enabled item captioned "Рекомендации", using style arf, size vusmus,
 * both-side rounding and left alignment, without icons. The remembered state holds the checked
 * flag across recompositions.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
private fun DreamSegmentControlItemPreview11() {
    val state = remember { mutableStateOf(false) }
    DreamSegmentControlItem(
        hasIcon = false,
        iconName = "null",
        captionStr = "Рекомендации",
        hasRightIcon = false,
        rightIconName = "null",
        roundingMode = VarSegmentControlItem.RoundingMode.both,
        size = VarSegmentControlItem.Size.vusmus,
        style = VarSegmentControlItem.Style.arf,
        textAlign = VarSegmentControlItem.TextAlign.left,
        testTag = "testTag",
        isChecked = state,
        isEnabled = true,
    )
}
