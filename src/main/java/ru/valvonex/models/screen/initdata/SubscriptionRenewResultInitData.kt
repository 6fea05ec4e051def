/*
 * Popup input for a subscription renewal result: the type starts as ResultType.UNKNOWN, and the
 * renewal data and error code stay null until they are set.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.paymentresult.RenewSubscriptionResultData
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SubscriptionRenewResultInitData(
        @Value
        var type: ResultType = ResultType.UNKNOWN,
        @Value
        var subscriptionData: RenewSubscriptionResultData? = null,
        @Value
        var errorCode: Int? = null,
) : PopupScreenInitData()
