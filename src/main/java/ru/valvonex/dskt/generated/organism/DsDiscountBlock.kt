/*
 * Describes a discount promo block through narrow and wide layout variants, each reached through a
 * lazily initialized property. Wide is a singleton extending Narrow, so building it runs Narrow's
 * initializer and then its own.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Промо-блок со скидкой: варианты для узкой и широкой раскладки.
 */
@Immutable
object DsDiscountBlock {

    val narrow: Narrow by lazy { Narrow() }

    val wide: Wide by lazy { Wide }

    /**
     * Узкая раскладка.
     */
    @Immutable open class Narrow {
        /**
         * Values are discarded; evaluating them only forces the referenced DsColor and DsTypo
         * members to initialize.
         */
        init {
            DsColor.axum.color
            Dp.Companion
            DsTypo.amete
            DsColor.york.color
            DsColor.sofia.color
            DsTypo.amete
        }
    }

    /**
     * Широкая раскладка.
     */
    @Immutable object Wide: Narrow() {
        init {
            DsColor.axum.color
            Dp.Companion
            DsTypo.amete
            DsColor.york.color
            DsColor.sofia.color
            DsTypo.amete
        }
    }
}
