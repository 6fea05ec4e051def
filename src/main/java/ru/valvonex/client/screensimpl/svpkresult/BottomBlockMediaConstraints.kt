/*
 * Constrains a block either beside or below the media block, depending on whether this is a
 * collection screen on a tablet.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BottomBlockMediaConstraints(
    private val isCollectionScreen: Boolean,
    private val isTablet: Boolean,
    private val mediaBlock: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            when {
                // On a tablet collection screen it is pinned to the parent top and start, and it
                // fills the width up to 24 dp before the media block's start.
                isCollectionScreen && isTablet -> {
                    top.linkTo(parent.top)
                    end.linkTo(mediaBlock.start, 24.dp)
                    start.linkTo(parent.start)
                    width = Dimension.fillToConstraints
                }

                else -> {
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Otherwise it spans the parent's width under the media block, with a 24 dp
                    // gap on collection screens and none elsewhere.
                    top.linkTo(mediaBlock.bottom, margin = if (isCollectionScreen) 24.dp else 0.dp)
                }
            }
        }
    }
}
