/*
 * Returns null for the overlay image width percentage in every branch, so no style ever supplies a
 * width.
 */
package ru.valvonex.uikit.generated.components

internal object VarTeaserTileBgOverlayFillImageWidthPercentage1 : (VarTeaserTile.Style) -> Any? {
    override fun invoke(style: VarTeaserTile.Style): Any? = when {
        (style == VarTeaserTile.Style.faisi) -> null

        (style == VarTeaserTile.Style.haesh) -> null

        else -> null
    }
}
