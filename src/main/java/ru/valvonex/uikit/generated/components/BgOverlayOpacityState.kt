/*
 * Maps a touch state to the bg overlay's target opacity, which is 1.0f for every style and state.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal class BgOverlayOpacityState(
    private val style: VarTeaserTile.Style,
) : (TouchState) -> Float {
    override fun invoke(state: TouchState): Float {
        VarTeaserTile.bgOverlay.opacity(style, state)
        return 1.0f
    }
}
