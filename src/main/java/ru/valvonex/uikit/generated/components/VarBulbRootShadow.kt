/*
 * Chooses the bulb shadow from mode and style. withShadow builds a new style-specific DsShadow on
 * each call. noShadow, or any other pair, returns DsShadow.NO_SHADOW.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.DsShadow

internal object VarBulbRootShadow : (VarBulb.ShadowMode, VarBulb.Style) -> DsShadow {
    override fun invoke(mode: VarBulb.ShadowMode, style: VarBulb.Style): DsShadow = when {
        mode == VarBulb.ShadowMode.withShadow && style == VarBulb.Style.dwafa -> VarBulbRootShadowDwafa()
        mode == VarBulb.ShadowMode.withShadow && style == VarBulb.Style.lusik -> VarBulbRootShadowLusik()
        mode == VarBulb.ShadowMode.withShadow && style == VarBulb.Style.naba -> VarBulbRootShadowNaba()

        else -> DsShadow.NO_SHADOW
    }
}
