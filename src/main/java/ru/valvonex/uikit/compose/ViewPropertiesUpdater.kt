/*
 * Records the same four values as ViewPropertiesReader, but puts them in a new
 * ComposeViewProperties object on each call rather than changing the old one.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal class ViewPropertiesUpdater(
  private val viewProperties: MutableState<ComposeViewProperties>
) : (LayoutCoordinates) -> Unit {

  override fun invoke(coordinates: LayoutCoordinates) {
    with(coordinates.boundsInWindow()) {
      // Assigning a new object writes to the state, so anything that reads viewProperties in a
      // snapshot is notified of the new values.
      viewProperties.value = ComposeViewProperties().apply {
        left = this@with.left
        top = this@with.top
        width = coordinates.size.width
        height = coordinates.size.height
      }
    }
  }
}
