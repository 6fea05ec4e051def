/*
 * Groups the fixed design tokens for a bulb element into size sets, style sets and a narrow/wide
 * variant pair. Sizes and styles each follow the same pattern: an open base class holds neutral
 * defaults, singleton objects override every value, and a lazily built map indexes those
 * singletons by lowercase name for lookup from strings. All values are constants, so nothing here
 * changes after initialization.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object DsBulb {

    // region -- Sizes ----------------------------------------------------------------------------------------------------------

    @Immutable
    public object Size {

        /**
         * Defaults are all zero, so a subclass that forgets an override would render as an
         * invisible, unrounded box.
         */
        @Immutable
        public open class BaseSize {
            public open val width: Dp = 0.dp
            public open val height: Dp = 0.dp
            public open val rounding: Dp = 0.dp
        }

        /**
         * Content size: 10*10.
         */
        @Immutable
        public object Mukos: BaseSize() {
            public override val width: Dp = 10.dp
            public override val height: Dp = 10.dp
            /**
             * Rounding is half the side, so the 10dp square gets a 5dp corner radius and is drawn
             * as a full circle.
             */
            public override val rounding: Dp = 5.dp
        }

        /**
         * Content size: 8*8.
         */
        @Immutable
        public object Niblin: BaseSize() {
            public override val width: Dp = 8.dp
            public override val height: Dp = 8.dp
            /**
             * Same circle rule as Mukos: 8dp sides with a 4dp radius.
             */
            public override val rounding: Dp = 4.dp
        }


        /**
         * The map is built once, on first access. Map.get returns null for a name that is not
         * listed, so callers must handle unknown keys.
         */
        public val all: Map<String, BaseSize> by lazy {
            mapOf(
                "mukos" to Mukos,
                "niblin" to Niblin,
            )
        }

    }

    // endregion ----------------------------------------------------------------------------------------------------------

    // region -- Styles ----------------------------------------------------------------------------------------------------------

    @Immutable
    public object Style {

        /**
         * With the defaults (transparent fill and NO_SHADOW), the base style draws nothing.
         */
        @Immutable
        public open class BaseStyle {
            public open val fillColor: Color = Color.Transparent
            public open val shadowWhenEnabled: DsShadow = DsShadow.NO_SHADOW
        }

        @Immutable
        public object Dwafa: BaseStyle() {
            public override val fillColor: Color = DsColor.madrid.color
            /**
             * The anonymous DsShadow is created once, when the Dwafa object initializes, and is
             * then shared. It uses an 8dp blur shifted 2dp downward.
             */
            public override val shadowWhenEnabled: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 8.dp
                // Compose reads this long as ARGB, so the leading byte sets the shadow's alpha.
                override val color: Color = Color(0xCCF30745)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 2.dp
            }
        }

        @Immutable
        public object Lusik: BaseStyle() {
            public override val fillColor: Color = DsColor.sofia.color
            public override val shadowWhenEnabled: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 8.dp
                override val color: Color = Color(0xCCFFFFFF)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 2.dp
            }
        }

        @Immutable
        public object Naba: BaseStyle() {
            public override val fillColor: Color = DsColor.beirut.color
            public override val shadowWhenEnabled: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 8.dp
                // The shadow reuses the fill token, so the glow follows any change to beirut.
                override val color: Color = DsColor.beirut.color
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 2.dp
            }
        }


        public val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "dwafa" to Dwafa,
                "lusik" to Lusik,
                "naba" to Naba,
            )
        }

    }

    // endregion ----------------------------------------------------------------------------------------------------------

    @Immutable
    public open class Narrow

    // region -- WideVariants ----------------------------------------------------------------------------------------------------------
    @Immutable
    public object Wide : Narrow()
    // endregion ----------------------------------------------------------------------------------------------------------

    public val narrow: Narrow by lazy {
        /**
         * Narrow has no members and acts as a variant marker. The lazy delegate creates this
         * single instance on first read and caches it.
         */
        Narrow()
    }

    /**
     * Wide subclasses Narrow, so any parameter typed as Narrow accepts either variant.
     */
    public val wide: Wide by lazy {
        Wide
    }

}
