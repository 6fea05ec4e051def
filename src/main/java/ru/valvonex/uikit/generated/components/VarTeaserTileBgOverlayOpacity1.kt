/*
 * Gives the overlay opacity for a style and touch state pair.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object VarTeaserTileBgOverlayOpacity1 : (VarTeaserTile.Style, TouchState) -> Float {
    /**
     * Branches are tried from top to bottom, and each of the sixteen named pairs returns 1f, as
     * does else. A style outside faisi, haesh, selvires and nindi, or a touch state beyond Idle,
     * Hovered, Focused and Touched, falls through to else and still gets 1f. The overlay is
     * therefore fully opaque for any input. Giving one pair a different value only needs its own
     * branch changed; no other branch depends on it.
     */
    override fun invoke(style: VarTeaserTile.Style, state: TouchState): Float = when {
        (style == VarTeaserTile.Style.faisi) && (state == TouchState.Idle) -> 1f

        (style == VarTeaserTile.Style.faisi) && (state == TouchState.Hovered) -> 1f

        (style == VarTeaserTile.Style.faisi) && (state == TouchState.Focused) -> 1f

        (style == VarTeaserTile.Style.faisi) && (state == TouchState.Touched) -> 1f

        (style == VarTeaserTile.Style.haesh) && (state == TouchState.Idle) -> 1f

        (style == VarTeaserTile.Style.haesh) && (state == TouchState.Hovered) -> 1f

        (style == VarTeaserTile.Style.haesh) && (state == TouchState.Focused) -> 1f

        (style == VarTeaserTile.Style.haesh) && (state == TouchState.Touched) -> 1f

        (style == VarTeaserTile.Style.selvires) && (state == TouchState.Idle) -> 1f

        (style == VarTeaserTile.Style.selvires) && (state == TouchState.Hovered) -> 1f

        (style == VarTeaserTile.Style.selvires) && (state == TouchState.Focused) -> 1f

        (style == VarTeaserTile.Style.selvires) && (state == TouchState.Touched) -> 1f

        (style == VarTeaserTile.Style.nindi) && (state == TouchState.Idle) -> 1f

        (style == VarTeaserTile.Style.nindi) && (state == TouchState.Hovered) -> 1f

        (style == VarTeaserTile.Style.nindi) && (state == TouchState.Focused) -> 1f

        (style == VarTeaserTile.Style.nindi) && (state == TouchState.Touched) -> 1f

        else -> 1f
    }
}
