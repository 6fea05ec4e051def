/*
 * Handles a purchase option click in the payment-subscription scenario. It stores the chosen
 * option on the scenario and reconfigures both the scenario and the presenter's rocket payment
 * interactor from it. It then reports the price block click and fires the next screen state. Users
 * for whom isCurrentUserIvi is true go straight to the payment-subscription flow, while others get
 * a state from the chat state machine repository.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class PurchaseOptionClickHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {
    suspend operator fun invoke(event: PurchaseOptionClickEvent) {
        val purchaseOption = event.purchaseOptionState
        // A null purchaseOptionState is stored as it is, replacing any earlier selection.
        scenario.selectedSubscriptionOption = purchaseOption
        scenario.setupByPurchaseOption(purchaseOption?.purchaseOption, provider.subscriptionController)
        chatPresenter.setupRocketPaymentInteractor()
        val option = event.purchaseOptionState?.purchaseOption
        // A missing state or purchase option is reported with the id -1.
        provider.rocketPaymentSubscriptionInteractor.priceBlockClicked(option?.object_id ?: -1)

        if (provider.userController.isCurrentUserIvi()) {
            chatPresenter.fire(provider.moveToPaymentSubscriptionInteractor.doBusinessLogic(), PurchaseOptionClickEvent::class.java, null)
        } else {
            // Unregistered users are sent to authorization first
            val contextData = provider.contextDataInteractor.chatContextData
            contextData.isNeedShowRegisterCallToAction = false
            // The request pairs the INITIAL event with the AUTH state.
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.INITIAL,
                ChatStateMachineRepository.State.AUTH
            )
            chatPresenter.fire(provider.repository.request(parameters), PurchaseOptionClickEvent::class.java, null)
        }
    }
}
