/*
 * Picks the strikeout line's Color for each VarTextBadge.Style by comparing the style against
 * constants in a fixed if/else chain. Each branch returns a DsColor token's color with an explicit
 * alpha. The class keeps no state, so every instance returns the same answer for the same style.
 * Its branches match TextTextColor one for one, so the line has the same color as the badge text
 * only while both tables are edited together.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Because the class implements the function type, an instance can be passed wherever a
 * (VarTextBadge.Style) -> Color is expected and called directly with a style.
 */
internal class StrikeoutLineFillColor : (VarTextBadge.Style)  -> Color {
  override fun invoke(input: VarTextBadge.Style): Color {
  	// Branches are checked top to bottom and the first equal constant wins. copy(alpha = 1f)
  	// replaces the token's own alpha, so the result is fully opaque even if the token's color is
  	// not. Only cudi departs from this, giving sofia at 0.4f alpha. Any style not named here,
  	// including one added to Style later, falls to the final else and gets metz, the same color as
  	// gun.
  	return if (input == VarTextBadge.Style.dor) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.mul) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.alli) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.surin) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.resh) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.rigan) DsColor.homs.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.hith) DsColor.adelaide.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.gudi) DsColor.mexico.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.lam) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.dale) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.rolin) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.latim) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.dan) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.trul) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.corin) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.marin) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.shun) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.culler) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.abel) DsColor.tbilisi.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.uruz) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.cudi) DsColor.sofia.color.copy(alpha = 0.4f)
  else if (input == VarTextBadge.Style.non) DsColor.rome.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.bun) DsColor.rome.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.ran) DsColor.beirut.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.ote) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.issa) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.adia) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.kobe) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.dur) DsColor.sofia.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.lolin) DsColor.hanoi.color.copy(alpha = 1f)
  else if (input == VarTextBadge.Style.gun) DsColor.metz.color.copy(alpha = 1f)
  else DsColor.metz.color.copy(alpha = 1f)
  }	
}
