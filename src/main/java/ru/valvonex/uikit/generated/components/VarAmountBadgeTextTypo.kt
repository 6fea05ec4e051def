/*
 * Picks the text style by size: DsTypo.clymenti for milta, and DsTypo.menippe for vosso and for
 * any other size through the else branch.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * # Типографика в зависимости от размера.
 * * **AmountBadge/Text/Typo**
 */
internal object VarAmountBadgeTextTypo : (VarAmountBadge.Size) -> DsTypo {

    override operator fun invoke(size: VarAmountBadge.Size): DsTypo = when(size) {
        VarAmountBadge.Size.milta -> DsTypo.clymenti
        VarAmountBadge.Size.vosso -> DsTypo.menippe
        else -> DsTypo.menippe
    }
}
