/*
 * Holds the style values for one segment-control item as lookup tables. Nested objects cover the
 * item body, the caption, the leading icon and the right icon, and each exposes lambdas that map
 * the Size, Style, TextAlign or RoundingMode enums, plus selection, turnedOn, enabled and
 * TouchState flags, to colors, Dp values, durations, typography or icon colorsets. Callers invoke
 * the lambdas whenever they need a value. Nothing is cached or mutated, so calls can happen in any
 * order. Each `when` ends in an else branch, so any combination not matched above it still gets a
 * value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Suppress("NullableBooleanElvis", "ReplaceGetOrSet", "unused",
    "UnusedPrivateProperty", "UNUSED_VARIABLE", "VariableNaming")
@Immutable
public object VarSegmentControlItem {
  /**
   * Only hastus is compact: it has height 32dp and 12/8dp padding, while the other three sizes are
   * 40dp tall.
   */
  public enum class Size {
    vusmus,
    hastus,
    lostia,
    tonna,
  }

  /**
   * Style affects only ROOT.fillColor. strokeColor ignores it.
   */
  public enum class Style {
    semele,
    inno,
    arf,
  }

  public enum class TextAlign {
    left,
    center,
  }

  /**
   * Every rounding lambda below ignores the mode and returns 0.dp, so the value chosen here
   * changes nothing shown in this file.
   */
  public enum class RoundingMode {
    both,
    start,
    end,
  }

  public object ROOT {
    /**
     * Selected items get the same colors in all three styles: jaffa when idle, 0xFF686093 on hover
     * or focus, and 0xFF56507B when touched. Styles differ only when the item is unselected. For
     * example, fillColor(false, Style.semele, TouchState.Idle) returns berbera at alpha 0, which
     * is fully transparent, while hover and focus give opaque berbera. For arf, unselected focus
     * and touch return varna, the same as idle.
     */
    public val fillColor: (selected: Boolean, style: Style, state: TouchState) -> Color =
        { selected, style, state ->
      when {
        selected && style == Style.semele && state == TouchState.Idle ->
            DsColor.jaffa.color.copy(alpha = 1f)
        selected && style == Style.semele && state == TouchState.Hovered ->
            Color(0xFF686093).copy(alpha = 1f)
        selected && style == Style.semele && state == TouchState.Focused ->
            Color(0xFF686093).copy(alpha = 1f)
        selected && style == Style.semele && state == TouchState.Touched ->
            Color(0xFF56507B).copy(alpha = 1f)
        selected && style == Style.inno && state == TouchState.Idle ->
            DsColor.jaffa.color.copy(alpha = 1f)
        selected && style == Style.inno && state == TouchState.Hovered ->
            Color(0xFF686093).copy(alpha = 1f)
        selected && style == Style.inno && state == TouchState.Focused ->
            Color(0xFF686093).copy(alpha = 1f)
        selected && style == Style.inno && state == TouchState.Touched ->
            Color(0xFF56507B).copy(alpha = 1f)
        selected && style == Style.arf && state == TouchState.Idle ->
            DsColor.jaffa.color.copy(alpha = 1f)
        selected && style == Style.arf && state == TouchState.Hovered ->
            Color(0xFF686093).copy(alpha = 1f)
        selected && style == Style.arf && state == TouchState.Focused ->
            Color(0xFF686093).copy(alpha = 1f)
        selected && style == Style.arf && state == TouchState.Touched ->
            Color(0xFF56507B).copy(alpha = 1f)
        !selected && style == Style.semele && state == TouchState.Idle ->
            DsColor.berbera.color.copy(alpha = 0f)
        !selected && style == Style.semele && state == TouchState.Hovered ->
            DsColor.berbera.color.copy(alpha = 1f)
        !selected && style == Style.semele && state == TouchState.Focused ->
            DsColor.berbera.color.copy(alpha = 1f)
        !selected && style == Style.semele && state == TouchState.Touched ->
            Color(0xFF282338).copy(alpha = 1f)
        !selected && style == Style.inno && state == TouchState.Idle ->
            DsColor.varna.color.copy(alpha = 1f)
        !selected && style == Style.inno && state == TouchState.Hovered ->
            Color(0xFF28233B).copy(alpha = 1f)
        !selected && style == Style.inno && state == TouchState.Focused ->
            Color(0xFF28233B).copy(alpha = 1f)
        !selected && style == Style.inno && state == TouchState.Touched ->
            Color(0xFF161321).copy(alpha = 1f)
        !selected && style == Style.arf && state == TouchState.Idle ->
            DsColor.varna.color.copy(alpha = 1f)
        !selected && style == Style.arf && state == TouchState.Hovered ->
            Color(0xFF28233B).copy(alpha = 1f)
        !selected && style == Style.arf && state == TouchState.Focused ->
            DsColor.varna.color.copy(alpha = 1f)
        !selected && style == Style.arf && state == TouchState.Touched ->
            DsColor.varna.color.copy(alpha = 1f)
        else -> DsColor.varna.color.copy(alpha = 1f)
      }
    }

    /**
     * Ignores all three arguments and always returns Color.Transparent.
     */
    public val strokeColor: (
      selected: Boolean,
      style: Style,
      state: TouchState,
    ) -> Color = { _, _, _ ->
      Color.Transparent
    }

    /**
     * padLeft and padRight hold the same table, so change both together to keep the item
     * symmetric. For example, tonna gives 15dp on each side.
     */
    public val padLeft: (size: Size) -> Dp = { size ->
      when {
        size == Size.vusmus -> 16.dp
        size == Size.hastus -> 12.dp
        size == Size.lostia -> 16.dp
        size == Size.tonna -> 15.dp
        else -> 15.dp
      }
    }

    public val padRight: (size: Size) -> Dp = { size ->
      when {
        size == Size.vusmus -> 16.dp
        size == Size.hastus -> 12.dp
        size == Size.lostia -> 16.dp
        size == Size.tonna -> 15.dp
        else -> 15.dp
      }
    }

    /**
     * For hastus, the vertical values add up with the private caption height: 8 top + 16 + 8
     * bottom = 32dp, which equals ROOT.height(hastus). For vusmus and lostia, 10 + 20 + 10 = 40dp.
     */
    public val padTop: (size: Size) -> Dp = { size ->
      when {
        size == Size.vusmus -> 10.dp
        size == Size.hastus -> 8.dp
        size == Size.lostia -> 10.dp
        size == Size.tonna -> 11.dp
        else -> 11.dp
      }
    }

    public val padBottom: (size: Size) -> Dp = { size ->
      when {
        size == Size.vusmus -> 10.dp
        size == Size.hastus -> 8.dp
        size == Size.lostia -> 10.dp
        size == Size.tonna -> 11.dp
        else -> 11.dp
      }
    }

    /**
     * Only tonna has a nonzero stroke (1dp). The else branch repeats that value.
     */
    public val strokeThickness: (size: Size) -> Dp = { size ->
      when {
        size == Size.vusmus -> 0.dp
        size == Size.hastus -> 0.dp
        size == Size.lostia -> 0.dp
        size == Size.tonna -> 1.dp
        else -> 1.dp
      }
    }

    /**
     * Idle yields 400, and every other state yields 80, so the duration depends only on which
     * state is passed.
     */
    public val transitionDuration: (state: TouchState) -> Int = { state ->
      when {
        state == TouchState.Idle -> 400
        else -> 80
      }
    }

    /**
     * Disabled items use 0.32 opacity. Enabled items are fully opaque.
     */
    public val opacity: (enabled: Boolean) -> Float = { enabled ->
      when {
        enabled -> 1f
        else -> .32f
      }
    }

    /**
     * Every size except hastus resolves to 40dp.
     */
    public val height: (size: Size) -> Dp = { size ->
      when {
        size == Size.vusmus -> 40.dp
        size == Size.hastus -> 32.dp
        size == Size.lostia -> 40.dp
        size == Size.tonna -> 40.dp
        else -> 40.dp
      }
    }

    /**
     * All four corner lambdas ignore the mode and return 0.dp.
     */
    public val roundingTopLeft: (mode: RoundingMode) -> Dp = { _ -> 0.dp }

    public val roundingTopRight: (mode: RoundingMode) -> Dp = { _ -> 0.dp }

    public val roundingBottomLeft: (mode: RoundingMode) -> Dp = { _ -> 0.dp }

    public val roundingBottomRight: (mode: RoundingMode) -> Dp = { _ -> 0.dp }

    // Horizontal gradient from transparent to opaque tanga when turned on.
    private val fillGradient: (turnedOn: Boolean) -> DsGradient = { turnedOn ->
      when {
        // When turnedOn is true, each call builds a new anonymous DsGradient. The points run from
        // (0, 0.5) to (1, 0.5), so the color changes only along x. When turnedOn is false, the
        // shared NO_GRADIENT instance is returned.
        turnedOn -> object : DsGradient() {
          override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
          override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
          override val startColor: Color = DsColor.tanga.color.copy(alpha = 0f)
          override val endColor: Color = DsColor.tanga.color.copy(alpha = 1f)
        }
        else -> DsGradient.NO_GRADIENT
      }
    }

    /**
     * The left and right stroke lambdas ignore the mode and return 0.dp.
     */
    private val strokeLeftThickness: (mode: RoundingMode) -> Dp = { mode -> 0.dp }

    private val strokeRightThickness: (mode: RoundingMode) -> Dp = { mode -> 0.dp }

    /**
     * tonna has no branch of its own and falls to else, giving 20dp, the same as lostia.
     */
    private val rounding: (size: Size) -> Dp = { size ->
      when {
        size == Size.vusmus -> 12.dp
        size == Size.hastus -> 8.dp
        size == Size.lostia -> 20.dp
        else -> 20.dp
      }
    }
  }

  /**
   * The caption is fixed to a single line by lineCount.
   */
  public object caption {
    public val lineCount: Int = 1

    /**
     * Returns gravity as the strings "start" or "center", not as an enum. Any TextAlign other than
     * left maps to "center".
     */
    public val textGravityX: (mode: TextAlign) -> String = { mode ->
      when {
        mode == TextAlign.left -> "start"
        else -> "center"
      }
    }

    /**
     * Every branch, including else, returns opaque sofia, so turnedOn, selected and state never
     * change the caption color.
     */
    public val textColor: (
      turnedOn: Boolean,
      selected: Boolean,
      state: TouchState,
    ) -> Color = { turnedOn, selected, state ->
      when {
        turnedOn && selected && state == TouchState.Idle ->
            DsColor.sofia.color.copy(alpha = 1f)
        turnedOn && selected && state == TouchState.Hovered ->
            DsColor.sofia.color.copy(alpha = 1f)
        turnedOn && selected && state == TouchState.Focused ->
            DsColor.sofia.color.copy(alpha = 1f)
        turnedOn && selected && state == TouchState.Touched ->
            DsColor.sofia.color.copy(alpha = 1f)
        turnedOn && !selected && state == TouchState.Idle ->
            DsColor.sofia.color.copy(alpha = 1f)
        turnedOn && !selected && state == TouchState.Hovered ->
            DsColor.sofia.color.copy(alpha = 1f)
        turnedOn && !selected && state == TouchState.Focused ->
            DsColor.sofia.color.copy(alpha = 1f)
        turnedOn && !selected && state == TouchState.Touched ->
            DsColor.sofia.color.copy(alpha = 1f)
        !turnedOn && selected && state == TouchState.Idle ->
            DsColor.sofia.color.copy(alpha = 1f)
        !turnedOn && selected && state == TouchState.Hovered ->
            DsColor.sofia.color.copy(alpha = 1f)
        !turnedOn && selected && state == TouchState.Focused ->
            DsColor.sofia.color.copy(alpha = 1f)
        !turnedOn && selected && state == TouchState.Touched ->
            DsColor.sofia.color.copy(alpha = 1f)
        !turnedOn && !selected && state == TouchState.Idle ->
            DsColor.sofia.color.copy(alpha = 1f)
        !turnedOn && !selected && state == TouchState.Hovered ->
            DsColor.sofia.color.copy(alpha = 1f)
        !turnedOn && !selected && state == TouchState.Focused ->
            DsColor.sofia.color.copy(alpha = 1f)
        !turnedOn && !selected && state == TouchState.Touched ->
            DsColor.sofia.color.copy(alpha = 1f)
        else -> DsColor.sofia.color.copy(alpha = 1f)
      }
    }

    /**
     * amphiris pairs with the 20dp caption height (vusmus, lostia), and marynae pairs with the
     * 16dp height (hastus, tonna).
     */
    public val typo: (size: Size) -> DsTypo = { size ->
      when {
        size == Size.vusmus -> DsTypo.amphiris
        size == Size.hastus -> DsTypo.marynae
        size == Size.lostia -> DsTypo.amphiris
        size == Size.tonna -> DsTypo.marynae
        else -> DsTypo.marynae
      }
    }

    /**
     * The caption's line height per size. The sums in ROOT's padding comments use these values.
     */
    private val height: (size: Size) -> Dp = { size ->
      when {
        size == Size.vusmus -> 20.dp
        size == Size.hastus -> 16.dp
        size == Size.lostia -> 20.dp
        size == Size.tonna -> 16.dp
        else -> 16.dp
      }
    }
  }

  public object icon {
    /**
     * Returns SoleaColors.white for every combination of turnedOn, selected and state.
     */
    public val colorset: (
      turnedOn: Boolean,
      selected: Boolean,
      state: TouchState,
    ) -> SoleaColors = { turnedOn, selected, state ->
      when {
        turnedOn && selected && state == TouchState.Idle -> SoleaColors.white
        turnedOn && selected && state == TouchState.Hovered -> SoleaColors.white
        turnedOn && selected && state == TouchState.Focused -> SoleaColors.white
        turnedOn && selected && state == TouchState.Touched -> SoleaColors.white
        turnedOn && !selected && state == TouchState.Idle -> SoleaColors.white
        turnedOn && !selected && state == TouchState.Hovered -> SoleaColors.white
        turnedOn && !selected && state == TouchState.Focused -> SoleaColors.white
        turnedOn && !selected && state == TouchState.Touched -> SoleaColors.white
        !turnedOn && selected && state == TouchState.Idle -> SoleaColors.white
        !turnedOn && selected && state == TouchState.Hovered -> SoleaColors.white
        !turnedOn && selected && state == TouchState.Focused -> SoleaColors.white
        !turnedOn && selected && state == TouchState.Touched -> SoleaColors.white
        !turnedOn && !selected && state == TouchState.Idle -> SoleaColors.white
        !turnedOn && !selected && state == TouchState.Hovered -> SoleaColors.white
        !turnedOn && !selected && state == TouchState.Focused -> SoleaColors.white
        !turnedOn && !selected && state == TouchState.Touched -> SoleaColors.white
        else -> SoleaColors.white
      }
    }

    /**
     * The result is nullable. vusmus yields null, hastus yields "16", and lostia and tonna fall to
     * else and yield "12", so callers must handle the null case.
     */
    public val sizekey: (size: Size) -> String? = { size ->
      when {
        size == Size.vusmus -> null
        size == Size.hastus -> "16"
        else -> "12"
      }
    }

    /**
     * A fixed gap after the leading icon. It does not vary with size.
     */
    public val offsetRight: Dp = 8.dp

    public val gravityY: String = "center"
  }

  public object rightIcon {
    /**
     * Only tonna, and the else branch, give the right icon a height (12dp). The other sizes return
     * null.
     */
    public val height: (size: Size) -> Dp? = { size ->
      when {
        size == Size.vusmus -> null
        size == Size.hastus -> null
        size == Size.lostia -> null
        size == Size.tonna -> 12.dp
        else -> 12.dp
      }
    }

    public val gravityY: String = "center"

    public val offsetLeft: Dp = 8.dp

    /**
     * A plain constant, unlike icon.colorset, which is a lambda over the item's state.
     */
    public val colorset: SoleaColors = SoleaColors.white
  }
}
