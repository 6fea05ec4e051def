/*
 * Defines the design tokens for a switch control: padding sizes, dimensions and transition timings
 * for the narrow and wide variants, and fill-color styles. Size and Style expose their named
 * variants through string-keyed maps, while `narrow` and `wide` give the two dimension sets. A
 * component picks the box fill from the checked flag and a `TouchState`, and the icon shadow from
 * the checked flag alone. These choices are lambda properties that read the open properties each
 * time they run, so a subclass override is what they return.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsSwitcher {
  @Immutable
  object Size {
    /**
     * Padding pair where `padY` follows `padX` unless a subclass overrides it; both start at 0dp
     * here.
     */
    @Immutable
    open class BaseSize {
      open val padX: Dp = 0.dp
      open val padY: Dp = padX
    }

    @Immutable
    object Mig : BaseSize() {
      override val padX: Dp = 0.dp
      override val padY: Dp = padX
    }

    @Immutable
    object Led : BaseSize() {
      override val padX: Dp = 0.dp
      override val padY: Dp = padX
    }

    /**
     * Looks up size variants by lowercase name, such as "led" giving `Led`; a name not in the map
     * gives null from `Map.get`. The map is built on first access.
     */
    val all by lazy { mapOf("mig".to(Mig), "led".to(Led)) }
  }

  /**
   * Open so that `Wide` can replace any value.
   */
  @Immutable
  open class Narrow {
    open val boxFillTransitionDuration = 200

    open val boxHeight: Dp = 20.dp

    open val boxRounding: Dp = 10.dp

    open val boxWidth: Dp = 32.dp

    open val checkedIconShadow: DsShadow = object : DsShadow() {
      override val blurRadius: Dp = 4.dp
      override val color: Color = Color(0xA39E0B32)
      override val offsetX: Dp = 0.dp
      override val offsetY: Dp = 2.dp
    }

    open val iconColor: Color = DsColor.sofia.color

    /**
     * Matches the free travel inside the box: boxWidth 32dp minus iconSize 16dp minus the 2dp left
     * and right offsets gives 12dp.
     */
    open val iconMoveDistance: Dp = 12.dp

    open val iconMoveTransitionDuration = 200

    open val iconOffsetBottom: Dp = 2.dp

    /**
     * The offsets chain from `iconOffsetBottom`, so all four are 2dp, and changing the bottom
     * value here changes every side that is not overridden.
     */
    open val iconOffsetLeft: Dp = iconOffsetBottom

    open val iconOffsetRight: Dp = iconOffsetLeft

    open val iconOffsetTop: Dp = iconOffsetRight

    open val iconSize: Dp = 16.dp

    /**
     * A true flag gives `checkedIconShadow` and false gives `uncheckedIconShadow`. The shadow
     * properties are read when the lambda is called, so `Wide` gets its own shadows back even
     * though it does not override this lambda.
     */
    open val iconShadowByState: Function1<Boolean, DsShadow> = lambda@ { isChecked: Boolean ->
      if (isChecked == true) {
        return@lambda checkedIconShadow
      } else if (isChecked == false) {
        return@lambda uncheckedIconShadow
      } else {
        return@lambda uncheckedIconShadow
      }
    }

    open val uncheckedIconShadow: DsShadow = object : DsShadow() {
      override val blurRadius: Dp = 4.dp
      override val color: Color = Color(0xA31F1B2E)
      override val offsetX: Dp = 0.dp
      override val offsetY: Dp = 2.dp
    }
  }

  /**
   * Created once on first access and then reused.
   */
  val narrow by lazy { Narrow() }

  @Immutable
  object Style {
    @Immutable
    open class BaseStyle {
      /**
       * Each default color copies the one above it, so in this base class every color, box and
       * plain fill alike, ends up `Color.Transparent`.
       */
      open val checkedFocusedBoxFillColor: Color = Color.Transparent

      open val checkedHoveredBoxFillColor: Color = checkedFocusedBoxFillColor

      open val checkedIdleBoxFillColor: Color = checkedHoveredBoxFillColor

      open val checkedTouchedBoxFillColor: Color = checkedIdleBoxFillColor

      open val focusedFillColor: Color = checkedTouchedBoxFillColor

      open val hoveredFillColor: Color = focusedFillColor

      open val idleFillColor: Color = hoveredFillColor

      /**
       * Maps each touch state to its plain fill color, and any other state falls back to
       * `touchedFillColor`.
       */
      open val fillColorByState: Function1<TouchState, Color> = lambda@ { state: TouchState ->
        when (state) {
          TouchState.Hovered -> return@lambda hoveredFillColor
          TouchState.Idle -> return@lambda idleFillColor
          TouchState.Touched -> return@lambda touchedFillColor
          TouchState.Focused -> return@lambda focusedFillColor
          else -> return@lambda touchedFillColor
        }
      }

      open val touchedFillColor: Color = idleFillColor

      open val uncheckedFocusedBoxFillColor: Color = touchedFillColor

      open val uncheckedHoveredBoxFillColor: Color = uncheckedFocusedBoxFillColor

      open val uncheckedIdleBoxFillColor: Color = uncheckedHoveredBoxFillColor

      open val uncheckedTouchedBoxFillColor: Color = uncheckedIdleBoxFillColor

      /**
       * Tests checked/state pairs in order and returns at the first match. For example, (false,
       * `Hovered`) returns `uncheckedHoveredBoxFillColor`, which in `Mep` is `Color(0x28A5A1B2)`.
       * A pair that matches no test returns `uncheckedTouchedBoxFillColor`.
       */
      open val boxFillColorByState: Function2<Boolean, TouchState, Color> = lambda@
        { isChecked: Boolean, touchState: TouchState ->
          if (isChecked == true && touchState == TouchState.Hovered) {
            return@lambda checkedHoveredBoxFillColor
          }

          if (isChecked == true && touchState == TouchState.Idle) {
            return@lambda checkedIdleBoxFillColor
          }

          if (isChecked == true && touchState == TouchState.Touched) {
            return@lambda checkedTouchedBoxFillColor
          }

          if (isChecked == true && touchState == TouchState.Focused) {
            return@lambda checkedFocusedBoxFillColor
          }

          if (isChecked == false && touchState == TouchState.Hovered) {
            return@lambda uncheckedHoveredBoxFillColor
          }

          if (isChecked == false && touchState == TouchState.Idle) {
            return@lambda uncheckedIdleBoxFillColor
          }

          if (isChecked == false && touchState == TouchState.Touched) {
            return@lambda uncheckedTouchedBoxFillColor
          }

          if (isChecked == false && touchState == TouchState.Focused) {
            return@lambda uncheckedFocusedBoxFillColor
          }

          return@lambda uncheckedTouchedBoxFillColor
        }
    }

    /**
     * A checked box uses `DsColor.madrid` in all four states, and an unchecked box uses one fixed
     * ARGB color. The plain fill colors chain from `focusedFillColor`, so `fillColorByState`
     * returns Transparent for every state.
     */
    @Immutable
    object Mep : BaseStyle() {
      override val checkedFocusedBoxFillColor: Color = DsColor.madrid.color

      override val checkedHoveredBoxFillColor: Color = DsColor.madrid.color

      override val checkedIdleBoxFillColor: Color = DsColor.madrid.color

      override val checkedTouchedBoxFillColor: Color = DsColor.madrid.color

      override val focusedFillColor: Color = Color.Transparent

      override val hoveredFillColor: Color = focusedFillColor

      override val idleFillColor: Color = hoveredFillColor

      override val touchedFillColor: Color = idleFillColor

      override val uncheckedFocusedBoxFillColor: Color = Color(0x28A5A1B2)

      override val uncheckedHoveredBoxFillColor: Color = Color(0x28A5A1B2)

      override val uncheckedIdleBoxFillColor: Color = Color(0x28A5A1B2)

      override val uncheckedTouchedBoxFillColor: Color = Color(0x28A5A1B2)
    }

    /**
     * Looks up the style by the name "mep".
     */
    val all by lazy { mapOf("mep".to(Mep)) }
  }

  /**
   * Overrides every `Narrow` property except `iconShadowByState`, and its values are the same as
   * `Narrow`'s.
   */
  @Immutable
  object Wide : Narrow() {
    override val boxFillTransitionDuration: Int = 200

    override val boxHeight: Dp = 20.dp

    override val boxRounding: Dp = 10.dp

    override val boxWidth: Dp = 32.dp

    override val checkedIconShadow: DsShadow = object : DsShadow() {
      override val blurRadius: Dp = 4.dp
      override val color: Color = Color(0xA39E0B32)
      override val offsetX: Dp = 0.dp
      override val offsetY: Dp = 2.dp
    }

    override val iconColor: Color = DsColor.sofia.color

    override val iconMoveDistance: Dp = 12.dp

    override val iconMoveTransitionDuration: Int = 200

    override val iconOffsetBottom: Dp = 2.dp

    override val iconOffsetLeft: Dp = iconOffsetBottom

    override val iconOffsetRight: Dp = iconOffsetLeft

    override val iconOffsetTop: Dp = iconOffsetRight

    override val iconSize: Dp = 16.dp

    override val uncheckedIconShadow: DsShadow = object : DsShadow() {
      override val blurRadius: Dp = 4.dp
      override val color: Color = Color(0xA31F1B2E)
      override val offsetX: Dp = 0.dp
      override val offsetY: Dp = 2.dp
    }
  }

  /**
   * Returns the `Wide` singleton; `lazy` only defers the first read of that reference.
   */
  val wide by lazy { Wide }
}
