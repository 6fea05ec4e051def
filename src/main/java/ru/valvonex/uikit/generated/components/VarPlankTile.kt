/*
 * Holds fixed style values for a tile. Some are plain constants. Others are lambdas keyed by a
 * Size variant or a TouchState. A caller picks a Size and the current TouchState, reads height,
 * fill color, scale and duration from ROOT, and places the child parts with the offsets in the
 * nested objects. Float constants carry no unit. Only the lambda results are typed as Dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object VarPlankTile {
  public object ROOT {
    public const val rounding: Float = 16f

    /**
     * The when over Size is exhaustive, so a new Size entry stops compilation until this lambda
     * and title.offsetTop map it. rinag gives 80.dp and tejus gives 72.dp.
     */
    public val height: (Size) -> Dp = { variant ->
      when (variant) {
        Size.rinag -> 80.dp
        Size.tejus -> 72.dp
      }
    }

    public const val padLeft: Float = 20f

    public const val padRight: Float = 20f

    /**
     * Idle uses the palette color at full alpha. Hovered, Focused and Touched share one fixed ARGB
     * value, so those three states draw the same fill.
     */
    public val fillColor: (TouchState) -> Color = { state ->
      when (state) {
        TouchState.Idle -> DsColor.varna.color.copy(alpha = 1f)
        TouchState.Hovered -> Color(4280951870L)
        TouchState.Focused -> Color(4280951870L)
        TouchState.Touched -> Color(4280951870L)
      }
    }

    /**
     * Ignores the state and returns Color.Transparent for every state.
     */
    public val outlineColor: (TouchState) -> Color = {
      Color.Transparent
    }

    /**
     * Only Touched shrinks the tile, to 0.94 of its size. For example, an 80.dp tile is about
     * 75.2.dp tall while touched.
     */
    public val scaleRatio: (TouchState) -> Float = { state ->
      when (state) {
        TouchState.Idle -> 1.0f
        TouchState.Hovered -> 1.0f
        TouchState.Focused -> 1.0f
        TouchState.Touched -> 0.94f
      }
    }

    /**
     * Returns 200 for every state, so the transition length never depends on which state is
     * entered.
     */
    public val transitionDuration: (TouchState) -> Int = { state ->
      when (state) {
        TouchState.Idle -> 200
        TouchState.Hovered -> 200
        TouchState.Focused -> 200
        TouchState.Touched -> 200
      }
    }
  }

  public enum class Size {
    rinag,
    tejus,
  }

  public object imageContainer {
    public const val height: Float = 40f

    public const val offsetRight: Float = 20f
  }

  public object picture {
    public const val gravityY: String = "center"
  }

  public object icon {
    public const val gravityY: String = "center"
  }

  public object titleBlock {
    public const val height: Float = 40f
  }

  public object title {
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)

    public val typo: DsTypo = DsTypo.eralato

    public val lineCountMax: Int = 1

    /**
     * Only tejus pushes the title down, by 9.dp. rinag leaves it at 0.dp.
     */
    public val offsetTop: (Size) -> Dp = { variant ->
      when (variant) {
        Size.rinag -> 0.dp
        Size.tejus -> 9.dp
      }
    }
  }

  public object extra {
    public val textColor: Color = DsColor.dublin.color.copy(alpha = 1f)

    public val typo: DsTypo = DsTypo.marynae

    public val lineCountMax: Int = 1

    public const val offsetTop: Float = 4f
  }
}
