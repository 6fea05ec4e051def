/*
 * Constraint lambda that pins an element's bottom edge to the top of the given buttons reference
 * and sets nothing else.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StoryBottomToButtonsTop(
    private val buttonsRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(buttonsRef.top)
    }
}
