/*
 * Picks the DsTypo text style for each VarTextBadge.Size from a fixed if/else chain. It is held in
 * a stateless singleton.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo

internal object TextTypo : (VarTextBadge.Size)  -> DsTypo {
  override fun invoke(input: VarTextBadge.Size): DsTypo {
  	// Several sizes share a style. klemud, dobra and blasor use naise, huxa and dokuta use maira,
  	// matra alone uses amphiris, and nokro, blupra, muxu, nuboo, pogok and any unlisted size use
  	// marynae.
  	return if (input == VarTextBadge.Size.dadom) DsTypo.petraea
  else if (input == VarTextBadge.Size.klemud) DsTypo.naise
  else if (input == VarTextBadge.Size.rupo) DsTypo.kleodora
  else if (input == VarTextBadge.Size.nokro) DsTypo.marynae
  else if (input == VarTextBadge.Size.huxa) DsTypo.maira
  else if (input == VarTextBadge.Size.dobra) DsTypo.naise
  else if (input == VarTextBadge.Size.blasor) DsTypo.naise
  else if (input == VarTextBadge.Size.dokuta) DsTypo.maira
  else if (input == VarTextBadge.Size.blupra) DsTypo.marynae
  else if (input == VarTextBadge.Size.muxu) DsTypo.marynae
  else if (input == VarTextBadge.Size.nuboo) DsTypo.marynae
  else if (input == VarTextBadge.Size.matra) DsTypo.amphiris
  else if (input == VarTextBadge.Size.pogok) DsTypo.marynae
  else DsTypo.marynae
  }	
}
