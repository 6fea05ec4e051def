/*
 * Holds fixed style values for a subscription widget and groups them into a few families. Two
 * layouts (Narrow, Wide) carry badge, outline, scale, transition and shadow values. The BgStyle,
 * TextStyle and TouchMode variants carry colors and opacities, and CtaMode, Status and
 * SubscriptionType are property-free markers. Every styled class stores one open property per
 * TouchState and defines ...ByState lambdas in its base class that map a TouchState to the
 * matching property. Variants override the base defaults, and the inherited lambdas read those
 * overrides through virtual dispatch. Each family also exposes an all list that is built lazily on
 * first use.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.TouchState.Focused
import ru.valvonex.dskt.TouchState.Hovered
import ru.valvonex.dskt.TouchState.Idle
import ru.valvonex.dskt.TouchState.Touched
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsSubscriptionWidget {
  /**
   * Creates one Narrow on first access and returns that instance afterwards; lazy synchronizes by
   * default, so concurrent first reads still construct only one.
   */
  val narrow: Narrow by lazy { Narrow() }

  /**
   * Wide is already a singleton, so lazy only defers the first touch of it; the declared type Wide
   * lets callers use it without a cast.
   */
  val wide: Wide by lazy { Wide }

  /**
   * Each of the four states (focused, hovered, idle, touched) has its own badge style, badge key,
   * outline color, scale ratio and transition duration, plus one state-independent shadow. The
   * class is open so Wide can replace any value while reusing the lambdas declared here.
   */
  @Immutable
  open class Narrow {
    /**
     * The declared type is Woan itself rather than a wider style type, so an override cannot
     * switch to another badge style without changing this type.
     */
    open val focusedBadgeStyleData: DsSubscriptionBundleBadge.Style.Woan = DsSubscriptionBundleBadge.Style.Woan

    /**
     * Kept separately from the matching data property, so an override that changes one must change
     * the other to keep them in step.
     */
    open val focusedBadgeStyleKey: String = "woan"

    /**
     * Outline stays transparent and scale stays 1.0f in all four states, both here and in Wide, so
     * neither changes on interaction as configured.
     */
    open val focusedOutlineColor: Color = Color.Transparent

    open val focusedScaleRatio: Float = 1.0f

    /**
     * Idle uses 400 while focused, hovered and touched use 80; the plain Int carries no unit.
     */
    open val focusedTransitionDuration: Int = 80

    open val hoveredBadgeStyleData: DsSubscriptionBundleBadge.Style.Woan = DsSubscriptionBundleBadge.Style.Woan

    open val hoveredBadgeStyleKey: String = "woan"

    open val hoveredOutlineColor: Color = Color.Transparent

    open val hoveredScaleRatio: Float = 1.0f

    open val hoveredTransitionDuration: Int = 80

    open val idleBadgeStyleData: DsSubscriptionBundleBadge.Style.Woan = DsSubscriptionBundleBadge.Style.Woan

    open val idleBadgeStyleKey: String = "woan"

    open val idleOutlineColor: Color = Color.Transparent

    open val idleScaleRatio: Float = 1.0f

    open val idleTransitionDuration: Int = 400

    /**
     * An anonymous DsShadow created once per Narrow instance at construction and not keyed by
     * state, so it applies in every TouchState: 40.dp blur, 0.dp x offset, 20.dp y offset.
     */
    open val shadow: DsShadow = object : DsShadow() {
      override val blurRadius: Dp = 40.dp

      override val color: Color = Color(0x6607050E)

      override val offsetX: Dp = 0.dp

      override val offsetY: Dp = 20.dp
    }

    open val touchedBadgeStyleData: DsSubscriptionBundleBadge.Style.Woan = DsSubscriptionBundleBadge.Style.Woan

    open val touchedBadgeStyleKey: String = "woan"

    open val touchedOutlineColor: Color = Color.Transparent

    open val touchedScaleRatio: Float = 1.0f

    open val touchedTransitionDuration: Int = 80

    /**
     * The lambda reads this@Narrow's property when invoked, not when this field is initialized.
     * Kotlin runs Narrow's initializers before Wide's, so an eager read here would see Wide's
     * backing fields not yet set. The deferred call instead dispatches to the override, so
     * Wide.badgeStyleDataByState(Hovered) returns Wide's hoveredBadgeStyleData.
     */
    val badgeStyleDataByState: (TouchState) -> DsSubscriptionBundleBadge.Style.Woan =
        {
          touchState: TouchState ->
          when (touchState) {
            Touched -> this@Narrow.touchedBadgeStyleData
            Idle -> this@Narrow.idleBadgeStyleData
            Hovered -> this@Narrow.hoveredBadgeStyleData
            // After Focused, the else branch sends any other TouchState to the touched value, the
            // same result Touched gives; every ByState lambda in this object follows this
            // fallback.
            Focused -> this@Narrow.focusedBadgeStyleData
            else -> this@Narrow.touchedBadgeStyleData
          }
        }

    /**
     * Uses the same branch order as badgeStyleDataByState, so for one state the data object and
     * key come from the same state's pair of properties.
     */
    val badgeStyleKeyByState: (TouchState) -> kotlin.String =
        {
          touchState: TouchState ->
          when (touchState) {
            Touched -> this@Narrow.touchedBadgeStyleKey
            Idle -> this@Narrow.idleBadgeStyleKey
            Hovered -> this@Narrow.hoveredBadgeStyleKey
            Focused -> this@Narrow.focusedBadgeStyleKey
            else -> this@Narrow.touchedBadgeStyleKey
          }
        }

    val outlineColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
        touchState: TouchState ->
      when (touchState) {
        Touched -> this@Narrow.touchedOutlineColor
        Idle -> this@Narrow.idleOutlineColor
        Hovered -> this@Narrow.hoveredOutlineColor
        Focused -> this@Narrow.focusedOutlineColor
        else -> this@Narrow.touchedOutlineColor
      }
    }

    /**
     * With the current values every state, including the fallback, returns 1.0f.
     */
    val scaleRatioByState: (TouchState) -> kotlin.Float =
      {
        touchState: TouchState ->
        when (touchState) {
          Touched -> this@Narrow.touchedScaleRatio
          Idle -> this@Narrow.idleScaleRatio
          Hovered -> this@Narrow.hoveredScaleRatio
          Focused -> this@Narrow.focusedScaleRatio
          else -> this@Narrow.touchedScaleRatio
        }
      }

    /**
     * Example with Narrow's values: transitionDurationByState(Idle) gives 400, while Hovered,
     * Focused, Touched and any fallback state give 80.
     */
    val transitionDurationByState: (TouchState) -> kotlin.Int =
        {
          touchState: TouchState ->
          when (touchState) {
            Touched -> this@Narrow.touchedTransitionDuration
            Idle -> this@Narrow.idleTransitionDuration
            Hovered -> this@Narrow.hoveredTransitionDuration
            Focused -> this@Narrow.focusedTransitionDuration
            else -> this@Narrow.touchedTransitionDuration
          }
        }
  }

  /**
   * Overrides every state property and the shadow with the same values Narrow declares, so both
   * layouts currently resolve identically. Because each value is restated, editing a default in
   * Narrow does not carry over to Wide.
   */
  @Immutable
  object Wide : Narrow() {
    override val focusedBadgeStyleData: DsSubscriptionBundleBadge.Style.Woan = DsSubscriptionBundleBadge.Style.Woan

    override val focusedBadgeStyleKey: String = "woan"

    override val focusedOutlineColor: Color = Color.Transparent

    override val focusedScaleRatio: Float = 1.0f

    override val focusedTransitionDuration: Int = 80

    override val hoveredBadgeStyleData: DsSubscriptionBundleBadge.Style.Woan = DsSubscriptionBundleBadge.Style.Woan

    override val hoveredBadgeStyleKey: String = "woan"

    override val hoveredOutlineColor: Color = Color.Transparent

    override val hoveredScaleRatio: Float = 1.0f

    override val hoveredTransitionDuration: Int = 80

    override val idleBadgeStyleData: DsSubscriptionBundleBadge.Style.Woan = DsSubscriptionBundleBadge.Style.Woan

    override val idleBadgeStyleKey: String = "woan"

    override val idleOutlineColor: Color = Color.Transparent

    override val idleScaleRatio: Float = 1.0f

    override val idleTransitionDuration: Int = 400

    /**
     * Builds a separate DsShadow with the same numbers as Narrow's, so Wide.shadow and
     * Narrow().shadow are distinct objects with matching values.
     */
    override val shadow: DsShadow = object : DsShadow() {
      override val blurRadius: Dp = 40.dp

      override val color: Color = Color(0x6607050E)

      override val offsetX: Dp = 0.dp

      override val offsetY: Dp = 20.dp
    }

    override val touchedBadgeStyleData: DsSubscriptionBundleBadge.Style.Woan = DsSubscriptionBundleBadge.Style.Woan

    override val touchedBadgeStyleKey: String = "woan"

    override val touchedOutlineColor: Color = Color.Transparent

    override val touchedScaleRatio: Float = 1.0f

    override val touchedTransitionDuration: Int = 80
  }

  /**
   * Background variants hold a fill color and an image opacity per state, resolved through the two
   * lambdas in BaseBgStyle.
   */
  @Immutable
  object BgStyle {
    /**
     * Asin and Pan carry identical values. Both take the idle fill from the berbera token, share
     * one literal color for focused and hovered, use another for touched, and keep full image
     * opacity in every state.
     */
    @Immutable
    object Asin : BaseBgStyle() {
      override val focusedBgFillColor: Color = Color(0xFF352F4B)

      override val focusedBgImageOpacity: Float = 1.0f

      override val hoveredBgFillColor: Color = Color(0xFF352F4B)

      override val hoveredBgImageOpacity: Float = 1.0f

      /**
       * The only fill taken from DsColor rather than a literal, so it follows whatever berbera
       * resolves to.
       */
      override val idleBgFillColor: Color = DsColor.berbera.color

      override val idleBgImageOpacity: Float = 1.0f

      override val touchedBgFillColor: Color = Color(0xFF2A253C)

      override val touchedBgImageOpacity: Float = 1.0f
    }

    /**
     * Defaults are a transparent fill and 0.0f opacity, so a subclass that omits an override shows
     * neither fill nor image in that state.
     */
    @Immutable
    open class BaseBgStyle {
      open val focusedBgFillColor: Color = Color.Transparent

      open val focusedBgImageOpacity: Float = 0.0f

      open val hoveredBgFillColor: Color = Color.Transparent

      open val hoveredBgImageOpacity: Float = 0.0f

      open val idleBgFillColor: Color = Color.Transparent

      open val idleBgImageOpacity: Float = 0.0f

      open val touchedBgFillColor: Color = Color.Transparent

      open val touchedBgImageOpacity: Float = 0.0f

      /**
       * Inherited by Asin and Pan, with its reads dispatched to their overrides. Example:
       * Pan.bgFillColorByState(Touched) returns Pan's touched fill, and an unlisted state returns
       * that same fill through else.
       */
      val bgFillColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = { touchState:
          TouchState ->
        when (touchState) {
          Touched -> this@BaseBgStyle.touchedBgFillColor
          Idle -> this@BaseBgStyle.idleBgFillColor
          Hovered -> this@BaseBgStyle.hoveredBgFillColor
          Focused -> this@BaseBgStyle.focusedBgFillColor
          else -> this@BaseBgStyle.touchedBgFillColor
        }
      }

      /**
       * For Asin and Pan every state, fallback included, yields 1.0f; on a bare BaseBgStyle every
       * state yields 0.0f.
       */
      val bgImageOpacityByState: (TouchState) -> kotlin.Float = {
          touchState: TouchState ->
        when (touchState) {
          Touched -> this@BaseBgStyle.touchedBgImageOpacity
          Idle -> this@BaseBgStyle.idleBgImageOpacity
          Hovered -> this@BaseBgStyle.hoveredBgImageOpacity
          Focused -> this@BaseBgStyle.focusedBgImageOpacity
          else -> this@BaseBgStyle.touchedBgImageOpacity
        }
      }
    }

    @Immutable
    object Pan : BaseBgStyle() {
      override val focusedBgFillColor: Color = Color(0xFF352F4B)

      override val focusedBgImageOpacity: Float = 1.0f

      override val hoveredBgFillColor: Color = Color(0xFF352F4B)

      override val hoveredBgImageOpacity: Float = 1.0f

      override val idleBgFillColor: Color = DsColor.berbera.color

      override val idleBgImageOpacity: Float = 1.0f

      override val touchedBgFillColor: Color = Color(0xFF2A253C)

      override val touchedBgImageOpacity: Float = 1.0f
    }

    /**
     * Built on first use in the order Pan then Asin, which differs from declaration order;
     * anything indexing this list depends on that order.
     */
    val all: List<BaseBgStyle> by lazy {
      listOf<BaseBgStyle>(BgStyle.Pan,
          DsSubscriptionWidget.BgStyle.Asin)
    }
  }

  /**
   * Marker variants with no properties, told apart only by identity or type, for example a check
   * against CtaMode.WithCta.
   */
  @Immutable
  object CtaMode {
    @Immutable
    open class BaseCtaMode

    @Immutable
    object NoCta : BaseCtaMode()

    @Immutable
    object WithCta : BaseCtaMode()

    /**
     * Lists NoCta first, then WithCta.
     */
    val all: List<BaseCtaMode> by lazy {
      listOf<BaseCtaMode>(CtaMode.NoCta,
          DsSubscriptionWidget.CtaMode.WithCta)
    }
  }

  /**
   * Text color variants give a color for the CTA caption, the description item and the title in
   * each state, resolved through the three lambdas in BaseTextStyle.
   */
  @Immutable
  object TextStyle {
    /**
     * All twelve colors default to transparent, so an override missing from a subclass leaves that
     * text invisible in that state.
     */
    @Immutable
    open class BaseTextStyle {
      open val focusedCtaCaptionTextColor: Color = Color.Transparent

      open val focusedDescriptionItemTextColor: Color = Color.Transparent

      open val focusedTitleTextColor: Color = Color.Transparent

      open val hoveredCtaCaptionTextColor: Color = Color.Transparent

      open val hoveredDescriptionItemTextColor: Color = Color.Transparent

      open val hoveredTitleTextColor: Color = Color.Transparent

      open val idleCtaCaptionTextColor: Color = Color.Transparent

      open val idleDescriptionItemTextColor: Color = Color.Transparent

      open val idleTitleTextColor: Color = Color.Transparent

      open val touchedCtaCaptionTextColor: Color = Color.Transparent

      open val touchedDescriptionItemTextColor: Color = Color.Transparent

      open val touchedTitleTextColor: Color = Color.Transparent

      val ctaCaptionTextColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
          touchState: TouchState ->
        when (touchState) {
          Touched -> this@BaseTextStyle.touchedCtaCaptionTextColor
          Idle -> this@BaseTextStyle.idleCtaCaptionTextColor
          Hovered -> this@BaseTextStyle.hoveredCtaCaptionTextColor
          Focused -> this@BaseTextStyle.focusedCtaCaptionTextColor
          else -> this@BaseTextStyle.touchedCtaCaptionTextColor
        }
      }

      val descriptionItemTextColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
          touchState: TouchState ->
        when (touchState) {
          Touched -> this@BaseTextStyle.touchedDescriptionItemTextColor
          Idle -> this@BaseTextStyle.idleDescriptionItemTextColor
          Hovered -> this@BaseTextStyle.hoveredDescriptionItemTextColor
          Focused -> this@BaseTextStyle.focusedDescriptionItemTextColor
          else -> this@BaseTextStyle.touchedDescriptionItemTextColor
        }
      }

      /**
       * Example: Khed.titleTextColorByState(Hovered) returns DsColor.sofia.color, while a bare
       * BaseTextStyle returns Color.Transparent for any state.
       */
      val titleTextColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
          touchState: TouchState ->
        when (touchState) {
          Touched -> this@BaseTextStyle.touchedTitleTextColor
          Idle -> this@BaseTextStyle.idleTitleTextColor
          Hovered -> this@BaseTextStyle.hoveredTitleTextColor
          Focused -> this@BaseTextStyle.focusedTitleTextColor
          else -> this@BaseTextStyle.touchedTitleTextColor
        }
      }
    }

    /**
     * Title and CTA caption use sofia in every state. Only the description item varies, with hanoi
     * when idle and sydney in focused, hovered and touched.
     */
    @Immutable
    object Bolok : BaseTextStyle() {
      override val focusedCtaCaptionTextColor: Color = DsColor.sofia.color

      override val focusedDescriptionItemTextColor: Color = DsColor.sydney.color

      override val focusedTitleTextColor: Color = DsColor.sofia.color

      override val hoveredCtaCaptionTextColor: Color = DsColor.sofia.color

      override val hoveredDescriptionItemTextColor: Color = DsColor.sydney.color

      override val hoveredTitleTextColor: Color = DsColor.sofia.color

      override val idleCtaCaptionTextColor: Color = DsColor.sofia.color

      override val idleDescriptionItemTextColor: Color = DsColor.hanoi.color

      override val idleTitleTextColor: Color = DsColor.sofia.color

      override val touchedCtaCaptionTextColor: Color = DsColor.sofia.color

      override val touchedDescriptionItemTextColor: Color = DsColor.sydney.color

      override val touchedTitleTextColor: Color = DsColor.sofia.color
    }

    /**
     * Follows Bolok's pattern with different description tokens, tbilisi when idle and sofia
     * otherwise, so all three texts share sofia outside idle.
     */
    @Immutable
    object Khed : BaseTextStyle() {
      override val focusedCtaCaptionTextColor: Color = DsColor.sofia.color

      override val focusedDescriptionItemTextColor: Color = DsColor.sofia.color

      override val focusedTitleTextColor: Color = DsColor.sofia.color

      override val hoveredCtaCaptionTextColor: Color = DsColor.sofia.color

      override val hoveredDescriptionItemTextColor: Color = DsColor.sofia.color

      override val hoveredTitleTextColor: Color = DsColor.sofia.color

      override val idleCtaCaptionTextColor: Color = DsColor.sofia.color

      override val idleDescriptionItemTextColor: Color = DsColor.tbilisi.color

      override val idleTitleTextColor: Color = DsColor.sofia.color

      override val touchedCtaCaptionTextColor: Color = DsColor.sofia.color

      override val touchedDescriptionItemTextColor: Color = DsColor.sofia.color

      override val touchedTitleTextColor: Color = DsColor.sofia.color
    }

    /**
     * Ordered Bolok then Khed.
     */
    val all: List<BaseTextStyle> by lazy {
      listOf<BaseTextStyle>(TextStyle.Bolok,
          DsSubscriptionWidget.TextStyle.Khed)
    }
  }

  /**
   * CTA icon variants give a SoleaColors key and an opacity per state.
   */
  @Immutable
  object TouchMode {
    /**
     * Defaults are SoleaColors.bypass with 0.0f opacity, which is what any state a subclass leaves
     * unoverridden resolves to.
     */
    @Immutable
    open class BaseTouchMode {
      open val focusedCtaIconColorKey: SoleaColors = SoleaColors.bypass

      open val focusedCtaIconOpacity: Float = 0.0f

      open val hoveredCtaIconColorKey: SoleaColors = SoleaColors.bypass

      open val hoveredCtaIconOpacity: Float = 0.0f

      open val idleCtaIconColorKey: SoleaColors = SoleaColors.bypass

      open val idleCtaIconOpacity: Float = 0.0f

      open val touchedCtaIconColorKey: SoleaColors = SoleaColors.bypass

      open val touchedCtaIconOpacity: Float = 0.0f

      val ctaIconColorKeyByState: (TouchState) -> SoleaColors = { touchState: TouchState ->
        when (touchState) {
          Touched -> this@BaseTouchMode.touchedCtaIconColorKey
          Idle -> this@BaseTouchMode.idleCtaIconColorKey
          Hovered -> this@BaseTouchMode.hoveredCtaIconColorKey
          Focused -> this@BaseTouchMode.focusedCtaIconColorKey
          else -> this@BaseTouchMode.touchedCtaIconColorKey
        }
      }

      /**
       * Example for Touch: Idle gives 1.0f, while Hovered, Focused, Touched and the else fallback
       * give 0.72f, so the icon is fully opaque only in idle.
       */
      val ctaIconOpacityByState: (TouchState) -> kotlin.Float = { touchState: TouchState ->
        when (touchState) {
          Touched -> this@BaseTouchMode.touchedCtaIconOpacity
          Idle -> this@BaseTouchMode.idleCtaIconOpacity
          Hovered -> this@BaseTouchMode.hoveredCtaIconOpacity
          Focused -> this@BaseTouchMode.focusedCtaIconOpacity
          else -> this@BaseTouchMode.touchedCtaIconOpacity
        }
      }
    }

    /**
     * Uses SoleaColors.white in every state, so only opacity varies with interaction.
     */
    @Immutable
    object Touch : BaseTouchMode() {
      override val focusedCtaIconColorKey: SoleaColors = SoleaColors.white

      override val focusedCtaIconOpacity: Float = 0.72f

      override val hoveredCtaIconColorKey: SoleaColors = SoleaColors.white

      override val hoveredCtaIconOpacity: Float = 0.72f

      override val idleCtaIconColorKey: SoleaColors = SoleaColors.white

      override val idleCtaIconOpacity: Float = 1.0f

      override val touchedCtaIconColorKey: SoleaColors = SoleaColors.white

      override val touchedCtaIconOpacity: Float = 0.72f
    }

    /**
     * Holds a single entry, since Touch is the only mode declared.
     */
    val all: List<BaseTouchMode> by lazy {
      listOf<BaseTouchMode>(TouchMode.Touch)
    }
  }

  /**
   * Two marker variants with empty bodies, told apart by identity.
   */
  @Immutable
  object Status {
    @Immutable
    object Available : BaseStatus()

    @Immutable
    open class BaseStatus {}

    @Immutable
    object Unavailable : BaseStatus()

    /**
     * Available comes before Unavailable; the short and fully qualified forms name the same nested
     * objects.
     */
    val all: List<BaseStatus> by lazy {
      listOf<BaseStatus>(Status.Available, DsSubscriptionWidget.Status.Unavailable)
    }
  }

  /**
   * Marker objects Multiple and Single with no properties; all lists Multiple before Single.
   */
  @Immutable
  object SubscriptionType {
    @Immutable
    open class BaseSubscriptionType

    @Immutable
    object Multiple : BaseSubscriptionType()

    @Immutable
    object Single : BaseSubscriptionType()

    val all: List<BaseSubscriptionType> by lazy {
      listOf<BaseSubscriptionType>(SubscriptionType.Multiple,
          DsSubscriptionWidget.SubscriptionType.Single)
    }
  }
}
