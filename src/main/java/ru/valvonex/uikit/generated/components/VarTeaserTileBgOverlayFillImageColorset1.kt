/*
 * Gives the colour set for the overlay fill image.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.solea.SoleaColors

internal object VarTeaserTileBgOverlayFillImageColorset1 : (VarTeaserTile.Style) -> Any? {
    /**
     * Every branch, the fallback included, returns SoleaColors.bypass, so the style never changes
     * the result. The declared type is Any?, so callers must cast the value before they use it.
     */
    override fun invoke(style: VarTeaserTile.Style): Any? = when {
        (style == VarTeaserTile.Style.faisi) -> {
            SoleaColors.bypass
        }

        (style == VarTeaserTile.Style.haesh) -> {
            SoleaColors.bypass
        }

        (style == VarTeaserTile.Style.selvires) -> {
            SoleaColors.bypass
        }

        (style == VarTeaserTile.Style.nindi) -> {
            SoleaColors.bypass
        }

        else -> {
            SoleaColors.bypass
        }
    }
}
