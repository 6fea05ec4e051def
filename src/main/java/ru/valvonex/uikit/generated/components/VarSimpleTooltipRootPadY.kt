/*
 * Gives the tooltip's vertical padding for a size: waltee gets 8 dp, and the else branch also
 * gives 8 dp, turned from the float with dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Variable ROOT.padY for VarSimpleTooltip
internal object VarSimpleTooltipRootPadY : Function1<VarSimpleTooltip.Size, Dp> {
    override operator fun invoke(size: VarSimpleTooltip.Size): Dp {
        val result = when {
            size == VarSimpleTooltip.Size.waltee -> 8.0f

            else -> 8.0f
        }

        return result.dp
    }
}
