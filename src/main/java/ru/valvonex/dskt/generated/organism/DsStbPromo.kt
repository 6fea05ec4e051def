/*
 * Provides a member-less narrow/wide token pair for the TV promo block, with Wide a Narrow
 * subclass exposed lazily.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/**
 * Адаптивные токены ТВ-промо-блока.
 */
@Immutable
object DsStbPromo {

    // ===== Адаптивные токены ([narrow]/[wide]) =====

    @Immutable
    open class Narrow

    val narrow by lazy { Narrow() }

    @Immutable
    object Wide : Narrow()

    val wide by lazy { Wide }
}
