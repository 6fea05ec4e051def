/*
 * Callback for a result made of a nullable code and message that chooses one of three outcomes by
 * the code. Two known codes lead to navigation with the constructor's purchase option; any other
 * code logs an error-popup impression and shows the message as a toast.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class NewBankCardResultHandler(
    private val presenter: PaymentScreenPresenter,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
) : (String?, String?) -> Unit {
    override fun invoke(code: String?, message: String?) {
        // Exact, case-sensitive string match, so a null or differently cased code goes to the
        // final branch.
        if (code == "AMOUNT_EXCEED") {
            presenter.navigator.doInOneTransaction { nav -> with(presenter) {
                nav.openWaitingPurchaseActivation(
                    purchaseOption = purchaseOption,
                    paymentOption = paymentOption,
                )
            }}
        } else if (code == "CARD_USED_FOR_TRIAL") {
            // Opens the TV popup for the stored purchase option with PsKey.CARDS as the switching
            // type.
            presenter.navigator.doInOneTransaction { nav -> with(presenter) {
                nav.openIviTVPopup(purchaseOption, PsKey.CARDS)
            }}
        } else {
            val rocketInteractor = presenter.rocketInteractor
            // Records the impression before the toast; a null message becomes an empty string for
            // the event, while showToast gets the raw nullable message.
            rocketInteractor.rocket.sectionImpression(
                RocketUiFactory.errorPopup("payment_error", message ?: ""),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details().apply { put("new_card", "payment_form") },
                rocketInteractor.provideRocketPage(),
            )
            presenter.intentStarter.showToast(message)
        }
    }
}
