/*
 * Describes a completed payment for the result screen: its type and subtype, where the flow came
 * from, and optional credit, content, subscription and custom UI details. Every argument has a
 * default, so the type and subtype start as UNDEFINED and duration starts as -1.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.paymentresult.PaymentResultContentData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType
import ru.valvonex.processor.Value

class PaymentSuccessResultInitData(
        @Value
        var type: SuccessResultType = SuccessResultType.UNDEFINED,
        @Value
        var subtype: SuccessResultSubtype = SuccessResultSubtype.UNDEFINED,
        @Value
        var navigationContext: NavigationContext = NavigationContext.FROM_SOMEWHERE,
        @Value
        var creditId: Long? = null,
        @Value
        var duration: Int = -1,
        @Value
        var subscriptionData: PaymentSuccessResultSubscriptionData? = null,
        @Value
        var contentData: PaymentResultContentData? = null,
        @Value
        var customUiId: String? = null
): ScreenInitData() {
    /**
     * Sets the inherited hideNavigation flag to true after construction, for every instance.
     */
    init {
        hideNavigation = true
    }
}
