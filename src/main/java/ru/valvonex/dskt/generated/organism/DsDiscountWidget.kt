/*
 * Holds fixed design values for a discount widget. These are fill colors chosen by a style key,
 * typography chosen by a size key, and per-touch-state gradients, shadows, text colors, badge keys
 * and transition durations for two layouts. Callers pick a Style or Size from the string-keyed all
 * maps, or a layout through wide or narrow. They then pass the current TouchState to one of the
 * ByState lambdas to get the value for that state. The lambdas read the open properties when
 * invoked, not when built, so they return the overrides in Wide, Tega and Rywice.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsDiscountWidget {
  /**
   * Returns the Wide singleton itself; the lazy wrapper only defers touching it until the first
   * read.
   */
  public val wide: Wide by lazy { ru.valvonex.dskt.generated.organism.DsDiscountWidget.Wide }

  /**
   * Unlike wide, this constructs a new Narrow instance, but lazy caches it so every read after the
   * first returns that same object.
   */
  public val narrow: Narrow by lazy { ru.valvonex.dskt.generated.organism.DsDiscountWidget.Narrow() }

  @Immutable
  public object Style {
    /**
     * Maps the keys "tega" and "rywice" to their style objects; looking up any other key through
     * Map.get yields null.
     */
    public val all: Map<String, ru.valvonex.dskt.generated.organism.DsDiscountWidget.Style.BaseStyle> by
        lazy {
      mapOf(Pair<String, BaseStyle>("tega",
      ru.valvonex.dskt.generated.organism.DsDiscountWidget.Style.Tega),
      Pair<String, BaseStyle>("rywice",
      ru.valvonex.dskt.generated.organism.DsDiscountWidget.Style.Rywice))
    }

    /**
     * Every fill color defaults to transparent, so a subclass that overrides only some states
     * leaves the others transparent rather than falling back to idle.
     */
    @Immutable
    public open class BaseStyle {
      public open val idleFillColor: Color = Color.Transparent

      public open val hoveredFillColor: Color = Color.Transparent

      public open val touchedFillColor: Color = Color.Transparent

      public open val focusedFillColor: Color = Color.Transparent

      /**
       * Built once in the base constructor, but the lambda reads the open properties only when
       * invoked, so it returns the subclass overrides; reading them directly during base
       * construction would see subclass fields not yet initialized. Example:
       * Tega.fillColorByState(TouchState.Idle) yields DsColor.varna.color. Any TouchState other
       * than the four named falls back to the touched color.
       */
      public val fillColorByState: (TouchState) -> Color = { state: TouchState ->
        when (state) {
          TouchState.Idle -> idleFillColor
          TouchState.Touched -> touchedFillColor
          TouchState.Focused -> focusedFillColor
          TouchState.Hovered -> hoveredFillColor
          else -> touchedFillColor
        }
      }
    }

    /**
     * Idle comes from the shared DsColor palette, hovered and focused share one literal color, and
     * touched uses a different one.
     */
    @Immutable
    public object Tega : BaseStyle() {
      public override val idleFillColor: Color = DsColor.varna.color

      public override val hoveredFillColor: Color = Color(4281083457)

      public override val touchedFillColor: Color = Color(4279373851)

      public override val focusedFillColor: Color = Color(4281083457)
    }

    /**
     * Follows the same pattern as Tega: idle from the palette, hovered and focused equal, and
     * touched distinct.
     */
    @Immutable
    public object Rywice : BaseStyle() {
      public override val idleFillColor: Color = DsColor.berbera.color

      public override val hoveredFillColor: Color = Color(4282267480)

      public override val touchedFillColor: Color = Color(4280557362)

      public override val focusedFillColor: Color = Color(4282267480)
    }
  }

  @Immutable
  public object Size {
    /**
     * Maps "budan" and "amasar" to their size objects; any other key gives null.
     */
    public val all: Map<String, ru.valvonex.dskt.generated.organism.DsDiscountWidget.Size.BaseSize> by
        lazy {
      mapOf(Pair<String, BaseSize>("budan",
      ru.valvonex.dskt.generated.organism.DsDiscountWidget.Size.Budan),
      Pair<String, BaseSize>("amasar",
      ru.valvonex.dskt.generated.organism.DsDiscountWidget.Size.Amasar))
    }

    /**
     * Declares no members, so a value taken from Size.all must be cast to Budan or Amasar before
     * typoParams can be read.
     */
    @Immutable
    public open class BaseSize

    /**
     * Budan and Amasar both point at DsTypo.amete, so the two sizes resolve to the same
     * typography.
     */
    @Immutable
    public object Budan : BaseSize() {
      val typoParams = DsTypo.amete
    }

    @Immutable
    public object Amasar : BaseSize() {
      val typoParams = DsTypo.amete
    }
  }

  /**
   * Carries every per-state value for the widget as open properties, plus lambdas that select
   * among them by TouchState. It is open so that Wide can override the values while reusing the
   * lambdas.
   */
  @Immutable
  public open class Narrow {
    /**
     * The gradient runs from start point (0, 0) to end point (1, 1) with an angle value of
     * 113.002594.
     */
    public open val fillGradient: DsGradient = object : DsGradient() {
      override val angle: Float = 113.002594f

      override val endColor: Color = Color(2057857520)

      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)

      override val startColor: Color = Color(11037168)

      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }

    /**
     * Idle uses 400 while the other three states use 80; transitionDurationByState picks among
     * these.
     */
    public open val idleTransitionDuration: Int = 400

    public open val hoveredTransitionDuration: Int = 80

    public open val touchedTransitionDuration: Int = 80

    public open val focusedTransitionDuration: Int = 80

    /**
     * Offsets and blur rise together across states: touched is 16/32, idle is 20/40, and hovered
     * and focused are 32/64. No state has a horizontal offset.
     */
    public open val idleShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(1711736078)

      override val offsetY: Dp = 20.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 40.dp
    }

    public open val hoveredShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(1023870222)

      override val offsetY: Dp = 32.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 64.dp
    }

    public open val pressedShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(2735146254)

      override val offsetY: Dp = 16.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 32.dp
    }

    public open val touchedShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(2735146254)

      override val offsetY: Dp = 16.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 32.dp
    }

    public open val focusedShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(1023870222)

      override val offsetY: Dp = 32.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 64.dp
    }

    public open val idleTitleTextColor: Color = DsColor.sofia.color

    public open val hoveredTitleTextColor: Color = DsColor.sofia.color

    public open val touchedTitleTextColor: Color = DsColor.sofia.color

    public open val focusedTitleTextColor: Color = DsColor.sofia.color

    public open val idleDescriptionTextColor: Color = DsColor.mexico.color

    public open val hoveredDescriptionTextColor: Color = DsColor.mexico.color

    public open val touchedDescriptionTextColor: Color = DsColor.mexico.color

    public open val focusedDescriptionTextColor: Color = DsColor.mexico.color

    /**
     * Every badge key starts as a non-null empty string, though the String? type lets a subclass
     * return null through badgeStyleKeyByState.
     */
    public open val idleBadgeStyleKey: String? = ""

    public open val hoveredBadgeStyleKey: String? = ""

    public open val touchedBadgeStyleKey: String? = ""

    public open val focusedBadgeStyleKey: String? = ""

    /**
     * Like the style lambda, this reads the title colors at call time. All four states resolve to
     * DsColor.sofia.color, so the title color does not change with touch state unless a subclass
     * overrides one.
     */
    public val titleTextColorByState: (TouchState) -> Color = { state: TouchState ->
      when (state) {
        TouchState.Idle -> idleTitleTextColor
        TouchState.Touched -> touchedTitleTextColor
        TouchState.Focused -> focusedTitleTextColor
        TouchState.Hovered -> hoveredTitleTextColor
        else -> touchedTitleTextColor
      }
    }

    /**
     * Chooses among the idle, touched, focused and hovered shadows; a TouchState outside those
     * four gets touchedShadow.
     */
    public val shadowByState: (TouchState) -> DsShadow = { state: TouchState ->
      when (state) {
        TouchState.Idle -> idleShadow
        TouchState.Touched -> touchedShadow
        TouchState.Focused -> focusedShadow
        TouchState.Hovered -> hoveredShadow
        else -> touchedShadow
      }
    }

    public val badgeStyleKeyByState: (TouchState) -> String? = { state: TouchState ->
      when (state) {
        TouchState.Idle -> idleBadgeStyleKey
        TouchState.Touched -> touchedBadgeStyleKey
        TouchState.Focused -> focusedBadgeStyleKey
        TouchState.Hovered -> hoveredBadgeStyleKey
        else -> touchedBadgeStyleKey
      }
    }

    /**
     * Example: TouchState.Idle gives 400 and TouchState.Hovered gives 80 on both Narrow and Wide,
     * since Wide keeps the same numbers.
     */
    public val transitionDurationByState: (TouchState) -> Int = { state: TouchState ->
      when (state) {
        TouchState.Idle -> idleTransitionDuration
        TouchState.Touched -> touchedTransitionDuration
        TouchState.Focused -> focusedTransitionDuration
        TouchState.Hovered -> hoveredTransitionDuration
        else -> touchedTransitionDuration
      }
    }

    // No badge style data is defined for any state, so every state maps to "null".
    public val badgeStyleDataByState: (TouchState) -> String = { state: TouchState ->
      when (state) {
        TouchState.Idle -> "null"
        TouchState.Touched -> "null"
        TouchState.Focused -> "null"
        TouchState.Hovered -> "null"
        else -> "null"
      }
    }

    /**
     * All four description colors are DsColor.mexico.color, so every state gives the same result
     * unless a subclass overrides one.
     */
    public val descriptionTextColorByState: (TouchState) -> Color = { state: TouchState ->
      when (state) {
        TouchState.Idle -> idleDescriptionTextColor
        TouchState.Touched -> touchedDescriptionTextColor
        TouchState.Focused -> focusedDescriptionTextColor
        TouchState.Hovered -> hoveredDescriptionTextColor
        else -> touchedDescriptionTextColor
      }
    }
  }

  /**
   * A singleton subclass that overrides each open property of Narrow with equal values. Its
   * inherited ByState lambdas therefore return the same results as narrow's, though through its
   * own gradient and shadow objects.
   */
  @Immutable
  public object Wide : Narrow() {
    public override val fillGradient: DsGradient = object : DsGradient() {
      override val angle: Float = 113.002594f

      override val endColor: Color = Color(2057857520)

      override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)

      override val startColor: Color = Color(11037168)

      override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }

    public override val idleTransitionDuration: Int = 400

    public override val hoveredTransitionDuration: Int = 80

    public override val touchedTransitionDuration: Int = 80

    public override val focusedTransitionDuration: Int = 80

    /**
     * These shadows match Narrow's state by state. Each layout declares its own objects, so
     * editing one leaves the other unchanged.
     */
    public override val idleShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(1711736078)

      override val offsetY: Dp = 20.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 40.dp
    }

    public override val hoveredShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(1023870222)

      override val offsetY: Dp = 32.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 64.dp
    }

    public override val pressedShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(2735146254)

      override val offsetY: Dp = 16.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 32.dp
    }

    public override val touchedShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(2735146254)

      override val offsetY: Dp = 16.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 32.dp
    }

    public override val focusedShadow: DsShadow = object : DsShadow() {
      override val color: Color = Color(1023870222)

      override val offsetY: Dp = 32.dp

      override val offsetX: Dp = 0.dp

      override val blurRadius: Dp = 64.dp
    }

    public override val idleTitleTextColor: Color = DsColor.sofia.color

    public override val hoveredTitleTextColor: Color = DsColor.sofia.color

    public override val touchedTitleTextColor: Color = DsColor.sofia.color

    public override val focusedTitleTextColor: Color = DsColor.sofia.color

    public override val idleDescriptionTextColor: Color = DsColor.mexico.color

    public override val hoveredDescriptionTextColor: Color = DsColor.mexico.color

    public override val touchedDescriptionTextColor: Color = DsColor.mexico.color

    public override val focusedDescriptionTextColor: Color = DsColor.mexico.color

    /**
     * These are the same empty keys as Narrow, so badgeStyleKeyByState returns an empty string for
     * every named state.
     */
    public override val idleBadgeStyleKey: String? = ""

    public override val hoveredBadgeStyleKey: String? = ""

    public override val touchedBadgeStyleKey: String? = ""

    public override val focusedBadgeStyleKey: String? = ""
  }
}
