/*
 * Renders a navbar logo as one image in a Box pinned to the top-start corner. The icon, colorset,
 * height and aspect ratio all come from VarNavbarLogoBlock, so the composable takes no content
 * arguments.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamNavbarLogoBlock(
  testTag: String,
  modifier: Modifier = Modifier,
) {
  val soleaItemCompanion = SoleaItem
  val variables = VarNavbarLogoBlock

  Box(modifier, contentAlignment = Alignment.TopStart) {
    // The painter is built from the logo's icon reference and colorset, so changing either entry
    // in VarNavbarLogoBlock changes what is drawn.
    val poster = rememberSoleaPainter(
      SoleaItem(
        variables.logo.iconRef,
        variables.logo.colorset
      ),
      1f
    )
    Image(
      poster,
      contentDescription = "content description: NavbarLogoBlock-logo",
      modifier = Modifier.height(variables.logo.height).fillMaxWidth(1f).aspectRatio(
        variables.logo.aspectRatio
      )
    )
  }
}

@PreviewCombo
@Composable
fun DreamNavbarLogoBlockPreview0() {
  // The preview passes only a tag and keeps the default Modifier.
  DreamNavbarLogoBlock(
    testTag = "testTag",
  )
}
