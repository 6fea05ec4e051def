/*
 * Calls DreamArrowButton with the text "Sort by", the somil variation, collapsed status and
 * tvFilterButtonSelected set to true.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
internal fun DreamArrowButtonPreview5() {
    DreamArrowButton(
        "Sort by",
        VarArrowButton.Variation.somil,
        VarArrowButton.CollapseStatus.collapsed,
        "testTag",
        tvFilterButtonSelected = true
    )
}
