/*
 * Constrains the content that follows the poster block. In horizontal orientation the content is
 * stacked below the block, and in vertical orientation it sits beside the block. Margins come from
 * the size tokens, and the gap next to the block depends on whether postersUrls is null.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Constraints for the content placed after the poster block.
 * Without posters the regular padding is used instead of the poster block offset.
 */
internal class LoopLayoutPosterBlockConstraints(
  private val loopOrientation: DsKitSubscriptionCardLoopLayoutOrientation,
  private val posterBlock: ConstrainedLayoutReference,
  private val sizeIn: DsSubscriptionCard.Size.BaseSize,
  private val postersUrls: ImmutableArray<IndexedPosterUrl>?
) : (ConstrainScope) -> Unit {

  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      val posters = postersUrls
      val isHorizontal = loopOrientation == DsKitSubscriptionCardLoopLayoutOrientation.HORIZONTAL
      val isVertical = loopOrientation == DsKitSubscriptionCardLoopLayoutOrientation.VERTICAL
      // If loopOrientation matches neither value, this sets no constraints at all.
      if(isHorizontal){
        // The content fills the width between the side paddings below the block. For example, with
        // postersUrls null the top margin falls back to padTop instead of
        // posterBlockOffsetForward.
        top.linkTo(posterBlock.bottom, margin = sizeIn.posterBlockOffsetForward.takeIf { posters != null } ?: sizeIn.padTop)
        bottom.linkTo(parent.bottom, margin = sizeIn.padBottom)
        start.linkTo(parent.start, margin = sizeIn.padLeft)
        end.linkTo(parent.end, margin = sizeIn.padRight)
        width = Dimension.fillToConstraints
      } else if (isVertical){
        top.linkTo(parent.top, margin = sizeIn.padTop)
        bottom.linkTo(parent.bottom, margin = sizeIn.padBottom)
        // The content begins after the block's end edge and spans the height between the paddings.
        // When postersUrls is null, the start margin is padLeft.
        start.linkTo(posterBlock.end, margin = sizeIn.posterBlockOffsetForward.takeIf { posters != null } ?: sizeIn.padLeft)
        end.linkTo(parent.end, margin = sizeIn.padRight)
        width = Dimension.fillToConstraints
      }
    }
  }
}
