/*
 * Renders DreamArrowButton in the Compose preview pane with variation orual, collapsed and
 * enabled, using a fixed label and test tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun DreamArrowButtonPreview3() {
    DreamArrowButton(
        text = "Sort by",
        variation = VarArrowButton.Variation.orual,
        collapse = VarArrowButton.CollapseStatus.collapsed,
        testingTag = "testTag",
        enabled = true,
    )
}
