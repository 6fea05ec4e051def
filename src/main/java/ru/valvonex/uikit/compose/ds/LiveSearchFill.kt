/*
 * Gives a key fill that is transparent in the idle state and uses DsColor.madrid for the focused,
 * hovered and touched states, both enabled and disabled.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsKey

@Immutable
internal object LiveSearchFill : DsKey.Fill.BaseFill() {
    override val enabledIdleFillColor: Color = Color.Transparent

    override val enabledFocusedFillColor: Color = DsColor.madrid.color

    override val enabledHoveredFillColor: Color = DsColor.madrid.color

    override val enabledTouchedFillColor: Color = DsColor.madrid.color

    /**
     * The disabled colours repeat the enabled ones, so disabling a key leaves its fill unchanged.
     */
    override val disabledIdleFillColor: Color = Color.Transparent

    override val disabledFocusedFillColor: Color = DsColor.madrid.color

    override val disabledHoveredFillColor: Color = DsColor.madrid.color

    override val disabledTouchedFillColor: Color =  DsColor.madrid.color
}
