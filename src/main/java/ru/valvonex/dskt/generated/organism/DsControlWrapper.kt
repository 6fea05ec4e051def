/*
 * Defines layout presets for a control wrapper: a Narrow and a Wide variant exposed as lazily
 * resolved properties, and a Size group of padding presets looked up by lowercase name through the
 * all map. Each padding preset sets a few sides and derives the rest by chaining getters from
 * bottom to left to right to top.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object DsControlWrapper {

    @Immutable
    open class Narrow

    /**
     * Built on first read and reused for every later read.
     */
    val `narrow` : Narrow by lazy {
            Narrow()
        }

    @Immutable
    object Wide : Narrow()

    /**
     * Returns the Wide singleton typed as Narrow, so either variant fits the same variable.
     */
    val `wide` : Narrow by lazy {
            Wide
        }
    @Immutable
    object Size {

        @Immutable
        open class BaseSize {
            open val padBottom: Dp get() = 0.dp
            /**
             * These getters are open and read through the receiver, so a subclass that overrides
             * only padBottom also shifts left, right and top; here all four resolve to 0.dp.
             */
            open val padLeft: Dp get() = padBottom
            open val padRight: Dp get() = padLeft
            open val padTop: Dp get() = padRight

                
        }

        @Immutable
        object Dem : BaseSize() {
            override val padBottom: Dp get() = 4.dp
            override val padLeft: Dp get() = padBottom
            override val padRight: Dp get() = padLeft
            override val padTop: Dp get() = padRight

                
        }

        @Immutable
        object Mak : BaseSize() {
            override val padBottom: Dp get() = 4.dp
            override val padLeft: Dp get() = 8.dp
            override val padRight: Dp get() = padLeft
            /**
             * Gives left and right 8.dp, bottom 4.dp and top 12.dp, so vertical padding is unequal
             * only in this preset.
             */
            override val padTop: Dp get() = 12.dp

                
        }

        @Immutable
        object Tel : BaseSize() {
            override val padBottom: Dp get() = 10.dp
            override val padLeft: Dp get() = padBottom
            override val padRight: Dp get() = padLeft
            override val padTop: Dp get() = padRight

                
        }

        @Immutable
        object Chix : BaseSize() {
            override val padBottom: Dp get() = 0.dp
            override val padLeft: Dp get() = 16.dp
            override val padRight: Dp get() = padLeft
            /**
             * Top follows padBottom instead of padRight, giving 0.dp vertically and 16.dp
             * horizontally.
             */
            override val padTop: Dp get() = padBottom

                
        }

        @Immutable
        object Zon : BaseSize() {
            override val padBottom: Dp get() = 12.dp
            override val padLeft: Dp get() = padBottom
            override val padRight: Dp get() = padLeft
            override val padTop: Dp get() = padRight

                
        }

        @Immutable
        object Vaq : BaseSize() {
            override val padBottom: Dp get() = 8.dp
            override val padLeft: Dp get() = padBottom
            override val padRight: Dp get() = padLeft
            override val padTop: Dp get() = padRight

                
        }

        /**
         * An unknown key yields null from get, and iteration follows the listed order.
         */
        val `all` : Map<String, BaseSize> by lazy {
            mapOf(
            "dem" to Dem,
                "vaq" to Vaq,
                "zon" to Zon,
                "chix" to Chix,
                "tel" to Tel,
                "mak" to Mak
            )
        }
    }
}
