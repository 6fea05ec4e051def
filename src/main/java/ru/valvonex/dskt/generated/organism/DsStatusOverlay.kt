/*
 * Holds the layout and appearance values for a status overlay: a named size preset table, a named
 * style preset table, and narrow and wide layout variants. Size presets supply dimensions,
 * offsets, gravities, title settings and nested size data for the control button and text badge.
 * Style presets supply a background gradient plus per-touch-state control button opacity and
 * progress bar style, which callers resolve through the lambdas on BaseStyle. Wide extends Narrow
 * and sets the same values as Narrow.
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

@Immutable
object DsStatusOverlay {
  /**
   * narrow builds a fresh Narrow instance on first access, while wide hands back the Wide
   * singleton; both are created lazily.
   */
  val narrow: Narrow by lazy { Narrow() }
  val wide: Wide by lazy { Wide }

  @Immutable
  object Size {
    /**
     * Only the key "Ill" is registered, so a lookup by any other name returns null from the map.
     */
    val all: Map<String, Size.BaseSize> by lazy { buildMap(1) {
      put("Ill", Ill)
    } }

    @Immutable
    object Ill : Size.BaseSize() {
      /**
       * Ill lays an image 72 dp wide by 40 dp tall, with 12 dp rounding, inside a 58 dp content
       * section that is inset 16 dp on the left, right and vertically.
       */
      override val contentSectionHeight: Dp = 58.dp
      override val contentSectionOffsetLeft: Dp = 16.dp
      override val contentSectionOffsetRight: Dp = 16.dp
      override val contentSectionOffsetY: Dp = 16.dp
      override val controlButtonGravityY: String = "center"
      override val controlButtonOffsetLeft: Dp = 16.dp
      override val controlButtonSizeData: DsControlButton.Size.Yasu = DsControlButton.Size.Yasu
      override val headerHeight: Dp = 42.dp
      override val headerOffsetBottom: Dp = 12.dp
      override val imageHeight: Dp = 40.dp
      override val imageOffsetRight: Dp = 12.dp
      override val imageRounding: Dp = 12.dp
      override val imageWidth: Dp = 72.dp
      override val textBadgeSizeData: DsTextBadge.Size.Nuboo = DsTextBadge.Size.Nuboo
      override val textBlockGravityY: String = "start"
      override val titleLineCount: Int = 1
      override val titleOffsetBottom: Dp = 4.dp
      override val titleTypo: DsTypo = DsTypo.eralato
    }

    @Immutable
    open class BaseSize {
      /**
       * Every default is zero, an empty string or null, so a preset must override each value it
       * relies on.
       */
      open val contentSectionHeight: Dp = 0.dp
      open val contentSectionOffsetLeft: Dp = 0.dp
      open val contentSectionOffsetRight: Dp = 0.dp
      open val contentSectionOffsetY: Dp = 0.dp
      open val controlButtonGravityY: String = ""
      open val controlButtonOffsetLeft: Dp = 0.dp
      open val controlButtonSizeData: DsControlButton.Size.BaseSize? = null
      open val headerHeight: Dp = 0.dp
      open val headerOffsetBottom: Dp = 0.dp
      open val imageHeight: Dp = 0.dp
      open val imageOffsetRight: Dp = 0.dp
      open val imageRounding: Dp = 0.dp
      open val imageWidth: Dp = 0.dp
      open val textBadgeSizeData: DsTextBadge.Size.BaseSize? = null
      open val textBlockGravityY: String = ""
      open val titleLineCount: Int = 0
      open val titleOffsetBottom: Dp = 0.dp
      open val titleTypo: DsTypo? = null
    }
  }

  @Immutable
  object Style {
    /**
     * Both entries are listed, so lookups by "Elo" or "Tosio" succeed and any other key yields
     * null.
     */
    val all: Map<String, Style.BaseStyle> by lazy { buildMap(2) {
      put("Elo", Elo)
      put("Tosio", Tosio)
    } }

    @Immutable
    object Elo : Style.BaseStyle() {
      /**
       * The gradient runs between two horizontally centred points, from (0.5, 1.0) to (0.5, 0.0).
       * It starts at black with alpha 0x7A, which is 122/255 or about 48%, and ends at Color(0),
       * which is fully transparent.
       */
      override val backgroundBlockGradient: DsGradient = object : DsGradient() {
        override val angle: Float = 0.0f
        override val endColor: Color = Color(0)
        override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
        override val startColor: Color = Color(0x7A000000)
        override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
      }
      /**
       * In Elo the control button is fully opaque in the focused, hovered and touched states, and
       * those states switch the progress bar to Gaallo. Idle keeps Nullon.
       */
      override val focusedControlButtonOpacity: Float = 1.0f
      override val focusedProgressBarStyleData: DsProgressBar.Style.Gaallo = DsProgressBar.Style.Gaallo
      override val hoveredControlButtonOpacity: Float = 1.0f
      override val hoveredProgressBarStyleData: DsProgressBar.Style.Gaallo = DsProgressBar.Style.Gaallo
      override val idleProgressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
      override val touchedControlButtonOpacity: Float = 1.0f
      override val touchedProgressBarStyleData: DsProgressBar.Style.Gaallo = DsProgressBar.Style.Gaallo
    }

    @Immutable
    object Tosio : Style.BaseStyle() {
      override val backgroundBlockGradient: DsGradient = object : DsGradient() {
        override val angle: Float = 0.0f
        override val endColor: Color = Color(0)
        override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
        override val startColor: Color = Color(0x7A000000)
        override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
      }
      /**
       * In Tosio the opacity is 0 in every state and the progress bar is Nullon throughout, so
       * touch state changes neither the button nor the bar.
       */
      override val focusedControlButtonOpacity: Float = 0.0f
      override val focusedProgressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
      override val hoveredControlButtonOpacity: Float = 0.0f
      override val hoveredProgressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
      override val idleProgressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
      override val touchedControlButtonOpacity: Float = 0.0f
      override val touchedProgressBarStyleData: DsProgressBar.Style.Nullon = DsProgressBar.Style.Nullon
    }

    @Immutable
    open class BaseStyle {
      /**
       * The base defaults give no gradient, an opacity of 0 and null progress bar styles.
       */
      open val backgroundBlockGradient: DsGradient = DsGradient.NO_GRADIENT
      open val focusedControlButtonOpacity: Float = 0.0f
      open val focusedProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null
      open val hoveredControlButtonOpacity: Float = 0.0f
      open val hoveredProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null
      open val idleProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null
      open val touchedControlButtonOpacity: Float = 0.0f
      open val touchedProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null

      // Picks the control button opacity for the given touch state; idle is always transparent
      val controlButtonOpacityByState: ((TouchState) -> Float) = {state: TouchState->
        when(state) {
          // Idle is fixed at 0 here because there is no idle opacity property to override. Any
          // state beyond these four falls to the else branch and gets the touched value.
          TouchState.Idle -> 0.0f
          // The lambda reads the open properties when it is called, not when the base constructor
          // runs, so a subclass override such as Elo's 1.0f is the value returned.
          TouchState.Focused -> focusedControlButtonOpacity
          TouchState.Touched -> touchedControlButtonOpacity
          TouchState.Hovered -> hoveredControlButtonOpacity
          else -> touchedControlButtonOpacity
        }
      }
      // Picks the progress bar style for the given touch state
      val progressBarStyleDataByState: ((TouchState) -> DsProgressBar.Style.BaseStyle?) = {state: TouchState->
        when(state) {
          // Any state beyond the four listed falls back to touchedProgressBarStyleData, and a null
          // result means the style supplies no progress bar style for that state.
          TouchState.Idle -> idleProgressBarStyleData
          TouchState.Focused -> focusedProgressBarStyleData
          TouchState.Touched -> touchedProgressBarStyleData
          TouchState.Hovered -> hoveredProgressBarStyleData
          else -> touchedProgressBarStyleData
        }
      }
    }
  }

  @Immutable
  object Wide : Narrow() {
    override val contentSectionGravityY: String = "end"
    override val controlButtonStyleData: DsControlButton.Style.Zero = DsControlButton.Style.Zero
    override val imageGravityY: String = "center"
    override val progressBarDirectionData: DsProgressBar.Direction.LeftToRight = DsProgressBar.Direction.LeftToRight
    override val progressBarIsRoundingEnabled: Boolean = true
    override val progressBarSizeData: DsProgressBar.Size.Kuzig = DsProgressBar.Size.Kuzig
    override val subtitleLineCount: Int = 1
    /**
     * 0xB7FFFFFF is white with alpha 183/255, about 72%.
     */
    override val subtitleTextColor: Color = Color(0xB7FFFFFF)
    override val subtitleTypo: DsTypo = DsTypo.marynae
    override val titleTextColor: Color = DsColor.sofia.color
  }

  @Immutable
  open class Narrow {
    /**
     * Narrow is open, so a subclass like Wide can replace any of these values. Its progress bar is
     * fixed to left-to-right with rounding on.
     */
    open val contentSectionGravityY: String = "end"
    open val controlButtonStyleData: DsControlButton.Style.Zero = DsControlButton.Style.Zero
    open val imageGravityY: String = "center"
    open val progressBarDirectionData: DsProgressBar.Direction.LeftToRight = DsProgressBar.Direction.LeftToRight
    open val progressBarIsRoundingEnabled: Boolean = true
    open val progressBarSizeData: DsProgressBar.Size.Kuzig = DsProgressBar.Size.Kuzig
    open val subtitleLineCount: Int = 1
    open val subtitleTextColor: Color = Color(0xB7FFFFFF)
    open val subtitleTypo: DsTypo = DsTypo.marynae
    open val titleTextColor: Color = DsColor.sofia.color
  }

  private val amete: DsTypo = DsTypo.amete
}
