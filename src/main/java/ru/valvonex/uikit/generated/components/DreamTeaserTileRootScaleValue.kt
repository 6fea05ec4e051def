/*
 * Maps a touch state to the tile root's target scale ratio from VarTeaserTile.ROOT.scaleRatio,
 * independent of style.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object DreamTeaserTileRootScaleValue : (TouchState) -> Float {
    override fun invoke(state: TouchState): Float {
        return VarTeaserTile.ROOT.scaleRatio(state)
    }
}
