/*
 * Supplies per-touch-state styling for a small captioned arrow button: caption text color, icon
 * color key and icon opacity. Narrow holds one value per state plus three lambdas that pick among
 * them from a TouchState, and Wide subclasses Narrow so the same lambdas read its overrides.
 * Direction looks up the two direction objects by string name.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsCaptionedYArrowButtonSmall {
  /**
   * Built on first access and then reused, so callers share one Narrow instance.
   */
  val narrow: Narrow by lazy { Narrow() }

  val wide: Wide by lazy { Wide }

  @Immutable
  open class Narrow {
    open val idleCaptionTextColor: Color = DsColor.sofia.color

    open val hoveredCaptionTextColor: Color = DsColor.sofia.color

    open val focusedCaptionTextColor: Color = DsColor.sofia.color

    open val touchedCaptionTextColor: Color = DsColor.sofia.color

    open val idleIconColorKey: SoleaColors = SoleaColors.white

    open val hoveredIconColorKey: SoleaColors = SoleaColors.white

    open val focusedIconColorKey: SoleaColors = SoleaColors.white

    open val touchedIconColorKey: SoleaColors = SoleaColors.white

    /**
     * Idle draws the icon at 0.72 opacity while the other three states use 1.0, the only value
     * that differs between states here.
     */
    open val idleIconOpacity: Float = 0.72f

    open val hoveredIconOpacity: Float = 1f

    open val focusedIconOpacity: Float = 1f

    open val touchedIconOpacity: Float = 1f

    /**
     * The lambda reads the open properties when invoked, not when built, so a subclass override
     * such as Wide's is what it returns; any state other than Idle, Hovered or Focused falls to
     * the touched value.
     */
    val captionTextColorByState: (TouchState) -> Color = { state ->
      when (state) {
        TouchState.Idle -> idleCaptionTextColor
        TouchState.Hovered -> hoveredCaptionTextColor
        TouchState.Focused -> focusedCaptionTextColor
        else -> touchedCaptionTextColor
      }
    }

    val iconColorKeyByState: (TouchState) -> SoleaColors = { state ->
      when (state) {
        TouchState.Idle -> idleIconColorKey
        TouchState.Hovered -> hoveredIconColorKey
        TouchState.Focused -> focusedIconColorKey
        else -> touchedIconColorKey
      }
    }

    val iconOpacityByState: (TouchState) -> Float = { state ->
      when (state) {
        TouchState.Idle -> idleIconOpacity
        TouchState.Hovered -> hoveredIconOpacity
        TouchState.Focused -> focusedIconOpacity
        else -> touchedIconOpacity
      }
    }
  }

  @Immutable
  object Wide : Narrow() {
    override val focusedCaptionTextColor: Color = DsColor.sofia.color

    override val focusedIconColorKey: SoleaColors = SoleaColors.white

    override val focusedIconOpacity: Float = 1f

    override val hoveredCaptionTextColor: Color = DsColor.sofia.color

    override val hoveredIconColorKey: SoleaColors = SoleaColors.white

    override val hoveredIconOpacity: Float = 1f

    override val idleCaptionTextColor: Color = DsColor.sofia.color

    override val idleIconColorKey: SoleaColors = SoleaColors.white

    override val idleIconOpacity: Float = 0.72f

    override val touchedCaptionTextColor: Color = DsColor.sofia.color

    override val touchedIconColorKey: SoleaColors = SoleaColors.white

    override val touchedIconOpacity: Float = 1f
  }

  @Immutable
  object Direction {
    /**
     * Keys are lowercase; any other string, such as "Up", finds no entry and yields null.
     */
    val all: Map<String, BaseDirection> by lazy {
      mapOf(
        "up" to Up,
        "down" to Down
      )
    }

    @Immutable
    open class BaseDirection

    @Immutable
    object Down : BaseDirection()

    @Immutable
    object Up : BaseDirection()
  }
}
