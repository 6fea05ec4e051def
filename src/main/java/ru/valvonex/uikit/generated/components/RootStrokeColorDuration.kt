/*
 * Gives the root stroke color's transition time for a TouchState, using the item's root timing.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object RootStrokeColorDuration : (TouchState) -> Int {
    override fun invoke(state: TouchState): Int = VarSegmentControlItem.ROOT.transitionDuration(state)
}
