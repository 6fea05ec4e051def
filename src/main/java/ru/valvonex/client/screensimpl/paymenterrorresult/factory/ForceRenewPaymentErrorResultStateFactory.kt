package ru.valvonex.client.screensimpl.paymenterrorresult.factory

import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.state.paymentresult.PaymentErrorResultScreenState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the error screen state for a failed forced renewal of a subscription: the payment error
 * title, the server's message (when there is one) as the subtitle, and the failed-payment caption
 * on the primary button, as for any failed purchase.
 */
internal object ForceRenewPaymentErrorResultStateFactory {
    fun create(
        stringResourceWrapper: StringResourceWrapper,
        initData: PaymentErrorResultInitData,
    ): PaymentErrorResultScreenState = with(stringResourceWrapper) {
        PaymentErrorResultScreenState(
            title = getString(ru.valvonex.client.res.R.string.popup_title_payment_error),
            subtitle = initData.errorInfo.message,
            primaryButtonCaption = getString(ru.valvonex.client.res.R.string.screen_payment_error_result_fail_payment_badge),
        )
    }
}
