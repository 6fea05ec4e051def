/*
 * Renders a "Text" item with RoundingMode.both, hastus size and semele style, unselected but
 * enabled.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
internal fun DreamSegmentControlItemPreview7() {
    // Preview20 repeats this call with "search_16" in the second position and enabled = false, so
    // the pair isolates those two arguments.
    DreamSegmentControlItem(
        false,
        "null",
        "Text",
        false,
        "null",
        VarSegmentControlItem.RoundingMode.both,
        VarSegmentControlItem.Size.hastus,
        VarSegmentControlItem.Style.semele,
        VarSegmentControlItem.TextAlign.left,
        "testTag",
        selectedState = remember { mutableStateOf(false) },
        enabled = true
    )
}
