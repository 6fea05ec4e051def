/*
 * Design tokens for an amount badge: two sizes (Milta, Vosso) and two statuses (Default,
 * Purchased), each a singleton that overrides a base class. Where the base classes set defaults,
 * they are zero dimensions, transparent colours and a null typography. Each `all` map finds a
 * variant by lowercase string key. Narrow and Wide give the text line count, which is 1 for both.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsAmountBadge {

    @Immutable
    object Size {
        /**
         * Every field defaults to zero, so a size that skips an override gets a zero dimension.
         * textTypo is nullable here, but both shown sizes set a non-null DsTypo.
         */
        @Immutable
        open class BaseSize {
            open val height: Dp = 0.dp
            open val padX: Dp = 0.dp
            open val padTop: Dp = 0.dp
            open val padBottom: Dp = 0.dp
            open val rounding: Dp = 0.dp
            open val backboxOffsetX: Dp = 0.dp
            open val backboxShiftTop: Dp = 0.dp
            open val backboxRoundingTopLeft: Dp = 0.dp
            open val backboxRoundingTopRight: Dp = 0.dp
            open val textTypo: DsTypo? = null
        }

        /**
         * The map is built on first access. A key that isn't listed gives null from get, so
         * callers need a fallback.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "milta" to DsAmountBadge.Size.Milta,
                "vosso" to DsAmountBadge.Size.Vosso,
            )
        }

        @Immutable
        object Milta : BaseSize() {
            override val height: Dp = 30.dp
            override val padX: Dp = 8.dp
            override val padTop: Dp = 5.dp
            override val padBottom: Dp = 5.dp
            override val rounding: Dp = 4.dp
            override val backboxOffsetX: Dp = 4.dp
            override val backboxShiftTop: Dp = 2.dp
            override val backboxRoundingTopLeft: Dp = 2.dp
            override val backboxRoundingTopRight: Dp = 2.dp
            override val textTypo: DsTypo = DsTypo.clymenti
        }

        @Immutable
        object Vosso : BaseSize() {
            /**
             * Vosso's padding is uneven, 20dp on top and 4dp below, while Milta uses 5dp on both
             * sides.
             */
            override val height: Dp = 68.dp
            override val padX: Dp = 16.dp
            override val padTop: Dp = 20.dp
            override val padBottom: Dp = 4.dp
            override val rounding: Dp = 8.dp
            override val backboxOffsetX: Dp = 8.dp
            override val backboxShiftTop: Dp = 6.dp
            override val backboxRoundingTopLeft: Dp = 6.dp
            override val backboxRoundingTopRight: Dp = 6.dp
            override val textTypo: DsTypo = DsTypo.menippe
        }
    }

    @Immutable
    object Status {
        @Immutable
        open class BaseStatus {
            open val fillColor: Color = Color.Transparent
            open val textColor: Color = Color.Transparent
            open val backboxFillColor: Color = Color.Transparent
        }

        /**
         * Same lookup pattern as Size.all: an unknown key returns null.
         */
        val all: Map<String, BaseStatus> by lazy {
            mapOf(
                "default" to DsAmountBadge.Status.Default,
                "purchased" to DsAmountBadge.Status.Purchased,
            )
        }

        @Immutable
        object Default : BaseStatus() {
            override val fillColor: Color = DsColor.york.color
            override val textColor: Color = DsColor.sofia.color
            /**
             * This is a literal colour, not a DsColor token, so palette changes do not reach it.
             * Purchased uses the same pattern.
             */
            override val backboxFillColor: Color = Color(0xA3A869F0)
        }

        @Immutable
        object Purchased : BaseStatus() {
            override val fillColor: Color = DsColor.beirut.color
            override val textColor: Color = DsColor.sofia.color
            override val backboxFillColor: Color = Color(0xA373A32F)
        }
    }

    /**
     * Both Narrow and Wide give textLineCount 1, so choosing narrow or wide does not change the
     * line count.
     */
    @Immutable
    open class Narrow {
        open val textLineCount: Int = 1
    }

    @Immutable
    object Wide : DsAmountBadge.Narrow() {
        override val textLineCount: Int = 1
    }

    /**
     * narrow creates one Narrow instance on first access and then reuses it. wide just returns the
     * Wide singleton.
     */
    val narrow: DsAmountBadge.Narrow by lazy { DsAmountBadge.Narrow() }
    val wide: DsAmountBadge.Wide by lazy { DsAmountBadge.Wide }
}
