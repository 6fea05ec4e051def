/*
 * Holds the size, typography, colour and icon tokens for an upright poster detail block, with two
 * size variants and lookup tables for content type and status. Narrow defines every token, many of
 * them copied from an earlier token, and Wide overrides every one with literal or locally chained
 * values. The state lambdas on Narrow map a TouchState to the matching idle, hovered, focused or
 * touched token. They read through the property getters, so on Wide they return Wide's values.
 * Type and Status expose string-keyed maps to singleton objects that set which optional parts a
 * type may show and which colour a status uses.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsPosterUprightDetailBlock {

  /**
   * Built on first access and then reused; this creates a Narrow instance, whereas wide hands back
   * the Wide singleton.
   */
  public val narrow: Narrow by lazy {
    Narrow()
  }

  /**
   * An initializer that reads another open property goes through its getter, so the copy is taken
   * once, at construction, and is not a live link. With Wide, these initializers run before Wide's
   * own fields are set, so a base value copied from an overridden token holds a default. That
   * stays unseen only while Wide overrides every property, so a new token that Wide leaves alone
   * must not be initialized from an overridden one.
   */
  @Immutable
  open class Narrow {
    open val extraHeightMax: Dp = 48.dp

    open val extraLineCountMax: Int = 3

    open val extraMetaCaptionHeight: Dp = 16.dp

    open val extraMetaCaptionLineCount: Int = 1

    open val extraMetaCaptionTypo: DsTypo = DsTypo.kleodora

    /**
     * Copied from extraMetaCaptionHeight, so 16.dp; extraMetaIconHeight, extraMetaIconWidth,
     * titleIconHeight and titleIconWidth continue this chain and all come out at 16.dp.
     */
    open val extraMetaHeight: Dp = extraMetaCaptionHeight

    open val extraMetaIconHeight: Dp = extraMetaHeight

    open val extraMetaIconOffsetRight: Dp = 4.dp

    open val extraMetaIconOffsetTop: Dp = 0.dp

    open val extraMetaIconWidth: Dp = extraMetaIconHeight

    open val extraMetaOffsetRight: Dp = 12.dp

    /**
     * Takes the 4.dp of extraMetaIconOffsetRight; titleEndIconOffsetLeft copies this in turn, so
     * it is 4.dp too.
     */
    open val extraOffsetTop: Dp = extraMetaIconOffsetRight

    /**
     * Takes the 0.dp of extraMetaIconOffsetTop; posterOutlineOffset, posterOutlineRounding and
     * posterOutlineThickness then copy one another in turn, so all three are 0.dp.
     */
    open val extraPadBottom: Dp = extraMetaIconOffsetTop

    open val extraTextColor: Color = DsColor.axum.color

    open val extraTypo: DsTypo = extraMetaCaptionTypo

    /**
     * The hovered, idle and touched outline colours copy down from this one, so every branch of
     * posterOutlineColorByState yields Color.Transparent.
     */
    open val focusedPosterOutlineColor: Color = Color.Transparent

    /**
     * 1.0f for idle, hovered and focused; only touched differs, at 0.96f, a 4 percent drop.
     */
    open val focusedPosterScaleRatio: Float = 1.0f

    /**
     * Hovered and idle copy this axum key; only touched switches, to dublin.
     */
    open val focusedTitleEndIconColorKey: SoleaColors = SoleaColors.axum

    /**
     * Hovered and idle copy this white key; only touched switches, to tbilisi.
     */
    open val focusedTitleIconColorKey: SoleaColors = SoleaColors.white

    open val focusedTitleTextColor: Color = DsColor.sofia.color

    /**
     * Plain Int with no unit given here: 80 for focused, hovered and touched, 400 for idle.
     */
    open val focusedTransitionDuration: Int = 80

    open val hoveredPosterOutlineColor: Color = focusedPosterOutlineColor

    open val hoveredPosterScaleRatio: Float = 1.0f

    open val hoveredTitleEndIconColorKey: SoleaColors = focusedTitleEndIconColorKey

    open val hoveredTitleIconColorKey: SoleaColors = focusedTitleIconColorKey

    open val hoveredTitleTextColor: Color = DsColor.sofia.color

    open val hoveredTransitionDuration: Int = 80

    open val idlePosterOutlineColor: Color = hoveredPosterOutlineColor

    open val idlePosterScaleRatio: Float = 1.0f

    open val idleTitleEndIconColorKey: SoleaColors = hoveredTitleEndIconColorKey

    open val idleTitleIconColorKey: SoleaColors = hoveredTitleIconColorKey

    open val idleTitleTextColor: Color = DsColor.sofia.color

    open val idleTransitionDuration: Int = 400

    open val posterOutlineOffset: Dp = extraPadBottom

    open val posterOutlineRounding: Dp = posterOutlineOffset

    open val posterOutlineThickness: Dp = posterOutlineRounding

    /**
     * Copies extraMetaOffsetRight (12.dp); titleEndIconHeight and titleEndIconWidth chain from it,
     * so the end icon is 12.dp by 12.dp.
     */
    open val textSectionOffsetTop: Dp = extraMetaOffsetRight

    /**
     * titleBulbOffsetRight and titleBulbWidth chain from this, so all three bulb sizes are 8.dp.
     */
    open val titleBulbHeight: Dp = 8.dp

    open val titleBulbOffsetRight: Dp = titleBulbHeight

    open val titleBulbSizeData: DsBulb.Size.Niblin = DsBulb.Size.Niblin

    open val titleBulbStyleData: DsBulb.Style.Naba = DsBulb.Style.Naba

    open val titleBulbWidth: Dp = titleBulbOffsetRight

    open val titleEndIconData: SoleaTypedItem.lock_12 = SoleaTypedItem.lock_12

    open val titleEndIconHeight: Dp = textSectionOffsetTop

    open val titleEndIconOffsetLeft: Dp = extraOffsetTop

    open val titleEndIconWidth: Dp = titleEndIconHeight

    open val titleIconData: SoleaTypedItem.player_play_16 = SoleaTypedItem.player_play_16

    open val titleIconHeight: Dp = extraMetaIconWidth

    /**
     * A raw string rather than a typed value, so any text compiles; "center" is the only value set
     * here and in Wide.
     */
    open val titleIconInlineGravityY: String = "center"

    open val titleIconOffsetRight: Dp = 6.dp

    open val titleIconWidth: Dp = titleIconHeight

    open val titleTypo: DsTypo = DsTypo.amphiris

    open val touchedPosterOutlineColor: Color = idlePosterOutlineColor

    open val touchedPosterScaleRatio: Float = 0.96f

    open val touchedTitleEndIconColorKey: SoleaColors = SoleaColors.dublin

    open val touchedTitleIconColorKey: SoleaColors = SoleaColors.tbilisi

    open val touchedTitleTextColor: Color = DsColor.tbilisi.color

    open val touchedTransitionDuration: Int = 80

    /**
     * The lambda captures this instance and reads the getters on each call, so on Wide it returns
     * Wide's overrides. The else branch gives any TouchState other than the four named ones the
     * touched colour. Example: Hovered on Narrow gives DsColor.sofia.color, and Touched gives
     * DsColor.tbilisi.color.
     */
    val titleTextColorByState: (TouchState) -> Color = {
      when(it) {
        TouchState.Idle -> {
          idleTitleTextColor
        }
        TouchState.Hovered -> {
          hoveredTitleTextColor
        }
        TouchState.Focused -> {
          focusedTitleTextColor
        }
        TouchState.Touched -> {
          touchedTitleTextColor
        }
        else -> touchedTitleTextColor
      }
    }

    /**
     * Same shape as titleTextColorByState, including the else fallback to the touched value.
     */
    val posterOutlineColorByState: (TouchState) -> Color = {
      when(it) {
        TouchState.Idle -> {
          idlePosterOutlineColor
        }
        TouchState.Hovered -> {
          hoveredPosterOutlineColor
        }
        TouchState.Focused -> {
          focusedPosterOutlineColor
        }
        TouchState.Touched -> {
          touchedPosterOutlineColor
        }
        else -> touchedPosterOutlineColor
      }
    }

    /**
     * Idle, Hovered and Focused yield SoleaColors.axum; Touched and any other value yield dublin.
     */
    val titleEndIconColorKeyByState: (TouchState) -> SoleaColors = {
      when(it) {
        TouchState.Idle -> {
          idleTitleEndIconColorKey
        }
        TouchState.Hovered -> {
          hoveredTitleEndIconColorKey
        }
        TouchState.Focused -> {
          focusedTitleEndIconColorKey
        }
        TouchState.Touched -> {
          touchedTitleEndIconColorKey
        }
        else -> touchedTitleEndIconColorKey
      }
    }

    /**
     * Example: Touched gives 0.96f and Idle gives 1.0f, on both Narrow and Wide.
     */
    val posterScaleRatioByState: (TouchState) -> Float = {
      when(it) {
        TouchState.Idle -> {
          idlePosterScaleRatio
        }
        TouchState.Hovered -> {
          hoveredPosterScaleRatio
        }
        TouchState.Focused -> {
          focusedPosterScaleRatio
        }
        TouchState.Touched -> {
          touchedPosterScaleRatio
        }
        else -> touchedPosterScaleRatio
      }
    }

    /**
     * Idle gives 400; Hovered, Focused, Touched and any other value give 80.
     */
    val transitionDurationByState: (TouchState) -> Int = {
      when(it) {
        TouchState.Idle -> {
          idleTransitionDuration
        }
        TouchState.Hovered -> {
          hoveredTransitionDuration
        }
        TouchState.Focused -> {
          focusedTransitionDuration
        }
        TouchState.Touched -> {
          touchedTransitionDuration
        }
        else -> touchedTransitionDuration
      }
    }

    /**
     * Idle, Hovered and Focused yield SoleaColors.white; Touched and any other value yield
     * tbilisi.
     */
    val titleIconColorKeyByState: (TouchState) -> SoleaColors = {
      when(it) {
        TouchState.Idle -> {
          idleTitleIconColorKey
        }
        TouchState.Hovered -> {
          hoveredTitleIconColorKey
        }
        TouchState.Focused -> {
          focusedTitleIconColorKey
        }
        TouchState.Touched -> {
          touchedTitleIconColorKey
        }
        else -> touchedTitleIconColorKey
      }
    }
  }

  /**
   * Returns the Wide object itself, so the inferred type is Wide rather than Narrow; lazy only
   * defers taking that reference.
   */
  public val wide by lazy {
    Wide
  }

  /**
   * Each chained initializer here reads a property declared above it in this object, so it sees
   * Wide's own value. Moving one above its source would read a field not yet set.
   */
  @Immutable
  object Wide : Narrow() {
    override val extraHeightMax: Dp = 48.dp

    override val extraLineCountMax: Int = 3

    override val extraMetaCaptionHeight: Dp = 16.dp

    override val extraMetaCaptionLineCount: Int = 1

    override val extraMetaCaptionTypo: DsTypo = DsTypo.kleodora

    /**
     * A literal here, where Narrow copies extraMetaCaptionHeight; extraMetaIconHeight and then
     * extraMetaIconWidth chain from it, so both are 16.dp.
     */
    override val extraMetaHeight: Dp = 16.dp

    override val extraMetaIconHeight: Dp = extraMetaHeight

    override val extraMetaIconOffsetRight: Dp = 4.dp

    override val extraMetaIconOffsetTop: Dp = 0.dp

    override val extraMetaIconWidth: Dp = extraMetaIconHeight

    override val extraMetaOffsetRight: Dp = 12.dp

    override val extraOffsetTop: Dp = 4.dp

    override val extraPadBottom: Dp = 0.dp

    override val extraTextColor: Color = DsColor.axum.color

    override val extraTypo: DsTypo = DsTypo.kleodora

    override val focusedPosterOutlineColor: Color = Color.Transparent

    override val focusedPosterScaleRatio: Float = 1.0f

    override val focusedTitleEndIconColorKey: SoleaColors = SoleaColors.axum

    override val focusedTitleIconColorKey: SoleaColors = SoleaColors.white

    override val focusedTitleTextColor: Color = DsColor.sofia.color

    override val focusedTransitionDuration: Int = 80

    override val hoveredPosterOutlineColor: Color = Color.Transparent

    override val hoveredPosterScaleRatio: Float = 1.0f

    override val hoveredTitleEndIconColorKey: SoleaColors = SoleaColors.axum

    override val hoveredTitleIconColorKey: SoleaColors = SoleaColors.white

    override val hoveredTitleTextColor: Color = DsColor.sofia.color

    override val hoveredTransitionDuration: Int = 80

    override val idlePosterOutlineColor: Color = Color.Transparent

    override val idlePosterScaleRatio: Float = 1.0f

    override val idleTitleEndIconColorKey: SoleaColors = SoleaColors.axum

    override val idleTitleIconColorKey: SoleaColors = SoleaColors.white

    override val idleTitleTextColor: Color = DsColor.sofia.color

    override val idleTransitionDuration: Int = 400

    /**
     * Chains from extraPadBottom (0.dp), and posterOutlineRounding and posterOutlineThickness
     * chain from this, so all three are 0.dp, as in Narrow.
     */
    override val posterOutlineOffset: Dp = extraPadBottom

    override val posterOutlineRounding: Dp = posterOutlineOffset

    override val posterOutlineThickness: Dp = posterOutlineRounding

    override val textSectionOffsetTop: Dp = 12.dp

    override val titleBulbHeight: Dp = 8.dp

    override val titleBulbOffsetRight: Dp = 8.dp

    override val titleBulbSizeData: DsBulb.Size.Niblin = DsBulb.Size.Niblin

    override val titleBulbStyleData: DsBulb.Style.Naba = DsBulb.Style.Naba

    override val titleBulbWidth: Dp = 8.dp

    override val titleEndIconData: SoleaTypedItem.lock_12 = SoleaTypedItem.lock_12

    override val titleEndIconHeight: Dp = 12.dp

    /**
     * Reads extraOffsetTop, 4.dp, already set above in Wide.
     */
    override val titleEndIconOffsetLeft: Dp = extraOffsetTop

    override val titleEndIconWidth: Dp = 12.dp

    override val titleIconData: SoleaTypedItem.player_play_16 = SoleaTypedItem.player_play_16

    override val titleIconHeight: Dp = 16.dp

    override val titleIconInlineGravityY: String = "center"

    override val titleIconOffsetRight: Dp = 6.dp

    /**
     * Follows the literal 16.dp of titleIconHeight.
     */
    override val titleIconWidth: Dp = titleIconHeight

    override val titleTypo: DsTypo = DsTypo.amphiris

    override val touchedPosterOutlineColor: Color = Color.Transparent

    override val touchedPosterScaleRatio: Float = 0.96f

    override val touchedTitleEndIconColorKey: SoleaColors = SoleaColors.dublin

    override val touchedTitleIconColorKey: SoleaColors = SoleaColors.tbilisi

    override val touchedTitleTextColor: Color = DsColor.tbilisi.color

    override val touchedTransitionDuration: Int = 80
  }

  @Immutable
  object Type {
    /**
     * Keys are lowercase; a lookup with any other spelling, such as "seriesAlt", gets null from
     * Map.get, so callers must match the case or handle null.
     */
    public val all: Map<String, BaseType> by lazy {
      mapOf(
          "trailer" to Trailer,
          "series" to Series,
          "seriesalt" to SeriesAlt,
          "horizontalposter" to HorizontalPoster
      )
    }

    /**
     * The defaults describe a type that allows nothing: 0 title lines, no end icon, status or
     * extra, and no poster type. titleHeightMax copies metaBlockOffsetTop while BaseType is
     * constructed, before a subclass sets its own field, so each subclass overrides both instead
     * of relying on that copy.
     */
    @Immutable
    open class BaseType {
      open val titleLineCountMax: Int
        get() = 0

      open val canHaveTitleEndIcon: Boolean
        get() = false

      open val canHaveStatus: Boolean
        get() = false

      open val metaBlockOffsetTop: Dp = 0.dp

      open val titleHeightMax: Dp = metaBlockOffsetTop

      open val canHaveExtra: Boolean
        get() = false

      /**
       * Nullable only here; every subclass narrows it to a non-null DsPoster type.
       */
      open val posterTypeData: DsPoster.Type.BaseType?
        get() = null
    }

    /**
     * The only type that can show a status; it has no end icon and no extra. Like the others, its
     * title is capped at one line and 20.dp.
     */
    @Immutable
    object Trailer : BaseType() {
      override val titleLineCountMax: Int = 1

      override val canHaveTitleEndIcon: Boolean
        get() = false

      override val metaBlockOffsetTop: Dp = 4.dp

      override val canHaveStatus: Boolean = true

      override val titleHeightMax: Dp = 20.dp

      /**
       * Same poster type as Series.
       */
      override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Thumbnail.Narrow

      override val canHaveExtra: Boolean
        get() = false
    }

    /**
     * Allows the title end icon and the extra text but no status.
     */
    @Immutable
    object Series : BaseType() {
      override val titleLineCountMax: Int = 1

      override val canHaveTitleEndIcon: Boolean = true

      override val metaBlockOffsetTop: Dp = 4.dp

      override val canHaveStatus: Boolean
        get() = false

      override val titleHeightMax: Dp = 20.dp

      override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Thumbnail.Narrow

      override val canHaveExtra: Boolean = true
    }

    /**
     * Same flags and sizes as Series; only the poster type differs.
     */
    @Immutable
    object SeriesAlt : BaseType() {
      override val titleLineCountMax: Int = 1

      override val canHaveTitleEndIcon: Boolean = true

      override val metaBlockOffsetTop: Dp = 4.dp

      override val canHaveStatus: Boolean
        get() = false

      override val titleHeightMax: Dp = 20.dp

      override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.SeriesAlt.Narrow

      override val canHaveExtra: Boolean = true
    }

    /**
     * Allows none of the optional parts: no end icon, status or extra.
     */
    @Immutable
    object HorizontalPoster : BaseType() {
      override val titleLineCountMax: Int = 1

      override val canHaveTitleEndIcon: Boolean
        get() = false

      override val metaBlockOffsetTop: Dp = 4.dp

      override val canHaveStatus: Boolean
        get() = false

      override val titleHeightMax: Dp = 20.dp

      override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow

      override val canHaveExtra: Boolean
        get() = false
    }
  }

  @Immutable
  object Status {
    /**
     * Five lowercase keys; an unknown key gets null from Map.get.
     */
    public val all: Map<String, BaseStatus> by lazy {
      mapOf(
          "default" to Default,
          "paid" to Paid,
          "subscription" to Subscription,
          "action" to Action,
          "collection" to Collection
      )
    }

    @Immutable
    open class BaseStatus {
      /**
       * Transparent by default; each of the five statuses overrides it with its own DsColor.
       */
      open val statusTextColor: Color = Color.Transparent
    }

    @Immutable
    object Default : BaseStatus() {
      override val statusTextColor: Color = DsColor.axum.color
    }

    @Immutable
    object Paid : BaseStatus() {
      override val statusTextColor: Color = DsColor.alexandria.color
    }

    @Immutable
    object Subscription : BaseStatus() {
      override val statusTextColor: Color = DsColor.madrid.color
    }

    @Immutable
    object Action : BaseStatus() {
      override val statusTextColor: Color = DsColor.sofia.color
    }

    @Immutable
    object Collection : BaseStatus() {
      override val statusTextColor: Color = DsColor.york.color
    }
  }
}
