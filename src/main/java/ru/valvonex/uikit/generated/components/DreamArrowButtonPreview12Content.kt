/*
 * Shows a disabled, collapsed DreamArrowButton with the somil variation and the caption "Sort by".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

internal class DreamArrowButtonPreview12Content {
  @Composable
  operator fun invoke() {
    // Any parameter not passed here keeps DreamArrowButton's default.
    DreamArrowButton("Sort by", VarArrowButton.Variation.somil, collapseStatus = VarArrowButton.CollapseStatus.collapsed, "testTag",
        isEnabled = false)
  }
}
