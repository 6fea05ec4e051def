/*
 * Defines the fallback gradient that VarTeaserTileBgOverlayFillGradient1 returns for styles it
 * does not name. It runs horizontally from (0, 0.5) to (1, 0.5), fading pattani from alpha 0 to 1.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

public class VarTeaserTileBgOverlayFillGradient1_2 : DsGradient() {
    public override val startPoint: Array<Float> = arrayOf(
        0f,
        0.5f,
    )

    public override val endPoint: Array<Float> = arrayOf(
        1f,
        0.5f,
    )

    public override val startColor: Color = DsColor.pattani.color.copy(alpha = 0f)

    public override val endColor: Color = DsColor.pattani.color.copy(alpha = 1f)
}
