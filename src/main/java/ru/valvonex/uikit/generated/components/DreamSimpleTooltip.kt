/*
 * Draws a tooltip as a box holding one text view. The box's background is a rounded rectangle
 * whose fill comes from the style and whose corner radius comes from the size. The text's
 * typography and colour come from the text slot, and the padding, fill and rounding come from the
 * root slot. All of these are looked up from the size and style arguments.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

/**
 * Базовый tooltip
 */
@Composable
public fun DreamSimpleTooltip(
  textStr: String,
  size: VarSimpleTooltip.Size,
  style: VarSimpleTooltip.Style,
  testTag: String,
  modifier: Modifier = Modifier
  ) {
  val slot = VarSimpleTooltip.text
  val textTypo = slot.typo(size)
  val textColor = slot.textColor(style)
  // The text view's tag is the caller's tag plus "-Text", so "testTag" becomes "testTag-Text".
  val textTestTag = testTag + "-Text"
  val rootSlot = VarSimpleTooltip.ROOT
  val paddingY = rootSlot.padY(size)
  val paddingX = rootSlot.padX(size)
  // The padding sits on the text rather than the box, so the drawn background extends around it.
  // paddingX and paddingY are each passed twice in alternating positions.
  val rootModifier = Modifier
    .reversablePadding(isRTL = false, paddingX, paddingY, paddingX, paddingY)
  Box(modifier = modifier.drawBehind { val fillColor = VarSimpleTooltip.ROOT.fillColor(style)
    // toPx needs the draw scope's density. Passing one radius for both axes gives circular
    // corners.
    val radius = VarSimpleTooltip.ROOT.rounding(size).toPx()
    drawRoundRect(color = fillColor, cornerRadius = CornerRadius(radius, radius)) }, contentAlignment = Alignment.TopStart) {
    DsKitTextView(text = textStr, typo = textTypo, textColor = textColor, modifier = rootModifier, testTag = textTestTag)
  }
}
