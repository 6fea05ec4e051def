/*
 * Defines a fixed DsShadow with a 12.dp blur, no horizontal offset and a 4.dp vertical offset,
 * using DsColor.varna.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

class VarTextBadgeRootShadow12 : DsShadow() {
    override val blurRadius: Dp = 12.dp
    /**
     * copy(alpha = 0f) replaces varna's alpha, leaving a fully transparent color.
     */
    override val color: Color = DsColor.varna.color.copy(alpha = 0f)
    override val offsetX: Dp = 0.dp
    override val offsetY: Dp = 4.dp
}
