/*
 * Chooses a case-transform name for the text of each VarTextBadge.Size and returns it as a
 * nullable String.
 */
package ru.valvonex.uikit.generated.components

internal class TextCaseTransform : (VarTextBadge.Size)  -> String? {
  override fun invoke(input: VarTextBadge.Size): String? {
  	// Only dobra, blasor and dokuta yield "upper". Every other listed size, and any unlisted one,
  	// reaches null, so callers must handle a null result.
  	return if (input == VarTextBadge.Size.dadom) null
  else if (input == VarTextBadge.Size.klemud) null
  else if (input == VarTextBadge.Size.rupo) null
  else if (input == VarTextBadge.Size.nokro) null
  else if (input == VarTextBadge.Size.huxa) null
  else if (input == VarTextBadge.Size.dobra) "upper"
  else if (input == VarTextBadge.Size.blasor) "upper"
  else if (input == VarTextBadge.Size.dokuta) "upper"
  else if (input == VarTextBadge.Size.blupra) null
  else if (input == VarTextBadge.Size.muxu) null
  else if (input == VarTextBadge.Size.nuboo) null
  else if (input == VarTextBadge.Size.matra) null
  else if (input == VarTextBadge.Size.pogok) null
  else null
  }	
}
