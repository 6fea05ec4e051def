/*
 * Holds fixed layout, typography, color and animation values for a brick tile, grouped as size
 * variants, availability variants, text styles and a narrow/wide pair. In Size, Availability and
 * Style, an open base class supplies defaults, and singleton objects override them. Many of those
 * defaults are getters that read another property, and a lazily built all map returns each object
 * by its string ident. Because those getters and the per-state lambdas read the virtual properties
 * each time, overriding one value also changes every default chained to it. Values that depend on
 * state, such as fill color, outline color, transition duration and scale, come from passing a
 * TouchState to the matching lambda.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsBrickTile {

  /**
   * Zati, Amlofe and Grysho set hasShelf, while Elnasa and Phine set hasCaptionBlock instead; the
   * variants otherwise differ in height, offsets, text styles and text limits.
   */
  @Immutable
  public object Size {
    /** ident: zati */
    @Immutable
    public object Zati : BaseSize() {
      /**
       * Every offset below copies one declared above it, so all of Zati's caption, shelf and title
       * offsets resolve to 16.dp. Moving a line above the property it reads would make it read a
       * backing field that is not yet set.
       */
      override val captionBlockOffsetBottom: Dp = 16.dp

      override val captionBlockOffsetLeft: Dp = captionBlockOffsetBottom

      override val captionBlockOffsetRight: Dp = captionBlockOffsetLeft

      override val extraOffsetTop: Dp = 4.dp

      override val extraHeightMax: Dp = 20.dp

      /**
       * Height stays 0.dp and only heightMin carries a value, 160.dp; shelfHeightMin copies height
       * and is therefore 0.dp.
       */
      override val height: Dp = 0.dp

      override val heightMin: Dp = 160.dp

      override val shelfHeightMin: Dp = height

      override val shelfOffsetLeft: Dp = captionBlockOffsetRight

      override val shelfOffsetRight: Dp = shelfOffsetLeft

      override val shelfOffsetTop: Dp = shelfOffsetRight

      override val titleBlockGravityY: String = "end"

      override val titleBlockOffsetLeft: Dp = shelfOffsetTop

      override val titleBlockOffsetRight: Dp = titleBlockOffsetLeft

      override val titleBlockOffsetY: Dp = titleBlockOffsetRight

      override val titleLineCountMax: Int = 2

      override val titleTypo: DsTypo = DsTypo.rhetia

      override val titleHeightMax: Dp = 48.dp

      override val extraTypo: DsTypo = DsTypo.amphiris

      override val hasShelf: Boolean = true

      override val hasCaptionBlock: Boolean = false

      /**
       * All five variants use 1.0f and 0.5f here, replacing the base default of 0.0f and 0.0f.
       */
      override val fillImageOriginPoint: Array<Float> = arrayOf(1.0f, 0.5f)
    }

    /**
     * Amlofe carries the same values as Zati, field for field, and is listed in all under
     * "amlofe".
     */
    @Immutable
    public object Amlofe : BaseSize() {
      override val captionBlockOffsetBottom: Dp = 16.dp

      override val captionBlockOffsetLeft: Dp = captionBlockOffsetBottom

      override val captionBlockOffsetRight: Dp = captionBlockOffsetLeft

      override val extraOffsetTop: Dp = 4.dp

      override val extraHeightMax: Dp = 20.dp

      override val height: Dp = 0.dp

      override val heightMin: Dp = 160.dp

      override val shelfHeightMin: Dp = height

      override val shelfOffsetLeft: Dp = captionBlockOffsetRight

      override val shelfOffsetRight: Dp = shelfOffsetLeft

      override val shelfOffsetTop: Dp = shelfOffsetRight

      override val titleBlockGravityY: String = "end"

      override val titleBlockOffsetLeft: Dp = shelfOffsetTop

      override val titleBlockOffsetRight: Dp = titleBlockOffsetLeft

      override val titleBlockOffsetY: Dp = titleBlockOffsetRight

      override val titleLineCountMax: Int = 2

      override val titleTypo: DsTypo = DsTypo.rhetia

      override val titleHeightMax: Dp = 48.dp

      override val extraTypo: DsTypo = DsTypo.amphiris

      override val hasShelf: Boolean = true

      override val hasCaptionBlock: Boolean = false

      override val fillImageOriginPoint: Array<Float> = arrayOf(1.0f, 0.5f)
    }

    /** ident: grysho */
    @Immutable
    public object Grysho : BaseSize() {
      /**
       * Grysho uses the same copy chain as Zati but rooted at 12.dp, so every caption, shelf and
       * title offset is 12.dp. It has a 136.dp minimum height and smaller limits: extraHeightMax
       * is 16.dp and titleHeightMax is 44.dp.
       */
      override val captionBlockOffsetBottom: Dp = 12.dp

      override val captionBlockOffsetLeft: Dp = captionBlockOffsetBottom

      override val captionBlockOffsetRight: Dp = captionBlockOffsetLeft

      override val extraOffsetTop: Dp = 4.dp

      override val extraHeightMax: Dp = 16.dp

      override val height: Dp = 0.dp

      override val heightMin: Dp = 136.dp

      override val shelfHeightMin: Dp = height

      override val shelfOffsetLeft: Dp = captionBlockOffsetRight

      override val shelfOffsetRight: Dp = shelfOffsetLeft

      override val shelfOffsetTop: Dp = shelfOffsetRight

      override val titleBlockGravityY: String = "end"

      override val titleBlockOffsetLeft: Dp = shelfOffsetTop

      override val titleBlockOffsetRight: Dp = titleBlockOffsetLeft

      override val titleBlockOffsetY: Dp = titleBlockOffsetRight

      override val titleLineCountMax: Int = 2

      override val titleTypo: DsTypo = DsTypo.eralato

      override val titleHeightMax: Dp = 44.dp

      override val extraTypo: DsTypo = DsTypo.marynae

      override val hasShelf: Boolean = true

      override val hasCaptionBlock: Boolean = false

      override val fillImageOriginPoint: Array<Float> = arrayOf(1.0f, 0.5f)
    }

    /** ident: elnasa */
    @Immutable
    public object Elnasa : BaseSize() {
      /**
       * Horizontal offsets come from captionBlockOffsetLeft (16.dp) and vertical ones from
       * captionBlockOffsetBottom (12.dp). So shelfOffsetTop and titleBlockOffsetY are 12.dp, and
       * the shelf and title left and right offsets are 16.dp.
       */
      override val captionBlockOffsetBottom: Dp = 12.dp

      override val captionBlockOffsetLeft: Dp = 16.dp

      override val captionBlockOffsetRight: Dp = captionBlockOffsetLeft

      override val extraOffsetTop: Dp = 0.dp

      override val extraHeightMax: Dp = 20.dp

      override val height: Dp = 104.dp

      /**
       * heightMin copies extraOffsetTop, so it and shelfHeightMin are 0.dp, while height is fixed
       * at 104.dp.
       */
      override val heightMin: Dp = extraOffsetTop

      override val shelfHeightMin: Dp = heightMin

      /**
       * titleBlockOffsetY further down reads shelfOffsetTop directly, so this line must stay above
       * it.
       */
      override val shelfOffsetTop: Dp = captionBlockOffsetBottom

      override val shelfOffsetLeft: Dp = captionBlockOffsetRight

      override val shelfOffsetRight: Dp = shelfOffsetLeft

      override val titleBlockGravityY: String = "start"

      override val titleBlockOffsetLeft: Dp = shelfOffsetRight

      override val titleBlockOffsetRight: Dp = titleBlockOffsetLeft

      override val titleBlockOffsetY: Dp = shelfOffsetTop

      override val titleLineCountMax: Int = 2

      override val titleTypo: DsTypo = DsTypo.melia

      override val titleHeightMax: Dp = 48.dp

      override val extraTypo: DsTypo = DsTypo.metioche

      override val hasShelf: Boolean = false

      override val hasCaptionBlock: Boolean = true

      override val fillImageOriginPoint: Array<Float> = arrayOf(1.0f, 0.5f)
    }

    /** ident: phine */
    @Immutable
    public object Phine : BaseSize() {
      /**
       * Phine follows the Elnasa layout but is 120.dp tall, with crephusa titles up to 56.dp and
       * kleodora extra text.
       */
      override val captionBlockOffsetBottom: Dp = 12.dp

      override val captionBlockOffsetLeft: Dp = 16.dp

      override val captionBlockOffsetRight: Dp = captionBlockOffsetLeft

      override val extraOffsetTop: Dp = 0.dp

      /**
       * extraHeightMax copies captionBlockOffsetRight (16.dp), and shelfOffsetLeft copies
       * extraHeightMax in turn. Changing this line therefore also moves the shelf and title
       * horizontal offsets.
       */
      override val extraHeightMax: Dp = captionBlockOffsetRight

      override val height: Dp = 120.dp

      override val heightMin: Dp = extraOffsetTop

      override val shelfHeightMin: Dp = heightMin

      override val shelfOffsetTop: Dp = captionBlockOffsetBottom

      override val shelfOffsetLeft: Dp = extraHeightMax

      override val shelfOffsetRight: Dp = shelfOffsetLeft

      override val titleBlockGravityY: String = "start"

      override val titleBlockOffsetLeft: Dp = shelfOffsetRight

      override val titleBlockOffsetRight: Dp = titleBlockOffsetLeft

      override val titleBlockOffsetY: Dp = shelfOffsetTop

      override val titleLineCountMax: Int = 2

      override val titleTypo: DsTypo = DsTypo.crephusa

      override val titleHeightMax: Dp = 56.dp

      override val extraTypo: DsTypo = DsTypo.kleodora

      override val hasShelf: Boolean = false

      override val hasCaptionBlock: Boolean = true

      override val fillImageOriginPoint: Array<Float> = arrayOf(1.0f, 0.5f)
    }

    /**
     * Among the Dp properties, only height and captionBlockOffsetBottom hold stored values; every
     * other Dp reads one of them through a getter chain, so a bare BaseSize yields 0.dp
     * everywhere. The chains have no loops; a getter reading back into its own chain would recurse
     * without end.
     */
    @Immutable
    public open class BaseSize {
      public open val height: Dp = 0.dp

      public open val heightMin: Dp
        get() = height

      public open val shelfHeightMin: Dp
        get() = heightMin

      /**
       * The shelf and title getters chain back to height: titleHeightMax reads titleBlockOffsetY,
       * then the title offsets, the shelf offsets, shelfHeightMin, heightMin and height. A
       * subclass overriding only height = 40.dp would therefore get 40.dp from all of them.
       */
      public open val shelfOffsetTop: Dp
        get() = shelfOffsetRight

      public open val shelfOffsetLeft: Dp
        get() = shelfHeightMin

      public open val shelfOffsetRight: Dp
        get() = shelfOffsetLeft

      public open val titleBlockGravityY: String = ""

      public open val titleBlockOffsetLeft: Dp
        get() = shelfOffsetTop

      public open val titleBlockOffsetRight: Dp
        get() = titleBlockOffsetLeft

      public open val titleBlockOffsetY: Dp
        get() = titleBlockOffsetRight

      public open val titleLineCountMax: Int = 0

      /**
       * Both typography values are null in the base, and every variant above sets them.
       */
      public open val titleTypo: DsTypo? = null

      public open val titleHeightMax: Dp
        get() = titleBlockOffsetY

      public open val extraTypo: DsTypo? = null

      /**
       * extraOffsetTop reads extraHeightMax, which reads the caption offsets. A subclass
       * overriding only captionBlockOffsetBottom = 12.dp would get 12.dp for the caption left and
       * right offsets, extraHeightMax and extraOffsetTop.
       */
      public open val extraOffsetTop: Dp
        get() = extraHeightMax

      public open val extraHeightMax: Dp
        get() = captionBlockOffsetRight

      public open val hasShelf: Boolean = false

      public open val hasCaptionBlock: Boolean = false

      public open val captionBlockOffsetBottom: Dp = 0.dp

      public open val captionBlockOffsetLeft: Dp
        get() = captionBlockOffsetBottom

      public open val captionBlockOffsetRight: Dp
        get() = captionBlockOffsetLeft

      public open val fillImageOriginPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }

    /**
     * Built on first access, the map always returns the same singleton objects afterwards; a key
     * not listed here gives null from Map.get.
     */
    public val all: Map<String, BaseSize> by lazy {
      mapOf("phine" to Phine, "elnasa" to Elnasa, "grysho" to Grysho, "zati" to Zati, "amlofe" to Amlofe)
    }
  }

  /**
   * Available and Unavailable share every fill color and differ only in opacity, 1.0f against
   * 0.32f.
   */
  @Immutable
  public object Availability {
    /** ident: available */
    @Immutable
    public object Available : BaseAvailability() {
      override val opacity: Float = 1.0f

      override val idleFillColor: Color = DsColor.varna.color

      /**
       * Touched and hovered use literal ARGB Long values, while idle and focused both use
       * DsColor.varna.
       */
      override val touchedFillColor: Color = Color(4279636769)

      override val focusedFillColor: Color = DsColor.varna.color

      override val hoveredFillColor: Color = Color(4280820539)
    }

    /** ident: unavailable */
    @Immutable
    public object Unavailable : BaseAvailability() {
      override val opacity: Float = 0.32f

      override val idleFillColor: Color = DsColor.varna.color

      override val touchedFillColor: Color = Color(4279636769)

      override val focusedFillColor: Color = DsColor.varna.color

      override val hoveredFillColor: Color = Color(4280820539)
    }

    /**
     * Base opacity is 0.0f and every fill is Color.Transparent, so a subclass that overrides
     * nothing yields zero opacity and transparent fills.
     */
    @Immutable
    public open class BaseAvailability {
      public open val opacity: Float
        get() = 0.0f

      public open val idleFillColor: Color = Color.Transparent

      public open val touchedFillColor: Color = Color.Transparent

      public open val focusedFillColor: Color = Color.Transparent

      public open val hoveredFillColor: Color = Color.Transparent

      /**
       * The lambda is stored while the base constructor runs but reads the color properties only
       * when invoked, so it returns the subclass overrides. For example,
       * Unavailable.fillColorByState(TouchState.Hovered) returns Unavailable.hoveredFillColor. Any
       * TouchState value not named falls to the touched color.
       */
      public val fillColorByState: (TouchState) -> Color =
          { touchState: TouchState ->
        when (touchState) {
          TouchState.Idle -> idleFillColor
          TouchState.Touched -> touchedFillColor
          TouchState.Focused -> focusedFillColor
          TouchState.Hovered -> hoveredFillColor
          else -> touchedFillColor
        }
      }
    }

    public val all: Map<String, BaseAvailability> by lazy {
      mapOf("available" to Available, "unavailable" to Unavailable)
    }
  }

  /**
   * Burrow and Dive set identical colors: caption and title use DsColor.sofia and extra uses
   * DsColor.dublin.
   */
  @Immutable
  public object Style {
    /** ident: burrow */
    @Immutable
    public object Burrow : BaseStyle() {
      override val captionTextColor: Color = DsColor.sofia.color

      override val extraTextColor: Color = DsColor.dublin.color

      override val titleTextColor: Color = DsColor.sofia.color
    }

    @Immutable
    public object Dive : BaseStyle() {
      override val captionTextColor: Color = DsColor.sofia.color

      override val extraTextColor: Color = DsColor.dublin.color

      override val titleTextColor: Color = DsColor.sofia.color
    }

    /**
     * titleTextColor reads extraTextColor, which reads captionTextColor. Overriding only the
     * caption color therefore recolors all three, and the base leaves all three transparent.
     */
    @Immutable
    public open class BaseStyle {
      public open val captionTextColor: Color = Color.Transparent

      public open val extraTextColor: Color
        get() = captionTextColor

      public open val titleTextColor: Color
        get() = extraTextColor
    }

    public val all: Map<String, BaseStyle> by lazy { mapOf("burrow" to Burrow, "dive" to Dive) }
  }

  /**
   * Shape, caption, outline and interaction values live here; Wide extends this class, and
   * DsBrickTile.narrow builds a plain instance. Several properties are getters that read a
   * sibling, so overriding the source in a subclass also moves them.
   */
  @Immutable
  public open class Narrow {
    public open val rounding: Dp = 16.dp

    public open val fillImageHeightPercentage: Float = 100.0f

    public open val captionLineCountMax: Int = 1

    public open val captionGravityY: String = "start"

    public open val captionTypo: DsTypo = DsTypo.amphiris

    public open val captionNoteLineCountMax: Int = 1

    public open val captionNoteGravityY: String = "start"

    public open val captionNoteTypo: DsTypo = DsTypo.kleodora

    public open val captionNoteOffsetLeft: Dp = 4.dp

    public open val captionNoteTextColor: Color = DsColor.dublin.color

    public open val extraLineCountMax: Int = 1

    public open val captionStrikeoutNoteLineCountMax: Int = 1

    public open val captionStrikeoutNoteGravityY: String = "start"

    /**
     * The strikeout note typo and left offset follow the caption note values unless overridden,
     * giving kleodora at 4.dp by default.
     */
    public open val captionStrikeoutNoteTypo: DsTypo
      get() = captionNoteTypo

    public open val captionStrikeoutNoteOffsetLeft: Dp
      get() = captionNoteOffsetLeft

    public open val captionStrikeoutNoteTextColor: Color = DsColor.dublin.color

    public open val outlineOffset: Dp = 0.dp

    /**
     * outlineThickness follows outlineOffset and is 0.dp by default.
     */
    public open val outlineThickness: Dp
      get() = outlineOffset

    public open val outlineRounding: Dp = 18.dp

    public open val focusedOutlineColor: Color = Color.Transparent

    /**
     * Touched reads idle, idle reads hovered, and hovered reads focused. All four outline colors
     * are therefore Color.Transparent unless focusedOutlineColor or a link in that chain is
     * overridden.
     */
    public open val hoveredOutlineColor: Color
      get() = focusedOutlineColor

    public open val touchedOutlineColor: Color
      get() = idleOutlineColor

    public open val idleOutlineColor: Color
      get() = hoveredOutlineColor

    /**
     * This dispatches like fillColorByState: each call reads the current property, and states
     * outside the four named ones get the touched outline color.
     */
    public val outlineColorByState: (TouchState) -> Color = { touchState: TouchState ->
      when (touchState) {
        TouchState.Idle -> idleOutlineColor
        TouchState.Touched -> touchedOutlineColor
        TouchState.Focused -> focusedOutlineColor
        TouchState.Hovered -> hoveredOutlineColor
        else -> touchedOutlineColor
      }
    }

    public open val idleTransitionDuration: Int = 200

    public open val focusedTransitionDuration: Int = 200

    public open val hoveredTransitionDuration: Int = 200

    public open val touchedTransitionDuration: Int = 200

    /**
     * All four durations default to 200, so every state yields 200 unless a subclass changes one.
     */
    public val transitionDurationByState: (TouchState) -> Int = { touchState: TouchState ->
      when (touchState) {
        TouchState.Idle -> idleTransitionDuration
        TouchState.Touched -> touchedTransitionDuration
        TouchState.Focused -> focusedTransitionDuration
        TouchState.Hovered -> hoveredTransitionDuration
        else -> touchedTransitionDuration
      }
    }

    public open val idleScaleRatio: Float = 1.0f

    public open val focusedScaleRatio: Float = 1.0f

    public open val hoveredScaleRatio: Float = 1.0f

    /**
     * Touched is the only state whose scale departs from 1.0f.
     * scaleRatioByState(TouchState.Touched) returns 0.94f, as does any unnamed state through the
     * else branch.
     */
    public open val touchedScaleRatio: Float = 0.94f

    public val scaleRatioByState: (TouchState) -> Float = { touchState: TouchState ->
      when (touchState) {
        TouchState.Idle -> idleScaleRatio
        TouchState.Touched -> touchedScaleRatio
        TouchState.Focused -> focusedScaleRatio
        TouchState.Hovered -> hoveredScaleRatio
        else -> touchedScaleRatio
      }
    }
  }

  /**
   * Wide overrides every open Narrow property with the value Narrow already gives, so each
   * property reads the same from Wide as from a plain Narrow. The overrides are stored fields set
   * in declaration order after Narrow's constructor runs.
   */
  @Immutable
  public object Wide : Narrow() {
    override val rounding: Dp = 16.dp

    override val fillImageHeightPercentage: Float = 100.0f

    override val captionLineCountMax: Int = 1

    override val captionGravityY: String = "start"

    override val captionTypo: DsTypo = DsTypo.amphiris

    override val captionNoteLineCountMax: Int = 1

    override val captionNoteGravityY: String = "start"

    override val captionNoteTypo: DsTypo = DsTypo.kleodora

    override val captionNoteOffsetLeft: Dp = 4.dp

    override val captionNoteTextColor: Color = DsColor.dublin.color

    override val extraLineCountMax: Int = 1

    override val captionStrikeoutNoteLineCountMax: Int = 1

    override val captionStrikeoutNoteGravityY: String = "start"

    /**
     * This is a stored copy of captionNoteTypo taken during initialization, so it must stay below
     * that line; the offset copy on the next line has the same rule.
     */
    override val captionStrikeoutNoteTypo: DsTypo = captionNoteTypo

    override val captionStrikeoutNoteOffsetLeft: Dp = captionNoteOffsetLeft

    override val captionStrikeoutNoteTextColor: Color = DsColor.dublin.color

    override val outlineOffset: Dp = 0.dp

    override val outlineThickness: Dp = outlineOffset

    override val outlineRounding: Dp = 18.dp

    override val focusedOutlineColor: Color = Color.Transparent

    override val hoveredOutlineColor: Color = focusedOutlineColor

    /**
     * Wide turns Narrow's outline getter chain into stored copies in the order focused, hovered,
     * idle, touched. Each copy reads a field already set above it, so reordering these lines would
     * read an unset field.
     */
    override val idleOutlineColor: Color = hoveredOutlineColor

    override val touchedOutlineColor: Color = idleOutlineColor

    override val idleTransitionDuration: Int = 200

    override val focusedTransitionDuration: Int = 200

    override val hoveredTransitionDuration: Int = 200

    override val touchedTransitionDuration: Int = 200

    override val idleScaleRatio: Float = 1.0f

    override val focusedScaleRatio: Float = 1.0f

    override val hoveredScaleRatio: Float = 1.0f

    override val touchedScaleRatio: Float = 0.94f
  }

  /**
   * narrow builds one Narrow on first access and returns that same instance afterwards, while wide
   * returns the Wide singleton.
   */
  public val narrow: Narrow by lazy { Narrow() }

  public val wide: Wide by lazy { Wide }
}
