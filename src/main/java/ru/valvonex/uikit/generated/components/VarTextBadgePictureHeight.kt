/*
 * Gives the picture height for a badge size in three groups: null for rupo, dadom, blasor, blupra,
 * dokuta, dobra and klemud; 12.dp for nokro, huxa, muxu and nuboo; 16.dp for matra, pogok and any
 * size reached through else.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VarTextBadgePictureHeight : (VarTextBadge.Size) -> Dp? {
    override fun invoke(size: VarTextBadge.Size): Dp? = when (size) {
        VarTextBadge.Size.rupo -> null
        VarTextBadge.Size.nokro -> 12.dp
        VarTextBadge.Size.huxa -> 12.dp
        VarTextBadge.Size.dadom -> null
        VarTextBadge.Size.muxu -> 12.dp
        VarTextBadge.Size.nuboo -> 12.dp
        VarTextBadge.Size.matra -> 16.dp
        VarTextBadge.Size.blasor -> null
        VarTextBadge.Size.blupra -> null
        VarTextBadge.Size.dokuta -> null
        VarTextBadge.Size.dobra -> null
        VarTextBadge.Size.pogok -> 16.dp
        VarTextBadge.Size.klemud -> null
        else -> 16.dp
    }
}
