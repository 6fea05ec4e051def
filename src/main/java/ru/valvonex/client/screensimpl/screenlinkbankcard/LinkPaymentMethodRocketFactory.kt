/*
 * Builds the Rocket UI element for the bank-card payment form, tagged "new_card" with a localized
 * description.
 */
package ru.valvonex.client.screensimpl.screenlinkbankcard

import ru.valvonex.client.R

import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

object LinkPaymentMethodRocketFactory {
    /**
     * JvmStatic lets Java callers use it as a static method.
     */
    @JvmStatic
    fun getBankCardPaymentForm(stringResourceWrapper: StringResourceWrapper): RocketUIElement =
        RocketUiFactory.paymentForm("new_card", stringResourceWrapper.getString(R.string.rocket_description_linking_bank_card))
}
