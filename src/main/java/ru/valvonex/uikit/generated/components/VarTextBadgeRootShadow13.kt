/*
 * Same blur and offsets as VarTextBadgeRootShadow1 with the same DsColor.beirut, but its alpha is
 * 0f instead of 0.4f, so the color is fully transparent.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarTextBadgeRootShadow13 : DsShadow() {
    override val blurRadius: Dp = 12.dp
    override val color: Color = DsColor.beirut.color.copy(alpha = 0f)
    override val offsetX: Dp = 0.dp
    override val offsetY: Dp = 4.dp
}
