/*
 * Previews the icon container once for each of four styles, stacked in a column. Every entry uses
 * the same lock icon, so only the style differs between them.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.utils.SoleaItem

@PreviewPixel5
@Composable
private fun DsKitIconContainerPreview() {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Adding a style to this list adds one more stacked preview entry.
    for (style in listOf(
      DsIconContainer.Style.Amin,
      DsIconContainer.Style.Ardel,
      DsIconContainer.Style.Jovan,
      DsIconContainer.Style.Momo,
    )) {
      // An explicit soleaItem means each style's own iconData is never shown here. screenWidth is
      // left at its default, so the preview device's width picks the narrow or wide design.
      DsKitIconContainer(
        modifier = Modifier
          .padding(20.dp)
          .size(120.dp),
        soleaItem = SoleaItem(SoleaTypedItem.lock_16, SoleaColors.bypass),
        testTag = "",
        styleIn = style,
      )
    }
  }
}
