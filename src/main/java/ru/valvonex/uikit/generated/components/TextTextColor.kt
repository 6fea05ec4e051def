/*
 * Maps each VarTextBadge.Style to the badge text's Color through a chain of equality checks. Each
 * check yields a DsColor token's color with its alpha set explicitly. As a singleton object with
 * no state, it can be called from anywhere without construction. Its style-to-color table is the
 * same as StrikeoutLineFillColor's, which keeps the text and its strikeout line the same color for
 * any given style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * The object is usable as a plain (VarTextBadge.Style) -> Color function, for example
 * TextTextColor(style).
 */
internal object TextTextColor : (VarTextBadge.Style)  -> Color {
  override fun invoke(input: VarTextBadge.Style): Color {
  	// The first constant equal to input decides the result. Each copy call overrides the token's
  	// alpha, so with alpha = 1f the text is opaque whatever alpha the token carries. cudi is the
  	// one translucent case: sofia at 0.4f. The trailing else and the gun branch both return metz,
  	// so a style missing from this chain draws in metz without any error.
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
