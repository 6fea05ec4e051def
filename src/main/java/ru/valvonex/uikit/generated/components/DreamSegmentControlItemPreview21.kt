/*
 * Renders the "Короткие серии" item with RoundingMode.start, lostia size and inno style,
 * unselected and disabled. Preview3 passes the same values but selected and enabled.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

// Короткие серии
@Composable
internal fun DreamSegmentControlItemPreview21() {
    // remember creates the selection state as false only on first composition, rather than
    // resetting it on each recomposition.
    DreamSegmentControlItem(
        false,
        "null",
        "Короткие серии",
        false,
        "null",
        VarSegmentControlItem.RoundingMode.start,
        VarSegmentControlItem.Size.lostia,
        VarSegmentControlItem.Style.inno,
        VarSegmentControlItem.TextAlign.left,
        "testTag",
        selectedState = remember { mutableStateOf(false) },
        enabled = false
    )
}
