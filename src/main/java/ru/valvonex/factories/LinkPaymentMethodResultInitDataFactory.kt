package ru.valvonex.factories

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData

@StabilityInferred(parameters = 0)
// ! If you need to create something specific factory method or class keep it in new file instead of current !
object LinkPaymentMethodResultInitDataFactory {

    /**
     * Builds a FAIL result for the given payment system; error code and rule id are always null.
     */
    fun createFail(
        psKey: PsKey,
        navigationContext: NavigationContext,
    ) = LinkPaymentMethodResultInitData().apply {
        this.type = ResultType.FAIL
        this.psKey= psKey
        this.billingErrorCode = null
        this.ruleId = null
        this.navigationContext = navigationContext
    }
}
