/*
 * Holds fixed design values for an icon overlay: a fill color and a centred 20dp icon tinted with
 * the white color key. Wide overrides every Narrow value with the same numbers, and narrow and
 * wide expose the two sets lazily.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object DsIconOverlay {
    @Immutable
    public open class Narrow {
        public open val iconGravityX: String = "center"
        public open val iconGravityY: String = "center"
        /**
         * Packed ARGB as Compose reads it; the leading byte B7 is below FF, so the fill is partly
         * see-through.
         */
        public open val fillColor: Color = Color(0xB707050E)
        public open val iconHeight: Dp = Dp(20.0f)
        /**
         * Taken from iconHeight above, giving a 20dp square; iconHeight has to be declared first.
         */
        public open val iconWidth: Dp = iconHeight
        public open val iconColorKey: SoleaColors = SoleaColors.white
    }

    @Immutable
    public object Wide : Narrow() {
        public override val iconGravityX: String = "center"
        public override val iconGravityY: String = "center"
        public override val fillColor: Color = Color(0xB707050E)
        public override val iconHeight: Dp = Dp(20.0f)
        public override val iconWidth: Dp = iconHeight
        public override val iconColorKey: SoleaColors = SoleaColors.white
    }

    /**
     * Creates one Narrow on first read and reuses it afterwards, while wide returns the Wide
     * singleton.
     */
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Wide by lazy { Wide }
}
