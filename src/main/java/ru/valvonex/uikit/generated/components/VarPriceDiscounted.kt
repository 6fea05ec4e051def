/*
 * Holds style values for a two-part price. The old value uses the palette color at about 32% alpha
 * and its own typography. The new value uses full alpha. Each is limited to one line, and a 4-unit
 * gap sits to the old value's right.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object VarPriceDiscounted {
  public object ROOT {
    public const val height: Float = 20f
  }

  public object oldValue {
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 0.320000007f)

    public val typo: DsTypo = DsTypo.metioche

    public val lineCount: Int = 1

    public const val offsetRight: Float = 4f
  }

  public object newValue {
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)

    public val typo: DsTypo = DsTypo.clymenti

    public val lineCount: Int = 1
  }
}
