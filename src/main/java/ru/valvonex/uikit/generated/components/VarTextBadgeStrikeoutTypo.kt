/*
 * Picks the DsTypo for a badge's strikeout text from its size. marynae covers muxu, nokro, blupra,
 * pogok, nuboo and any size reached through else. naise covers dobra, blasor and klemud, and maira
 * covers huxa and dokuta. rupo, dadom and matra each get a style of their own.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.atom.DsTypo

internal class VarTextBadgeStrikeoutTypo : (VarTextBadge.Size) -> DsTypo {
    override fun invoke(size: VarTextBadge.Size): DsTypo = when (size) {
        VarTextBadge.Size.muxu -> DsTypo.marynae
        VarTextBadge.Size.rupo -> DsTypo.kleodora
        VarTextBadge.Size.dobra -> DsTypo.naise
        VarTextBadge.Size.blasor -> DsTypo.naise
        VarTextBadge.Size.nokro -> DsTypo.marynae
        VarTextBadge.Size.dadom -> DsTypo.petraea
        VarTextBadge.Size.matra -> DsTypo.amphiris
        VarTextBadge.Size.huxa -> DsTypo.maira
        VarTextBadge.Size.blupra -> DsTypo.marynae
        VarTextBadge.Size.pogok -> DsTypo.marynae
        VarTextBadge.Size.klemud -> DsTypo.naise
        VarTextBadge.Size.dokuta -> DsTypo.maira
        VarTextBadge.Size.nuboo -> DsTypo.marynae
        else -> DsTypo.marynae
    }
}
