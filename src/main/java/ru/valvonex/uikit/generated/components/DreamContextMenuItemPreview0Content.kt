/*
 * Previews the item enabled, with a sample caption, the copy_20 icon and a fixed tag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable

@Composable
internal fun DreamContextMenuItemPreview0() {
  DreamContextMenuItem(
    captionStr = "Копировать ссылку",
    iconName = "copy_20",
    testTag = "testTag",
    isEnabled = true,
  )
}
