/*
 * Describes a failed payment for the result screen: the kind of error, the error info, where the
 * flow came from, and optional payment system, content and subscription details. Every argument
 * has a default, so the no-argument form gives an UNDEFINED type and a SOMETHING_WENT_WRONG error.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.PaymentResultContentData
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData
import ru.valvonex.processor.Value

class PaymentErrorResultInitData(
        @Value
        var type: ErrorResultType = ErrorResultType.UNDEFINED,
        @Value
        var errorInfo: PaymentErrorInfo = PaymentErrorInfo(PaymentErrorInfo.Type.SOMETHING_WENT_WRONG),
        @Value
        var navigationContext: NavigationContext = NavigationContext.FROM_SOMEWHERE,
        @Value
        var duration: Int = -1,
        @Value
        var psKey: PsKey? = null,
        @Value
        var psAccountId: Long? = null,
        @Value
        var contentData: PaymentResultContentData? = null,
        @Value
        var subscriptionData: PaymentErrorResultSubscriptionData? = null
): ScreenInitData() {
    /**
     * This runs after the constructor properties are set and turns on the inherited hideNavigation
     * flag for every instance, whatever arguments were passed.
     */
    init {
        hideNavigation = true
    }
}
