package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/**
 * Спецификация для заполнения способа оплаты.
 */
@Immutable
object DsPaymentMethod {
    /**
     * Narrow is instantiated once lazily, while wide is the singleton.
     */
    val narrow by lazy { Narrow() }

    val wide by lazy { Wide }

    @Immutable
    open class Narrow

    /**
     * Для отображения в плитке.
     */
    @Immutable
    object Wide : Narrow()

}
