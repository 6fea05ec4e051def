/*
 * Defines the fixed set of header presentation variants: sizes that carry title and subtitle
 * typography and the gap above the subtitle, styles that carry text colors, alignment modes that
 * carry horizontal gravity strings, and truncation modes that carry line caps. Each group has an
 * `all` map from a string key to a singleton variant. The map is built on first access, so a
 * caller can look up a variant by name and read its values through the group's base type. Sizes
 * are the only group that depends on width: a caller looks up a size, then calls byWidth with the
 * available width. All variants are stateless objects.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsHeader {
    /**
     * narrow builds one new Narrow instance on first access and keeps it, while wide returns the
     * Wide singleton. Because Wide extends Narrow, either value fits where a Narrow is expected.
     */
    val narrow by lazy { Narrow() }

    val wide by lazy { Wide }

    @Immutable
    open class Narrow

    @Immutable
    object Wide : Narrow()

    @Immutable
    object Size {
        val all by lazy {
            // The key "ogol" maps to Ogol.Narrow, not to Ogol or Ogol.Wide, so a caller that wants
            // the wide form must pass this entry through byWidth. mapOf keeps only the last pair
            // for a repeated key, so keys must stay unique.
            mapOf(
                "ogol" to Ogol.Narrow,
                "haguk" to Haguk,
                "gnurl" to Gnurl,
                "kilug" to Kilug,
                "duma" to Duma,
                "igmut" to Igmut,
                "narfu" to Narfu,
                "urbul" to Urbul,
                "larek" to Larek,
                "vlorg" to Vlorg,
                "winug" to Winug,
                "dabub" to Dabub,
            )
        }

        /**
         * By default a size has no gap above the subtitle and no typography. Every variant listed
         * in all overrides both typos with non-null values.
         */
        @Immutable
        open class BaseSize {
            open val subtitleOffsetTop: Dp = 0.dp

            /**
             * Fixed sizes inherit this identity, so the width is ignored. For example,
             * Duma.byWidth(900.dp) is still Duma.
             */
            open fun byWidth(width: Dp): BaseSize = this

            open val subtitleTypo: DsTypo? get() = null

            open val titleTypo: DsTypo? get() = null
        }

        @Immutable
        object Dabub : BaseSize() {
            override val subtitleOffsetTop: Dp = 4.dp
            override val subtitleTypo: DsTypo = DsTypo.metioche
            override val titleTypo: DsTypo = DsTypo.crephusa
        }

        @Immutable
        object Duma : BaseSize() {
            override val subtitleOffsetTop: Dp = 8.dp
            override val subtitleTypo: DsTypo = DsTypo.metioche
            override val titleTypo: DsTypo = DsTypo.menippe
        }

        @Immutable
        object Gnurl : BaseSize() {
            override val subtitleOffsetTop: Dp = 16.dp
            override val subtitleTypo: DsTypo = DsTypo.metioche
            override val titleTypo: DsTypo = DsTypo.pareia
        }

        @Immutable
        object Haguk : BaseSize() {
            override val subtitleOffsetTop: Dp = 8.dp
            override val subtitleTypo: DsTypo = DsTypo.metioche
            override val titleTypo: DsTypo = DsTypo.nomira
        }

        @Immutable
        object Igmut : BaseSize() {
            override val subtitleOffsetTop: Dp = 4.dp
            override val subtitleTypo: DsTypo = DsTypo.metioche
            override val titleTypo: DsTypo = DsTypo.thebe
        }

        @Immutable
        object Kilug : BaseSize() {
            override val subtitleOffsetTop: Dp = 2.dp
            override val subtitleTypo: DsTypo = DsTypo.metioche
            override val titleTypo: DsTypo = DsTypo.crephusa
        }

        @Immutable
        object Larek : BaseSize() {
            override val subtitleOffsetTop: Dp = 2.dp
            override val subtitleTypo: DsTypo = DsTypo.kleodora
            override val titleTypo: DsTypo = DsTypo.melia
        }

        @Immutable
        object Narfu : BaseSize() {
            override val subtitleOffsetTop: Dp = 8.dp
            override val subtitleTypo: DsTypo = DsTypo.kleodora
            override val titleTypo: DsTypo = DsTypo.thebe
        }

        /**
         * Ogol makes byWidth final, so Narrow and Wide cannot change the switch. The comparison is
         * strict: 599.dp gives Narrow and exactly 600.dp gives Wide. Either instance maps a width
         * to one of the pair, so Ogol.Narrow.byWidth(720.dp) returns Ogol.Wide.
         */
        @Immutable
        open class Ogol : BaseSize() {
            // Narrow layout below 600dp, wide layout otherwise
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            /**
             * The 600.dp threshold appears both here and in the instance method. Both must change
             * together, or the two lookups will disagree.
             */
            companion object {
                /** The Ogol size for the width, as its instances' byWidth picks it. */
                fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Ogol() {
                override val subtitleOffsetTop: Dp = 0.dp
                override val subtitleTypo: DsTypo = DsTypo.kleodora
                override val titleTypo: DsTypo = DsTypo.clymenti
            }

            @Immutable
            object Wide : Ogol() {
                override val subtitleOffsetTop: Dp = 4.dp
                override val subtitleTypo: DsTypo = DsTypo.kleodora
                override val titleTypo: DsTypo = DsTypo.melia
            }
        }

        @Immutable
        object Urbul : BaseSize() {
            override val subtitleOffsetTop: Dp = 0.dp
            override val subtitleTypo: DsTypo = DsTypo.kleodora
            override val titleTypo: DsTypo = DsTypo.melia
        }

        @Immutable
        object Vlorg : BaseSize() {
            override val subtitleOffsetTop: Dp = 4.dp
            override val subtitleTypo: DsTypo = DsTypo.kleodora
            override val titleTypo: DsTypo = DsTypo.melia
        }

        @Immutable
        object Winug : BaseSize() {
            override val subtitleOffsetTop: Dp = 4.dp
            override val subtitleTypo: DsTypo = DsTypo.kleodora
            override val titleTypo: DsTypo = DsTypo.ida
        }
    }

    @Immutable
    object Style {
        val all by lazy {
            mapOf(
                "wicca" to Wicca,
                "ernie" to Ernie,
            )
        }

        /**
         * Both colors default to Color.Transparent, so a style that overrides neither draws
         * invisible text.
         */
        @Immutable
        open class BaseStyle {
            open val subtitleColor: Color = Color.Transparent
            open val titleColor: Color = Color.Transparent
        }

        @Immutable
        object Ernie : BaseStyle() {
            override val subtitleColor: Color = DsColor.axum.color
            override val titleColor: Color = DsColor.sofia.color
        }

        @Immutable
        object Wicca : BaseStyle() {
            /**
             * Compose's Color(Long) reads the literal as ARGB, with the high byte as alpha, so
             * this subtitle is a partly transparent white. Ernie instead takes both colors from
             * DsColor.
             */
            override val subtitleColor: Color = Color(0xB7FFFFFF)
            override val titleColor: Color = DsColor.sofia.color
        }
    }

    @Immutable
    object TextAlignMode {
        val all by lazy {
            mapOf(
                "left" to Left,
                "center" to Center,
            )
        }

        /**
         * Gravity is a plain string, not an enum, so the consumer must match these exact values.
         * The base default is an empty string, and Left uses "start" rather than "left".
         */
        @Immutable
        open class BaseTextAlignMode {
            open val subtitleTextGravityX: String get() = ""
            open val titleTextGravityX: String get() = ""
        }

        @Immutable
        object Center : BaseTextAlignMode() {
            override val subtitleTextGravityX: String = "center"
            override val titleTextGravityX: String = "center"
        }

        @Immutable
        object Left : BaseTextAlignMode() {
            override val subtitleTextGravityX: String = "start"
            override val titleTextGravityX: String = "start"
        }
    }

    @Immutable
    object TextTruncateMode {
        val all by lazy {
            mapOf(
                "unlimited" to Unlimited,
                "t1s1" to T1s1,
                "t2s1" to T2s1,
                "tus2" to Tus2,
            )
        }

        /**
         * Both caps default to 0. The entry keyed "unlimited" uses 0 for both lines, so consumers
         * must treat 0 as a special value, not as a limit of zero lines.
         */
        @Immutable
        open class BaseTextTruncateMode {
            open val subtitleLineCountMax: Int get() = 0
            open val titleLineCountMax: Int get() = 0
        }

        @Immutable
        object T1s1 : BaseTextTruncateMode() {
            override val subtitleLineCountMax: Int = 1
            override val titleLineCountMax: Int = 1
        }

        /**
         * T2s1 allows the title two lines but the subtitle only one.
         */
        @Immutable
        object T2s1 : BaseTextTruncateMode() {
            override val subtitleLineCountMax: Int = 1
            override val titleLineCountMax: Int = 2
        }

        /**
         * Tus2 caps only the subtitle, at 2 lines. Its title keeps the 0 that Unlimited uses.
         */
        @Immutable
        object Tus2 : BaseTextTruncateMode() {
            override val subtitleLineCountMax: Int = 2
            override val titleLineCountMax: Int get() = 0
        }

        @Immutable
        object Unlimited : BaseTextTruncateMode() {
            override val subtitleLineCountMax: Int get() = 0
            override val titleLineCountMax: Int get() = 0
        }
    }
}
