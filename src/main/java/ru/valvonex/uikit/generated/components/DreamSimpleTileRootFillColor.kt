package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

// Duration of the root fill colour transition for the given touch state
private object DreamSimpleTileRootFillColor : Function1<TouchState, Int> {
    override fun invoke(p1: TouchState): Int {
        // Throws ClassCastException if transitionDuration returns something other than an Int.
        return (VarSimpleTile.ROOT.transitionDuration(p1) as Int)
    }
}
