/*
 * Supplies the root fill color animation's duration and returns 200 for every touch state.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object DreamTeaserTileRootFillDuration : (TouchState) -> Int {
    override fun invoke(state: TouchState): Int {
        VarTeaserTile.ROOT.transitionDuration(state)
        return 200
    }
}
