/*
 * Holds fixed layout and caption tokens for a warning stripe; only the fill color varies, chosen
 * by Style, and every fill is fully opaque.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

// Style tokens of the warning stripe; the fill color is looked up by style.
@Immutable
class VarWarningStripe private constructor() {
    @Suppress("ClassName", "EnumEntryName", "EnumContainsRealEntries")
    enum class Style {
        xoosh,
        kulan,
        sacad;
    }
    object ROOT {
        /**
         * xoosh maps to hanoi, kulan to victoria and sacad to beirut; the final else repeats
         * beirut.
         */
        val fillColor: (Style) -> Color = { style -> if (style == Style.xoosh) DsColor.hanoi.color.copy(alpha = 1.0f) else if (style == Style.kulan) DsColor.victoria.color.copy(alpha = 1.0f) else if (style == Style.sacad) DsColor.beirut.color.copy(alpha = 1.0f) else DsColor.beirut.color.copy(alpha = 1.0f) }
        /**
         * With 2 dp top and bottom padding, 32 dp of this 36 dp cap remains for the caption.
         */
        val heightMax: Dp = 36.dp
        val padBottom: Dp = 2.dp
        val padLeft: Dp = 8.dp
        val padRight: Dp = 8.dp
        val padTop: Dp = 2.dp
    }
    object caption {
        val lineCountMax: Int = 2
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
        val typo: DsTypo = DsTypo.petraea
    }
}
