/*
 * Defines the shadow VarTextBadgeShadowSelector returns for withShadow with Style.resh: 12dp blur,
 * 4dp vertical offset, dublin color at alpha 0.4.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarTextBadgeShadow5 : DsShadow() {
    override val blurRadius: Dp = 12.dp
    override val color: Color = DsColor.dublin.color.copy(0.4f)
    override val offsetX: Dp = 0.dp
    override val offsetY: Dp = 4.dp
}
