/*
 * Gives the strikeout line's top offset in Dp for each VarTextBadge.Size from a fixed if/else
 * chain.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class StrikeoutLineOffsetTop : (VarTextBadge.Size)  -> Dp {
  override fun invoke(input: VarTextBadge.Size): Dp {
  	// In every branch the offset equals (TextHeight − 2.dp) / 2 for the same size: 16.dp gives
  	// 7.dp, 12.dp gives 5.dp and matra's 20.dp gives 9.dp. Sizes not listed reach else and get
  	// 7.dp.
  	return if (input == VarTextBadge.Size.dadom) 7.dp
  else if (input == VarTextBadge.Size.klemud) 5.dp
  else if (input == VarTextBadge.Size.rupo) 7.dp
  else if (input == VarTextBadge.Size.nokro) 7.dp
  else if (input == VarTextBadge.Size.huxa) 5.dp
  else if (input == VarTextBadge.Size.dobra) 5.dp
  else if (input == VarTextBadge.Size.blasor) 5.dp
  else if (input == VarTextBadge.Size.dokuta) 5.dp
  else if (input == VarTextBadge.Size.blupra) 7.dp
  else if (input == VarTextBadge.Size.muxu) 7.dp
  else if (input == VarTextBadge.Size.nuboo) 7.dp
  else if (input == VarTextBadge.Size.matra) 9.dp
  else if (input == VarTextBadge.Size.pogok) 7.dp
  else 7.dp
  }	
}
