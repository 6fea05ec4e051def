/*
 * Shadow for withShadow with the dwafa style: the madrid colour at 0.8 alpha, an 8.dp blur, and
 * offsets of 0.dp on X and 2.dp on Y.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarBulbRootShadowDwafa : DsShadow() {
    override val blurRadius: Dp = 8.dp

    override val color: Color = DsColor.madrid.color.copy(alpha = 0.8f)

    override val offsetX: Dp = 0.dp

    override val offsetY: Dp = 2.dp
}
