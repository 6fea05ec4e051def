/*
 * Shadow for withShadow with the lusik style: the sofia colour at 0.8 alpha, with the same blur
 * and offsets as the dwafa shadow.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarBulbRootShadowLusik : DsShadow() {
    override val blurRadius: Dp = 8.dp

    override val color: Color = DsColor.sofia.color.copy(alpha = 0.8f)

    override val offsetX: Dp = 0.dp

    override val offsetY: Dp = 2.dp
}
