/*
 * Holds constant styling for an age badge: two color variants, Narrow and Wide, and three fixed
 * sizes. Wide is a singleton subclass of Narrow, so it can be passed wherever a Narrow is
 * expected. Sizes share BaseSize, so callers read the same fields from each. Size.all looks a size
 * up by a lowercase string key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsAgeTextBadge {

    @Immutable
    open class Narrow {
        open val fillColor: Color = Color(1714498373)
        open val captionTextColor: Color = Color(2063597567)
        /**
         * Alignment is held as plain text rather than a typed value.
         */
        open val captionGravityX: String = "center"
    }

    @Immutable
    object Wide : Narrow() {
        override val fillColor: Color = Color(1714498373)
        override val captionTextColor: Color = Color(2063597567)
        override val captionGravityX: String = "center"
    }

    /**
     * narrow creates one Narrow on first access and reuses it; wide just exposes the Wide object.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    object Size {
        // Zero defaults; each concrete size overrides them
        @Immutable
        open class BaseSize {
            open val width: Dp = 0.dp
            open val height: Dp = 0.dp
            open val rounding: Dp = 0.dp
            open val captionHeight: Dp = 0.dp
            /**
             * Null in the base, so code holding a BaseSize must handle missing typography.
             */
            open val captionTypo: DsTypo? = null
        }

        @Immutable
        object Jambert : BaseSize() {
            override val width: Dp = 44.dp
            override val height: Dp = 32.dp
            override val rounding: Dp = 8.dp
            override val captionHeight: Dp = 20.dp
            override val captionTypo: DsTypo = DsTypo.metioche
        }

        @Immutable
        object Eadwyn : BaseSize() {
            override val width: Dp = 40.dp
            override val height: Dp = 28.dp
            override val rounding: Dp = 8.dp
            override val captionHeight: Dp = 16.dp
            override val captionTypo: DsTypo = DsTypo.kleodora
        }

        @Immutable
        object Ceonred : BaseSize() {
            override val width: Dp = 24.dp
            override val height: Dp = 16.dp
            override val rounding: Dp = 4.dp
            override val captionHeight: Dp = 12.dp
            override val captionTypo: DsTypo = DsTypo.maira
        }

        /**
         * Unknown keys give null from get.
         */
        val all by lazy { mapOf("jambert" to Jambert, "eadwyn" to Eadwyn, "ceonred" to Ceonred) }
    }
}
