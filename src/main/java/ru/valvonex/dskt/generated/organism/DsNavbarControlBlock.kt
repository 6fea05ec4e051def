/*
 * Holds fixed layout and appearance settings for a navbar control block as singletons that are
 * read and never written. The block has two size variants, `Narrow` and `Wide`, plus a set of
 * compositions that carry dimensions and header or extra-button data, and a set of styles that
 * carry button opacities and extra-button style. Compositions and styles each extend a base class
 * with neutral defaults and can be looked up by string key through their `all` maps. Some
 * composition values are derived from sibling properties, so the order in which those properties
 * are declared matters.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsNavbarControlBlock {

    /**
     * `Wide` is already a singleton, so this `lazy` only defers the first read of it; `narrow`
     * builds a single `Narrow` on first access, and the default synchronized `lazy` returns that
     * same instance afterwards.
     */
    val wide by lazy { Wide }

    val narrow by lazy { Narrow() }

    @Immutable
    open class Narrow {
        open val headerStyleData: DsHeader.Style.Ernie = DsHeader.Style.Ernie
        open val headerGravityY: String = "center"
        open val headerOffsetX = 0.dp
        open val headerOffsetY = 0.dp
        open val headerTextTruncateModeData: DsHeader.TextTruncateMode.T1s1 = DsHeader.TextTruncateMode.T1s1
        open val personInfoBlockTypeData: DsPersonInfoBlock.Type.Mystery = DsPersonInfoBlock.Type.Mystery
        open val personInfoBlockGravityX: String = "center"
        open val personInfoBlockGravityY: String = "center"
        open val personInfoBlockOffsetX = 0.dp
        open val personInfoBlockOffsetY = 0.dp
        open val backButtonStyleData: DsSimpleControlButton.Style.Mox = DsSimpleControlButton.Style.Mox
        open val backButtonSizeData: DsSimpleControlButton.Size.Acor = DsSimpleControlButton.Size.Acor
        open val backButtonIconData: SoleaTypedItem.arrowLeft_8x20 = SoleaTypedItem.arrowLeft_8x20
        /**
         * These badge and slider settings are plain string keys, and nothing here checks them, so
         * a mistyped key only shows up in whatever code resolves it.
         */
        open val badgeSizeKey: String = "pogok"
        open val badgeStyleKey: String = "dur"
        open val badgeIsShadowEnabled: Boolean = true
        open val badgeGravityX: String = "start"
        open val badgeGravityY: String = "center"
        open val badgeOffsetX = 0.dp
        open val badgeOffsetY = 0.dp
        open val sliderIndicatorVariantKey: String = "squawk"
        open val sliderIndicatorItemModeKey: String = "haven"
        open val sliderIndicatorGravityY: String = "center"
    }

    @Immutable
    object Wide : Narrow() {
        override val headerStyleData: DsHeader.Style.Ernie = DsHeader.Style.Ernie
        override val headerGravityY: String = "center"
        override val headerOffsetX = 0.dp
        override val headerOffsetY = 0.dp
        override val headerTextTruncateModeData: DsHeader.TextTruncateMode.T1s1 = DsHeader.TextTruncateMode.T1s1
        override val personInfoBlockTypeData: DsPersonInfoBlock.Type.Mystery = DsPersonInfoBlock.Type.Mystery
        override val personInfoBlockGravityX: String = "center"
        override val personInfoBlockGravityY: String = "center"
        override val personInfoBlockOffsetX = 0.dp
        override val personInfoBlockOffsetY = 0.dp
        override val backButtonStyleData: DsSimpleControlButton.Style.Mox = DsSimpleControlButton.Style.Mox
        override val backButtonSizeData: DsSimpleControlButton.Size.Acor = DsSimpleControlButton.Size.Acor
        override val backButtonIconData: SoleaTypedItem.arrowLeft_8x20 = SoleaTypedItem.arrowLeft_8x20
        override val badgeSizeKey: String = "pogok"
        override val badgeStyleKey: String = "dur"
        override val badgeIsShadowEnabled: Boolean = true
        override val badgeGravityX: String = "start"
        override val badgeGravityY: String = "center"
        override val badgeOffsetX = 0.dp
        override val badgeOffsetY = 0.dp
        override val sliderIndicatorVariantKey: String = "squawk"
        override val sliderIndicatorItemModeKey: String = "haven"
        override val sliderIndicatorGravityY: String = "center"
    }

    @Immutable
    object Composition {

        @Immutable
        open class BaseComposition {
            open val heightMin = 0.dp
            open val headerGravityX: String = ""
            open val headerOffsetTop = 0.dp
            open val infoBlockOffsetRight = 0.dp
            open val extraButtonOffsetLeft = 0.dp

            open val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = null
            open val headerSizeData: DsHeader.Size.BaseSize? = null
            open val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = null
        }

        /**
         * Maps string keys to composition singletons, and `mapOf` keeps this insertion order when
         * iterating. Looking up a key that isn't listed returns null from `get`, so callers need a
         * fallback.
         */
        val all by lazy {
            mapOf(
                "frostnova" to Frostnova,
                "torpedo" to Torpedo,
                "madblast" to Madblast,
                "skyrush" to Skyrush,
                "eagle" to Eagle,
                "arrow" to Arrow,
                "fly" to Fly,
                "boy" to Boy,
                "jet" to Jet
            )
        }

        @Immutable
        object Frostnova : BaseComposition() {
            override val extraButtonOffsetLeft = 0.dp
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Acor
            override val headerGravityX: String = "center"
            /**
             * Chained values such as this one are read during object construction in declaration
             * order. They are only correct because the referenced property
             * (`extraButtonOffsetLeft`) is declared above; a reference to one declared further
             * down would read its backing field before it is assigned.
             */
            override val headerOffsetTop = extraButtonOffsetLeft
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Center
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Winug
            override val heightMin = headerOffsetTop
            /**
             * Traced for Frostnova: `extraButtonOffsetLeft` 0.dp → `headerOffsetTop` 0.dp →
             * `heightMin` 0.dp, while the right offset of the info block is set directly to 32.dp.
             * Torpedo repeats these values exactly.
             */
            override val infoBlockOffsetRight = 32.dp
        }

        @Immutable
        object Torpedo : BaseComposition() {
            override val extraButtonOffsetLeft = 0.dp
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Acor
            override val headerGravityX: String = "center"
            override val headerOffsetTop = extraButtonOffsetLeft
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Center
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Winug
            override val heightMin = headerOffsetTop
            override val infoBlockOffsetRight = 32.dp
        }

        @Immutable
        object Madblast : BaseComposition() {
            override val extraButtonOffsetLeft = 0.dp
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Acor
            override val headerGravityX: String = "center"
            override val headerOffsetTop = extraButtonOffsetLeft
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Center
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Winug
            override val heightMin = headerOffsetTop
            /**
             * Madblast continues the chain one step further: 0.dp → `headerOffsetTop` →
             * `heightMin` → `infoBlockOffsetRight`, so all four end up at 0.dp. Changing
             * `extraButtonOffsetLeft` would move all four together.
             */
            override val infoBlockOffsetRight = heightMin
        }

        @Immutable
        object Skyrush : BaseComposition() {
            override val extraButtonOffsetLeft = 0.dp
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Floret
            override val headerGravityX: String = "center"
            override val headerOffsetTop = extraButtonOffsetLeft
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Center
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Winug
            /**
             * Skyrush breaks the chain by setting `heightMin` to 48.dp and `infoBlockOffsetRight`
             * to 12.dp directly, so only `headerOffsetTop` still follows `extraButtonOffsetLeft`.
             */
            override val heightMin = 48.dp
            override val infoBlockOffsetRight = 12.dp
        }

        @Immutable
        object Eagle : BaseComposition() {
            override val extraButtonOffsetLeft = 0.dp
            /**
             * Eagle and Arrow differ from each other only in `headerSizeData` (`Kilug` vs
             * `Igmut`). Both use start gravity with centered text alignment and the chained 0.dp
             * values.
             */
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Floret
            override val headerGravityX: String = "start"
            override val headerOffsetTop = extraButtonOffsetLeft
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Center
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Kilug
            override val heightMin = headerOffsetTop
            override val infoBlockOffsetRight = heightMin
        }

        @Immutable
        object Arrow : BaseComposition() {
            override val extraButtonOffsetLeft = 0.dp
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Floret
            override val headerGravityX: String = "start"
            override val headerOffsetTop = extraButtonOffsetLeft
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Center
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Igmut
            override val heightMin = headerOffsetTop
            override val infoBlockOffsetRight = heightMin
        }

        @Immutable
        object Jet : BaseComposition() {
            override val headerGravityX: String = "start"
            /**
             * Jet, Fly and Boy set the header top offset directly to 10.dp rather than deriving
             * it, and they declare `extraButtonOffsetLeft` last. That is safe only because no
             * property in these objects reads it.
             */
            override val headerOffsetTop = 10.dp
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Left
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Winug
            override val heightMin = 0.dp
            /**
             * `heightMin` is declared one line above, so this reads 0.dp, the already-assigned
             * value.
             */
            override val infoBlockOffsetRight = heightMin
            override val extraButtonOffsetLeft = 12.dp
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Floret
        }

        @Immutable
        object Fly : BaseComposition() {
            override val headerGravityX: String = "start"
            override val headerOffsetTop = 10.dp
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Left
            /**
             * Fly differs from Jet only in `headerSizeData` (`Dabub` instead of `Winug`), and Boy
             * differs only by using `Vlorg` there.
             */
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Dabub
            override val heightMin = 0.dp
            override val infoBlockOffsetRight = heightMin
            override val extraButtonOffsetLeft = 12.dp
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Floret
        }

        @Immutable
        object Boy : BaseComposition() {
            override val headerGravityX: String = "start"
            override val headerOffsetTop = 10.dp
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? = DsHeader.TextAlignMode.Left
            override val headerSizeData: DsHeader.Size.BaseSize? = DsHeader.Size.Vlorg
            override val heightMin = 0.dp
            override val infoBlockOffsetRight = heightMin
            override val extraButtonOffsetLeft = 12.dp
            override val extraButtonSizeData: DsSimpleControlButton.Size.BaseSize? = DsSimpleControlButton.Size.Floret
        }
    }

    @Immutable
    object Style {
        @Immutable
        open class BaseStyle {
            open val backButtonOpacity = 0f
            open val extraButtonOpacity = 0f
            open val extraButtonStyleData: DsSimpleControlButton.Style.BaseStyle? = null
        }

        /**
         * Keyed lookup for styles, with the same rules as `Composition.all`: iteration follows
         * insertion order, so `bigral` comes first, and unknown keys return null.
         */
        val all by lazy {
            mapOf(
                "bigral" to Bigral,
                "erbbu" to Erbbu,
                "yug" to Yug,
            )
        }

        @Immutable
        object Erbbu : BaseStyle() {
            override val extraButtonOpacity = 1f
            override val backButtonOpacity = 1f
            /**
             * Erbbu, Bigral and Yug all set both opacities to 1f, so the extra-button style
             * (`Flir`, `Mox` or `Gex`) is their only difference.
             */
            override val extraButtonStyleData: DsSimpleControlButton.Style.BaseStyle? = DsSimpleControlButton.Style.Flir
        }

        @Immutable
        object Bigral : BaseStyle() {
            override val extraButtonOpacity = 1f
            override val backButtonOpacity = 1f
            override val extraButtonStyleData: DsSimpleControlButton.Style.BaseStyle? = DsSimpleControlButton.Style.Mox
        }

        @Immutable
        object Yug : BaseStyle() {
            override val extraButtonOpacity = 1f
            override val backButtonOpacity = 1f
            override val extraButtonStyleData: DsSimpleControlButton.Style.BaseStyle? = DsSimpleControlButton.Style.Gex
        }
    }
}
