/*
 * Pins a layout element between the parent's top and the buttons' top, anchored at the parent's
 * start edge.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BottomButtonsConstraints(
    private val isWide: Boolean,
    private val buttonsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(p1.parent.start)
        // Only wide mode links the end, so otherwise the element is anchored to the start edge
        // alone.
        if (isWide) {
            p1.end.linkTo(p1.parent.end)
        }
        p1.bottom.linkTo(buttonsRef.top)
    }
}
