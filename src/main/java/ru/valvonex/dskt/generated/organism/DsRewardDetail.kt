/*
 * Holds the reward detail component's size tokens, along with empty narrow and wide layout types,
 * as immutable singletons. Size.all lazily maps a string key to one of three size objects, each of
 * which supplies input, stub and cluster typography.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsRewardDetail {
    @Immutable
    open class Narrow {
    }

    @Immutable
    object Size {
        /**
         * A key that is not listed gives null from get, and iteration follows the order written
         * here.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "liberty" to Liberty,
                "jewel" to Jewel,
                "cushion" to Cushion,
            )
        }

        @Immutable
        open class BaseSize {
        }

        @Immutable
        object Cushion : BaseSize() {
            /**
             * These fields are not on BaseSize, so a value from all must be cast to its object
             * first; all three sizes use the same typo for every field.
             */
            val input: DsTypo = DsTypo.amete

            val stub: DsTypo = DsTypo.amete

            val cluster: DsTypo = DsTypo.amete
        }

        @Immutable
        object Jewel : BaseSize() {
            val input: DsTypo = DsTypo.amete

            val stub: DsTypo = DsTypo.amete

            val cluster: DsTypo = DsTypo.amete
        }

        @Immutable
        object Liberty : BaseSize() {
            val input: DsTypo = DsTypo.amete

            val stub: DsTypo = DsTypo.amete

            val cluster: DsTypo = DsTypo.amete
        }
    }

    @Immutable
    object Wide : Narrow() {
    }

    /**
     * Created on first read and reused afterwards.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Wide by lazy { Wide }
}
