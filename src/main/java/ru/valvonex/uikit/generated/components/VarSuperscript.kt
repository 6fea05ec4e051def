package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Variables of the superscript: each member hands on the lambda object of the same name
 * (VarSuperscript + part + property). The text takes one line.
 */
@Immutable
public object VarSuperscript {
  public enum class Size {
    kisa,
    sheicu,
    fuka,
  }

  public enum class Style {
    default,
    new,
    bright,
    brightPale,
    brightCold,
    cashback,
    vigor,
  }

  public object ROOT {
    public val height: (Size) -> Dp = VarSuperscriptRootHeight
  }

  public object text {
    public const val lineCount: Int = 1
    public val height: (Size) -> Dp = VarSuperscriptTextHeight
    public val textColor: (Style) -> Color = VarSuperscriptTextTextColor
    public val typo: (Size) -> DsTypo = VarSuperscriptTextTypo
  }
}
