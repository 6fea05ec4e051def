/*
 * Gives the text styles for a checkbox label in its two styles, lupin and passiflora. Typography
 * is fixed per text element, while text color is a function of Style: lupin uses sofia and
 * passiflora uses varna. ROOT and primaryTextCashback carry no values.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object VarCheckboxLabel {

  public enum class Style {
    lupin,

    passiflora,
  }

  public object ROOT

  public object primaryText {

    /**
     * `DsTypo.amphiris`
     */
    public val typo: DsTypo = DsTypo.amphiris

    /**
     * lupin: `DsColor.sofia.100%`
     *
     * passiflora: `DsColor.varna.100%`
     */
    public val textColor: (Style) -> Color = { style ->
      when (style) {
          Style.lupin -> DsColor.sofia.color.copy(alpha = 1f)
          Style.passiflora -> DsColor.varna.color.copy(alpha = 1f)
          else -> DsColor.varna.color.copy(alpha = 1f)
      }
    }

  }

  public object primaryTextCashback

  public object secondaryText {

    /**
     * `DsTypo.marynae`
     */
    public val typo: DsTypo = DsTypo.marynae

    /**
     * lupin: `DsColor.sofia.64%`
     *
     * passiflora: `DsColor.varna.64%`
     */
    public val textColor: (Style) -> Color = { style ->
      when (style) {
          // For example, Style.lupin yields sofia at alpha 0.64 here, against alpha 1 in
          // primaryText, so the secondary text is more transparent than the primary.
          Style.lupin -> DsColor.sofia.color.copy(alpha = 0.64f)
          Style.passiflora -> DsColor.varna.color.copy(alpha = 0.64f)
          else -> DsColor.varna.color.copy(alpha = 0.64f)
      }
    }

  }

}
