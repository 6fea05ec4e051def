/*
 * Supplies the text's top offset for each VarTextBadge.Size. Every branch, else included, returns
 * 0.dp, so the result never depends on the input.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * It is declared as an object, so one shared stateless instance serves all callers.
 * StrikeoutLineOffsetTop and TextHeight are classes and must be instantiated before they are
 * called.
 */
internal object TextOffsetTop : (VarTextBadge.Size)  -> Dp {
  override fun invoke(input: VarTextBadge.Size): Dp {
  	return if (input == VarTextBadge.Size.dadom) 0.dp
  else if (input == VarTextBadge.Size.klemud) 0.dp
  else if (input == VarTextBadge.Size.rupo) 0.dp
  else if (input == VarTextBadge.Size.nokro) 0.dp
  else if (input == VarTextBadge.Size.huxa) 0.dp
  else if (input == VarTextBadge.Size.dobra) 0.dp
  else if (input == VarTextBadge.Size.blasor) 0.dp
  else if (input == VarTextBadge.Size.dokuta) 0.dp
  else if (input == VarTextBadge.Size.blupra) 0.dp
  else if (input == VarTextBadge.Size.muxu) 0.dp
  else if (input == VarTextBadge.Size.nuboo) 0.dp
  else if (input == VarTextBadge.Size.matra) 0.dp
  else if (input == VarTextBadge.Size.pogok) 0.dp
  else 0.dp
  }	
}
