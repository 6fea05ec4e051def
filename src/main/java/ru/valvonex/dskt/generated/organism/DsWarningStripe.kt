/*
 * Holds fixed styling for a warning stripe. The Narrow or Wide variant gives the text typography,
 * and a Style, chosen by lowercase key through all, gives the background colour.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsWarningStripe {

    @Immutable
    public open class Narrow {
        public open val textData: DsTypo = DsTypo.amete

    }

    @Immutable
    public object Wide : Narrow() {
        public override val textData: DsTypo = DsTypo.amete

    }

    /**
     * narrow builds one Narrow on first use, and wide returns the Wide singleton typed as Narrow.
     */
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Narrow by lazy { Wide }

    @Immutable
    public object Style {
        @Immutable
        public open class BaseStyle {
            /**
             * Black is seen only through a BaseStyle that is not one of the named styles below,
             * since each of those overrides it.
             */
            public open val background: Color = Color.Black

        }

        @Immutable
        public object Kulan : BaseStyle() {
            public override val background: Color = DsColor.victoria.color

        }

        @Immutable
        public object Sacad : BaseStyle() {
            public override val background: Color = DsColor.beirut.color

        }

        @Immutable
        public object Xoosh : BaseStyle() {
            public override val background: Color = DsColor.hanoi.color

        }

        /**
         * Lookup is exact and lowercase, and an unknown key yields null rather than the BaseStyle
         * default.
         */
        public val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "xoosh" to Xoosh,
                "kulan" to Kulan,
                "sacad" to Sacad
            )
        }
    }
}
