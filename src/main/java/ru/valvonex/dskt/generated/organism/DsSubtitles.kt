/*
 * Defines the subtitle design tokens: a text colour and horizontal alignment for each layout, a
 * registry of named background and shadow styles, and a registry of named text sizes that map to
 * typography. Each Style or Size entry is either a fixed object or a family whose byWidth picks a
 * Narrow or Wide object at a 600dp breakpoint. Callers look up an entry by key in all, or through
 * Size.valueOf, then pass the available width to byWidth to get the concrete token. The lazy
 * delegates postpone building the maps and singletons until first access.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsSubtitles {

    val wide by lazy { Wide }

    /**
     * Wide extends Narrow, so wide and narrow can be used through the same Narrow type.
     */
    val narrow by lazy { Narrow() }

    @Immutable
    open class Narrow {
        open val textColor: Color = DsColor.sofia.color
        /**
         * Wide overrides both properties with the same values, so both layouts read identical
         * colour and alignment.
         */
        open val textGravityX: String = "center"
    }

    @Immutable
    object Wide : Narrow() {
        override val textColor: Color = DsColor.sofia.color
        override val textGravityX: String = "center"
    }

    @Immutable
    object Style {
        /**
         * For "rasava" the map holds Rasava.Narrow, but because byWidth is final in the Rasava
         * family, calling it on that entry still returns Wide at widths of 600dp or more; Hakon
         * keeps the default byWidth and returns itself.
         */
        val all by lazy {
            buildMap<String, BaseStyle> {
                put("hakon", Hakon)
                put("rasava", Rasava.Narrow)
            }
        }

        @Immutable
        open class BaseStyle {
            open val padTop: Dp = Dp(0f)
            /**
             * Each padding copies the one declared before it, so in this base class every padding
             * and the rounding come out as 0dp.
             */
            open val padLeft: Dp = padTop
            open val padBottom: Dp = padLeft
            open val padRight: Dp = padBottom
            open val textShadow: DsShadow = DsShadow.NO_SHADOW
            open val fillColor: Color = Color.Transparent
            open val rounding: Dp = padRight

            /**
             * Styles that do not depend on width return themselves for any width.
             */
            open fun byWidth(widthDp: Dp): BaseStyle = this
        }

        @Immutable
        open class Rasava: BaseStyle() {


            companion object

            @Immutable
            object Narrow: Rasava() {
                /**
                 * Compose reads this Long as ARGB, so 0x66 alpha over black gives a dark fill of
                 * about 40% opacity.
                 */
                override val fillColor: Color = Color(0x66000000)
                override val padTop: Dp = Dp(8f)
                override val padLeft: Dp = Dp(12f)
                /**
                 * padLeft is already set above, so this gives 12dp horizontally, 8dp vertically
                 * and 8dp rounding.
                 */
                override val padRight: Dp = padLeft
                override val padBottom: Dp = padTop
                override val textShadow: DsShadow = DsShadow.NO_SHADOW
                override val rounding: Dp = padTop
            }

            @Immutable
            object Wide: Rasava() {
                override val fillColor: Color = Color(0x66000000)
                override val padTop: Dp = Dp(8f)
                override val padLeft: Dp = Dp(16f)
                override val padRight: Dp = padLeft
                override val padBottom: Dp = padTop
                override val textShadow: DsShadow = DsShadow.NO_SHADOW
                /**
                 * The wide variant widens the horizontal padding to 16dp and uses a fixed 12dp
                 * rounding instead of copying padTop.
                 */
                override val rounding: Dp = Dp(12f)
            }

            // Narrow variant below 600dp, wide variant otherwise
            final override fun byWidth(widthDp: Dp): BaseStyle =
                if (widthDp < Dp(600f)) Narrow
                else Wide
        }

        @Immutable
        object Hakon: BaseStyle() {
            override val fillColor: Color = Color.Transparent
            override val padTop: Dp = Dp(0f)
            override val padLeft: Dp = padTop
            override val padRight: Dp = padLeft
            override val padBottom: Dp = padRight
            /**
             * Hakon has no fill or padding; its text is set off only by a shadow offset 1dp
             * downward with no blur.
             */
            override val textShadow: DsShadow = object: DsShadow() {
                override val blurRadius: Dp = Dp(0f)
                override val offsetX: Dp = blurRadius
                override val offsetY: Dp = Dp(1f)
                override val color: Color = DsColor.osaka.color
            }
            override val rounding: Dp = padBottom
        }
    }

    @Immutable
    object Size {
        val all by lazy {
            buildMap<String, BaseSize> {
                put("vul", Vul)
                put("chun", Chun)
                put("dorg", Dorg)
                put("jan", Jan)
                put("srac", Srac.Narrow)
                put("chak", Chak.Narrow)
                put("dartuk", Dartuk.Narrow)
            }
        }

        /**
         * Lowercasing the key lets "Chak" or "CHAK" find "chak", since every key is lowercase; an
         * unknown key yields null.
         */
        fun valueOf(value: String) = all[value.lowercase()]

        @Immutable
        open class BaseSize {
            /**
             * Null only in the base class; every size object below overrides it with a DsTypo.
             */
            open val typo: DsTypo? = null

            open fun byWidth(widthDp: Dp): BaseSize = this
        }

        @Immutable
        open class Chak: BaseSize() {

            @Immutable
            object Narrow: Chak() {
                override val typo: DsTypo = DsTypo.rhetia
            }

            @Immutable
            object Wide: Chak() {
                override val typo: DsTypo = DsTypo.leuce
            }

            companion object

            /**
             * For example, 599dp returns Narrow (rhetia) and 600dp returns Wide (leuce); since the
             * map stores Narrow, the wide typography is reached only through this call.
             */
            final override fun byWidth(widthDp: Dp): BaseSize =
                if (widthDp < Dp(600f)) Narrow
                else Wide
        }

        @Immutable
        open class Dartuk: BaseSize() {

            @Immutable
            object Narrow: Dartuk() {
                override val typo: DsTypo = DsTypo.echo
            }

            @Immutable
            object Wide: Dartuk() {
                override val typo: DsTypo = DsTypo.marina
            }

            companion object

            final override fun byWidth(widthDp: Dp): BaseSize =
                if (widthDp < Dp(600f)) Narrow
                else Wide
        }

        @Immutable
        open class Srac: BaseSize() {

            @Immutable
            object Narrow: Srac() {
                override val typo: DsTypo = DsTypo.amphiris
            }

            @Immutable
            object Wide: Srac() {
                override val typo: DsTypo = DsTypo.echo
            }

            companion object

            final override fun byWidth(widthDp: Dp): BaseSize =
                if (widthDp < Dp(600f)) Narrow
                else Wide
        }

        /**
         * Vul, Chun, Dorg and Jan keep the default byWidth, so they use the same typography at
         * every width.
         */
        @Immutable
        object Vul: BaseSize() {
            override val typo: DsTypo = DsTypo.petraea
        }

        @Immutable
        object Chun: BaseSize() {
            override val typo: DsTypo = DsTypo.clymenti
        }

        @Immutable
        object Dorg: BaseSize() {
            override val typo: DsTypo = DsTypo.melia
        }

        @Immutable
        object Jan: BaseSize() {
            override val typo: DsTypo = DsTypo.crephusa
        }
    }
}
