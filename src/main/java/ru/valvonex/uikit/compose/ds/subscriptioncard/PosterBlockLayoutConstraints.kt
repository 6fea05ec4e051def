/*
 * Builds the constraints for the content placed beside the poster block. In HORIZONTAL orientation
 * the content sits below the block and fills the width between the side paddings. In VERTICAL
 * orientation it starts after the block's end and is padded from the parent on the other three
 * sides. Each instance keeps its orientation, block reference, size tokens and poster list, and
 * applies them to whatever ConstrainScope it is invoked with.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.IndexedPosterUrl

internal class PosterBlockLayoutConstraints(
    private val orientation: DsKitPostersLoopLayoutOrientation,
    private val posterBlock: ConstrainedLayoutReference,
    private val sizeIn: DsSubscriptionCard.Size.BaseSize,
    private val postersUrls: ImmutableArray<IndexedPosterUrl>?,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        // With posters present the content is offset from the poster block, otherwise the regular padding applies
        when (orientation) {
            DsKitPostersLoopLayoutOrientation.HORIZONTAL -> {
                // The margin is padTop when postersUrls is null. A non-null list, even an empty
                // one, selects posterBlockOffsetForward, and padTop is used only if that value is
                // null.
                scope.top.linkTo(
                    posterBlock.bottom,
                    (if (postersUrls != null) sizeIn.posterBlockOffsetForward else null)
                        ?: sizeIn.padTop
                )
                scope.bottom.linkTo(scope.parent.bottom, sizeIn.padBottom)
                scope.start.linkTo(scope.parent.start, sizeIn.padLeft)
                scope.end.linkTo(scope.parent.end, sizeIn.padRight)
                scope.width = Dimension.fillToConstraints
            }

            DsKitPostersLoopLayoutOrientation.VERTICAL -> {
                scope.top.linkTo(scope.parent.top, sizeIn.padTop)
                scope.bottom.linkTo(scope.parent.bottom, sizeIn.padBottom)
                // This makes the same choice as the horizontal case, but padLeft is the fallback
                // margin from the block's end.
                scope.start.linkTo(
                    posterBlock.end,
                    (if (postersUrls != null) sizeIn.posterBlockOffsetForward else null)
                        ?: sizeIn.padLeft
                )
                scope.end.linkTo(scope.parent.end, sizeIn.padRight)
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
