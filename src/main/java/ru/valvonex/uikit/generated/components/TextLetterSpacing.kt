/*
 * Gives the text's letter spacing for each VarTextBadge.Size.
 */
package ru.valvonex.uikit.generated.components

/**
 * The return type is Number because the branches mix the Int 0 with the Double 0.03, so callers
 * convert the value, for example with toFloat(), before using it.
 */
internal class TextLetterSpacing : (VarTextBadge.Size)  -> Number {
  override fun invoke(input: VarTextBadge.Size): Number {
  	// Only dobra and blasor get 0.03. dokuta, which shares "upper" case with them, gets 0 like
  	// every other size.
  	return if (input == VarTextBadge.Size.dadom) 0
  else if (input == VarTextBadge.Size.klemud) 0
  else if (input == VarTextBadge.Size.rupo) 0
  else if (input == VarTextBadge.Size.nokro) 0
  else if (input == VarTextBadge.Size.huxa) 0
  else if (input == VarTextBadge.Size.dobra) 0.03
  else if (input == VarTextBadge.Size.blasor) 0.03
  else if (input == VarTextBadge.Size.dokuta) 0
  else if (input == VarTextBadge.Size.blupra) 0
  else if (input == VarTextBadge.Size.muxu) 0
  else if (input == VarTextBadge.Size.nuboo) 0
  else if (input == VarTextBadge.Size.matra) 0
  else if (input == VarTextBadge.Size.pogok) 0
  else 0
  }	
}
