/*
 * Holds a user balance as nullable fields, each marked with @Value; @JvmField exposes each one as
 * a plain public field rather than through a getter and setter.
 */
package ru.valvonex.models.kotlinmodels.profit

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetUserBalanceResponse : BaseValue() {
    @JvmField
    @Value
    var b2b: String? = null

    @JvmField
    @Value
    var b2c: String? = null

    @JvmField
    @Value
    var bonus: String? = null

    @JvmField
    @Value
    var cookies: String? = null

    @JvmField
    @Value
    var currency: String? = null

    @JvmField
    @Value
    var currency_symbol: String? = null

    @JvmField
    @Value
    var discount: String? = null

    /**
     * The id is the only numeric field here, and every other field is a nullable String.
     */
    @JvmField
    @Value
    var id: Long? = null

    @JvmField
    @Value
    var total: String? = null
}
