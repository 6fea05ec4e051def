/*
 * Shows a disabled, collapsed DreamArrowButton with the cazael variation and a Russian caption.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

internal class DreamArrowButtonPreview13Content {
  @Composable
  operator fun invoke() {
    // Any parameter not passed here keeps DreamArrowButton's default.
    DreamArrowButton("Популярное", VarArrowButton.Variation.cazael, collapseStatus = VarArrowButton.CollapseStatus.collapsed,
        "testTag", isEnabled = false)
  }
}
