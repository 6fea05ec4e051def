/*
 * Sets the constraints for one layout child that spans from the parent's start to 12dp before
 * rightControls. In full screen during a live stream it rests on top of timeOnlineRef; in every
 * other case it sits 20dp above the parent's bottom.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PlayerControlsConstraints5(
    private val rightControls: ConstrainedLayoutReference,
    private val isFullScreen: Boolean,
    private val streamIsLiveNow: Boolean,
    private val timeOnlineRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(rightControls.start, 12.dp)
            if (isFullScreen && streamIsLiveNow) {
                bottom.linkTo(timeOnlineRef.top)
            } else {
                bottom.linkTo(parent.bottom, 20.dp)
            }
            // fillToConstraints makes the width exactly the span between the start and end links,
            // so it narrows as rightControls widens.
            width = Dimension.fillToConstraints
        }
    }
}
