package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

/**
 * Handler for repeating payment after error
 */
internal class PaymentErrorRepeatHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter
) {
    operator fun invoke(event: ChatEvents.PaymentErrorRepeatEvent) {
        // Both options must be set. If either is null, Assert.fail runs and neither the repeat
        // click nor the payment is sent.
        scenario.purchaseOption?.also { purchaseOption ->
            scenario.currentPaymentOption?.also { paymentOption ->
                val rocketPaymentContentInteractor = provider.rocketPaymentContentInteractor
                val paymentMethod: ChatPaymentMethodState? =
                    provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
                val element: RocketUIElement = RocketUiFactory.paymentMethodSection("repeat")
                // Details carry the section name only when a payment method is found. Otherwise
                // the click goes out with empty details.
                val details: RocketBaseEvent.Details = if (paymentMethod != null) {
                    RocketDetailsCreator.createForPaymentError(
                        RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod)
                    )
                } else {
                    RocketBaseEvent.Details.EMPTY
                }
                // The purchase is always built with PsKey.CARDS, whatever paymentOption is.
                val rocketPurchase: RocketEvent.Purchase =
                    RocketPaymentContentInteractor.getRocketPurchase(purchaseOption, PsKey.CARDS)
                rocketPaymentContentInteractor.rocket.click(
                    element,
                    details,
                    rocketPurchase,
                    rocketPaymentContentInteractor.paymentFormPage
                )
                // delaySubscription comes before startWith, so only the payment call waits. The
                // PAYMENT_PROCESSING request is subscribed first, and the payment starts
                // DEFAULT_THROTTLE_TIME ms after that request completes, on the computation
                // scheduler.
                val doBusinessLogicOnRepeat = provider.paymentContentInteractor
                    .doBusinessLogic(purchaseOption, paymentOption)
                    .delaySubscription(
                        ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS, Schedulers.computation()
                    )
                    .startWith(
                        provider.repository.request(
                            ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.PAYMENT_PROCESSING
                            )
                        )
                    )
                // No loading item is set here. The processing state comes from the repository
                // request that leads the stream.
                chatPresenter.fire(
                    eventObservable = doBusinessLogicOnRepeat,
                    event = ChatEvents.PaymentErrorRepeatEvent::class.java,
                    currentScreenState = null
                )
            } ?: Assert.fail("Null paymentOption in PaymentErrorRepeat")
        } ?: Assert.fail("Null purchaseOption in PaymentErrorRepeat")
    }
}
