/*
 * Draws a fixed-width clickable row holding one icon, and shows it in two previews. The focus
 * requester comes from the provider, gets the test tag, then goes to combinedClickable with
 * onClick; the icon's painter, size and vertical alignment all come from VarContextButton.icon.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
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
fun DreamContextButton(
  style: VarContextButton.Style,
  aTestTag: String,
  modifier: Modifier = Modifier,
  focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
  onClick: () -> Unit = {},
) {
  // The provider is called each time this function runs, and the tag is set before the Row uses
  // the requester.
  val focusRequester = focusRequesterProvider()
  focusRequester.aTestTag = aTestTag
  Row(
    modifier = modifier
      .width(VarContextButton.ROOT.width)
      .combinedClickable(onClick = onClick, focusRequester = focusRequester),
    verticalAlignment = Alignment.Top,
  ) {
    // The style is used only here, to pick the icon's colorset, and the painter is requested at
    // scale 1.0f.
    Image(
      painter = rememberSoleaPainter(SoleaItem(VarContextButton.icon.iconRef, VarContextButton.icon.colorset(style)), 1.0f),
      contentDescription = "content description: ContextButton-icon",
      modifier = Modifier
        .height(VarContextButton.icon.height)
        .width(VarContextButton.icon.width)
        .align(VarContextButton.icon.gravityY.gravityYToAlignment()),
    )
  }
}

/**
 * The two previews differ only in style, aran here and kabini below.
 */
@Preview
@Composable
fun DreamContextButtonPreview0() {
  DreamContextButton(
    style = VarContextButton.Style.aran,
    aTestTag = "testTag",
  )
}

@Preview
@Composable
fun DreamContextButtonPreview1() {
  DreamContextButton(
    style = VarContextButton.Style.kabini,
    aTestTag = "testTag",
  )
}
