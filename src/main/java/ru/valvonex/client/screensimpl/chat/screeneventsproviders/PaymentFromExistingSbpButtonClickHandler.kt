/*
 * Pays with a saved SBP option when its button is clicked, with one handler per chat scenario:
 * changing the payment method, paying for content and paying for a subscription. Each handler
 * reads the purchase option and the current payment option from its scenario, logs a buy button
 * click and gets the payment Observable from that scenario's interactor. The clicked item, found
 * by the event's adapter position, is marked as loading in the presenter's screen state. That
 * state is fired together with the stream. A null option ends in Assert.fail before any analytics
 * or payment.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.utils.Assert
import ru.valvonex.models.billing.PurchaseOption

internal class PaymentFromExistingSbpButtonClickHandler(
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Function1<ChatEvents.PaymentFromExistingSbpButtonClick, Unit> {

    /**
     * scenario.isRenew only reaches the analytics call; the payment goes through the SBP
     * interactor's changeToExisting.
     */
    override fun invoke(event: ChatEvents.PaymentFromExistingSbpButtonClick) {
        scenario.purchaseOption?.let { purchaseOption ->
            scenario.currentPaymentOption?.let { currentPaymentOption ->
                provider.rocketInteractor.paymentBuyButtonClick(
                    purchaseOption,
                    currentPaymentOption,
                    scenario.isRenew,
                )
                // changeToExisting gets the same purchase and payment options that were just
                // logged, so the analytics and the payment describe one choice.
                val parameters = provider.changePaymentMethodToSbpInteractor.changeToExisting(
                    purchaseOption,
                    currentPaymentOption,
                )
                // setItemLoadingState is called only when a screen state exists; otherwise fire
                // gets a null state and no item is marked.
                val requestState = presenter.mChatScreenState?.setItemLoadingState(event.adapterPos)
                presenter.fire(
                    parameters,
                    ChatEvents.PaymentFromExistingSbpButtonClick::class.java,
                    requestState,
                )
            } ?: Assert.fail("Null paymentOption in PaymentFromExistingSbpButtonClick")
        } ?: Assert.fail("Null purchaseOption in PaymentFromExistingSbpButtonClick")
    }
}

/**
 * Handler for making payment from existing sbp
 */
internal class PaymentFromExistingSbpButtonClickHandler1(
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter
) {
    /**
     * Both options are checked with also, which returns its receiver, so each fallback runs only
     * when its option is null and never because of the block's result.
     */
    operator fun invoke(paymentFromExistingSbpButtonClick: ChatEvents.PaymentFromExistingSbpButtonClick) {
        scenario.purchaseOption?.also { purchaseOption ->
            scenario.currentPaymentOption?.also { paymentOption ->
                provider.rocketPaymentContentInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                val doBusinessLogic = provider.paymentContentInteractor.doBusinessLogic(purchaseOption, paymentOption)
                chatPresenter.fire(
                    doBusinessLogic,
                    ChatEvents.PaymentFromExistingSbpButtonClick::class.java,
                    chatPresenter.mChatScreenState?.setItemLoadingState(
                        paymentFromExistingSbpButtonClick.adapterPos
                    )
                )
            } ?: Assert.fail("Forgot to set current payment option for saved sbp, it's null!")
        } ?: Assert.fail("Null purchaseOption in BuyFromSavedSbp")
    }
}

internal class PaymentFromExistingSbpButtonClickHandler2(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {
    operator fun invoke(click: ChatEvents.PaymentFromExistingSbpButtonClick) {
        // The is-check acts as a null check and smart-casts purchaseOption to PurchaseOption; a
        // null option reaches the else branch and only fails the assertion.
        when (val purchaseOption = scenario.purchaseOption) {
            is PurchaseOption -> {
                scenario.currentPaymentOption?.let { paymentOption ->
                    provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(
                        purchaseOption,
                        paymentOption,
                    )
                    // The payment stream is fired as returned, with no delay and no
                    // PAYMENT_PROCESSING request placed in front, unlike the retry handlers.
                    val buyPayment = provider.paymentSubscriptionInteractor
                        .doBusinessLogic(purchaseOption, paymentOption)
                    chatPresenter.fire(
                        buyPayment,
                        ChatEvents.PaymentFromExistingSbpButtonClick::class.java,
                        chatPresenter.mChatScreenState?.setItemLoadingState(click.adapterPos),
                    )
                } ?: Assert.fail("Forgot to set current payment option for saved sbp, it's null!")
            }
            else -> Assert.fail("Null purchaseOption in BuyFromSavedSbp")
        }
    }
}
