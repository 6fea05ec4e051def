/*
 * Constraint lambda that places a story element's bottom edge, depending on whether the link
 * button has a caption.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import ru.valvonex.models.Control

internal class StoryBottomLinkToButtons(
    private val linkButton: Control?,
    private val buttonsRef: ConstrainedLayoutReference,
    private val linkButtonRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        // A null control, or a null or empty caption, links to the buttons' top; otherwise the
        // link button's top is used.
        it.bottom.linkTo(if (linkButton?.caption.isNullOrEmpty()) buttonsRef.top else linkButtonRef.top)
    }
}
