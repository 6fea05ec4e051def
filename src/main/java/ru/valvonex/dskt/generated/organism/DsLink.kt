/*
 * Holds fixed design tokens for a link component: layout variants that map the enabled flag to an
 * opacity and a touch state to a transition duration, underline widths keyed by name, and colour
 * styles keyed by name. Each style maps the enabled flag plus a touch state to a fill colour and a
 * text colour. Callers reach a layout variant through narrow or wide, or look a size or style up
 * by string in Size.all or Style.all. They then call its lambda properties with the current state.
 * Each lambda reads open properties when it runs, so subclasses change results by overriding
 * values alone.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.TouchState.Focused
import ru.valvonex.dskt.TouchState.Hovered
import ru.valvonex.dskt.TouchState.Idle
import ru.valvonex.dskt.TouchState.Touched
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object DsLink {
  /**
   * Built on the first read by the default synchronized lazy delegate and then cached, so every
   * read returns the same Narrow instance rather than a new one per call.
   */
  public val narrow: Narrow by lazy {
    Narrow()
  }

  /**
   * Wide is already a singleton object; the lazy wrapper only defers touching it until the first
   * read, and the Wide type still exposes both Narrow lambdas.
   */
  public val wide: Wide by lazy {
    Wide
  }

  /**
   * Open so that Wide can supply its own numbers. The two lambda properties below are not open.
   * They still pick up overrides because they read the open values each time they run instead of
   * copying them when built.
   */
  @Immutable
  public open class Narrow {
    /**
     * Returned by opacityByState when the link is disabled; 0.32 keeps about a third of full
     * opacity.
     */
    public open val disabledOpacity: Float = 0.32f

    public open val enabledOpacity: Float = 1f

    /**
     * Plain Int durations whose unit is set by whatever animation consumes them; idle is five
     * times longer than the other three states, 400 against 80.
     */
    public open val idleTransitionDuration: Int = 400

    public open val focusedTransitionDuration: Int = 80

    public open val touchedTransitionDuration: Int = 80

    public open val hoveredTransitionDuration: Int = 80

    /**
     * Worked example: on a plain Narrow, transitionDurationByState(Idle) returns 400 and
     * transitionDurationByState(Hovered) returns 80. On Wide the same calls read Wide's overrides,
     * which hold the same numbers.
     */
    public val transitionDurationByState: (TouchState) -> Int = { state ->
    when(state) {
        Idle -> idleTransitionDuration
        Hovered -> hoveredTransitionDuration
        Focused -> focusedTransitionDuration
        Touched -> touchedTransitionDuration
        // Any other state uses the touched duration
        else -> touchedTransitionDuration
    }
    }

    /**
     * Maps the enabled flag to an opacity: false gives disabledOpacity, 0.32 here, and true gives
     * enabledOpacity, 1.
     */
    public val opacityByState: (Boolean) -> Float = { isEnabled ->
    when {
        !isEnabled -> disabledOpacity
        isEnabled -> enabledOpacity
        else -> enabledOpacity
    }
    }
  }

  /**
   * Underline widths keyed by name, kept apart from the underlineSize that each BaseStyle carries.
   */
  @Immutable
  public object Size {
    /**
     * Lookup from a string key to a size, built once on first access; Map.get returns null for any
     * key not listed, so callers must handle an unknown name.
     */
    public val all: Map<String, BaseSize> by lazy {
      mapOf(
        "ibol" to Ibol,
        "kerzed" to Kerzed
      )
    }

    /**
     * Open base whose zero-width underline applies only to a plain BaseSize; both registered sizes
     * override it.
     */
    @Immutable
    public open class BaseSize {
      public open val underlineSize: Dp = 0.dp
    }

    /**
     * Registered under "ibol"; its 2.dp underline is twice the width of Kerzed's.
     */
    @Immutable
    public object Ibol : BaseSize() {
      public override val underlineSize: Dp = 2.dp
    }

    /**
     * Registered under "kerzed" with the thinner 1.dp underline.
     */
    @Immutable
    public object Kerzed : BaseSize() {
      public override val underlineSize: Dp = 1.dp
    }
  }

  /**
   * Colour schemes for the link, each a singleton that overrides BaseStyle and is reachable by
   * name through all.
   */
  @Immutable
  public object Style {
    /**
     * Eight styles keyed by case-sensitive strings; get returns null for an unlisted key. A new
     * style must be defined as an object below and also registered here, or it cannot be found by
     * name.
     */
    public val all: Map<String, BaseStyle> by lazy {
      mapOf(
        "chaf" to Chaf,
        "kir" to Kir,
        "menzy" to Menzy,
        "yak" to Yak,
        "zey" to Zey,
        "rais" to Rais,
        "sberbank" to Sberbank,
        "wovou" to Wovou
      )
    }

    /**
     * Holds twenty colours, one for each pairing of enabled or disabled, five interaction names,
     * and fill or text, plus an animation flag and an underline width. The two lambdas turn an
     * enabled flag and a TouchState into one of these colours.
     */
    @Immutable
    public open class BaseStyle {
      /**
       * Root of the defaults: every other colour in this class starts from this value, so a plain
       * BaseStyle is transparent everywhere. Each style object below overrides all twenty colours,
       * so these defaults reach no registered style.
       */
      public open val disabledIdleFillColor: Color = Transparent

      public open val disabledHoveredFillColor: Color = disabledIdleFillColor

      public open val disabledFocusedFillColor: Color = disabledIdleFillColor

      public open val disabledTouchedFillColor: Color = disabledIdleFillColor

      public open val disabledPressedFillColor: Color = disabledIdleFillColor

      public open val enabledIdleFillColor: Color = disabledIdleFillColor

      public open val enabledHoveredFillColor: Color = disabledIdleFillColor

      public open val enabledFocusedFillColor: Color = disabledIdleFillColor

      public open val enabledTouchedFillColor: Color = disabledIdleFillColor

      public open val enabledPressedFillColor: Color = disabledIdleFillColor

      public open val disabledIdleTextColor: Color = disabledIdleFillColor

      public open val disabledHoveredTextColor: Color = disabledIdleFillColor

      public open val disabledFocusedTextColor: Color = disabledIdleFillColor

      public open val disabledTouchedTextColor: Color = disabledIdleFillColor

      public open val disabledPressedTextColor: Color = disabledIdleFillColor

      public open val enabledIdleTextColor: Color = disabledIdleFillColor

      public open val enabledHoveredTextColor: Color = disabledIdleFillColor

      public open val enabledFocusedTextColor: Color = disabledIdleFillColor

      public open val enabledTouchedTextColor: Color = disabledIdleFillColor

      public open val enabledPressedTextColor: Color = disabledIdleFillColor

      /**
       * Computed on each read. Of the registered styles, all but Wovou override it with true.
       */
      public open val hasAnimation: Boolean
        get() = false

      /**
       * Zero by default; every registered style sets 2.dp instead.
       */
      public open val underlineSize: Dp = 0.dp

      /**
       * Picks the fill colour by testing flag and state pairs in order, and the first true branch
       * wins. With Chaf, (false, Idle) gives DsColor.dublin.color and (true, Touched) gives its
       * literal touched colour. A state that is none of the four listed falls through to
       * enabledTouchedFillColor whatever the flag.
       */
      public val fillColorByState: (Boolean, TouchState) -> Color = { isEnabled, state ->
      when {
          !isEnabled && state == Focused -> disabledFocusedFillColor
          !isEnabled && state == Hovered -> disabledHoveredFillColor
          !isEnabled && state == Idle -> disabledIdleFillColor
          !isEnabled && state == Touched -> disabledTouchedFillColor
          isEnabled && state == Focused -> enabledFocusedFillColor
          isEnabled && state == Hovered -> enabledHoveredFillColor
          isEnabled && state == Idle -> enabledIdleFillColor
          isEnabled && state == Touched -> enabledTouchedFillColor
          else -> enabledTouchedFillColor
      }
      }

      /**
       * Same branch order and fallthrough as fillColorByState, but over the text colours. The two
       * lambdas share no code, so a new TouchState needs a branch in each.
       */
      public val textColorByState: (Boolean, TouchState) -> Color = { isEnabled, state ->
      when {
          !isEnabled && state == Focused -> disabledFocusedTextColor
          !isEnabled && state == Hovered -> disabledHoveredTextColor
          !isEnabled && state == Idle -> disabledIdleTextColor
          !isEnabled && state == Touched -> disabledTouchedTextColor
          isEnabled && state == Focused -> enabledFocusedTextColor
          isEnabled && state == Hovered -> enabledHoveredTextColor
          isEnabled && state == Idle -> enabledIdleTextColor
          isEnabled && state == Touched -> enabledTouchedTextColor
          else -> enabledTouchedTextColor
      }
      }
    }

    /**
     * Fill comes from DsColor.dublin in every case except enabled touched and pressed, which share
     * one literal colour; text is Transparent in every case.
     */
    @Immutable
    public object Chaf : BaseStyle() {
      public override val disabledIdleFillColor: Color = DsColor.dublin.color

      public override val disabledHoveredFillColor: Color = DsColor.dublin.color

      public override val disabledFocusedFillColor: Color = DsColor.dublin.color

      public override val disabledTouchedFillColor: Color = DsColor.dublin.color

      public override val disabledPressedFillColor: Color = DsColor.dublin.color

      public override val enabledIdleFillColor: Color = DsColor.dublin.color

      public override val enabledHoveredFillColor: Color = DsColor.dublin.color

      public override val enabledFocusedFillColor: Color = DsColor.dublin.color

      /**
       * Color(Long) takes a packed 32-bit ARGB value with alpha in the top byte; touched and
       * pressed share this one value.
       */
      public override val enabledTouchedFillColor: Color = Color(4285360252L)

      public override val enabledPressedFillColor: Color = Color(4285360252L)

      public override val enabledIdleTextColor: Color = Transparent

      public override val enabledHoveredTextColor: Color = Transparent

      public override val enabledFocusedTextColor: Color = Transparent

      public override val enabledTouchedTextColor: Color = Transparent

      public override val enabledPressedTextColor: Color = Transparent

      /**
       * Disabled text copies the enabled text set just above. These reads see the right values
       * only because the enabled colours are declared, and so initialised, first. Moving these
       * lines above them would read fields that are not yet set.
       */
      public override val disabledIdleTextColor: Color = enabledIdleTextColor

      public override val disabledHoveredTextColor: Color = enabledHoveredTextColor

      public override val disabledFocusedTextColor: Color = enabledFocusedTextColor

      public override val disabledTouchedTextColor: Color = enabledTouchedTextColor

      public override val disabledPressedTextColor: Color = enabledPressedTextColor

      /**
       * Stored as true here, replacing the base getter that returns false.
       */
      public override val hasAnimation: Boolean = true

      /**
       * Replaces BaseStyle's 0.dp; the Size entries carry their own separate widths.
       */
      public override val underlineSize: Dp = 2.dp
    }

    /**
     * Same layout as Chaf, built on DsColor.beirut, with its own literal for enabled touched and
     * pressed fill and transparent text throughout.
     */
    @Immutable
    public object Rais : BaseStyle() {
        public override val disabledIdleFillColor: Color = DsColor.beirut.color

        public override val disabledHoveredFillColor: Color = DsColor.beirut.color

        public override val disabledFocusedFillColor: Color = DsColor.beirut.color

        public override val disabledTouchedFillColor: Color = DsColor.beirut.color

        public override val disabledPressedFillColor: Color = DsColor.beirut.color

        public override val enabledIdleFillColor: Color = DsColor.beirut.color

        public override val enabledHoveredFillColor: Color = DsColor.beirut.color

        public override val enabledFocusedFillColor: Color = DsColor.beirut.color

        public override val enabledTouchedFillColor: Color = Color(4284450599L)

        public override val enabledPressedFillColor: Color = Color(4284450599L)

        public override val enabledIdleTextColor: Color = Transparent

        public override val enabledHoveredTextColor: Color = Transparent

        public override val enabledFocusedTextColor: Color = Transparent

        public override val enabledTouchedTextColor: Color = Transparent

        public override val enabledPressedTextColor: Color = Transparent

        public override val disabledIdleTextColor: Color = enabledIdleTextColor

        public override val disabledHoveredTextColor: Color = enabledHoveredTextColor

        public override val disabledFocusedTextColor: Color = enabledFocusedTextColor

        public override val disabledTouchedTextColor: Color = enabledTouchedTextColor

        public override val disabledPressedTextColor: Color = enabledPressedTextColor

        public override val hasAnimation: Boolean = true

        public override val underlineSize: Dp = 2.dp
    }

    /**
     * Same layout as Chaf, built on DsColor.rey, with its own literal colour for enabled touched
     * and pressed fill.
     */
    @Immutable
    public object Sberbank : BaseStyle() {
        public override val disabledIdleFillColor: Color = DsColor.rey.color

        public override val disabledHoveredFillColor: Color = DsColor.rey.color

        public override val disabledFocusedFillColor: Color = DsColor.rey.color

        public override val disabledTouchedFillColor: Color = DsColor.rey.color

        public override val disabledPressedFillColor: Color = DsColor.rey.color

        public override val enabledIdleFillColor: Color = DsColor.rey.color

        public override val enabledHoveredFillColor: Color = DsColor.rey.color

        public override val enabledFocusedFillColor: Color = DsColor.rey.color

        public override val enabledTouchedFillColor: Color = Color(4291290017L)

        public override val enabledPressedFillColor: Color = Color(4291290017L)

        public override val enabledIdleTextColor: Color = Transparent

        public override val enabledHoveredTextColor: Color = Transparent

        public override val enabledFocusedTextColor: Color = Transparent

        public override val enabledTouchedTextColor: Color = Transparent

        public override val enabledPressedTextColor: Color = Transparent

        public override val disabledIdleTextColor: Color = enabledIdleTextColor

        public override val disabledHoveredTextColor: Color = enabledHoveredTextColor

        public override val disabledFocusedTextColor: Color = enabledFocusedTextColor

        public override val disabledTouchedTextColor: Color = enabledTouchedTextColor

        public override val disabledPressedTextColor: Color = enabledPressedTextColor

        public override val hasAnimation: Boolean = true

        public override val underlineSize: Dp = 2.dp
    }

    /**
     * Same layout as Chaf, built on DsColor.mexico, with its own literal for enabled touched and
     * pressed fill.
     */
    @Immutable
    public object Kir : BaseStyle() {
        public override val disabledIdleFillColor: Color = DsColor.mexico.color

        public override val disabledHoveredFillColor: Color = DsColor.mexico.color

        public override val disabledFocusedFillColor: Color = DsColor.mexico.color

        public override val disabledTouchedFillColor: Color = DsColor.mexico.color

        public override val disabledPressedFillColor: Color = DsColor.mexico.color

        public override val enabledIdleFillColor: Color = DsColor.mexico.color

        public override val enabledHoveredFillColor: Color = DsColor.mexico.color

        public override val enabledFocusedFillColor: Color = DsColor.mexico.color

        public override val enabledTouchedFillColor: Color = Color(4287794594L)

        public override val enabledPressedFillColor: Color = Color(4287794594L)

        public override val enabledIdleTextColor: Color = Transparent

        public override val enabledHoveredTextColor: Color = Transparent

        public override val enabledFocusedTextColor: Color = Transparent

        public override val enabledTouchedTextColor: Color = Transparent

        public override val enabledPressedTextColor: Color = Transparent

        public override val disabledIdleTextColor: Color = enabledIdleTextColor

        public override val disabledHoveredTextColor: Color = enabledHoveredTextColor

        public override val disabledFocusedTextColor: Color = enabledFocusedTextColor

        public override val disabledTouchedTextColor: Color = enabledTouchedTextColor

        public override val disabledPressedTextColor: Color = enabledPressedTextColor

        public override val hasAnimation: Boolean = true

        public override val underlineSize: Dp = 2.dp
    }

    /**
     * Same layout as Chaf, built on DsColor.argos, with its own literal for enabled touched and
     * pressed fill.
     */
    @Immutable
    public object Yak : BaseStyle() {
        public override val disabledIdleFillColor: Color = DsColor.argos.color

        public override val disabledHoveredFillColor: Color = DsColor.argos.color

        public override val disabledFocusedFillColor: Color = DsColor.argos.color

        public override val disabledTouchedFillColor: Color = DsColor.argos.color

        public override val disabledPressedFillColor: Color = DsColor.argos.color

        public override val enabledIdleFillColor: Color = DsColor.argos.color

        public override val enabledHoveredFillColor: Color = DsColor.argos.color

        public override val enabledFocusedFillColor: Color = DsColor.argos.color

        public override val enabledTouchedFillColor: Color = Color(4294938541L)

        public override val enabledPressedFillColor: Color = Color(4294938541L)

        public override val enabledIdleTextColor: Color = Transparent

        public override val enabledHoveredTextColor: Color = Transparent

        public override val enabledFocusedTextColor: Color = Transparent

        public override val enabledTouchedTextColor: Color = Transparent

        public override val enabledPressedTextColor: Color = Transparent

        public override val disabledIdleTextColor: Color = enabledIdleTextColor

        public override val disabledHoveredTextColor: Color = enabledHoveredTextColor

        public override val disabledFocusedTextColor: Color = enabledFocusedTextColor

        public override val disabledTouchedTextColor: Color = enabledTouchedTextColor

        public override val disabledPressedTextColor: Color = enabledPressedTextColor

        public override val hasAnimation: Boolean = true

        public override val underlineSize: Dp = 2.dp
    }

    /**
     * Same layout as Chaf, built on DsColor.muar, with its own literal for enabled touched and
     * pressed fill.
     */
    @Immutable
    public object Zey : BaseStyle() {
        public override val disabledIdleFillColor: Color = DsColor.muar.color

        public override val disabledHoveredFillColor: Color = DsColor.muar.color

        public override val disabledFocusedFillColor: Color = DsColor.muar.color

        public override val disabledTouchedFillColor: Color = DsColor.muar.color

        public override val disabledPressedFillColor: Color = DsColor.muar.color

        public override val enabledIdleFillColor: Color = DsColor.muar.color

        public override val enabledHoveredFillColor: Color = DsColor.muar.color

        public override val enabledFocusedFillColor: Color = DsColor.muar.color

        public override val enabledTouchedFillColor: Color = Color(4294928197L)

        public override val enabledPressedFillColor: Color = Color(4294928197L)

        public override val enabledIdleTextColor: Color = Transparent

        public override val enabledHoveredTextColor: Color = Transparent

        public override val enabledFocusedTextColor: Color = Transparent

        public override val enabledTouchedTextColor: Color = Transparent

        public override val enabledPressedTextColor: Color = Transparent

        public override val disabledIdleTextColor: Color = enabledIdleTextColor

        public override val disabledHoveredTextColor: Color = enabledHoveredTextColor

        public override val disabledFocusedTextColor: Color = enabledFocusedTextColor

        public override val disabledTouchedTextColor: Color = enabledTouchedTextColor

        public override val disabledPressedTextColor: Color = enabledPressedTextColor

        public override val hasAnimation: Boolean = true

        public override val underlineSize: Dp = 2.dp
    }

    /**
     * Same layout as Chaf, built on DsColor.kano, with its own literal for enabled touched and
     * pressed fill.
     */
    @Immutable
    public object Menzy : BaseStyle() {
        public override val disabledIdleFillColor: Color = DsColor.kano.color

        public override val disabledHoveredFillColor: Color = DsColor.kano.color

        public override val disabledFocusedFillColor: Color = DsColor.kano.color

        public override val disabledTouchedFillColor: Color = DsColor.kano.color

        public override val disabledPressedFillColor: Color = DsColor.kano.color

        public override val enabledIdleFillColor: Color = DsColor.kano.color

        public override val enabledHoveredFillColor: Color = DsColor.kano.color

        public override val enabledFocusedFillColor: Color = DsColor.kano.color

        public override val enabledTouchedFillColor: Color = Color(4294920826L)

        public override val enabledPressedFillColor: Color = Color(4294920826L)

        public override val enabledIdleTextColor: Color = Transparent

        public override val enabledHoveredTextColor: Color = Transparent

        public override val enabledFocusedTextColor: Color = Transparent

        public override val enabledTouchedTextColor: Color = Transparent

        public override val enabledPressedTextColor: Color = Transparent

        public override val disabledIdleTextColor: Color = enabledIdleTextColor

        public override val disabledHoveredTextColor: Color = enabledHoveredTextColor

        public override val disabledFocusedTextColor: Color = enabledFocusedTextColor

        public override val disabledTouchedTextColor: Color = enabledTouchedTextColor

        public override val disabledPressedTextColor: Color = enabledPressedTextColor

        public override val hasAnimation: Boolean = true

        public override val underlineSize: Dp = 2.dp
    }

    /**
     * The one registered style that inverts the pattern: fill is Transparent in every state, and
     * it is the text colour that changes with state.
     */
    @Immutable
    public object Wovou : BaseStyle() {
        public override val disabledIdleFillColor: Color = Transparent

        /**
         * Reads the override just above, which is already set at this point, so every fill in this
         * style resolves to Transparent.
         */
        public override val disabledHoveredFillColor: Color = disabledIdleFillColor

        public override val disabledFocusedFillColor: Color = disabledIdleFillColor

        public override val disabledTouchedFillColor: Color = disabledIdleFillColor

        public override val disabledPressedFillColor: Color = disabledIdleFillColor

        public override val enabledIdleFillColor: Color = disabledIdleFillColor

        public override val enabledHoveredFillColor: Color = disabledIdleFillColor

        public override val enabledFocusedFillColor: Color = disabledIdleFillColor

        public override val enabledTouchedFillColor: Color = disabledIdleFillColor

        public override val enabledPressedFillColor: Color = disabledIdleFillColor

        /**
         * Enabled idle, touched and pressed text share one literal colour, while hovered and
         * focused switch to DsColor.sofia; for example, textColorByState(true, Hovered) gives
         * DsColor.sofia.color.
         */
        public override val enabledIdleTextColor: Color = Color(3087007743L)

        public override val enabledHoveredTextColor: Color = DsColor.sofia.color

        public override val enabledFocusedTextColor: Color = DsColor.sofia.color

        public override val enabledTouchedTextColor: Color = Color(3087007743L)

        public override val enabledPressedTextColor: Color = Color(3087007743L)

        /**
         * Every disabled text colour resolves to DsColor.sofia.color, so disabled text matches
         * enabled hover and focus text.
         */
        public override val disabledIdleTextColor: Color = DsColor.sofia.color

        public override val disabledHoveredTextColor: Color = disabledIdleTextColor

        public override val disabledFocusedTextColor: Color = disabledIdleTextColor

        public override val disabledTouchedTextColor: Color = disabledIdleTextColor

        public override val disabledPressedTextColor: Color = disabledIdleTextColor

        /**
         * Kept as a getter returning false, the same as the base, so this style reports no
         * animation.
         */
        public override val hasAnimation: Boolean
          get() = false

        /**
         * Same 2.dp width as every other registered style.
         */
        public override val underlineSize: Dp = 2.dp
    }
  }

  /**
   * Overrides every Narrow value with the same numbers, so wide and narrow return identical
   * opacities and durations. A value changed here affects only Wide, because the inherited lambdas
   * read these overrides when they are called.
   */
  @Immutable
  public object Wide : Narrow() {
    public override val disabledOpacity: Float = 0.32f

    public override val enabledOpacity: Float = 1f

    public override val idleTransitionDuration: Int = 400

    public override val focusedTransitionDuration: Int = 80

    public override val touchedTransitionDuration: Int = 80

    public override val hoveredTransitionDuration: Int = 80
  }
}
