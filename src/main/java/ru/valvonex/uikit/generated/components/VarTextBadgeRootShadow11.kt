/*
 * Defines a fixed DsShadow with a 12.dp blur, no horizontal offset and a 4.dp vertical offset.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarTextBadgeRootShadow11 : DsShadow() {
    override val blurRadius: Dp = 12.dp
    /**
     * Alpha 0f replaces sofia's own alpha, so the shadow color is fully transparent.
     */
    override val color: Color = DsColor.sofia.color.copy(alpha = 0f)
    override val offsetX: Dp = 0.dp
    override val offsetY: Dp = 4.dp
}
