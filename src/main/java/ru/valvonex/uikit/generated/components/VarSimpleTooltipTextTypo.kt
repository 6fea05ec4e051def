/*
 * Gives the tooltip text typography for a size: waltee and the else branch both yield
 * DsTypo.marynae, which is returned unchanged.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo

// Variable text.typo for VarSimpleTooltip
internal object VarSimpleTooltipTextTypo : Function1<VarSimpleTooltip.Size, DsTypo> {
    override operator fun invoke(size: VarSimpleTooltip.Size): DsTypo {
        val result = when {
            size == VarSimpleTooltip.Size.waltee -> DsTypo.marynae

            else -> DsTypo.marynae
        }

        return result
    }
}
