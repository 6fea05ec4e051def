/*
 * Gives the overlay image height percentage: faisi and selvires get the Int 100 boxed as Any?,
 * while haesh, nindi and any other style get null. Faisi and selvires are also the styles that
 * receive a pattern graphic in VarTeaserTileBgOverlayFillImageRef1.
 */
package ru.valvonex.uikit.generated.components

internal object VarTeaserTileBgOverlayFillImageHeightPercentage1 : (VarTeaserTile.Style) -> Any? {
    override fun invoke(style: VarTeaserTile.Style): Any? = when {
        (style == VarTeaserTile.Style.faisi) -> {
            100
        }

        (style == VarTeaserTile.Style.haesh) -> null

        (style == VarTeaserTile.Style.selvires) -> {
            100
        }

        (style == VarTeaserTile.Style.nindi) -> null

        else -> null
    }
}
