/*
 * Maps a result type and a bind flag to one of four title strings. It reads the text through the
 * StringResourceWrapper.
 */
package ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.utils

import ru.valvonex.client.R

import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData.Type.SUCCESS
import ru.valvonex.tools.StringResourceWrapper

internal object ChangePaymentMethodResultScreenStateFactory {
    fun getTitle(
        wrapper: StringResourceWrapper,
        type: ChangePaymentMethodResultInitData.Type,
        bind: Boolean,
    ): String {
        // The when only checks for SUCCESS; every other type falls to the error titles. This
        // includes types the interactor shows as EMPTY.
        return wrapper.getString(
            when (type) {
                SUCCESS -> if (bind) {
                    R.string.change_payment_success_bind_title
                } else {
                    R.string.change_payment_success_unbind_title
                }

                else -> if (bind) {
                    // Example: type FAIL with bind false skips this branch and returns the text of
                    // change_payment_error_unbind_title.
                    R.string.change_payment_error_bind_title
                } else {
                    R.string.change_payment_error_unbind_title
                }
            }
        )
    }

}
