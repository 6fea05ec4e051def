/*
 * Copies a layout's window position and measured pixel size into one shared ComposeViewProperties
 * object, changing it in place on each call.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal class ViewPropertiesReader(
  private val viewProperties: ComposeViewProperties
) : (LayoutCoordinates) -> Unit {

  override fun invoke(coordinates: LayoutCoordinates) {
    // Left and top come from the window bounds, which can be clipped, while width and height come
    // from the unclipped measured size.
    with(coordinates.boundsInWindow()) {
      viewProperties.apply {
        left = this@with.left
        top = this@with.top
        width = coordinates.size.width
        height = coordinates.size.height
      }
    }
  }
}
