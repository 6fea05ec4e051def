package ru.valvonex.client.screensimpl.paymenterrorresult.factory

import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo.Type
import ru.valvonex.models.screen.state.paymentresult.PaymentErrorResultScreenState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the error screen state for buying a subscription, as the content factory beside it does
 * for a content item: an already bought subscription gets its title and an OK button, any other
 * error the payment error title and the failed-payment caption. The server's message, when there
 * is one, is the subtitle.
 */
internal object SubscriptionPaymentErrorResultStateFactory {
    fun create(
        stringResourceWrapper: StringResourceWrapper,
        initData: PaymentErrorResultInitData,
    ): PaymentErrorResultScreenState = with(stringResourceWrapper) {
        val isAlreadyBought = initData.errorInfo.type == Type.ALREADY_BOUGHT
        PaymentErrorResultScreenState(
            title = getString(
                if (isAlreadyBought) ru.valvonex.client.res.R.string.chat_subscription_already_have_title
                else ru.valvonex.client.res.R.string.popup_title_payment_error
            ),
            subtitle = initData.errorInfo.message,
            primaryButtonCaption = getString(
                if (isAlreadyBought) ru.valvonex.client.res.R.string.screen_payment_error_result_ok_button
                else ru.valvonex.client.res.R.string.screen_payment_error_result_fail_payment_badge
            ),
        )
    }
}
