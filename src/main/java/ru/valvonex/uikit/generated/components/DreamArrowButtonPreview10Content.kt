/*
 * Shows a disabled, collapsed DreamArrowButton with the orual variation and the caption "Sort by".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

internal class DreamArrowButtonPreview10Content {
  @Composable
  operator fun invoke() {
    // Any parameter not passed here keeps DreamArrowButton's default.
    DreamArrowButton("Sort by", VarArrowButton.Variation.orual, collapseStatus = VarArrowButton.CollapseStatus.collapsed, "testTag",
        isEnabled = false)
  }
}
