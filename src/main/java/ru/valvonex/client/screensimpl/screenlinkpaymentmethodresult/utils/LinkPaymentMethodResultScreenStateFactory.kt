/*
 * Turns a result type into the localized title for the link payment method result screen.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.utils

import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData
import ru.valvonex.screenlinkpaymentmethodresult.R
import ru.valvonex.tools.StringResourceWrapper

object LinkPaymentMethodResultScreenStateFactory {

    fun getTitle(wrapper: StringResourceWrapper,
                 type: ResultType): String {
        return wrapper.getString(
            if (type == LinkPaymentMethodResultInitData.Type.SUCCESS) {
                R.string.link_payment_method_success_title
            } else {
                R.string.link_payment_method_error_title
            }
        )
    }
}
