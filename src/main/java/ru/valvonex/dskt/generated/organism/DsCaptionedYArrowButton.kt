/*
 * Defines style tokens for a captioned up/down arrow button. A direction registry maps string keys
 * to arrow icon items. Narrow holds icon color, icon opacity and caption color for each touch
 * state, and Wide is a singleton subclass that overrides every one of those values with the same
 * values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsCaptionedYArrowButton {
  val narrow: DsCaptionedYArrowButton.Narrow by lazy { Narrow() }
  /**
   * Wide is already a singleton object, so the lazy delegate only defers reaching it; narrow, by
   * contrast, constructs its own Narrow instance on first access.
   */
  val wide: DsCaptionedYArrowButton.Wide by lazy { Wide }

  @Immutable
  object Direction {
    /**
     * A key other than "up" or "down" returns null from the map.
     */
    val all: Map<String, Direction.BaseDirection> by lazy {
        mapOf(
            "up" to DsCaptionedYArrowButton.Direction.Up,
            "down" to DsCaptionedYArrowButton.Direction.Down,
        )
    }

    @Immutable
    object Up : Direction.BaseDirection() {
      val item: SoleaTypedItem = SoleaTypedItem.arrowUp_20x8

    }

    @Immutable
    object Down : Direction.BaseDirection() {
      val item: SoleaTypedItem = SoleaTypedItem.arrowDown_20x8

    }

    /**
     * Has no members, so code holding a BaseDirection must check for Up or Down before it can read
     * item.
     */
    @Immutable
    open class BaseDirection

  }

  @Immutable
  open class Narrow {
    open val defaultIconColor: Color = Color(0xB7FFFFFF)

    open val defaultIconOpacity: Float = 0.72f

    open val defaultCaptionColor: Color = DsColor.sofia.color

    open val focusedIconColor: Color = DsColor.sofia.color

    open val focusedIconOpacity: Float = 1f

    open val focusedCaptionColor: Color = DsColor.sofia.color

    open val pressedIconColor: Color = DsColor.sofia.color

    open val pressedIconOpacity: Float = 1f

    open val pressedCaptionColor: Color = DsColor.sofia.color

    /**
     * The lambda reads the open properties when called, not when built, so a subclass's overrides
     * are used; any state besides Idle and Focused gets the pressed value.
     */
    open val iconColorByState: (TouchState) -> Color = { state ->
      when (state) {
        TouchState.Idle -> defaultIconColor
        TouchState.Focused -> focusedIconColor
        else -> pressedIconColor
      }
    }

    open val iconOpacityByState: (TouchState) -> Float = { state ->
      when (state) {
        TouchState.Idle -> defaultIconOpacity
        TouchState.Focused -> focusedIconOpacity
        else -> pressedIconOpacity
      }
    }

    open val captionColorByState: (TouchState) -> Color = { state ->
      when (state) {
        TouchState.Idle -> defaultCaptionColor
        TouchState.Focused -> focusedCaptionColor
        else -> pressedCaptionColor
      }
    }
  }

  @Immutable
  object Wide : Narrow() {
    override val defaultCaptionColor: Color = DsColor.sofia.color

    override val defaultIconColor: Color = Color(0xB7FFFFFF)

    override val defaultIconOpacity: Float = 0.72f

    override val focusedCaptionColor: Color = DsColor.sofia.color

    override val focusedIconColor: Color = DsColor.sofia.color

    override val focusedIconOpacity: Float = 1f

    override val pressedCaptionColor: Color = DsColor.sofia.color

    override val pressedIconColor: Color = DsColor.sofia.color

    override val pressedIconOpacity: Float = 1f
  }
}
