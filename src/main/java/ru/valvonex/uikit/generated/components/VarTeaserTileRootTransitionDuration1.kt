/*
 * Returns the Int 200 boxed as Any? for Idle, Hovered and every other touch state, so state never
 * changes the duration.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object VarTeaserTileRootTransitionDuration1 : (TouchState) -> Any? {
    override fun invoke(state: TouchState): Any? = when {
        (state == TouchState.Idle) -> {
            200
        }

        (state == TouchState.Hovered) -> {
            200
        }

        else -> {
            200
        }
    }
}
