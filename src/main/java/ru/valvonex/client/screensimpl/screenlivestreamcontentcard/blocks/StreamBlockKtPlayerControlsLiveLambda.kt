package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StreamBlockKtPlayerControlsLiveLambda(
    val isFullScreen: Boolean,
    val streamIsLiveNow: Boolean,
    val seekbarRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        // Docked at the parent's start, 2dp above the seekbar, only for a live stream outside full
        // screen. In every other case it is centered both ways.
        if (!isFullScreen && streamIsLiveNow) {
            constrainScope.start.linkTo(constrainScope.parent.start)
            constrainScope.bottom.linkTo(seekbarRef.top, 2.dp)
        } else {
            // Centered in the parent: both sides of each axis linked at zero margins with a bias of
            // 0.5.
            constrainScope.centerTo(constrainScope.parent)
        }
    }
}
