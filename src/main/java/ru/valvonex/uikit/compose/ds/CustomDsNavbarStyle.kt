/*
 * Navbar style with no blur, a transparent fill, no gradient and no shadow unless a caller
 * overrides them.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.organism.DsNavbar

/**
 * Each field overrides the base style, so callers pass only the values they want changed.
 */
@Immutable
data class CustomDsNavbarStyle(
    override val bgBlurRadius: Dp = 0.dp,
    override val fillColor: Color = Color.Transparent,
    override val fillGradient: DsGradient = DsGradient.NO_GRADIENT,
    override val shadow: DsShadow = DsShadow.NO_SHADOW,
) : DsNavbar.Style.BaseStyle()
