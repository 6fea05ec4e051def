/*
 * Renders DreamArrowButton in the Compose preview pane with variation andel, collapsed and
 * enabled, using a fixed label and test tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun DreamArrowButtonPreview4() {
    DreamArrowButton(
        text = "Sort by",
        variation = VarArrowButton.Variation.andel,
        collapse = VarArrowButton.CollapseStatus.collapsed,
        testingTag = "testTag",
        enabled = true,
    )
}
