/*
 * Constraint lambda that stretches an element vertically, from the parent's top to the top of the
 * info block reference.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StoryImageConstraints(
    private val infoBlockRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(infoBlockRef.top)
    }
}
