/*
 * Calls DreamArrowButton with the text "Популярное", the cazael variation, collapsed status and
 * tvFilterButtonSelected set to true.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
internal fun DreamArrowButtonPreview6() {
    DreamArrowButton(
        "Популярное",
        VarArrowButton.Variation.cazael,
        VarArrowButton.CollapseStatus.collapsed,
        "testTag",
        tvFilterButtonSelected = true
    )
}
