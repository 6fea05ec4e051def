/*
 * Holds fixed layout values for a poster block: offsets, width percentages, aspect ratios, and
 * style and rounding choices for each named variant, plus shared heights. Type.all maps a
 * lowercase name to one of eight singleton variants. Each variant is a BaseType subclass that
 * replaces every default with constants. Within each variant the style properties copy one
 * another, so the extra, poster, second title and title styles all hold one object. Narrow and
 * Wide supply heights and rounding, reached through the lazy narrow and wide properties, and three
 * top-level heights sit beside them; every property is a read-only val.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object DsBlankPosterUprightBlock {
  @Immutable
  object Type {
    // Types keyed by their lowercase name
    val all: Map<String, BaseType> by lazy {
      mapOf(
          "godun" to Godun,
          "foy" to Foy,
          "person" to Person,
          "personimage" to PersonImage,
          "horizontalposter" to HorizontalPoster,
          "horizontalposteralt" to HorizontalPosterAlt,
          "bava" to Bava,
          "wido" to Wido)
    }

    @Immutable
    open class BaseType {
      open val extraOffsetTop: Dp = 0.dp
      open val extraStyleData: DsStub.Style.BaseStyle?
        get() = null
      /**
       * Width percentages are stored as whole numbers such as 43f, up to 100f, not as fractions
       * like 0.43f.
       */
      open val extraWidthPercentage: Float
        get() = 0f
      open val posterAspectRatio: Float
        get() = 0f
      open val posterRoundingModeData: DsStub.RoundingMode.BaseRoundingMode?
        get() = null
      open val posterStyleData: DsStub.Style.BaseStyle?
        get() = null
      /**
       * The defaults chain: titleOffsetTop copies secondTitleOffsetTop, which copies
       * extraOffsetTop, so on a plain BaseType all three are 0.dp. Every variant below overrides
       * all three.
       */
      open val secondTitleOffsetTop: Dp = extraOffsetTop
      open val secondTitleStyleData: DsStub.Style.BaseStyle?
        get() = null
      open val secondTitleWidthPercentage: Float
        get() = 0f
      open val titleOffsetTop: Dp = secondTitleOffsetTop
      open val titleStyleData: DsStub.Style.BaseStyle?
        get() = null
      open val titleWidthPercentage: Float
        get() = 0f
    }

    @Immutable
    object Person : BaseType() {
      override val extraOffsetTop: Dp = 12.dp
      override val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
      override val extraWidthPercentage: Float = 63f
      override val posterAspectRatio: Float = 1f
      override val posterRoundingModeData: DsStub.RoundingMode.Selm = DsStub.RoundingMode.Selm
      /**
       * This copies extraStyleData, whose backing field is already set because it is declared
       * above. The chain down to titleStyleData depends on this declaration order: moving a line
       * above the property it copies would read a field that is still null.
       */
      override val posterStyleData: DsStub.Style.Rodi = extraStyleData
      override val secondTitleOffsetTop: Dp = 8.dp
      override val secondTitleStyleData: DsStub.Style.Rodi = posterStyleData
      override val secondTitleWidthPercentage: Float = 63f
      override val titleOffsetTop: Dp = 16.dp
      override val titleStyleData: DsStub.Style.Rodi = secondTitleStyleData
      override val titleWidthPercentage: Float = 100f
    }

    @Immutable
    object PersonImage : BaseType() {
      override val extraOffsetTop: Dp = 10.dp
      override val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
      override val extraWidthPercentage: Float = 43f
      override val posterAspectRatio: Float = 1f
      override val posterRoundingModeData: DsStub.RoundingMode.Is.Narrow = DsStub.RoundingMode.Is.Narrow
      override val posterStyleData: DsStub.Style.Rodi = extraStyleData
      override val secondTitleOffsetTop: Dp = 8.dp
      override val secondTitleStyleData: DsStub.Style.Rodi = posterStyleData
      override val secondTitleWidthPercentage: Float = 43f
      override val titleOffsetTop: Dp = 16.dp
      override val titleStyleData: DsStub.Style.Rodi = secondTitleStyleData
      override val titleWidthPercentage: Float = 79f
    }

    @Immutable
    object HorizontalPoster : BaseType() {
      override val extraOffsetTop: Dp = 8.dp
      override val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
      override val extraWidthPercentage: Float = 26f
      /**
       * HorizontalPoster and HorizontalPosterAlt share this ratio. Among the variants, Godun, Foy
       * and Wido are below 1, Bava is above 1, and Person and PersonImage use 1f. The two
       * horizontal variants differ in offsets and widths, for example extra width 26f versus 31f
       * and title width 47f versus 56f.
       */
      override val posterAspectRatio: Float = 1.7777778f
      override val posterRoundingModeData: DsStub.RoundingMode.Is.Narrow = DsStub.RoundingMode.Is.Narrow
      override val posterStyleData: DsStub.Style.Rodi = extraStyleData
      /**
       * This is the only variant whose second title offset follows extraOffsetTop. The result,
       * 8.dp, equals the fixed 8.dp the other variants set.
       */
      override val secondTitleOffsetTop: Dp = extraOffsetTop
      override val secondTitleStyleData: DsStub.Style.Rodi = posterStyleData
      override val secondTitleWidthPercentage: Float = 43f
      override val titleOffsetTop: Dp = 16.dp
      override val titleStyleData: DsStub.Style.Rodi = secondTitleStyleData
      override val titleWidthPercentage: Float = 47f
    }

    @Immutable
    object HorizontalPosterAlt : BaseType() {
      override val extraOffsetTop: Dp = 10.dp
      override val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
      override val extraWidthPercentage: Float = 31f
      override val posterAspectRatio: Float = 1.7777778f
      override val posterRoundingModeData: DsStub.RoundingMode.Is.Narrow = DsStub.RoundingMode.Is.Narrow
      override val posterStyleData: DsStub.Style.Rodi = extraStyleData
      override val secondTitleOffsetTop: Dp = 8.dp
      override val secondTitleStyleData: DsStub.Style.Rodi = posterStyleData
      override val secondTitleWidthPercentage: Float = 43f
      override val titleOffsetTop: Dp = 16.dp
      override val titleStyleData: DsStub.Style.Rodi = secondTitleStyleData
      override val titleWidthPercentage: Float = 56f
    }

    @Immutable
    object Godun : BaseType() {
      override val extraOffsetTop: Dp = 10.dp
      override val extraStyleData: DsStub.Style.Dadel = DsStub.Style.Dadel
      override val extraWidthPercentage: Float = 43f
      override val posterAspectRatio: Float = 0.4550898f
      override val posterRoundingModeData: DsStub.RoundingMode.Sa.Narrow = DsStub.RoundingMode.Sa.Narrow
      override val posterStyleData: DsStub.Style.Dadel = extraStyleData
      override val secondTitleOffsetTop: Dp = 8.dp
      override val secondTitleStyleData: DsStub.Style.Dadel = posterStyleData
      override val secondTitleWidthPercentage: Float = 43f
      override val titleOffsetTop: Dp = 16.dp
      override val titleStyleData: DsStub.Style.Dadel = secondTitleStyleData
      override val titleWidthPercentage: Float = 79f
    }

    @Immutable
    object Foy : BaseType() {
      override val extraOffsetTop: Dp = 10.dp
      override val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
      override val extraWidthPercentage: Float = 43f
      override val posterAspectRatio: Float = 0.8949153f
      override val posterRoundingModeData: DsStub.RoundingMode.Qha.Narrow = DsStub.RoundingMode.Qha.Narrow
      override val posterStyleData: DsStub.Style.Rodi = extraStyleData
      override val secondTitleOffsetTop: Dp = 8.dp
      override val secondTitleStyleData: DsStub.Style.Rodi = posterStyleData
      override val secondTitleWidthPercentage: Float = 43f
      override val titleOffsetTop: Dp = 16.dp
      override val titleStyleData: DsStub.Style.Rodi = secondTitleStyleData
      override val titleWidthPercentage: Float = 79f
    }

    @Immutable
    object Bava : BaseType() {
      override val extraOffsetTop: Dp = 10.dp
      override val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
      override val extraWidthPercentage: Float = 43f
      override val posterAspectRatio: Float = 1.2228916f
      override val posterRoundingModeData: DsStub.RoundingMode.Is.Narrow = DsStub.RoundingMode.Is.Narrow
      override val posterStyleData: DsStub.Style.Rodi = extraStyleData
      override val secondTitleOffsetTop: Dp = 8.dp
      override val secondTitleStyleData: DsStub.Style.Rodi = posterStyleData
      override val secondTitleWidthPercentage: Float = 43f
      override val titleOffsetTop: Dp = 16.dp
      override val titleStyleData: DsStub.Style.Rodi = secondTitleStyleData
      override val titleWidthPercentage: Float = 79f
    }

    @Immutable
    object Wido : BaseType() {
      override val extraOffsetTop: Dp = 10.dp
      override val extraStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
      override val extraWidthPercentage: Float = 43f
      override val posterAspectRatio: Float = 0.6497175f
      override val posterRoundingModeData: DsStub.RoundingMode.Is.Narrow = DsStub.RoundingMode.Is.Narrow
      override val posterStyleData: DsStub.Style.Rodi = extraStyleData
      override val secondTitleOffsetTop: Dp = 8.dp
      override val secondTitleStyleData: DsStub.Style.Rodi = posterStyleData
      override val secondTitleWidthPercentage: Float = 43f
      override val titleOffsetTop: Dp = 16.dp
      override val titleStyleData: DsStub.Style.Rodi = secondTitleStyleData
      override val titleWidthPercentage: Float = 79f
    }
  }

  @Immutable
  open class Narrow {
    open val extraHeight: Dp = 12.dp
    open val extraRoundingModeData: DsStub.RoundingMode.Ardal = DsStub.RoundingMode.Ardal
    open val titleHeight: Dp = extraHeight
    open val titleRoundingModeData: DsStub.RoundingMode.Ardal = extraRoundingModeData
  }

  @Immutable
  object Wide : Narrow() {
    override val extraHeight: Dp = 12.dp
    override val extraRoundingModeData: DsStub.RoundingMode.Ardal = DsStub.RoundingMode.Ardal
    override val titleHeight: Dp = extraHeight
    override val titleRoundingModeData: DsStub.RoundingMode.Ardal = extraRoundingModeData
  }

  /**
   * This creates one Narrow instance on first read and returns that same instance afterwards.
   */
  val narrow: Narrow by lazy {
    Narrow()
  }

  /**
   * The property is typed as Narrow so either choice fits one variable. The lazy wrapper only
   * defers the first access to the Wide singleton.
   */
  val wide: Narrow by lazy {
    Wide
  }

  /**
   * These top-level heights, all 12.dp, are separate from the Narrow and Wide properties.
   * secondTitleHeight has no counterpart in Narrow or Wide.
   */
  val titleHeight: Dp = 12.dp
  val secondTitleHeight: Dp = 12.dp
  val extraHeight: Dp = 12.dp
}
