/*
 * Fixed tokens for a navbar logo block. ROOT carries no values, and logo pins a 40.dp height, a
 * 1.375 aspect ratio, the redWhite colorset and one icon reference.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarNavbarLogoBlock {

    object ROOT

    object logo {

        val aspectRatio: Float = 1.375f

        val colorset: SoleaColors = SoleaColors.redWhite

        val height = 40.dp

        val iconRef: SoleaTypedItem.reposition_iviLogoPlateRounded = SoleaTypedItem.reposition_iviLogoPlateRounded

    }

}
