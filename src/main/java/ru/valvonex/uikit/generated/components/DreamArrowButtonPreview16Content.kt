/*
 * Shows an enabled, expanded DreamArrowButton with the vasal variation and the caption "Sort by".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

internal class DreamArrowButtonPreview16Content {
  @Composable
  operator fun invoke() {
    // Any parameter not passed here keeps DreamArrowButton's default.
    DreamArrowButton("Sort by", VarArrowButton.Variation.vasal, collapseStatus = VarArrowButton.CollapseStatus.expanded, "testTag",
        isEnabled = true)
  }
}
