package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsButton {
  @Immutable
  public object Style {
    /**
     * Every override only forwards to the matching companion value, so each Viber instance reports
     * the same values, and those values can also be read without creating an instance.
     */
    @Immutable
    public class Viber : BaseStyle() {
      override
      public val enabledHoveredScaleRatio: Float
         get()= Companion.enabledHoveredScaleRatio
      override
      public val enabledHoveredSecondaryTextColor: Color
         get()= Companion.enabledHoveredSecondaryTextColor
      override
      public val enabledHoveredStrikedLineFillColor: Color
         get()= Companion.enabledHoveredStrikedLineFillColor
      override
      public val enabledHoveredStrikedTextColor: Color
         get()= Companion.enabledHoveredStrikedTextColor
      override
      public val enabledHoveredStrokeColor: Color
         get()= Companion.enabledHoveredStrokeColor
      override
      public val enabledIdleBadgeFillColor: Color
         get()= Companion.enabledIdleBadgeFillColor
      override
      public val enabledIdleFillColor: Color
         get()= Companion.enabledIdleFillColor
      override
      public val enabledIdleFillGradient: DsGradient
         get()= Companion.enabledIdleFillGradient
      override
      public val enabledIdleIconColorKey: SoleaColors
         get()= Companion.enabledIdleIconColorKey
      override
      public val enabledIdlePrimaryTextColor: Color
         get()= Companion.enabledIdlePrimaryTextColor
      override
      public val enabledIdleScaleRatio: Float
         get()= Companion.enabledIdleScaleRatio
      override
      public val enabledIdleSecondaryTextColor: Color
         get()= Companion.enabledIdleSecondaryTextColor
      override
      public val enabledIdleStrikedLineFillColor: Color
         get()= Companion.enabledIdleStrikedLineFillColor
      override
      public val enabledIdleStrikedTextColor: Color
         get()= Companion.enabledIdleStrikedTextColor
      override
      public val enabledIdleStrokeColor: Color
         get()= Companion.enabledIdleStrokeColor
      override
      public val enabledOpacity: Float
         get()= Companion.enabledOpacity
      override
      public val enabledTouchedBadgeFillColor: Color
         get()= Companion.enabledTouchedBadgeFillColor
      override
      public val enabledTouchedFillColor: Color
         get()= Companion.enabledTouchedFillColor
      override
      public val enabledTouchedFillGradient: DsGradient
         get()= Companion.enabledTouchedFillGradient
      override
      public val enabledTouchedIconColorKey: SoleaColors
         get()= Companion.enabledTouchedIconColorKey
      override
      public val enabledTouchedPrimaryTextColor: Color
         get()= Companion.enabledTouchedPrimaryTextColor
      override
      public val enabledTouchedScaleRatio: Float
         get()= Companion.enabledTouchedScaleRatio
      override
      public val enabledTouchedSecondaryTextColor: Color
         get()= Companion.enabledTouchedSecondaryTextColor
      override
      public val enabledTouchedStrikedLineFillColor: Color
         get()= Companion.enabledTouchedStrikedLineFillColor
      override
      public val enabledTouchedStrikedTextColor: Color
         get()= Companion.enabledTouchedStrikedTextColor
      override
      public val enabledTouchedStrokeColor: Color
         get()= Companion.enabledTouchedStrokeColor
      override
      /**
       * The companion declares the narrower DsBulb.Style.Dwafa type. This getter widens it to
       * DsBulb.Style.BaseStyle, so a Data value can only be swapped for another BaseStyle subtype.
       */
      public val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
         get()= Companion.focusedGlobalBulbStyleData
      override
      public val focusedGlobalBulbStyleKey: String
         get()= Companion.focusedGlobalBulbStyleKey
      override
      public val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
         get()= Companion.focusedIconBulbStyleData
      override
      public val focusedIconBulbStyleKey: String
         get()= Companion.focusedIconBulbStyleKey
      override
      public val focusedIconOpacity: Float
         get()= Companion.focusedIconOpacity
      override
      public val focusedLoaderStyleData: DsLoader.Style.BaseStyle
         get()= Companion.focusedLoaderStyleData
      override
      public val focusedLoaderStyleKey: String
         get()= Companion.focusedLoaderStyleKey
      override
      public val hoveredIconOpacity: Float
         get()= Companion.hoveredIconOpacity
      override
      public val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
         get()= Companion.hoveredLoaderStyleData
      override
      public val hoveredLoaderStyleKey: String
         get()= Companion.hoveredLoaderStyleKey
      override
      public val idleIconOpacity: Float
         get()= Companion.idleIconOpacity
      override
      public val idleLoaderStyleData: DsLoader.Style.BaseStyle
         get()= Companion.idleLoaderStyleData
      override
      public val idleLoaderStyleKey: String
         get()= Companion.idleLoaderStyleKey
      override
      public val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
         get()= Companion.pressedGlobalBulbStyleData
      override
      public val pressedGlobalBulbStyleKey: String
         get()= Companion.pressedGlobalBulbStyleKey
      override
      public val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
         get()= Companion.pressedIconBulbStyleData
      override
      public val pressedIconBulbStyleKey: String
         get()= Companion.pressedIconBulbStyleKey
      override
      public val touchedIconOpacity: Float
         get()= Companion.touchedIconOpacity
      override
      public val touchedLoaderStyleData: DsLoader.Style.BaseStyle
         get()= Companion.touchedLoaderStyleData
      override
      public val touchedLoaderStyleKey: String
         get()= Companion.touchedLoaderStyleKey
      public companion object {
        /**
         * Hovered scale is 1.03 while idle and touched stay at 1.0. A 100dp-wide button grows to
         * 103dp on hover and does not grow on touch.
         */
        public val enabledHoveredScaleRatio: Float = 1.03f
        public val enabledHoveredSecondaryTextColor: Color =
            Color.Transparent
        public val enabledHoveredStrikedLineFillColor: Color =
            Color.Transparent
        public val enabledHoveredStrikedTextColor: Color =
            Color.Transparent
        public val enabledHoveredStrokeColor: Color =
            Color.Transparent
        public val enabledIdleBadgeFillColor: Color = Color.Transparent
        public val enabledIdleFillColor: Color = Color.Transparent
        /**
         * Fills, strokes, badges and text colors are all Transparent and the gradients are Zero,
         * so in every state this style draws only what the icon, bulbs and loader supply.
         */
        public val enabledIdleFillGradient: DsGradient = DsGradient.Zero
        public val enabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
        public val enabledIdlePrimaryTextColor: Color =
            Color.Transparent
        public val enabledIdleScaleRatio: Float = 1.0f
        public val enabledIdleSecondaryTextColor: Color =
            Color.Transparent
        public val enabledIdleStrikedLineFillColor: Color =
            Color.Transparent
        public val enabledIdleStrikedTextColor: Color =
            Color.Transparent
        public val enabledIdleStrokeColor: Color = Color.Transparent
        /**
         * Enabled opacity is 0.24. A fully opaque layer drawn with it keeps 24% of its strength.
         */
        public val enabledOpacity: Float = 0.24f
        public val enabledTouchedBadgeFillColor: Color =
            Color.Transparent
        public val enabledTouchedFillColor: Color = Color.Transparent
        public val enabledTouchedFillGradient: DsGradient =
            DsGradient.Zero
        public val enabledTouchedIconColorKey: SoleaColors =
            SoleaColors.bypass
        public val enabledTouchedPrimaryTextColor: Color =
            Color.Transparent
        public val enabledTouchedScaleRatio: Float = 1.0f
        public val enabledTouchedSecondaryTextColor: Color =
            Color.Transparent
        public val enabledTouchedStrikedLineFillColor: Color =
            Color.Transparent
        public val enabledTouchedStrikedTextColor: Color =
            Color.Transparent
        public val enabledTouchedStrokeColor: Color = Color.Transparent
        /**
         * Each style Data value is paired with a Key string ("dwafa" here, "ceas" for the
         * loaders). Changing one without the other leaves the pair naming different styles.
         */
        public val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa =
            DsBulb.Style.Dwafa
        public val focusedGlobalBulbStyleKey: String = "dwafa"
        public val focusedIconBulbStyleData: DsBulb.Style.Dwafa =
            DsBulb.Style.Dwafa
        public val focusedIconBulbStyleKey: String = "dwafa"
        /**
         * Only the focused state dims the icon, to 0.4. Idle, hovered and touched keep it at 1.0.
         */
        public val focusedIconOpacity: Float = 0.4f
        public val focusedLoaderStyleData: DsLoader.Style.Ceas =
            DsLoader.Style.Ceas
        public val focusedLoaderStyleKey: String = "ceas"
        public val hoveredIconOpacity: Float = 1.0f
        public val hoveredLoaderStyleData: DsLoader.Style.Ceas =
            DsLoader.Style.Ceas
        public val hoveredLoaderStyleKey: String = "ceas"
        public val idleIconOpacity: Float = 1.0f
        public val idleLoaderStyleData: DsLoader.Style.Ceas =
            DsLoader.Style.Ceas
        public val idleLoaderStyleKey: String = "ceas"
        public val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa =
            DsBulb.Style.Dwafa
        public val pressedGlobalBulbStyleKey: String = "dwafa"
        public val pressedIconBulbStyleData: DsBulb.Style.Dwafa =
            DsBulb.Style.Dwafa
        public val pressedIconBulbStyleKey: String = "dwafa"
        public val touchedIconOpacity: Float = 1.0f
        public val touchedLoaderStyleData: DsLoader.Style.Ceas =
            DsLoader.Style.Ceas
        public val touchedLoaderStyleKey: String = "ceas"
      }
    }
  }
  /**
   * The order of all is Left then Center. Code that walks the list sees the variants in that
   * order.
   */
  @Immutable
  public object TextAlign {
    // All text alignment variants, built on first access
    public val all: List<BaseTextAlign> by lazy { listOf(
      Left,Center
    ) }
    @Immutable
    public open class BaseTextAlign {
      /**
       * Defaults are false and an empty alignment string. Left overrides the flag to true, and
       * Center repeats false explicitly.
       */
      public open val iconShiftsSecondaryText: Boolean
         get()= false
      public open val textAlignX: String
         get()= ""
    }
    @Immutable
    public object Center : BaseTextAlign() {
      override
      public val textAlignX: String = "center"
      override
      public val iconShiftsSecondaryText: Boolean
         get()= false
    }
    @Immutable
    public object Left : BaseTextAlign() {
      override
      /**
       * Only Left sets iconShiftsSecondaryText to true.
       */
      public val iconShiftsSecondaryText: Boolean = true
      override
      public val textAlignX: String = "left"
    }
  }
  /**
   * Wide extends Narrow and overrides only the members listed here. Every other value comes from
   * Narrow.
   */
  @Immutable
  public object Wide : Narrow() {
    override
    public val badgeOffsetLeft: Dp
       get()= 6.0.dp
    override
    public val badgeRounding: Dp
       get()= 32.0.dp
    override
    /**
     * Badge value padding is 2dp at top and bottom, keeping the value vertically centred within
     * the badge.
     */
    public val badgeValueOffsetBottom: Dp
       get()= 2.0.dp
    override
    public val badgeValueOffsetTop: Dp
       get()= 2.0.dp
    override
    /**
     * Disabled and enabled badge text share DsColor.sofia, so the enabled state does not change
     * the badge text color.
     */
    public val disabledBadgeValueTextColor: Color
       get()= DsColor.sofia.color
    override
    public val enabledBadgeValueTextColor: Color
       get()= DsColor.sofia.color
    override
    /**
     * X is "end" and Y is "start" for both bulbs, so both sit at the same corner.
     */
    public val globalBulbGravityX: String
       get()= "end"
    override
    public val globalBulbGravityY: String
       get()= "start"
    override
    public val iconBulbGravityX: String
       get()= "end"
    override
    public val iconBulbGravityY: String
       get()= "start"
    override
    /**
     * The type is narrowed to DsLoader.Mode.Spinner, so Wide always reports the spinner loader
     * mode.
     */
    public val loaderModeData: DsLoader.Mode.Spinner
       get()= DsLoader.Mode.Spinner
    override
    /**
     * Primary and secondary text are each limited to one line.
     */
    public val primaryTextLineCount: Int
       get()= 1
    override
    public val secondaryTextLineCount: Int
       get()= 1
    override
    /**
     * Entry takes 80 and exit takes 400 in the same unit, so leaving a state runs five times
     * longer than entering it.
     */
    public val transitionDurationIn: Int
       get()= 80
    override
    public val transitionDurationOut: Int
       get()= 400
  }
}
