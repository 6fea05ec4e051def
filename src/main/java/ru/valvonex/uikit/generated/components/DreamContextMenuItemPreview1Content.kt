/*
 * Previews the same sample item as the other preview but with isEnabled false.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
internal fun DreamContextMenuItemPreview1() {
  DreamContextMenuItem(
    captionStr = "Копировать ссылку",
    iconName = "copy_20",
    testTag = "testTag",
    isEnabled = false,
  )
}
