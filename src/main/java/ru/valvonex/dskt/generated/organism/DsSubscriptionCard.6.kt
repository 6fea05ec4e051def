package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

// The Size holder and its two size families, Sabefera and Yutina, each choosing
// between a narrow and a wide variant.
@Immutable
class DsSubscriptionCard {

  @Immutable
  class Size {
    @Immutable
    open class Sabefera : BaseSize() {
      /**
       * The empty companion lets extension members be declared on Sabefera itself, through
       * Sabefera.Companion.
       */
      companion object

      /**
       * A width strictly below 600dp picks Narrow, so exactly 600dp gets Wide. Final, so Narrow
       * and Wide cannot move this breakpoint.
       */
      final override fun byWidth(widthDp: Dp): BaseSize = if (widthDp < 600.dp) Narrow else Wide

      @Immutable
      object Narrow : Sabefera() {
        override val padLeft: Dp = 16.dp
        override val padTop: Dp = 16.dp
        override val padRight: Dp = 16.dp
        override val padBottom: Dp = 16.dp
        override val height: Dp = 0.dp
        override val posterWidth: Dp = 0.dp
        override val posterHeight: Dp = 176.dp
        /**
         * Rounding is the only value that differs from Wide (20dp here, 24dp there); every other
         * field is the same.
         */
        override val rounding: Dp = 20.dp
        override val posterBlockItemGapX: Dp = 12.dp
        override val posterBlockItemGapY: Dp = 0.dp
        override val posterBlockWidth: Dp = 0.dp
        /**
         * Same 176dp as posterHeight, so the block is exactly one poster tall.
         */
        override val posterBlockHeight: Dp = 176.dp
        override val posterBlockOffsetForward: Dp = 16.dp
        override val badgeBlockOffsetTop: Dp = 16.dp
        override val titleRowHeight: Dp = 32.dp
        override val titleTypo: DsTypo = DsTypo.melia
        override val textMainPadBottom: Dp = 32.dp
        /**
         * Vertical flow comes with left and right fades here. Yutina's horizontal flow comes with
         * top and bottom fades instead.
         */
        override val flowIsVertical: Boolean = true
        override val hasTopFade: Boolean = false
        override val hasBottomFade: Boolean = false
        override val hasLeftFade: Boolean = true
        override val hasRightFade: Boolean = true
      }

      @Immutable
      object Wide : Sabefera() {
        override val padLeft: Dp = 16.dp
        override val padTop: Dp = 16.dp
        override val padRight: Dp = 16.dp
        override val padBottom: Dp = 16.dp
        override val height: Dp = 0.dp
        override val posterWidth: Dp = 0.dp
        override val posterHeight: Dp = 176.dp
        override val rounding: Dp = 24.dp
        override val posterBlockItemGapX: Dp = 12.dp
        override val posterBlockItemGapY: Dp = 0.dp
        override val posterBlockWidth: Dp = 0.dp
        override val posterBlockHeight: Dp = 176.dp
        override val posterBlockOffsetForward: Dp = 16.dp
        override val badgeBlockOffsetTop: Dp = 16.dp
        override val titleRowHeight: Dp = 32.dp
        override val titleTypo: DsTypo = DsTypo.melia
        override val textMainPadBottom: Dp = 32.dp
        override val flowIsVertical: Boolean = true
        override val hasTopFade: Boolean = false
        override val hasBottomFade: Boolean = false
        override val hasLeftFade: Boolean = true
        override val hasRightFade: Boolean = true
      }
    }

    @Immutable
    open class Yutina : BaseSize() {
      companion object

      /**
       * Same 600dp breakpoint as Sabefera. Here too, Narrow and Wide differ only in rounding.
       */
      final override fun byWidth(widthDp: Dp): BaseSize = if (widthDp < 600.dp) Narrow else Wide

      @Immutable
      object Narrow : Yutina() {
        override val padLeft: Dp = 24.dp
        override val padTop: Dp = 24.dp
        override val padRight: Dp = 24.dp
        override val padBottom: Dp = 24.dp
        override val height: Dp = 0.dp
        override val posterWidth: Dp = 79.dp
        override val posterHeight: Dp = 0.dp
        override val rounding: Dp = 20.dp
        override val posterBlockItemGapX: Dp = 8.dp
        override val posterBlockItemGapY: Dp = 8.dp
        /**
         * Sized for two posters side by side: 79 + 8 gap + 79 = 166dp, so it must change along
         * with posterWidth and posterBlockItemGapX.
         */
        override val posterBlockWidth: Dp = 166.dp
        override val posterBlockHeight: Dp = 276.dp
        override val posterBlockOffsetForward: Dp = 20.dp
        override val badgeBlockOffsetTop: Dp = 20.dp
        override val titleRowHeight: Dp = 32.dp
        override val titleTypo: DsTypo = DsTypo.crephusa
        override val textMainPadBottom: Dp = 40.dp
        override val flowIsVertical: Boolean = false
        override val hasTopFade: Boolean = true
        override val hasBottomFade: Boolean = true
        override val hasLeftFade: Boolean = false
        override val hasRightFade: Boolean = false
      }

      @Immutable
      object Wide : Yutina() {
        override val padLeft: Dp = 24.dp
        override val padTop: Dp = 24.dp
        override val padRight: Dp = 24.dp
        override val padBottom: Dp = 24.dp
        override val height: Dp = 0.dp
        override val posterWidth: Dp = 79.dp
        override val posterHeight: Dp = 0.dp
        override val rounding: Dp = 24.dp
        override val posterBlockItemGapX: Dp = 8.dp
        override val posterBlockItemGapY: Dp = 8.dp
        /**
         * The same 79 + 8 + 79 = 166dp as in Narrow, tied to posterWidth and posterBlockItemGapX.
         */
        override val posterBlockWidth: Dp = 166.dp
        override val posterBlockHeight: Dp = 276.dp
        override val posterBlockOffsetForward: Dp = 20.dp
        override val badgeBlockOffsetTop: Dp = 20.dp
        override val titleRowHeight: Dp = 32.dp
        override val titleTypo: DsTypo = DsTypo.crephusa
        override val textMainPadBottom: Dp = 40.dp
        override val flowIsVertical: Boolean = false
        override val hasTopFade: Boolean = true
        override val hasBottomFade: Boolean = true
        override val hasLeftFade: Boolean = false
        override val hasRightFade: Boolean = false
      }
    }
  }

}
