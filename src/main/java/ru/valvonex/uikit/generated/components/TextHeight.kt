/*
 * Returns the text height in Dp for each VarTextBadge.Size from a fixed if/else chain.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class TextHeight : (VarTextBadge.Size)  -> Dp {
  override fun invoke(input: VarTextBadge.Size): Dp {
  	// Three heights occur. klemud, huxa, dobra, blasor and dokuta get 12.dp, matra alone gets
  	// 20.dp, and the rest get 16.dp, including unlisted sizes through else.
  	// StrikeoutLineOffsetTop's values follow these heights.
  	return if (input == VarTextBadge.Size.dadom) 16.dp
  else if (input == VarTextBadge.Size.klemud) 12.dp
  else if (input == VarTextBadge.Size.rupo) 16.dp
  else if (input == VarTextBadge.Size.nokro) 16.dp
  else if (input == VarTextBadge.Size.huxa) 12.dp
  else if (input == VarTextBadge.Size.dobra) 12.dp
  else if (input == VarTextBadge.Size.blasor) 12.dp
  else if (input == VarTextBadge.Size.dokuta) 12.dp
  else if (input == VarTextBadge.Size.blupra) 16.dp
  else if (input == VarTextBadge.Size.muxu) 16.dp
  else if (input == VarTextBadge.Size.nuboo) 16.dp
  else if (input == VarTextBadge.Size.matra) 20.dp
  else if (input == VarTextBadge.Size.pogok) 16.dp
  else 16.dp
  }	
}
