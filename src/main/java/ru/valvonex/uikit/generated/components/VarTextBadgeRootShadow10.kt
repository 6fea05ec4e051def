/*
 * Defines a fixed DsShadow with the same 12.dp blur and 0.dp and 4.dp offsets as
 * VarTextBadgeRootShadow1, but colored by DsColor.alexandria at 40% opacity.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarTextBadgeRootShadow10 : DsShadow() {
    override val blurRadius: Dp = 12.dp
    override val color: Color = DsColor.alexandria.color.copy(alpha = 0.4f)
    override val offsetX: Dp = 0.dp
    override val offsetY: Dp = 4.dp
}
