/*
 * Constraint block that links a child's start and end to the parent's start and end with
 * wrap-content width, so the child keeps its own measured width and sits centred horizontally.
 */
package ru.valvonex.client.screensimpl.player

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class CentralControlsLayout1 : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val start = scope.start
        val parent = scope.parent
        start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        scope.width = Dimension.wrapContent
    }

    companion object {
        @JvmField
        val INSTANCE = CentralControlsLayout1()
    }
}
