/*
 * Maps a payment-system key, plus whether the user already has an account with it, to a Rocket
 * payment-form element. SBERPAY, SBP and any other or null key get separate existing and new ids,
 * while ANDROID and IVI get one id each.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.models.billing.PsKey
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory.paymentForm

@Deprecated("")
object PaymentMethodRocketFactory {
    @JvmStatic
    fun getPaymentForm(key: PsKey?, isExisting: Boolean): RocketUIElement = when(key) {
        PsKey.ANDROID -> paymentForm("google_play")
        PsKey.SBERPAY -> paymentForm(
            if (isExisting) "existing_sberpay" else "new_sberpay"
        )

        PsKey.SBP -> paymentForm(
            if (isExisting) "existing_sbp" else "new_sbp"
        )

        PsKey.IVI -> paymentForm("ivi")
        else -> paymentForm(
            if (isExisting) "existing_card" else "new_card"
        )
    }
}
