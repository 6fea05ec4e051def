/*
 * Pins a composable's start, end and bottom to the video reference, so it spans the video's width
 * along its bottom edge.
 */
package ru.valvonex.client.screensimpl.player

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VideoPlayerConstraints(
    private val videoRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(videoRef.start)
        it.end.linkTo(videoRef.end)
        it.bottom.linkTo(videoRef.bottom)
    }
}
