/*
 * Calls DreamArrowButton with the text "Sort by", the tisael variation, collapsed status and
 * tvFilterButtonSelected set to false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
internal fun DreamArrowButtonPreview8() {
    DreamArrowButton(
        "Sort by",
        VarArrowButton.Variation.tisael,
        VarArrowButton.CollapseStatus.collapsed,
        "testTag",
        tvFilterButtonSelected = false
    )
}
