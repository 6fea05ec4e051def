/*
 * Picks the description text color per Status: default uses DsColor.sofia at 0.72 alpha, while
 * preorder and any other status use DsColor.alexandria at full alpha 1.0.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.generated.components.VarUpcomingInfo.Status

internal object VarUpcomingInfoDescriptionTextColor : Function1<Status, Color> {

    override fun invoke(p1: Status): Color = when (p1) {
        Status.default -> DsColor.sofia.color.copy(alpha = 0.720f)

        Status.preorder -> DsColor.alexandria.color.copy(alpha = 1.000f)

        else -> DsColor.alexandria.color.copy(alpha = 1.000f)
    }

}
