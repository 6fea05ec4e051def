/*
 * Picks a superscript's text color from its Style, one DsColor token per style, each taken at full
 * alpha.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor

object VarSuperscriptTextTextColor : (VarSuperscript.Style) -> Color {
    override fun invoke(v: VarSuperscript.Style): Color {
        // Each branch copies its token with alpha 1.0, so any transparency in the token itself is
        // replaced; vigor and any unmatched style share hanoi.
        return if (VarSuperscript.Style.default == v) (DsColor.axum.color).copy(alpha = 1.0f)
        else if (VarSuperscript.Style.new == v) (DsColor.beirut.color).copy(alpha = 1.0f)
        else if (VarSuperscript.Style.bright == v) (DsColor.sofia.color).copy(alpha = 1.0f)
        else if (VarSuperscript.Style.brightPale == v) (DsColor.argos.color).copy(alpha = 1.0f)
        else if (VarSuperscript.Style.brightCold == v) (DsColor.mexico.color).copy(alpha = 1.0f)
        else if (VarSuperscript.Style.cashback == v) (DsColor.rome.color).copy(alpha = 1.0f)
        else if (VarSuperscript.Style.vigor == v) (DsColor.hanoi.color).copy(alpha = 1.0f)
        else (DsColor.hanoi.color).copy(alpha = 1.0f)
    }
}
