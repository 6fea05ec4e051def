/*
 * Give caption transition durations per TouchState: CaptionTextColorDuration1 takes the segment
 * control item root's timing, while CaptionTextColorDuration returns 200 for every state.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object CaptionTextColorDuration1 : (TouchState) -> Int {
    override fun invoke(state: TouchState): Int = VarSegmentControlItem.ROOT.transitionDuration(state)
}

internal object CaptionTextColorDuration : (TouchState) -> Int {
    override fun invoke(state: TouchState): Int {
        VarTeaserTile.ROOT.transitionDuration(state)
        return 200
    }
}
