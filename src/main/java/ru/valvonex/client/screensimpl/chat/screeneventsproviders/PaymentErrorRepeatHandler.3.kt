package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import java.util.concurrent.TimeUnit

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

/**
 * Retries a failed payment with the same purchase option and payment option kept in the scenario.
 * If either is null, Assert.fail only reports it and nothing is retried.
 */
internal class PaymentErrorRepeatHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(@Suppress("UNUSED_PARAMETER") chatEvent: ChatEvents.PaymentErrorRepeatEvent) {
        when (val purchaseOption = scenario.purchaseOption) {
            is PurchaseOption -> {
                scenario.currentPaymentOption?.let { paymentOption ->
                    val rocketInteractor = provider.rocketPaymentSubscriptionInteractor
                    // The payment method is only used here to name the analytics section.
                    val paymentMethod = provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
                    // The analytics purchase is always keyed with PsKey.CARDS, whatever the
                    // payment method.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.paymentMethodSection("repeat"),
                        RocketDetailsCreator.createForPaymentError(
                            RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod)
                        ),
                        RocketPaymentSubscriptionInteractor.getRocketPurchase(purchaseOption, PsKey.CARDS),
                        rocketInteractor.paymentFormPage,
                    )
                    // Payment is retried after a short delay, the processing state is shown right away
                    val buyPayment = provider.paymentSubscriptionInteractor
                        .doBusinessLogic(purchaseOption, paymentOption)
                        .delaySubscription(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                        .startWith(
                            ChatStateMachineRepository.Parameters(event = ChatStateMachineRepository.Event.PAYMENT_PROCESSING)
                                .let(provider.repository::request),
                        )
                    // newState is null because the PAYMENT_PROCESSING request passed to startWith
                    // drives the screen. startWith emits it before the delayed payment part, so
                    // only the payment waits DEFAULT_THROTTLE_TIME milliseconds.
                    chatPresenter.fire(
                        case = buyPayment,
                        clazz = ChatEvents.PaymentErrorRepeatEvent::class.java,
                        newState = null,
                    )
                } ?: Assert.fail("Null paymentOption in PaymentErrorRepeat")
            }
            else -> Assert.fail("Null purchaseOption in PaymentErrorRepeat")
        }
    }
}
