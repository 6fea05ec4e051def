/*
 * Sets the constraints for one layout child. In full screen it is centered horizontally and sits
 * 20dp above the parent's bottom. Otherwise it sits 12dp right of the play/pause element.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PlayerControlsConstraints4(
    private val isFullScreen: Boolean,
    private val playPauseRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            if (isFullScreen) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom, 20.dp)
                width = Dimension.wrapContent
            } else {
                // Linking both top and bottom to the play/pause element centers this child
                // vertically on it, and wrapContent keeps its own height.
                start.linkTo(playPauseRef.end, 12.dp)
                top.linkTo(playPauseRef.top)
                bottom.linkTo(playPauseRef.bottom)
                height = Dimension.wrapContent
            }
        }
    }
}
