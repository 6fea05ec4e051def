/*
 * Holds fixed sizes and the state-dependent colors, durations and opacity of an iconed link. Plain
 * fields are constants, while each state-dependent value is a lambda that the caller invokes with
 * a touch state or a Boolean.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState.Focused
import ru.valvonex.dskt.TouchState.Hovered
import ru.valvonex.dskt.TouchState.Idle
import ru.valvonex.dskt.TouchState.Touched
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.atom.DsTypo.metioche

@Immutable
public object VarIconedLink {
  public object ROOT {
    public val heightMin: Dp = 20.dp
    /**
     * Idle gives 400 and every other state gives 80, since the Hovered branch and the else branch
     * return the same number.
     */
    public val transitionDuration: IntTouchVar = {
      if (it == Idle) {
        400
      } else {
        when(it) {
          Hovered -> 80
          else -> 80
        }
      }
    }
    /**
     * An argument of true yields 1f and false yields 0.32f.
     */
    public val opacity: FloatDisabledVar = { if (it) 1f else 0.32f }
  }

  public object caption {
    public val typo: DsTypo = metioche
    /**
     * Focused and Hovered map to sofia and every other state maps to axum, each copied with alpha
     * forced to 1f.
     */
    public val textColor: ColorTouchVar = {
      when(it) {
        Focused -> DsColor.sofia.color.copy(alpha = 1f)
        Touched -> DsColor.axum.color.copy(alpha = 1f)
        Idle -> DsColor.axum.color.copy(alpha = 1f)
        Hovered -> DsColor.sofia.color.copy(alpha = 1f)
        else -> DsColor.axum.color.copy(alpha = 1f)
      }
    }
    public val lineCountMax: Int = 2
  }

  public object icon {
    public val height: Dp = 16.dp
    /**
     * Reads height while the object initializes, so height must stay declared above this line.
     */
    public val width: Dp = icon.height
    public val offsetTop: Dp = 2.dp
    public val offsetRight: Dp = 8.dp
  }
}

/** The iconed link's values by touch state, or by whether it is enabled. */
public typealias IntTouchVar = (ru.valvonex.dskt.TouchState) -> Int
public typealias FloatDisabledVar = (Boolean) -> Float
public typealias ColorTouchVar = (ru.valvonex.dskt.TouchState) -> Color
