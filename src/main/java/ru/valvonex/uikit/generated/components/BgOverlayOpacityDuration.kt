/*
 * Supplies the bg overlay opacity animation's duration and returns 200 for every touch state.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object BgOverlayOpacityDuration : (TouchState) -> Int {
    override fun invoke(state: TouchState): Int {
        VarTeaserTile.ROOT.transitionDuration(state)
        return 200
    }
}
