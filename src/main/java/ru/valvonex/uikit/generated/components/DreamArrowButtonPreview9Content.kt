/*
 * Calls DreamArrowButton with the text "Sort by", the vasal variation, collapsed status and
 * tvFilterButtonSelected set to false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
internal fun DreamArrowButtonPreview9() {
    DreamArrowButton(
        "Sort by",
        VarArrowButton.Variation.vasal,
        VarArrowButton.CollapseStatus.collapsed,
        "testTag",
        tvFilterButtonSelected = false
    )
}
