/*
 * Renders DreamArrowButton in the Compose preview pane with variation somil, expanded but
 * disabled, using a fixed label and test tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun DreamArrowButtonPreview26() {
    DreamArrowButton(
        text = "Sort by",
        variation = VarArrowButton.Variation.somil,
        collapse = VarArrowButton.CollapseStatus.expanded,
        testingTag = "testTag",
        enabled = false,
    )
}
