/*
 * Renders DreamArrowButton in the Compose preview pane with variation cazael, expanded but
 * disabled, showing a Cyrillic label instead of the Latin one.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun DreamArrowButtonPreview27() {
    DreamArrowButton(
        text = "Популярное",
        variation = VarArrowButton.Variation.cazael,
        collapse = VarArrowButton.CollapseStatus.expanded,
        testingTag = "testTag",
        enabled = false,
    )
}
