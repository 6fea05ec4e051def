/*
 * Holds the offer tile's design tokens as fixed values: colours and typography taken from DsColor
 * and DsTypo, one Dp size, and two literal colours. Narrow declares every field, and Wide inherits
 * them unchanged. Grade and PriceSizing group variant objects, and each exposes a string-keyed map
 * that is built lazily the first time it is read. The narrow and wide properties give callers one
 * cached instance of each.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsOfferTile {
    /**
     * Every field is a non-open val with a fixed initializer, so every instance and subclass
     * carries the same values; many colours alias the same DsColor entry, most often axum, sofia
     * or madrid.
     */
    @Immutable
    public open class Narrow {
        public val eilbyt: Color = DsColor.berbera.color
        public val drenacht: Color = DsColor.axum.color
        public val hula: Color = DsColor.varna.color
        public val dinn: Color = DsColor.axum.color
        public val kemal: Color = DsColor.axum.color
        public val relmJere: Color = DsColor.axum.color
        public val elagar: Color = DsColor.axum.color
        public val axumColor: Color = DsColor.axum.color
        public val oster: Color = DsColor.madrid.color
        public val gouca: Color = DsColor.sofia.color
        public val navla: Color = DsColor.varna.color
        public val eralati: Color = DsColor.axum.color
        public val relmMila: Color = DsColor.axum.color
        public val crobrel: Color = DsColor.sofia.color
        public val maitark: Color = DsColor.axum.color
        public val skahony: Color = DsColor.axum.color
        public val dosk: Dp = 140.dp
        public val crasjeri: DsTypo = DsTypo.amete
        public val major: Color = DsColor.madrid.color
        public val ziweia: Color = DsColor.sofia.color
        /**
         * This is one of two colours given as an opaque ARGB literal instead of a DsColor
         * reference.
         */
        public val acturus: Color = Color(0xFF231F34)
        public val kotral: Color = DsColor.axum.color
        public val charoan: Color = DsColor.axum.color
        public val labs: Color = DsColor.sofia.color
        public val rustekal: Color = DsColor.axum.color
        public val cortal: Color = DsColor.axum.color
        public val shaka: Color = DsColor.madrid.color
        public val fat: Color = DsColor.sofia.color
        public val exbal: Color = Color(0xFF191524)
        public val salmo: Color = DsColor.axum.color
        public val betelgeuze: Color = DsColor.axum.color
        public val gaxil: Color = DsColor.sofia.color
        public val chadmas: Color = DsColor.axum.color
        public val logdar: Color = DsColor.axum.color
        public val zaion: DsTypo = DsTypo.amete
        public val rheis: DsTypo = DsTypo.amete
    }

    /**
     * Wide adds nothing to Narrow, and Narrow's fields cannot be overridden, so Wide reads exactly
     * the same tokens: for example, dosk is 140.dp in both.
     */
    @Immutable
    public object Wide : Narrow()

    @Immutable
    public object Grade {
        /**
         * BaseGrade has no members, so the six grades below can only be told apart by identity,
         * for example in a when on the object or through a lookup in all.
         */
        @Immutable
        public open class BaseGrade

        @Immutable
        public object Ephemera : BaseGrade()

        @Immutable
        public object Kakabel : BaseGrade()

        @Immutable
        public object Mihael : BaseGrade()

        @Immutable
        public object Eremiel : BaseGrade()

        @Immutable
        public object Samuel : BaseGrade()

        @Immutable
        public object Raziel : BaseGrade()

        // Grades looked up by their token name
        public val all: Map<String, BaseGrade> by lazy { mapOf("ephemera" to Ephemera, "kakabel" to Kakabel,
            "mihael" to Mihael, "eremiel" to Eremiel, "samuel" to Samuel, "raziel" to Raziel,
            ) }
    }

    @Immutable
    public object PriceSizing {
        /**
         * The defaults are null typography and zero spacing; each variant below overrides all
         * three, narrowing the type from DsTypo? to DsTypo.
         */
        @Immutable
        public open class BasePriceSizing {
            public open val chylph: DsTypo? = null
            public open val sharnok: DsTypo? = null
            public open val barei: Dp = 0.dp
        }

        @Immutable
        public open class Veld : BasePriceSizing() {
            /**
             * This empty companion is what PriceSizing.all stores under "veld", so that lookup
             * returns the companion, typed Any, rather than the Narrow or Wide variant.
             */
            public companion object

            @Immutable
            public object Narrow : Veld() {
                override val chylph: DsTypo = DsTypo.amete
                override val sharnok: DsTypo = DsTypo.amete
                /**
                 * Veld spacing depends on width, 10.dp for narrow against 8.dp for wide, while Bon
                 * uses 6.dp for both.
                 */
                override val barei: Dp = 10.dp
            }

            @Immutable
            public object Wide : Veld() {
                override val chylph: DsTypo = DsTypo.amete
                override val sharnok: DsTypo = DsTypo.amete
                override val barei: Dp = 8.dp
            }
        }

        @Immutable
        public open class Bon : BasePriceSizing() {
            public companion object

            @Immutable
            public object Narrow : Bon() {
                override val chylph: DsTypo = DsTypo.amete
                override val sharnok: DsTypo = DsTypo.amete
                override val barei: Dp = 6.dp
            }

            @Immutable
            public object Wide : Bon() {
                override val chylph: DsTypo = DsTypo.amete
                override val sharnok: DsTypo = DsTypo.amete
                override val barei: Dp = 6.dp
            }
        }

        // Price sizings looked up by their token name
        public val all: Map<String, Any> by lazy { mapOf("bon" to Bon.Companion, "veld" to Veld.Companion) }
    }

    /**
     * The instance is built on first access and then cached, so every read of narrow returns the
     * same object even though Narrow is a class.
     */
    public val narrow: Narrow by lazy { Narrow() }

    /**
     * This returns the Wide singleton once it is first accessed.
     */
    public val wide: Wide by lazy { Wide }
}
