/*
 * Holds fixed design values for a plate button: colors, dimensions, typography and gradients. They
 * are grouped into a narrow and a wide variant, two sizes and three styles. Each group has an open
 * base class whose properties subclass objects override. Many properties are set from a property
 * declared above them in the same class, so declaration order decides what each alias reads. The
 * per-state lookups are lambdas that map a TouchState to one of four idle, hovered, focused or
 * touched properties. Sizes and styles are also reachable by string key through lazily built maps.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

// GENERATED CODE ! DO NOT MODIFY BY HAND

@Immutable
public object DsPlateButton {
  /**
   * Builds one Narrow instance on first access and returns that same instance afterwards, so every
   * caller shares it.
   */
  public val narrow: Narrow by lazy { Narrow() }

  /**
   * Returns the Wide object itself, so the lazy wrapper only delays the first reference to it.
   */
  public val wide: Wide by lazy { Wide }

  /**
   * Base set of variant values, not tied to a size or style. Its state lambdas are non-open vals,
   * so Wide inherits them unchanged and they return Wide's overridden colors.
   */
  @Immutable
  public open class Narrow {
    public open val badgeIconHeight: Dp = 16.dp

    /**
     * Aliases the height, so the badge icon is square (16 by 16 dp) unless a subclass overrides
     * the width.
     */
    public open val badgeIconWidth: Dp = badgeIconHeight

    public open val focusedFillColor: Color = Color(3759412244L)

    public open val focusedSubtitleTextColor: Color = Color(3087007743L)

    public open val focusedTitleTextColor: Color = DsColor.sofia.color

    public open val hoveredFillColor: Color = Color(3759412244L)

    public open val hoveredSubtitleTextColor: Color = Color(3087007743L)

    public open val hoveredTitleTextColor: Color = DsColor.sofia.color

    public open val idleFillColor: Color = Color(3758096384L)

    public open val idleSubtitleTextColor: Color = Color(3087007743L)

    public open val idleTitleTextColor: Color = DsColor.sofia.color

    public open val posterAspectRatio: Float = 1.7777778f

    /**
     * The poster stroke and the outer stroke use separate colors, while both thicknesses resolve
     * to 1.dp through the alias below.
     */
    public open val posterStrokeColor: Color = Color(1375731711)

    public open val posterStrokeThickness: Dp = 1.dp

    public open val strokeColor: Color = Color(687865855)

    /**
     * Reads posterStrokeThickness, which is declared above it and is therefore already set when
     * this runs.
     */
    public open val strokeThickness: Dp = posterStrokeThickness

    public open val textBlockOffsetLeft: Dp = 6.dp

    public open val touchedFillColor: Color = Color(3758096384L)

    public open val touchedSubtitleTextColor: Color = Color(3087007743L)

    public open val touchedTitleTextColor: Color = DsColor.sofia.color

    /**
     * A when over TouchState with no else branch, so adding a state to TouchState stops this from
     * compiling until a branch is added. The property is read through its getter at call time, so
     * for Wide the lambda returns Wide's value. For example, Hovered returns hoveredFillColor.
     */
    public val fillColorByState: (TouchState) -> Color = {  state: TouchState ->
      
        when (state) {
          TouchState.Idle -> idleFillColor
          TouchState.Hovered -> hoveredFillColor
          TouchState.Focused -> focusedFillColor
          TouchState.Touched -> touchedFillColor
        }
    }

    /**
     * Same dispatch as fillColorByState; here all four title colors resolve to
     * DsColor.sofia.color.
     */
    public val titleTextColorByState: (TouchState) -> Color = {  state: TouchState ->
      
        when (state) {
          TouchState.Idle -> idleTitleTextColor
          TouchState.Hovered -> hoveredTitleTextColor
          TouchState.Focused -> focusedTitleTextColor
          TouchState.Touched -> touchedTitleTextColor
        }
    }

    /**
     * Same dispatch for subtitle colors; all four states use the same literal color here.
     */
    public val subtitleTextColorByState: (TouchState) -> Color = {  state: TouchState ->
      
        when (state) {
          TouchState.Idle -> idleSubtitleTextColor
          TouchState.Hovered -> hoveredSubtitleTextColor
          TouchState.Focused -> focusedSubtitleTextColor
          TouchState.Touched -> touchedSubtitleTextColor
        }
    }
  }

  /**
   * Groups the size presets; a component picks one BaseSize and reads all of its dimensions from
   * it.
   */
  @Immutable
  public object Size {
    /**
     * Lookup by preset name; a key other than "bubba" or "ming" gives null from Map.get.
     */
    public val all: Map<String, BaseSize> by lazy { mapOf("bubba" to Bubba, "ming" to Ming) }

    /**
     * Fallback values: each property chains down from badgeHeight, so a plain BaseSize has every
     * dimension at 0.dp and both typos null. Subclass objects override every property, so they
     * read none of these defaults.
     */
    @Immutable
    public open class BaseSize {
      public open val badgeHeight: Dp = 0.dp

      /**
       * Chained aliases read the overriding getter during construction, so inside a subclass an
       * alias must stay below the property it reads or it sees an unset field.
       */
      public open val badgePad: Dp = badgeHeight

      public open val badgeWidth: Dp = badgePad

      public open val firstFigureHeight: Dp = badgeWidth

      public open val firstFigureOffsetRight: Dp = firstFigureHeight

      public open val firstFigureRounding: Dp = firstFigureOffsetRight

      public open val firstFigureWidth: Dp = firstFigureRounding

      public open val height: Dp = firstFigureWidth

      public open val padBottom: Dp = height

      public open val padLeft: Dp = padBottom

      public open val padRight: Dp = padLeft

      public open val padTop: Dp = padRight

      public open val posterBlockHeight: Dp = padTop

      public open val posterBlockWidth: Dp = posterBlockHeight

      public open val posterHeight: Dp = posterBlockWidth

      public open val posterRounding: Dp = posterHeight

      public open val posterWidth: Dp = posterRounding

      public open val rounding: Dp = posterWidth

      public open val secondFigureHeight: Dp = rounding

      public open val secondFigureOffsetRight: Dp = secondFigureHeight

      public open val secondFigureRounding: Dp = secondFigureOffsetRight

      public open val secondFigureWidth: Dp = secondFigureRounding

      /**
       * Null means no typography is chosen; both presets set a DsTypo, so a caller of the base
       * class must handle null.
       */
      public open val subtitleTypo: DsTypo? = null

      public open val titleTypo: DsTypo? = null
    }

    /**
     * Larger preset, 52 dp high. Several values are aliases resolved in declaration order. For
     * example, padLeft, padTop and posterRounding all end up as padBottom, which is 8 dp.
     */
    @Immutable
    public object Bubba : BaseSize() {
      public override val badgeHeight: Dp = 36.dp

      public override val badgePad: Dp = 10.dp

      public override val badgeWidth: Dp = badgeHeight

      public override val firstFigureHeight: Dp = 30.dp

      public override val firstFigureOffsetRight: Dp = 4.dp

      public override val firstFigureRounding: Dp = 6.dp

      public override val firstFigureWidth: Dp = 68.dp

      public override val height: Dp = 52.dp

      public override val padBottom: Dp = 8.dp

      /**
       * padBottom is 8 dp, so padLeft is 8 dp, and padTop below reads padLeft and is also 8 dp.
       */
      public override val padLeft: Dp = padBottom

      public override val padRight: Dp = 12.dp

      public override val padTop: Dp = padLeft

      /**
       * Follows badgeWidth to badgeHeight, giving 36 dp; posterHeight then reads this and is also
       * 36 dp.
       */
      public override val posterBlockHeight: Dp = badgeWidth

      public override val posterBlockWidth: Dp = 72.dp

      public override val posterHeight: Dp = posterBlockHeight

      public override val posterRounding: Dp = padTop

      public override val posterWidth: Dp = 64.dp

      public override val rounding: Dp = 16.dp

      public override val secondFigureHeight: Dp = 24.dp

      public override val secondFigureOffsetRight: Dp = 0.dp

      /**
       * Reuses firstFigureOffsetRight, giving 4 dp, so changing that offset also changes this
       * rounding.
       */
      public override val secondFigureRounding: Dp = firstFigureOffsetRight

      /**
       * Same as posterBlockWidth, giving 72 dp.
       */
      public override val secondFigureWidth: Dp = posterBlockWidth

      public override val subtitleTypo: DsTypo? = DsTypo.marynae

      public override val titleTypo: DsTypo? = DsTypo.amphiris
    }

    /**
     * Smaller preset, 40 dp high. Here padBottom follows badgePad, so padBottom, padLeft, padTop
     * and posterRounding are all 6 dp.
     */
    @Immutable
    public object Ming : BaseSize() {
      public override val badgeHeight: Dp = 28.dp

      public override val badgePad: Dp = 6.dp

      public override val badgeWidth: Dp = badgeHeight

      public override val firstFigureHeight: Dp = 24.dp

      public override val firstFigureOffsetRight: Dp = 3.dp

      public override val firstFigureRounding: Dp = 4.dp

      public override val firstFigureWidth: Dp = 53.dp

      public override val height: Dp = 40.dp

      /**
       * Unlike Bubba, bottom padding is tied to badgePad (6 dp) rather than set as a literal.
       */
      public override val padBottom: Dp = badgePad

      public override val padLeft: Dp = padBottom

      public override val padRight: Dp = 12.dp

      public override val padTop: Dp = padLeft

      public override val posterBlockHeight: Dp = badgeWidth

      public override val posterBlockWidth: Dp = 56.dp

      public override val posterHeight: Dp = posterBlockHeight

      public override val posterRounding: Dp = padTop

      public override val posterWidth: Dp = 50.dp

      /**
       * Rounding follows padRight, giving 12 dp, where Bubba uses a literal 16 dp.
       */
      public override val rounding: Dp = padRight

      public override val secondFigureHeight: Dp = 20.dp

      public override val secondFigureOffsetRight: Dp = 0.dp

      /**
       * Reuses firstFigureOffsetRight, giving 3 dp.
       */
      public override val secondFigureRounding: Dp = firstFigureOffsetRight

      public override val secondFigureWidth: Dp = posterBlockWidth

      public override val subtitleTypo: DsTypo? = DsTypo.maira

      public override val titleTypo: DsTypo? = DsTypo.marynae
    }
  }

  /**
   * Groups the style presets; a style supplies badge and figure fills for each touch state.
   */
  @Immutable
  public object Style {
    /**
     * Lookup by style name; a key other than "capie", "qull" or "ichet" gives null.
     */
    public val all: Map<String, BaseStyle> by lazy { mapOf("capie" to Capie, "qull" to Qull, "ichet"
        to Ichet) }

    /**
     * Base style. The state lambdas are declared before the properties they read, which works
     * because they only call the getters when invoked, after construction has finished.
     */
    @Immutable
    public open class BaseStyle {
      /**
       * Maps each TouchState to the matching badge fill color, for example Touched to
       * touchedBadgeFillColor.
       */
      public val badgeFillColorByState: (TouchState) -> Color = {  state: TouchState ->
        
          when (state) {
            TouchState.Idle -> idleBadgeFillColor
            TouchState.Hovered -> hoveredBadgeFillColor
            TouchState.Focused -> focusedBadgeFillColor
            TouchState.Touched -> touchedBadgeFillColor
          }
      }

      /**
       * Pairs with badgeFillColorByState. The gradient and the flat color for a state are separate
       * properties, so a style can set either one.
       */
      public val badgeFillGradientByState: (TouchState) -> DsGradient = {  state: TouchState ->
        
          when (state) {
            TouchState.Idle -> idleBadgeFillGradient
            TouchState.Hovered -> hoveredBadgeFillGradient
            TouchState.Focused -> focusedBadgeFillGradient
            TouchState.Touched -> touchedBadgeFillGradient
          }
      }

      /**
       * Start of the default chain: every color below resolves back to this, so a plain BaseStyle
       * fills everything with Color.Transparent.
       */
      public open val focusedBadgeFillColor: Color = Color.Transparent

      /**
       * Every gradient in the base chain resolves to this, so by default no state has a gradient.
       */
      public open val focusedBadgeFillGradient: DsGradient = DsGradient.NO_GRADIENT

      public open val focusedFirstFigureFillColor: Color = focusedBadgeFillColor

      public open val focusedSecondFigureFillColor: Color = focusedFirstFigureFillColor

      public open val hoveredBadgeFillColor: Color = focusedSecondFigureFillColor

      public open val hoveredBadgeFillGradient: DsGradient = focusedBadgeFillGradient

      public open val hoveredFirstFigureFillColor: Color = hoveredBadgeFillColor

      public open val hoveredSecondFigureFillColor: Color = hoveredFirstFigureFillColor

      public open val idleBadgeFillColor: Color = hoveredSecondFigureFillColor

      public open val idleBadgeFillGradient: DsGradient = hoveredBadgeFillGradient

      public open val idleFirstFigureFillColor: Color = idleBadgeFillColor

      public open val idleSecondFigureFillColor: Color = idleFirstFigureFillColor

      public open val touchedBadgeFillColor: Color = idleSecondFigureFillColor

      public open val touchedBadgeFillGradient: DsGradient = idleBadgeFillGradient

      public open val touchedFirstFigureFillColor: Color = touchedBadgeFillColor

      public open val touchedSecondFigureFillColor: Color = touchedFirstFigureFillColor

      /**
       * First figure fill per state, with the same dispatch shape as the badge lambdas.
       */
      public val firstFigureFillColorByState: (TouchState) -> Color = {  state: TouchState ->
        
          when (state) {
            TouchState.Idle -> idleFirstFigureFillColor
            TouchState.Hovered -> hoveredFirstFigureFillColor
            TouchState.Focused -> focusedFirstFigureFillColor
            TouchState.Touched -> touchedFirstFigureFillColor
          }
      }

      /**
       * Second figure fill per state.
       */
      public val secondFigureFillColorByState: (TouchState) -> Color = {  state: TouchState ->
        
          when (state) {
            TouchState.Idle -> idleSecondFigureFillColor
            TouchState.Hovered -> hoveredSecondFigureFillColor
            TouchState.Focused -> focusedSecondFigureFillColor
            TouchState.Touched -> touchedSecondFigureFillColor
          }
      }
    }

    /**
     * The badge uses DsColor.erbil.color in every state with no gradient. Both figure fills chain
     * back to the focused first figure fill, so they are transparent in all states.
     */
    @Immutable
    public object Capie : BaseStyle() {
      public override val focusedBadgeFillColor: Color = DsColor.erbil.color

      public override val focusedBadgeFillGradient: DsGradient = DsGradient.NO_GRADIENT

      /**
       * Start of this object's figure chain; each later figure color reads one declared above it
       * and ends up transparent.
       */
      public override val focusedFirstFigureFillColor: Color = Color.Transparent

      public override val focusedSecondFigureFillColor: Color = focusedFirstFigureFillColor

      public override val hoveredBadgeFillColor: Color = DsColor.erbil.color

      public override val hoveredBadgeFillGradient: DsGradient = focusedBadgeFillGradient

      public override val hoveredFirstFigureFillColor: Color = focusedSecondFigureFillColor

      public override val hoveredSecondFigureFillColor: Color = hoveredFirstFigureFillColor

      public override val idleBadgeFillColor: Color = DsColor.erbil.color

      public override val idleBadgeFillGradient: DsGradient = hoveredBadgeFillGradient

      public override val idleFirstFigureFillColor: Color = hoveredSecondFigureFillColor

      public override val idleSecondFigureFillColor: Color = idleFirstFigureFillColor

      public override val touchedBadgeFillColor: Color = DsColor.erbil.color

      public override val touchedBadgeFillGradient: DsGradient = idleBadgeFillGradient

      public override val touchedFirstFigureFillColor: Color = idleSecondFigureFillColor

      public override val touchedSecondFigureFillColor: Color = touchedFirstFigureFillColor
    }

    /**
     * The badge is transparent in every state. The first figure uses DsColor.erbil.color and the
     * second uses DsColor.zeila.color in every state, all set directly rather than chained.
     */
    @Immutable
    public object Ichet : BaseStyle() {
      public override val focusedBadgeFillColor: Color = Color.Transparent

      public override val focusedBadgeFillGradient: DsGradient = DsGradient.NO_GRADIENT

      public override val focusedFirstFigureFillColor: Color = DsColor.erbil.color

      public override val focusedSecondFigureFillColor: Color = DsColor.zeila.color

      /**
       * The badge fill chains focused to hovered to idle to touched, so changing the focused value
       * changes all four.
       */
      public override val hoveredBadgeFillColor: Color = focusedBadgeFillColor

      public override val hoveredBadgeFillGradient: DsGradient = focusedBadgeFillGradient

      public override val hoveredFirstFigureFillColor: Color = DsColor.erbil.color

      public override val hoveredSecondFigureFillColor: Color = DsColor.zeila.color

      public override val idleBadgeFillColor: Color = hoveredBadgeFillColor

      public override val idleBadgeFillGradient: DsGradient = hoveredBadgeFillGradient

      public override val idleFirstFigureFillColor: Color = DsColor.erbil.color

      public override val idleSecondFigureFillColor: Color = DsColor.zeila.color

      public override val touchedBadgeFillColor: Color = idleBadgeFillColor

      public override val touchedBadgeFillGradient: DsGradient = idleBadgeFillGradient

      public override val touchedFirstFigureFillColor: Color = DsColor.erbil.color

      public override val touchedSecondFigureFillColor: Color = DsColor.zeila.color
    }

    /**
     * Every flat fill chains back to Color.Transparent, and each state instead gets a badge
     * gradient.
     */
    @Immutable
    public object Qull : BaseStyle() {
      public override val focusedBadgeFillColor: Color = Color.Transparent

      /**
       * The gradient runs from DsColor.madrid.color at point (0, 0) to DsColor.hanoi.color at
       * point (1, 1), with the angle set to 135. Each state below declares its own object with the
       * same settings, so editing one leaves the other states unchanged.
       */
      public override val focusedBadgeFillGradient: DsGradient = object : DsGradient() {
        public override val angle: Float = 135.0f

        public override val endColor: Color = DsColor.hanoi.color

        public override val endPoint: Array<Float> = arrayOf(1f, 1f)

        public override val startColor: Color = DsColor.madrid.color

        public override val startPoint: Array<Float> = arrayOf(0f, 0f)
      }

      /**
       * Chains to the transparent badge fill, and the later figure and badge fills chain onward
       * from here.
       */
      public override val focusedFirstFigureFillColor: Color = focusedBadgeFillColor

      public override val focusedSecondFigureFillColor: Color = focusedFirstFigureFillColor

      public override val hoveredBadgeFillColor: Color = focusedSecondFigureFillColor

      public override val hoveredBadgeFillGradient: DsGradient = object : DsGradient() {
        public override val angle: Float = 135.0f

        public override val endColor: Color = DsColor.hanoi.color

        public override val endPoint: Array<Float> = arrayOf(1f, 1f)

        public override val startColor: Color = DsColor.madrid.color

        public override val startPoint: Array<Float> = arrayOf(0f, 0f)
      }

      public override val hoveredFirstFigureFillColor: Color = hoveredBadgeFillColor

      public override val hoveredSecondFigureFillColor: Color = hoveredFirstFigureFillColor

      public override val idleBadgeFillColor: Color = hoveredSecondFigureFillColor

      public override val idleBadgeFillGradient: DsGradient = object : DsGradient() {
        public override val angle: Float = 135.0f

        public override val endColor: Color = DsColor.hanoi.color

        public override val endPoint: Array<Float> = arrayOf(1f, 1f)

        public override val startColor: Color = DsColor.madrid.color

        public override val startPoint: Array<Float> = arrayOf(0f, 0f)
      }

      public override val idleFirstFigureFillColor: Color = idleBadgeFillColor

      public override val idleSecondFigureFillColor: Color = idleFirstFigureFillColor

      public override val touchedBadgeFillColor: Color = idleSecondFigureFillColor

      public override val touchedBadgeFillGradient: DsGradient = object : DsGradient() {
        public override val angle: Float = 135.0f

        public override val endColor: Color = DsColor.hanoi.color

        public override val endPoint: Array<Float> = arrayOf(1f, 1f)

        public override val startColor: Color = DsColor.madrid.color

        public override val startPoint: Array<Float> = arrayOf(0f, 0f)
      }

      public override val touchedFirstFigureFillColor: Color = touchedBadgeFillColor

      public override val touchedSecondFigureFillColor: Color = touchedFirstFigureFillColor
    }
  }

  /**
   * Wide variant. It inherits Narrow's state lambdas and overrides every value, each with the same
   * value Narrow declares. Editing one of the two therefore does not change the other.
   */
  @Immutable
  public object Wide : Narrow() {
    /**
     * Read by the inherited lambdas and by badgeIconWidth below, so this value decides both icon
     * dimensions.
     */
    public override val badgeIconHeight: Dp = 16.dp

    public override val badgeIconWidth: Dp = badgeIconHeight

    public override val focusedFillColor: Color = Color(3759412244L)

    public override val focusedSubtitleTextColor: Color = Color(3087007743L)

    public override val focusedTitleTextColor: Color = DsColor.sofia.color

    public override val hoveredFillColor: Color = Color(3759412244L)

    public override val hoveredSubtitleTextColor: Color = Color(3087007743L)

    public override val hoveredTitleTextColor: Color = DsColor.sofia.color

    public override val idleFillColor: Color = Color(3758096384L)

    public override val idleSubtitleTextColor: Color = Color(3087007743L)

    public override val idleTitleTextColor: Color = DsColor.sofia.color

    public override val posterAspectRatio: Float = 1.7777778f

    public override val posterStrokeColor: Color = Color(1375731711)

    public override val posterStrokeThickness: Dp = 1.dp

    public override val strokeColor: Color = Color(687865855)

    /**
     * Follows the posterStrokeThickness override above, giving 1.dp.
     */
    public override val strokeThickness: Dp = posterStrokeThickness

    public override val textBlockOffsetLeft: Dp = 6.dp

    public override val touchedFillColor: Color = Color(3758096384L)

    public override val touchedSubtitleTextColor: Color = Color(3087007743L)

    public override val touchedTitleTextColor: Color = DsColor.sofia.color
  }
}
