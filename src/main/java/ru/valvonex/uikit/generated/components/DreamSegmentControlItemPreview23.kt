/*
 * Renders the "Рекомендации" item with RoundingMode.both, vusmus size and arf style, unselected
 * and disabled. Preview5 passes identical values with selection and enabled both true.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

// Рекомендации
@Composable
internal fun DreamSegmentControlItemPreview23() {
    // Every call in these previews passes TextAlign.left and "testTag", so only rounding, size,
    // style, label and the two states vary.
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
        selectedState = remember { mutableStateOf(false) },
        enabled = false
    )
}
