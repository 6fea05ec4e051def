/*
 * Screen data for changing a payment method. It holds the payment account id, purchase id and
 * subscription id, a forced-renewal error, the new-method choice, a bind flag, a payment key and a
 * navigation context that defaults to FROM_SOMEWHERE.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.processor.Value

class ChangePaymentMethodInitData : ScreenInitData() {

    @Value
    var currentPsAccountId: Long? = null

    @Value
    var subscriptionPurchaseId: Long = 0

    @Value
    var forceRenewErrorInfo: PaymentErrorInfo? = null

    @Value
    var isNewPsMethodSelected: Boolean? = null

    @Value
    var isBind = false

    @Value
    var psKey: PsKey? = null

    @Value
    var navigationContext = NavigationContext.FROM_SOMEWHERE

    @Value
    var subscriptionId: Int = -1
}
