/*
 * Supplies the container's outer shadow for each style and is the function stored in
 * VarIconContainer.ROOT.shadow. Every branch builds a new DsShadow with a 120.dp blur and no
 * offset, so only the opaque color changes with style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

internal class RootShadow : (VarIconContainer.Style) -> DsShadow {
    override fun invoke(style: VarIconContainer.Style): DsShadow = when (style) {
        VarIconContainer.Style.amin -> object : DsShadow() {
            override val blurRadius: Dp = 120.dp
            override val color: Color = DsColor.beirut.color.copy(alpha = 1f)
            override val offsetX: Dp = 0.dp
            // offsetY copies offsetX, so both are 0.dp. This relies on offsetX being declared, and
            // so initialized, first.
            override val offsetY: Dp = offsetX
        }
        VarIconContainer.Style.momo -> object : DsShadow() {
            override val blurRadius: Dp = 120.dp
            override val color: Color = DsColor.madrid.color.copy(alpha = 1f)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = offsetX
        }
        VarIconContainer.Style.ardel -> object : DsShadow() {
            override val blurRadius: Dp = 120.dp
            override val color: Color = DsColor.hanoi.color.copy(alpha = 1f)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = offsetX
        }
        VarIconContainer.Style.jovan -> object : DsShadow() {
            override val blurRadius: Dp = 120.dp
            // For jovan the shadow uses dublin, while the gradient and inner circle use berbera.
            override val color: Color = DsColor.dublin.color.copy(alpha = 1f)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = offsetX
        }
        else -> object : DsShadow() {
            override val blurRadius: Dp = 120.dp
            override val color: Color = DsColor.dublin.color.copy(alpha = 1f)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = offsetX
        }
    }
}
