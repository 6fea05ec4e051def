/*
 * Gives the overlay image size key: faisi and selvires get an empty string, while haesh and every
 * other style get null.
 */
package ru.valvonex.uikit.generated.components

internal object VarTeaserTileBgOverlayFillImageSizekey1 : (VarTeaserTile.Style) -> String? {
    override fun invoke(style: VarTeaserTile.Style): String? = when {
        (style == VarTeaserTile.Style.faisi) -> ""

        (style == VarTeaserTile.Style.haesh) -> null

        (style == VarTeaserTile.Style.selvires) -> ""

        else -> null
    }
}
