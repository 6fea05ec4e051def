/*
 * Holds the sizes, colors and timings for a button with a caption and a copy icon. Fixed values
 * sit in nested objects per element. Values that vary are functions: fill color and transition
 * duration take a TouchState, and the caption block's left offset takes a Variation, so callers
 * evaluate them with the current state or the chosen variation.
 */
package ru.valvonex.uikit.generated.components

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
public object VarCodeCopyButton {

  public enum class Variation {
    esciene,

    straine,
  }

  public object ROOT {

    public val height: Dp = 40.dp

    public val rounding: Dp = 12.dp

    /**
     * Idle uses varna from the palette. Hovered and Focused share one literal color, while Touched
     * and any other state get a second literal color.
     */
    public val fillColor: (TouchState) -> Color = { state ->
      when (state) {
        TouchState.Idle -> DsColor.varna.color.copy(alpha = 1f)
        TouchState.Hovered -> Color(0xFF2E2844).copy(alpha = 1f)
        TouchState.Focused -> Color(0xFF2E2844).copy(alpha = 1f)
        TouchState.Touched -> Color(0xFF0E0C14).copy(alpha = 1f)
        else -> Color(0xFF0E0C14).copy(alpha = 1f)
      }
    }

    /**
     * Idle maps to 400, and every other state maps to 80.
     */
    public val transitionDuration: (TouchState) -> Int = { state ->
        when(state) {
            TouchState.Idle -> 400

            else -> 80
        }
    }

  }

  public object captionBlock {

    /**
     * 20 dp plus offsetTop 10 and offsetBottom 10 gives 40 dp, equal to ROOT.height.
     */
    public val height: Dp = 20.dp

    public val offsetTop: Dp = 10.dp

    public val offsetRight: Dp = 16.dp

    public val offsetBottom: Dp = 10.dp

    /**
     * {esciene:16}{straine:48}
     */
    public val offsetLeft: (Variation) -> Dp = { variation ->
      when (variation) {
          // esciene gives 16 dp, matching offsetRight, while straine gives 48 dp.
          Variation.esciene -> 16.dp
          Variation.straine -> 48.dp
          else -> 48.dp
      }
    }

  }

  public object caption {

    public val offsetTop: Dp = 0.dp

    public val offsetRight: Dp = 16.dp

    /**
     * `DsTypo.amphiris`
     */
    public val typo: DsTypo = DsTypo.amphiris

    /**
     * `DsColor.sofia.100%`
     */
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)

  }

  public object icon {

    /**
     * `SoleaColors.white`
     */
    public val colorset: SoleaColors = SoleaColors.white

    /**
     * `SoleaTypedItem.copy_16`
     */
    public val iconRef: SoleaTypedItem.copy_16 = SoleaTypedItem.copy_16

    public val offsetTop: Dp = 2.dp

    public val height: Dp = 16.dp

  }

}
