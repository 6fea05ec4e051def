/*
 * Renders DreamSegmentControlItem unselected and disabled. It matches Preview7 except for
 * "search_16" in the second position and enabled = false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
internal fun DreamSegmentControlItemPreview20() {
    // The first ten arguments are positional, so their order must follow DreamSegmentControlItem's
    // parameter list exactly.
    DreamSegmentControlItem(
        false,
        "search_16",
        "Text",
        false,
        "null",
        VarSegmentControlItem.RoundingMode.both,
        VarSegmentControlItem.Size.hastus,
        VarSegmentControlItem.Style.semele,
        VarSegmentControlItem.TextAlign.left,
        "testTag",
        selectedState = remember { mutableStateOf(false) },
        enabled = false
    )
}
