/*
 * Chooses the overlay fill gradient for a tile style. Faisi, haesh and selvires share
 * DsGradient.NO_GRADIENT, nindi gets a new VarTeaserTileBgOverlayFillGradient1_1 and any other
 * style a new VarTeaserTileBgOverlayFillGradient1_2, which as shown carries the same points and
 * colours.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.DsGradient

internal object VarTeaserTileBgOverlayFillGradient1 : (VarTeaserTile.Style) -> DsGradient {
    override fun invoke(style: VarTeaserTile.Style): DsGradient = when {
        (style == VarTeaserTile.Style.faisi) -> DsGradient.NO_GRADIENT

        (style == VarTeaserTile.Style.haesh) -> DsGradient.NO_GRADIENT

        (style == VarTeaserTile.Style.selvires) -> DsGradient.NO_GRADIENT

        (style == VarTeaserTile.Style.nindi) -> VarTeaserTileBgOverlayFillGradient1_1()

        else -> VarTeaserTileBgOverlayFillGradient1_2()
    }
}
