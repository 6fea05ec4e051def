/*
 * Shows an enabled, expanded DreamArrowButton with the elthos variation and the caption "Sort by".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

internal class DreamArrowButtonPreview14Content {
  @Composable
  operator fun invoke() {
    // Any parameter not passed here keeps DreamArrowButton's default.
    DreamArrowButton("Sort by", VarArrowButton.Variation.elthos, collapseStatus = VarArrowButton.CollapseStatus.expanded, "testTag",
        isEnabled = true)
  }
}
