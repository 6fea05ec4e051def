/*
 * Gives the strikeout height per badge size: 20.dp for matra alone, 12.dp for klemud, huxa,
 * dokuta, dobra and blasor, and 16.dp for every other listed size and for else.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Unlike the picture tables, this is a class, so each caller creates its own stateless instance.
 */
internal class VarTextBadgeStrikeoutHeight : (VarTextBadge.Size) -> Dp {
    override fun invoke(size: VarTextBadge.Size): Dp = when (size) {
        VarTextBadge.Size.dadom -> 16.dp
        VarTextBadge.Size.nokro -> 16.dp
        VarTextBadge.Size.klemud -> 12.dp
        VarTextBadge.Size.muxu -> 16.dp
        VarTextBadge.Size.huxa -> 12.dp
        VarTextBadge.Size.nuboo -> 16.dp
        VarTextBadge.Size.dokuta -> 12.dp
        VarTextBadge.Size.rupo -> 16.dp
        VarTextBadge.Size.matra -> 20.dp
        VarTextBadge.Size.blupra -> 16.dp
        VarTextBadge.Size.pogok -> 16.dp
        VarTextBadge.Size.dobra -> 12.dp
        VarTextBadge.Size.blasor -> 12.dp
        else -> 16.dp
    }
}
