/*
 * A reusable constraint block that pins an element's bottom edge to its parent's bottom, usable
 * wherever a ConstrainScope lambda is expected.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.constraintlayout.compose.ConstrainScope

private object StoryBottomAnchor : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = with(constraintScope) {
        bottom.linkTo(parent.bottom)
    }
}
