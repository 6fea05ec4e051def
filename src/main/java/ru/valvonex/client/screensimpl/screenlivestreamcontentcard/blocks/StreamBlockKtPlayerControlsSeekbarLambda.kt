/*
 * Constrains the element it is applied to, which in this code is the mute and full-screen column.
 * Its end is always pinned to the parent's end. In full screen its top sits 2 dp below the seek
 * bar's top; otherwise its bottom sits 14 dp above the parent's bottom.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StreamBlockKtPlayerControlsSeekbarLambda(
    val isFullScreen: Boolean,
    val seekbarRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.end.linkTo(parent.end)
        if (isFullScreen) {
            constrainScope.top.linkTo(seekbarRef.top, 2.dp)
        } else {
            constrainScope.bottom.linkTo(parent.bottom, 14.dp)
        }
    }
}
