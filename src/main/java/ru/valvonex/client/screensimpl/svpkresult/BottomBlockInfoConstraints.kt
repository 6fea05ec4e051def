/*
 * Places the bottom info element inside a constraint layout, choosing between two arrangements
 * depending on whether this is a collection screen on a tablet.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BottomBlockInfoConstraints(
    private val isCollectionScreen: Boolean,
    private val isTablet: Boolean,
    private val infoBlock: ConstrainedLayoutReference,
    private val mediaBlock: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            when {
                // On a tablet collection screen, the element spans from the parent start to 24 dp
                // before the media block's start. It also sits 24 dp below the info block and
                // reaches the parent bottom.
                isCollectionScreen && isTablet -> {
                    start.linkTo(parent.start)
                    top.linkTo(infoBlock.bottom, 24.dp)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(mediaBlock.start, 24.dp)
                    width = Dimension.fillToConstraints
                }

                else -> {
                    // In every other case it is centred between the parent edges, 16 dp below the
                    // info block, and its width is not set here.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(infoBlock.bottom, margin = 16.dp)
                }
            }
        }
    }
}
