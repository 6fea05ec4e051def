/*
 * Pins an element to the parent's start, end and bottom edges; with no top link, it rests at the
 * bottom.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
