/*
 * Draws one context-menu row with a caption on the left and an icon after it, taking sizes,
 * colors, typography and alignment from VarContextMenuItem. One touch-and-focus state, built from
 * the focus-requester provider, feeds both the animated fill color and combinedClickable, so the
 * background color and click handling read the same state. isEnabled is passed both to the click
 * handler and to the root opacity.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.utils.SoleaItem

@Composable
public fun DreamContextMenuItem(
  captionStr: String,
  iconName: String,
  testTag: String,
  modifier: Modifier = Modifier,
  focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
  isEnabled: Boolean = true,
  onClick: () -> Unit = {}
) {
  // The provider goes into the remembered state and is also called directly below, so the state
  // and the clickable both get the requester this provider returns.
  val touchFocusState = rememberTouchAndFocusState(focusRequesterProvider)
  val focusRequester = focusRequesterProvider()
  // Runs on every recomposition, so the requester always carries the current testTag.
  focusRequester.aTestTag = testTag
  // The result is a State whose value is read only inside drawBehind, so color changes cause a
  // redraw.
  val rootFillColor = touchFocusState.animateTouchFocusColor(
    "fillColor",
    { 0 },
    { VarContextMenuItem.ROOT.fillColor(it) },
  )
  // The item layout is never mirrored
  val isRtl = remember { false }
  // Order matters: graphicsLayer comes first, so its alpha covers the background and both
  // children.
  Row(
    modifier = modifier
      .graphicsLayer { alpha = VarContextMenuItem.ROOT.opacity(isEnabled) }
      .height(VarContextMenuItem.ROOT.height)
      .drawBehind { drawRoundRect(color = rootFillColor.value) }
      .combinedClickable(
        onClick = onClick,
        focusCriteria = focusRequester,
        isEnabled = isEnabled,
        touchAndFocusState = touchFocusState,
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The caption gets the root's left and right padding and is aligned vertically by its own
    // gravityY.
    DsKitTextView(
      VarContextMenuItem.caption.typo,
      VarContextMenuItem.caption.textColor,
      testTag + "-CaptionText",
      Modifier.reversablePadding(
        isReversed = isRtl,
        start = VarContextMenuItem.ROOT.padLeft,
        end = VarContextMenuItem.ROOT.padRight,
      ).align(
        VarContextMenuItem.caption.gravityY.gravityYToAlignment(),
      ),
      text = captionStr,
      line = VarContextMenuItem.caption.lineCount,
      textAlign = VarContextMenuItem.caption.gravityX.gravityToTextAlign(),
    )
    val drawableProvider = rememberSoleaPainter(SoleaItem.iconOf(iconName, VarContextMenuItem.icon.colorset), 1f)
    // The Row measures the caption first, so fillMaxWidth gives the icon only the width left after
    // the caption, and the full row height.
    Image(
      painter = drawableProvider,
      contentDescription = "content description: ContextMenuItem-icon",
      modifier = Modifier.reversablePadding(
        isReversed = isRtl,
        start = VarContextMenuItem.icon.offsetLeft,
        end = VarContextMenuItem.ROOT.padRight,
      ).fillMaxHeight(1f)
        .fillMaxWidth(1f)
        .align(
          VarContextMenuItem.icon.gravityY.gravityYToAlignment(),
        ),
    )
  }
}
