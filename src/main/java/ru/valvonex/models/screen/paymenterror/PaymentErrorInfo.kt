/*
 * Carries a payment error's code, message and account id, along with a type that is derived from
 * the code during construction.
 */
package ru.valvonex.models.screen.paymenterror

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
open class PaymentErrorInfo(
    errorCode: Int,
    errorMessage: String? = null,
    errorPsAccountId: Long? = null,
) : BaseValue() {

    @Value
    var code: Int = errorCode

    /**
     * Starts as SOMETHING_WENT_WRONG, and the init block below may replace it.
     */
    @Value
    var type: Type = Type.SOMETHING_WENT_WRONG

    @Value
    var message: String? = errorMessage

    @Value
    var psAccountId: Long? = errorPsAccountId

    /**
     * Branches are tested in order, so 1241 becomes AMOUNT_EXCEED before the 1200..1299 range is
     * checked. For example, 1050 gives FATAL_ERROR, 2150 gives DEFAULT_ERROR, and 1500 keeps the
     * default.
     */
    init {
        when {
            code in 1000..1099 -> type = Type.FATAL_ERROR
            code == 1241 -> type = Type.AMOUNT_EXCEED
            code in 1200..1299 || code in 2100..2199 -> type = Type.DEFAULT_ERROR
        }
    }

    constructor() : this(-1)

    /**
     * The init block first runs with code -1, which leaves the default type in place; the given
     * type then overwrites it.
     */
    constructor(type: Type) : this() {
        this.type = type
    }

    enum class Type {
        ALREADY_BOUGHT,
        AMOUNT_EXCEED,
        DEFAULT_ERROR,
        FATAL_ERROR,
        NOTHING_TO_BUY,
        SOMETHING_WENT_WRONG,
        SESSION_EXPIRED,
    }
}
