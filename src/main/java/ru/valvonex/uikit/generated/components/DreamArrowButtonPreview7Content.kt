/*
 * Calls DreamArrowButton with the text "Sort by", the elthos variation, collapsed status and
 * tvFilterButtonSelected set to false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
internal fun DreamArrowButtonPreview7() {
    DreamArrowButton(
        "Sort by",
        VarArrowButton.Variation.elthos,
        VarArrowButton.CollapseStatus.collapsed,
        "testTag",
        tvFilterButtonSelected = false
    )
}
