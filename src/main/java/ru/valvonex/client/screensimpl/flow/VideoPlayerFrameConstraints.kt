package ru.valvonex.client.screensimpl.flow

import androidx.constraintlayout.compose.ConstrainScope

/** Player frame constraints: top and bottom linked to the parent, start linked to the parent start. */
internal object VideoPlayerFrameConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        constrainScope: ConstrainScope,
    ) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // There is no end link, so the horizontal position comes from the start edge alone.
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
