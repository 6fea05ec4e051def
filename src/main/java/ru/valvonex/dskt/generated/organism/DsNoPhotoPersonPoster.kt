/*
 * Supplies fixed visual parameters for a person poster drawn without a photo: named styles set
 * icon color and rounding, named sizings set icon size and glyph, and Narrow/Wide sets hold
 * background, icon and amount-badge placement. Variants are singletons gathered into lazily built
 * string-keyed maps for lookup by name. Width choices go through byWidth, which for Heishe and for
 * the top-level sets switches at 600dp.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsNoPhotoPersonPoster {
    @Immutable
    public object Style {
        @Immutable
        public open class BaseStyle {
            public open val iconColorKey: SoleaColors = SoleaColors.bypass
            public open val rounding: Dp = 0.0.dp
            public open val isFullyRounded: Boolean = false
        }

        @Immutable
        public object Mavod : BaseStyle() {
            override val iconColorKey: SoleaColors = SoleaColors.red
            override val rounding: Dp = 0.0.dp
            override val isFullyRounded: Boolean = true
        }

        /**
         * Built on first access; an unknown key yields null from the map rather than a default
         * style.
         */
        public val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "mavod" to Mavod
            )
        }
    }
    @Immutable
    public object Sizing {
        @Immutable
        public open class BaseSizing {
            public open val iconSize: Dp = 0.0.dp
            public open val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            /**
             * Width-independent sizings such as Anbei return themselves, so callers can call
             * byWidth on any entry without checking its kind.
             */
            public open fun byWidth(width: Dp): BaseSizing = this
        }

        @Immutable
        public object Anbei : BaseSizing() {
            override val iconSize: Dp = 56.0.dp
            override val icon: SoleaTypedItem = SoleaTypedItem.person_56
        }

        /**
         * Heishe itself keeps the base 0dp size and NOTHING icon; its real values live in Narrow
         * and Wide, which inherit this byWidth and so can switch to each other.
         */
        @Immutable
        public open class Heishe : BaseSizing() {
            // Narrow variant below the 600dp breakpoint, wide otherwise
            override fun byWidth(width: Dp): BaseSizing = when {
                // The comparison is strict: 599.5dp gives Narrow (32dp icon), and exactly 600dp
                // gives Wide (40dp icon).
                width < 600.0.dp -> Narrow
                else -> Wide
            }

            @Immutable
            public object Narrow : Heishe() {
                override val iconSize: Dp = 32.0.dp
                override val icon: SoleaTypedItem = SoleaTypedItem.person_32
            }

            @Immutable
            public object Wide : Heishe() {
                override val iconSize: Dp = 40.0.dp
                override val icon: SoleaTypedItem = SoleaTypedItem.person_40
            }

            public companion object {
            }
        }

        /**
         * Heishe is registered by its Narrow object, so a lookup yields the 32dp sizing until
         * byWidth is applied with 600dp or more.
         */
        public val all: Map<String, BaseSizing> by lazy {
            mapOf(
                "anbei" to Anbei,
                "heishe" to Heishe.Narrow
            )
        }
    }
    @Immutable
    @Suppress("USELESS_CAST")
    public open class Narrow {
        public open val aspectRatio: Float = 1.0f
        public open val bgFillColor: Color = DsColor.varna.color
        public open val amountBadgeGravityX: String = "start"
        public open val amountBadgeGravityY: String = "end"
        public open val amountBadgeOffsetX: Dp = 4.0.dp
        public open val amountBadgeOffsetY: Dp = 0.0.dp
        public open val amountBadgeSize: DsAmountBadge.Size.Milta = DsAmountBadge.Size.Milta
        public open val iconGravityX: String = "center"
        public open val iconGravityY: String = "center"
    }
    @Immutable
    @Suppress("USELESS_CAST")
    public object Wide: Narrow() {
        override val aspectRatio: Float = 1.0f
        override val bgFillColor: Color = DsColor.varna.color
        override val amountBadgeGravityX: String = "start"
        override val amountBadgeGravityY: String = "end"
        override val amountBadgeOffsetX: Dp = 4.0.dp
        override val amountBadgeOffsetY: Dp = 0.0.dp
        override val amountBadgeSize: DsAmountBadge.Size.Milta = DsAmountBadge.Size.Milta
        override val iconGravityX: String = "center"
        override val iconGravityY: String = "center"
    }
    /**
     * One Narrow instance is created on first use and shared by every byWidth call below 600.
     */
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }

    /** The set for a screen width given as a number of dp: wide from 600dp on. */
    public fun byWidth(width: Float): Narrow = if (width < 600f) narrow else wide
}
