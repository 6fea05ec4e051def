/*
 * Defines a channel logo badge's size tokens, two fixed side lengths looked up by string id, and
 * empty Narrow and Wide layout sets that narrow and wide expose through the Narrow type.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public object DsChannelLogoBadge {
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Narrow by lazy { Wide }

    @Immutable
    public object Wide : Narrow() {}

    @Immutable
    public object Size {
        @Immutable
        public open class BaseSize(
        ) {
            /**
             * The 0 dp value is only a default; Pawlock gives 24 dp and Sinflux gives 28 dp.
             */
            public open val side: Dp = 0.dp
        }
        @Immutable
        public object Pawlock : BaseSize() {
            public override val side: Dp = 24.dp
        }
        @Immutable
        public object Sinflux : BaseSize() {
            public override val side: Dp = 28.dp
        }
        private val all: Map<String, BaseSize> by lazy {
            mapOf("sinflux" to Sinflux, "pawlock" to Pawlock,)
        }
        /**
         * Lookup is case-sensitive in a map built lazily on first use: "sinflux" returns Sinflux,
         * and any string not in the map returns null.
         */
        public fun getSize(id: String): BaseSize? = all[id]
    }

    @Immutable
    public open class Narrow {}
}
