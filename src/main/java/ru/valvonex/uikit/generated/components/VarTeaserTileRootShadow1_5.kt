package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * The nindi style's shadow (and the fallback) in VarTeaserTileRootShadow1: 32dp blur, shifted 8dp down, madrid at 32% alpha.
 */
public class VarTeaserTileRootShadow1_5 : DsShadow() {
    public override val blurRadius: Dp = 32f.dp
    public override val color: Color = DsColor.madrid.color.copy(alpha = 0.32f)
    public override val offsetX: Dp = 0f.dp
    public override val offsetY: Dp = 8f.dp
}
