/*
 * Renders a "Text" item with vusmus size and semele style, unselected but enabled. Preview7
 * differs only in using hastus size.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
internal fun DreamSegmentControlItemPreview6() {
    // Selection starts false while enabled is true. This makes it the only vusmus call here with
    // that combination.
    DreamSegmentControlItem(
        false,
        "null",
        "Text",
        false,
        "null",
        VarSegmentControlItem.RoundingMode.both,
        VarSegmentControlItem.Size.vusmus,
        VarSegmentControlItem.Style.semele,
        VarSegmentControlItem.TextAlign.left,
        "testTag",
        selectedState = remember { mutableStateOf(false) },
        enabled = true
    )
}
