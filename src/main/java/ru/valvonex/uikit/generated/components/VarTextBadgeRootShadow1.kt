/*
 * Defines a fixed DsShadow: a 12.dp blur with no horizontal offset and a 4.dp vertical offset,
 * colored by DsColor.beirut at 40% opacity.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarTextBadgeRootShadow1 : DsShadow() {
    override val blurRadius: Dp = 12.dp
    override val color: Color = DsColor.beirut.color.copy(alpha = 0.4f)
    override val offsetX: Dp = 0.dp
    override val offsetY: Dp = 4.dp
}
