package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.core.parser.CLNumber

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
            // Centered in the parent
            val parent = constrainScope.parent
            constrainScope.start.linkTo(parent.start, 0.dp, 0.dp)
            constrainScope.end.linkTo(parent.end, 0.dp, 0.dp)
            // A bias of 0.5, with both sides linked at zero margins, centers the element. hRtlBias
            // is the horizontal bias, and vBias sets the vertical bias.
            constrainScope.containerObject.put("hRtlBias", CLNumber(0.5f))
            constrainScope.top.linkTo(parent.top, 0.dp, 0.dp)
            constrainScope.bottom.linkTo(parent.bottom, 0.dp, 0.dp)
            constrainScope.containerObject.put("vBias", CLNumber(0.5f))
        }
    }
}
