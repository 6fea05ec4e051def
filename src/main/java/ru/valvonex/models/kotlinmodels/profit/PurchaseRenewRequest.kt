/*
 * Request that carries only a nullable purchase_id on a BaseValue subclass.
 */
package ru.valvonex.models.kotlinmodels.profit

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PurchaseRenewRequest : BaseValue() {
    @JvmField @Value
    var purchase_id: Long? = null
}
