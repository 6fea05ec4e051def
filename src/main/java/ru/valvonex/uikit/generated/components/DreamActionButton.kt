/*
 * Draws a fixed-width, icon-only button that runs onClick when clicked through combinedClickable,
 * which also receives the button's D-pad focus requester. The caller's style picks the icon's
 * colour set from VarActionButton, and the width and the icon's vertical gravity also come from
 * there. The preview renders one style with default focus and a no-op click.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Composable
public fun DreamActionButton(
    iconName: String,
    style: VarActionButton.Style,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
  // The provider is invoked on every recomposition, and the test tag is written each time, so the
  // requester always carries the current testTag.
  val dpadFocusState = focusRequesterProvider()
  dpadFocusState.aTestTag = testTag

  // The caller's modifier comes first, so the fixed width and click handling apply on top of it.
  Row(
    modifier = modifier
      .width(VarActionButton.ROOT.width)
      .combinedClickable(
        onClick = onClick,
        focusRequester = dpadFocusState
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The icon fills the row, has no accessibility description, and is aligned vertically by
    // VarActionButton.icon.gravityY.
    Image(
      painter = rememberSoleaPainter(SoleaItem.iconOf(iconName, VarActionButton.icon.colorset(style)), 1f),
      contentDescription = null,
      modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .align(gravityYToAlignment(VarActionButton.icon.gravityY)),
    )
  }
}

@Composable
@Preview(name = "DreamActionButton #0", group = "@designModel")
internal fun DreamActionButtonPreview0() {
  // Modifier, focus provider and onClick keep their defaults.
  DreamActionButton(
    iconName = "download_20",
    style = VarActionButton.Style.limaik,
    testTag = "testTag",
  )
}
