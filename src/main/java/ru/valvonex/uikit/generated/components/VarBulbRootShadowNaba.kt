/*
 * Shadow for the naba style. Unlike the dwafa and lusik shadows, its beirut colour stays fully
 * opaque, with an 8.dp blur and a 2.dp Y offset.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarBulbRootShadowNaba : DsShadow() {
    override val blurRadius: Dp = 8.dp

    override val color: Color = DsColor.beirut.color.copy(alpha = 1f)

    override val offsetX: Dp = 0.dp

    override val offsetY: Dp = 2.dp
}
