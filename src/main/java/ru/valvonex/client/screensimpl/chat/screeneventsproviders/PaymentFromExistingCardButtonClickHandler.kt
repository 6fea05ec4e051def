/*
 * Pays with a saved bank card when its button is clicked, with one handler per chat scenario:
 * changing the payment method, paying for content and paying for a subscription. Each handler
 * takes the purchase and current payment options from its scenario, logs a buy button click and
 * gets the payment Observable from the scenario's interactor. It then marks the clicked list item
 * as loading through setItemLoadingState on the presenter's current screen state. That state goes
 * to presenter.fire together with the click event class. A missing option ends in Assert.fail,
 * with no analytics and no payment.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert

internal class PaymentFromExistingCardButtonClickHandler(
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Function1<ChatEvents.PaymentFromExistingCardButtonClick, Unit> {

    /**
     * The scenario's renew flag only goes into the buy click analytics; the payment itself is a
     * change to the existing card.
     */
    override fun invoke(event: ChatEvents.PaymentFromExistingCardButtonClick) {
        scenario.purchaseOption?.let { purchaseOption ->
            scenario.currentPaymentOption?.let { currentPaymentOption ->
                provider.rocketInteractor.paymentBuyButtonClick(
                    purchaseOption,
                    currentPaymentOption,
                    scenario.isRenew,
                )
                val parameters = provider.changePaymentMethodToBankCardInteractor.changeToExisting(
                    purchaseOption,
                    currentPaymentOption,
                )
                // When the presenter has no screen state yet, requestState is null and fire is
                // called without a loading state.
                val requestState = presenter.mChatScreenState?.setItemLoadingState(event.adapterPos)
                presenter.fire(
                    parameters,
                    ChatEvents.PaymentFromExistingCardButtonClick::class.java,
                    requestState,
                )
            } ?: Assert.fail("Null paymentOption in PaymentFromExistingCardButtonClick")
        } ?: Assert.fail("Null purchaseOption in PaymentFromExistingCardButtonClick")
    }
}

/**
 * Handler for making payment from existing card
 */
internal class PaymentFromExistingCardButtonClickHandler1(
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter
) {
    /**
     * Both options are checked with also, which returns its receiver, so each fallback runs only
     * for a null option.
     */
    operator fun invoke(paymentFromExistingCardButtonClickEvent: ChatEvents.PaymentFromExistingCardButtonClick) {
        scenario.purchaseOption?.also { purchaseOption ->
            scenario.currentPaymentOption?.also { paymentOption ->
                provider.rocketPaymentContentInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                val doBusinessLogic = provider.paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption)
                chatPresenter.fire(
                    doBusinessLogic,
                    ChatEvents.PaymentFromExistingCardButtonClick::class.java,
                    chatPresenter.mChatScreenState?.setItemLoadingState(
                        paymentFromExistingCardButtonClickEvent.adapterPos
                    )
                )
            } ?: Assert.fail("Forgot to set current payment option for saved card, it's null!")
        } ?: Assert.fail("Null purchaseOption in BuyFromSavedBankCard")
    }
}

class PaymentFromExistingCardButtonClickHandler2(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {
    /**
     * Unlike the other two handlers, this one is a suspend function. run makes the purchase option
     * the receiver, so this below is the purchase option passed to both interactors.
     */
    suspend operator fun invoke(event: ChatEvents.PaymentFromExistingCardButtonClick) {
        scenario.purchaseOption?.run {
            scenario.currentPaymentOption?.let { currentPaymentOption ->
                provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(this, currentPaymentOption)
                val observable = provider.paymentSubscriptionInteractor.doBusinessLogic(this, currentPaymentOption)
                val state = chatPresenter.mChatScreenState?.setItemLoadingState(event.adapterPos)
                chatPresenter.fire(observable, ChatEvents.PaymentFromExistingCardButtonClick::class.java, state)
            } ?: Assert.fail("Forgot to set current payment option for saved card, it's null!")
        } ?: Assert.fail("Null purchaseOption in BuyFromSavedBankCard")
    }
}
