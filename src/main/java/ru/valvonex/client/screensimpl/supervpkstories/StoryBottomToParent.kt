/*
 * Singleton constraint lambda that pins an element's bottom edge to its parent's bottom edge.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.constraintlayout.compose.ConstrainScope

internal object StoryBottomToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(it.parent.bottom)
    }
}
