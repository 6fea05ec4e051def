/*
 * Renders the "Рекомендации" item with vusmus size and arf style, selected and enabled. Preview23
 * is the same call with both states false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
internal fun DreamSegmentControlItemPreview5() {
    // Both state arguments are named, so they bind to the right parameters regardless of where
    // they appear after the positional list.
    DreamSegmentControlItem(
        false,
        "null",
        "Рекомендации",
        false,
        "null",
        VarSegmentControlItem.RoundingMode.both,
        VarSegmentControlItem.Size.vusmus,
        VarSegmentControlItem.Style.arf,
        VarSegmentControlItem.TextAlign.left,
        "testTag",
        selectedState = remember { mutableStateOf(true) },
        enabled = true
    )
}
