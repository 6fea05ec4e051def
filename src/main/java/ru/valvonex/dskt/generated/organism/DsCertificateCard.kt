/*
 * Holds the certificate card's styling tokens: a background color, a fill gradient, an app icon
 * size, a subscription-badge size, and primary and secondary colors with two text styles. The
 * tokens are declared on the object itself and again in Narrow and Wide, with equal values. The
 * narrow and wide properties return one of the two layout sets through the shared Narrow type.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsCertificateCard {
    public val back_color: Color = DsColor.varna.color
    /**
     * The start point (1, 0) and end point (0, 1) swap their coordinates, and the two colors
     * differ only in their leading byte; the same five values are repeated in Narrow and Wide.
     */
    public val fillGradient: DsGradient = object : DsGradient() {
        override val angle: Float = 225f
        override val endColor: Color = Color(0x00F30745)
        override val endPoint: Array<Float> = arrayOf(0f, 1f,)
        override val startColor: Color = Color(0x7AF30745)
        override val startPoint: Array<Float> = arrayOf(1f, 0f,)
    }
    public val app_icon_size: Dp = 56.dp
    public val subscription_badge_style = DsSubscriptionBadge.Size.Okita
    public val primary_color: Color = Color(0xB7FFFFFF)
    /**
     * text_style and text_style_2 are the same DsTypo entry, so among the primary and secondary
     * values only the colors differ.
     */
    public val text_style: DsTypo = DsTypo.amete
    public val secondary_color: Color = DsColor.sofia.color
    public val text_style_2: DsTypo = DsTypo.amete

    /**
     * The value is cached on first read; each Narrow() call builds a fresh gradient object, and
     * this property keeps one instance for all readers.
     */
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Narrow by lazy { Wide }

    @Immutable
    public open class Narrow {
        public open val back_color: Color = DsColor.varna.color
        public open val fillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 225f
            override val endColor: Color = Color(0x00F30745)
            override val endPoint: Array<Float> = arrayOf(0f, 1f,)
            override val startColor: Color = Color(0x7AF30745)
            override val startPoint: Array<Float> = arrayOf(1f, 0f,)
        }
        public open val app_icon_size: Dp = 56.dp
        public open val subscription_badge_style = DsSubscriptionBadge.Size.Okita
        public open val primary_color: Color = Color(0xB7FFFFFF)
        public open val text_style: DsTypo = DsTypo.amete
        public open val secondary_color: Color = DsColor.sofia.color
        public open val text_style_2: DsTypo = DsTypo.amete
    }

    // Wide layout repeats the narrow values.
    @Immutable
    public object Wide : Narrow() {
        public override val back_color: Color = DsColor.varna.color
        public override val fillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 225f
            override val endColor: Color = Color(0x00F30745)
            override val endPoint: Array<Float> = arrayOf(0f, 1f,)
            override val startColor: Color = Color(0x7AF30745)
            override val startPoint: Array<Float> = arrayOf(1f, 0f,)
        }
        public override val app_icon_size: Dp = 56.dp
        public override val subscription_badge_style = DsSubscriptionBadge.Size.Okita
        public override val primary_color: Color = Color(0xB7FFFFFF)
        public override val text_style: DsTypo = DsTypo.amete
        public override val secondary_color: Color = DsColor.sofia.color
        public override val text_style_2: DsTypo = DsTypo.amete
    }
}
