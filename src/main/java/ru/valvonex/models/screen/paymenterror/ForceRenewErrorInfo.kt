/*
 * Extends payment error info with a subscription title, the account that was tried and a purchase
 * id. The constructor passes the code, message and account id up to the parent, whose init block
 * derives the type from the code.
 */
package ru.valvonex.models.screen.paymenterror

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ForceRenewErrorInfo(
    code: Int = -1,
    message: String? = null,
    psAccountId: Long? = null,
    subscriptionTitle: String? = null,
    triedPsAccount: PaymentSystemAccount? = null,
    purchaseId: Long? = null,
) : PaymentErrorInfo(
    errorCode = code,
    errorMessage = message,
    errorPsAccountId = psAccountId,
) {
    @Value
    var subscriptionTitle: String? = subscriptionTitle

    @Value
    var triedPsAccount: PaymentSystemAccount? = triedPsAccount

    @Value
    var purchaseId: Long? = purchaseId

    /**
     * Copies only the code, message and psAccountId, using -1 when the source is null. The type is
     * derived again from the code rather than copied, and the three extra fields stay null.
     */
    constructor(errorInfo: PaymentErrorInfo?) : this (
        code = errorInfo?.code ?: -1,
        message = errorInfo?.message,
        psAccountId = errorInfo?.psAccountId
    )
}
