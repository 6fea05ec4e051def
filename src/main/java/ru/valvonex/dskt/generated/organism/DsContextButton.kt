package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Context Button.
 */
@Immutable
public object DsContextButton {
    /**
     * Every read of narrow returns the same Narrow instance, built on first use.
     */
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Wide by lazy { Wide }

    @Immutable
    public object Style {
        // Styles by their name
        public val all: kotlin.collections.Map<String, BaseStyle> by lazy {
            // A name missing from this map gives null from get, so callers must handle an unknown
            // style.
            mapOf(
                "aran" to Aran,
                "kabini" to Kabini,
            )
        }

		@Immutable
        public open class BaseStyle {
            /**
             * Styles that don't override this keep the bypass color key.
             */
            public open val iconColorKey: SoleaColors = SoleaColors.bypass

        }

		@Immutable
        public object Aran : BaseStyle() {
            public override val iconColorKey: SoleaColors = SoleaColors.white

        }

		@Immutable
        public object Kabini : BaseStyle() {
            public override val iconColorKey: SoleaColors = SoleaColors.dublin

        }
    }

    @Immutable
    public open class Narrow {
        public open val icon: SoleaTypedItem.contextActions_4x16 = SoleaTypedItem.contextActions_4x16

        public open val iconWidth: Dp = Dp(4.0f)

        public open val iconHeight: Dp = Dp(16.0f)

        /**
         * The 4x16 dp icon sits at the horizontal end and the top.
         */
        public open val iconGravityX: String = "end"

        public open val iconGravityY: String = "start"

    }

    @Immutable
    public object Wide : Narrow() {
        public override val icon: SoleaTypedItem.contextActions_4x16 = SoleaTypedItem.contextActions_4x16

        public override val iconWidth: Dp = Dp(4.0f)

        public override val iconHeight: Dp = Dp(16.0f)

        public override val iconGravityX: String = "end"

        public override val iconGravityY: String = "start"

    }
}
