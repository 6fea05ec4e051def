/*
 * Defines tab-strip design tokens as singletons: each Variation sets the layout (gutter size and
 * whether a gutter is used, orientation, item gap) and names the DsTabsItem variation for its
 * items. Each Style sets the gutter color and the DsTabsItem style for items. The `all` maps let a
 * variation and a style be chosen separately by lowercase key, and Wide is a subtype of Narrow.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsTabs {

    @Immutable
    object Variation {

        @Immutable
        open class BaseVariation {
            open val gutterSize = 0.dp
            open val hasGutter: Boolean = false
            open val isVertical: Boolean = false
            /**
             * For a plain BaseVariation, itemGap takes gutterSize, so both are 0.dp; every named
             * variation below overrides itemGap itself.
             */
            open val itemGap: Dp = gutterSize
            /**
             * Null only on the base class, so code reading it through BaseVariation must handle
             * null; every named variation sets one.
             */
            open val itemVariationData: DsTabsItem.Variation.BaseVariation? = null
        }

        @Immutable
        object Ziltod : BaseVariation() {
            override val gutterSize = 1.dp
            override val hasGutter: Boolean = true
            override val itemGap: Dp = 20.dp
            override val itemVariationData = DsTabsItem.Variation.Atim
        }

        @Immutable
        object Tekti : BaseVariation() {
            override val gutterSize = 1.dp
            override val hasGutter: Boolean = true
            override val itemGap: Dp = 24.dp
            override val itemVariationData = DsTabsItem.Variation.Zomer
        }

        @Immutable
        object Eshta : BaseVariation() {
            override val gutterSize = 1.dp
            /**
             * The only vertical variation; its 0.dp itemGap leaves no space between items, and
             * hasGutter stays false.
             */
            override val isVertical: Boolean = true
            override val itemGap: Dp = 0.dp
            override val itemVariationData = DsTabsItem.Variation.Sede
        }

        @Immutable
        object Tordi : BaseVariation() {
            /**
             * Same values as Ziltod except that hasGutter stays false, though gutterSize is still
             * 1.dp.
             */
            override val gutterSize = 1.dp
            override val itemGap: Dp = 20.dp
            override val itemVariationData = DsTabsItem.Variation.Atim
        }

        @Immutable
        object Akrix : BaseVariation() {
            override val gutterSize = 1.dp
            override val itemGap: Dp = 24.dp
            override val itemVariationData = DsTabsItem.Variation.Zomer
        }

        @Immutable
        object Elgia : BaseVariation() {
            override val gutterSize = 1.dp
            override val itemGap: Dp = 16.dp
            override val itemVariationData = DsTabsItem.Variation.Haley
        }

        @Immutable
        object Girshi : BaseVariation() {
            override val gutterSize = 1.dp
            override val itemGap: Dp = 16.dp
            override val itemVariationData = DsTabsItem.Variation.Elas
        }

        /**
         * Built on first access and then cached; an unknown key gives null from get.
         */
        val all by lazy { mapOf("ziltod" to Ziltod, "tekti" to Tekti, "eshta" to Eshta, "tordi" to Tordi, "akrix" to Akrix, "elgia" to Elgia, "girshi" to Girshi) }
    }

    @Immutable
    open class Narrow

    @Immutable
    object Wide : Narrow()

    /**
     * Creates one Narrow on first access and returns that same instance afterwards.
     */
    val narrow by lazy { Narrow() }

    val wide by lazy { Wide }


    @Immutable
    object Style {

        @Immutable
        open class BaseStyle {
            open val gutterColor = Color.Transparent
            open val itemStyleData: DsTabsItem.Style.BaseStyle? = null
        }

        @Immutable
        object Fir : BaseStyle() {
            override val gutterColor = Color(0x28FFFFFF)
            override val itemStyleData = DsTabsItem.Style.Sodo
            /**
             * These stripe colors exist only on Fir, so they can be read through the Fir type but
             * not through BaseStyle.
             */
            val selectedDefaultItemStripeColor = DsColor.madrid.color
            val selectedFocusedItemStripeColor = DsColor.madrid.color
        }

        @Immutable
        object Idriz : BaseStyle() {
            override val gutterColor = Color(0x28FFFFFF)
            override val itemStyleData = DsTabsItem.Style.Roken
        }

        val all by lazy { mapOf("fir" to Fir, "idriz" to Idriz) }
    }
}
