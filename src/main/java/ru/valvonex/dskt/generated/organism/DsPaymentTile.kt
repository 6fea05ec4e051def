/*
 * Holds the design-token values for a payment tile in three independent groups: layout variants
 * chosen by width, size types looked up by key, and color styles looked up by key. A caller can
 * pick a layout with byWidth, take a type from Type.all and refine it with that type's byWidth,
 * take a style from Style.all, and then read plain properties or ask the state lambdas for the
 * value that fits the current TouchState. Each variant is a subclass overriding open defaults, so
 * anything it leaves out falls back to a zero, null or transparent value from its base class.
 * Nothing here holds mutable state; the lazy fields only defer creation.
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

@Immutable
object DsPaymentTile {
  /**
   * Built once on first read as a plain Narrow instance, so every token it returns is one of
   * Narrow's own defaults.
   */
  val narrow by lazy { Narrow() }

  /**
   * The lazy wrapper only defers the first reference to the Wide object, which Kotlin already
   * creates once on first access.
   */
  val wide by lazy { Wide }

  /**
   * Layout tokens for the tile, with open properties that Wide overrides; the gravity values are
   * string keys and the sizes are in Dp.
   */
  @Immutable
  open class Narrow {
    open val bankCardVariantKey: String = "attis"

    open val bulbGravityX: String = "end"

    open val bulbGravityY: String = "start"

    open val bulbIsShadowEnabled: Boolean = true

    open val bulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos

    open val bulbSizeKey: String = "mukos"

    open val extraLineCountMax: Int = 1

    open val extraOffsetTop: Dp = 4.dp

    open val focusedOutlineColor: Color = Color.Transparent

    open val focusedScaleRatio: Float = 1f

    open val focusedTransitionDuration: Int = 80

    open val hoveredOutlineColor: Color = Color.Transparent

    open val hoveredScaleRatio: Float = 1f

    open val hoveredTransitionDuration: Int = 80

    open val iconGravityX: String = "start"

    open val iconGravityY: String = "start"

    open val idleOutlineColor: Color = Color.Transparent

    open val idleScaleRatio: Float = 1f

    open val idleTransitionDuration: Int = 400

    open val outlineOffset: Dp = 0.dp

    open val outlineRounding: Dp = 16.dp

    open val outlineThickness: Dp = 0.dp

    open val pressedScaleRatio: Float = 1f

    open val pressedTransitionDuration: Int = 80

    open val textBlockGravityX: String = "start"

    open val textBlockGravityY: String = "end"

    open val titleTypo: DsTypo = DsTypo.amphiris

    open val touchedOutlineColor: Color = Color.Transparent

    open val touchedScaleRatio: Float = 1f

    open val touchedTransitionDuration: Int = 80

    /**
     * Any state other than Focused, Hovered or Idle falls into the else branch and uses the
     * touched value. The lambda reads the open property each time it runs rather than at
     * construction, so a subclass's overrides are what it returns.
     */
    val scaleRatioByState: (TouchState) -> Float = { state ->
      when (state) {
        TouchState.Focused -> focusedScaleRatio
        TouchState.Hovered -> hoveredScaleRatio
        TouchState.Idle -> idleScaleRatio
        else -> touchedScaleRatio
      }
    }

    val outlineColorByState: (TouchState) -> Color = { state ->
      when (state) {
        TouchState.Focused -> focusedOutlineColor
        TouchState.Hovered -> hoveredOutlineColor
        TouchState.Idle -> idleOutlineColor
        else -> touchedOutlineColor
      }
    }

    /**
     * With these defaults, settling back to Idle takes 400 while every other state takes 80, so
     * leaving a touch animates more slowly than entering one.
     */
    val transitionDurationByState: (TouchState) -> Int = { state ->
      when (state) {
        TouchState.Focused -> focusedTransitionDuration
        TouchState.Hovered -> hoveredTransitionDuration
        TouchState.Idle -> idleTransitionDuration
        else -> touchedTransitionDuration
      }
    }
  }

  @Immutable
  object Type {
    /**
     * Only the key "mikari" is registered, and it maps to Mikari.Narrow; the Wide variant is
     * reached through that object's byWidth. Any other key gives null from the map.
     */
    val all by lazy {
      mapOf(
        "mikari" to Mikari.Narrow,
      )
    }

    @Immutable
    open class BaseType {
      /**
       * These getters return a constant without a backing field, while the Mikari objects override
       * them with stored values.
       */
      open val aspectRatio: Float
        get() = 0f

      open val bulbOffsetX: Dp = 0.dp

      open val bulbOffsetY: Dp = 0.dp

      open val extraHeightMax: Dp = 0.dp

      open val extraTypo: DsTypo?
        get() = null

      open val heightMin: Dp = 0.dp

      open val iconHeight: Dp = 0.dp

      open val iconOffsetX: Dp = 0.dp

      open val iconOffsetY: Dp = 0.dp

      open val rounding: Dp = 0.dp

      open val textBlockOffsetX: Dp = 0.dp

      open val textBlockOffsetY: Dp = 0.dp

      open val titleHeightMax: Dp = 0.dp

      open val titleLineCountMax: Int
        get() = 0

      /**
       * The base implementation ignores the width and returns the receiver, so a type without
       * variants keeps itself.
       */
      open fun byWidth(width: Dp): BaseType = this
    }

    @Immutable
    open class Mikari : BaseType() {
      companion object

      /**
       * The result depends only on width, not on which Mikari object it is called on. For example,
       * 599.dp gives Narrow and 600.dp gives Wide, because the comparison is strictly less than.
       */
      final override fun byWidth(width: Dp): BaseType = if (width < 600.dp) Narrow else Wide

      @Immutable
      object Narrow : Mikari() {
        override val aspectRatio: Float = 1.3636364f

        override val bulbOffsetX: Dp = 4.dp

        /**
         * This copies a value declared earlier in the same object. The chain resolves because
         * declarations initialize in order: iconOffsetX is 8.dp, so iconOffsetY, textBlockOffsetX
         * and textBlockOffsetY all become 8.dp. If a field were moved above the one it reads, it
         * would pick up that field's uninitialized value instead.
         */
        override val bulbOffsetY: Dp = bulbOffsetX

        override val extraHeightMax: Dp = 16.dp

        override val extraTypo: DsTypo? = DsTypo.kleodora

        override val heightMin: Dp = 0.dp

        /**
         * Tied to extraHeightMax, so it is 16.dp here. This is the only value in which Narrow
         * differs from Wide.
         */
        override val iconHeight: Dp = extraHeightMax

        override val iconOffsetX: Dp = 8.dp

        override val iconOffsetY: Dp = iconOffsetX

        override val rounding: Dp = 12.dp

        override val textBlockOffsetX: Dp = iconOffsetY

        override val textBlockOffsetY: Dp = textBlockOffsetX

        override val titleHeightMax: Dp = 40.dp

        override val titleLineCountMax: Int = 2
      }

      @Immutable
      object Wide : Mikari() {
        override val aspectRatio: Float = 1.3636364f

        override val bulbOffsetX: Dp = 4.dp

        override val bulbOffsetY: Dp = bulbOffsetX

        override val extraHeightMax: Dp = 16.dp

        override val extraTypo: DsTypo? = DsTypo.kleodora

        override val heightMin: Dp = 0.dp

        /**
         * Wide uses a fixed 20.dp icon height where Narrow reuses its 16.dp extraHeightMax.
         */
        override val iconHeight: Dp = 20.dp

        override val iconOffsetX: Dp = 8.dp

        override val iconOffsetY: Dp = iconOffsetX

        override val rounding: Dp = 12.dp

        override val textBlockOffsetX: Dp = iconOffsetY

        override val textBlockOffsetY: Dp = textBlockOffsetX

        override val titleHeightMax: Dp = 40.dp

        override val titleLineCountMax: Int = 2
      }
    }
  }

  @Immutable
  object Style {
    /**
     * Maps the keys "default", "apple" and "sber" to their style objects; any other key gives
     * null.
     */
    val all by lazy {
      mapOf(
        "default" to Default,
        "apple" to Apple,
        "sber" to Sber,
      )
    }

    @Immutable
    open class BaseStyle {
      /**
       * Declared before the colors it reads, which works because each color is read when the
       * lambda runs, after the style object exists. Any state other than Focused, Hovered or Idle
       * gets touchedFillColor.
       */
      val fillColorByState: (TouchState) -> Color = { state ->
        when (state) {
          TouchState.Focused -> focusedFillColor
          TouchState.Hovered -> hoveredFillColor
          TouchState.Idle -> idleFillColor
          else -> touchedFillColor
        }
      }

      open val extraTextColor: Color = Color.Transparent

      open val focusedFillColor: Color = Color.Transparent

      open val hoveredFillColor: Color = Color.Transparent

      open val iconColorKey: SoleaColors = SoleaColors.bypass

      /**
       * BaseStyle's default of 0f applies only to styles that do not override it; the three styles
       * shown each set 1f.
       */
      open val iconOpacity: Float
        get() = 0f

      open val idleFillColor: Color = Color.Transparent

      open val titleTextColor: Color = Color.Transparent

      open val touchedFillColor: Color = Color.Transparent
    }

    @Immutable
    object Apple : BaseStyle() {
      override val extraTextColor: Color = DsColor.osaka.color

      override val focusedFillColor: Color = DsColor.sofia.color

      override val hoveredFillColor: Color = DsColor.sofia.color

      /**
       * Apple and Sber set explicit icon color keys, black and white respectively, while Default
       * keeps the base value bypass.
       */
      override val iconColorKey: SoleaColors = SoleaColors.black

      override val iconOpacity: Float = 1f

      override val idleFillColor: Color = DsColor.sofia.color

      override val titleTextColor: Color = DsColor.osaka.color

      override val touchedFillColor: Color = Color(4292927712)
    }

    @Immutable
    object Default : BaseStyle() {
      override val extraTextColor: Color = DsColor.axum.color

      override val focusedFillColor: Color = Color(4280491828)

      override val hoveredFillColor: Color = Color(4280491828)

      override val iconColorKey: SoleaColors = SoleaColors.bypass

      override val iconOpacity: Float = 1f

      override val idleFillColor: Color = DsColor.varna.color

      override val titleTextColor: Color = DsColor.sofia.color

      override val touchedFillColor: Color = Color(4279833892)
    }

    @Immutable
    object Sber : BaseStyle() {
      override val extraTextColor: Color = DsColor.sofia.color

      override val focusedFillColor: Color = Color(4280203568)

      override val hoveredFillColor: Color = Color(4280203568)

      override val iconColorKey: SoleaColors = SoleaColors.white

      override val iconOpacity: Float = 1f

      override val idleFillColor: Color = DsColor.sberbank.color

      override val titleTextColor: Color = DsColor.sofia.color

      override val touchedFillColor: Color = Color(4279665954)
    }
  }

  /**
   * Overrides each of Narrow's tokens with the same value that Narrow declares, so the two byWidth
   * results currently read alike.
   */
  @Immutable
  object Wide : Narrow() {
    override val bankCardVariantKey: String = "attis"

    override val bulbGravityX: String = "end"

    override val bulbGravityY: String = "start"

    override val bulbIsShadowEnabled: Boolean = true

    override val bulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos

    override val bulbSizeKey: String = "mukos"

    override val extraLineCountMax: Int = 1

    override val extraOffsetTop: Dp = 4.dp

    override val focusedOutlineColor: Color = Color.Transparent

    override val focusedScaleRatio: Float = 1f

    override val focusedTransitionDuration: Int = 80

    override val hoveredOutlineColor: Color = Color.Transparent

    override val hoveredScaleRatio: Float = 1f

    override val hoveredTransitionDuration: Int = 80

    override val iconGravityX: String = "start"

    override val iconGravityY: String = "start"

    override val idleOutlineColor: Color = Color.Transparent

    override val idleScaleRatio: Float = 1f

    override val idleTransitionDuration: Int = 400

    override val outlineOffset: Dp = 0.dp

    override val outlineRounding: Dp = 16.dp

    override val outlineThickness: Dp = 0.dp

    override val pressedScaleRatio: Float = 1f

    override val pressedTransitionDuration: Int = 80

    override val textBlockGravityX: String = "start"

    override val textBlockGravityY: String = "end"

    override val titleTypo: DsTypo = DsTypo.amphiris

    override val touchedOutlineColor: Color = Color.Transparent

    override val touchedScaleRatio: Float = 1f

    override val touchedTransitionDuration: Int = 80
  }

  /**
   * The cutoff matches Mikari.byWidth: widths under 600.dp give the lazily built narrow instance,
   * and 600.dp or more gives the Wide object.
   */
  fun byWidth(width: Dp) = if (width < 600.dp) narrow else wide
}
