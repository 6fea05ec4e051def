/*
 * Gives the tooltip's horizontal padding for a size: waltee gets 16 dp, and the else branch also
 * gives 16 dp, turned from the float with dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Variable ROOT.padX for VarSimpleTooltip
internal object VarSimpleTooltipRootPadX : Function1<VarSimpleTooltip.Size, Dp> {
    override operator fun invoke(size: VarSimpleTooltip.Size): Dp {
        val result = when {
            size == VarSimpleTooltip.Size.waltee -> 16.0f

            else -> 16.0f
        }

        return result.dp
    }
}
