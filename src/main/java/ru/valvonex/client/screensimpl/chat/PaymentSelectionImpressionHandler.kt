/*
 * Reports two analytics events when a payment-selection state arrives: first a click on the
 * "choose_card" button on the payment form page, then a payment selection impression listing the
 * payment methods of the purchase option given at construction. The state argument itself is never
 * read.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class PaymentSelectionImpressionHandler(
    private val presenter: ChatPresenter,
    private val foundedPurchaseOption: PurchaseOption
) : (ChatStateMachineRepository.State) -> Unit {

    override fun invoke(state: ChatStateMachineRepository.State) {
        val paymentInteractor: RocketPaymentSubscriptionInteractor = presenter.mRocketPaymentSubscriptionInteractor
        // The button is made from a fixed name on each call, so every call reports the same
        // element.
        val chooseCardButton: RocketUIElement =
            RocketUiFactory.otherButton("choose_card")
        paymentInteractor.rocket.click(
            chooseCardButton,
            RocketBaseEvent.Details.EMPTY,
            paymentInteractor.getPaymentFormPage()
        )

        // Uses the option given at construction, not anything from the state. The impression
        // reports the option's payment methods, built as ChoosePaymentEventHandler builds them.
        presenter.mRocketPaymentSubscriptionInteractor.paymentSelectionImpression(
            presenter.mChatPaymentSubscriptionScreenEventsProvider.paymentMethodsInteractor
                .getPaymentMethods(foundedPurchaseOption)
        )
    }
}
