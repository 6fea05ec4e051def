/*
 * Supplies fixed design values for a certificate card, grouped into nested objects for the root
 * surface, title, subtitle, text and badge wrappers, and the badge size. No member takes input, so
 * callers just read the properties. Each value is computed once, when its enclosing object is
 * first accessed.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object VarCertificateCard {

  public object ROOT {

    /**
     * `DsColor.varna.100%`
     */
    public val fillColor: Color = DsColor.varna.color.copy(alpha = 1f)

    public val rounding: Dp = 16.dp

    /**
     * This is a bare Float rather than a Dp, so it is a unitless ratio, not a length.
     */
    public val aspectRatio: Float = 1.5789474f

    /**
     * {madrid.48%}{madrid.0%}
     */
    public val foregroundGradient: DsGradient = object : DsGradient() {
      // The start and end points differ in both coordinates, so the gradient runs diagonally. It
      // goes from madrid at alpha 0.48 to the same color at alpha 0, fading to transparent.
      override val startPoint: Array<Float> = arrayOf(1f, 0f)

      override val endPoint: Array<Float> = arrayOf(0f, 1f)

      /**
       * `DsColor.madrid.48%`
       */
      override val startColor: Color = DsColor.madrid.color.copy(alpha = 0.48f)

      /**
       * `DsColor.madrid.0%`
       */
      override val endColor: Color = DsColor.madrid.color.copy(alpha = 0f)

    }

  }

  public object title {

    /**
     * `DsColor.sofia.100%`
     */
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)

    /**
     * The title allows up to 2 lines.
     */
    public val lineCountMax: Int = 2

    public val typo: DsTypo = DsTypo.crephusa

  }

  public object subtitle {

    /**
     * `DsColor.sofia.72%`
     */
    public val textColor: Color = DsColor.sofia.color.copy(alpha = 0.72f)

    public val offsetTop: Dp = 4.dp

    public val typo: DsTypo = DsTypo.marynae

  }

  public object textWrapper {

    public val offsetX: Dp = 16.dp

    public val offsetY: Dp = 12.dp

  }

  public object subscriptionBadgesWrapper {

    public val offsetX: Dp = 16.dp

    public val offsetY: Dp = 12.dp

  }

  public object subscriptionBadge {

    public val msize: VarSubscriptionBadge.Size = VarSubscriptionBadge.Size.okita

  }

}
