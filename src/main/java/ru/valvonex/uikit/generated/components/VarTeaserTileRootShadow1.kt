/*
 * Picks the root shadow for a style and touch state. Faisi, haesh and selvires get the shared
 * DsShadow.NO_SHADOW. Nindi and any unmatched pair get a new VarTeaserTileRootShadow1_5 instance
 * on each call.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState

internal object VarTeaserTileRootShadow1 : (VarTeaserTile.Style, TouchState) -> DsShadow {
    /**
     * Within the named states, touch state never changes the result: each style returns the same
     * value for Idle, Hovered, Focused and Touched. For example, (nindi, Hovered) passes the
     * twelve NO_SHADOW branches, matches its own branch and builds a shadow with a 32dp blur,
     * offset 8dp down, in madrid at alpha 0.32.
     */
    override fun invoke(style: VarTeaserTile.Style, state: TouchState): DsShadow = when {
        (style == VarTeaserTile.Style.faisi) && (state == TouchState.Idle) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.faisi) && (state == TouchState.Hovered) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.faisi) && (state == TouchState.Focused) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.faisi) && (state == TouchState.Touched) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.haesh) && (state == TouchState.Idle) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.haesh) && (state == TouchState.Hovered) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.haesh) && (state == TouchState.Focused) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.haesh) && (state == TouchState.Touched) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.selvires) && (state == TouchState.Idle) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.selvires) && (state == TouchState.Hovered) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.selvires) && (state == TouchState.Focused) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.selvires) && (state == TouchState.Touched) -> DsShadow.NO_SHADOW

        (style == VarTeaserTile.Style.nindi) && (state == TouchState.Idle) -> VarTeaserTileRootShadow1_5()

        (style == VarTeaserTile.Style.nindi) && (state == TouchState.Hovered) -> VarTeaserTileRootShadow1_5()

        (style == VarTeaserTile.Style.nindi) && (state == TouchState.Focused) -> VarTeaserTileRootShadow1_5()

        (style == VarTeaserTile.Style.nindi) && (state == TouchState.Touched) -> VarTeaserTileRootShadow1_5()

        else -> VarTeaserTileRootShadow1_5()
    }
}
