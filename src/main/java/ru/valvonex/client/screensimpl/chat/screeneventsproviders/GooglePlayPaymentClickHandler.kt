/*
 * Handles a click on the Google Play pay button in the payment-subscription chat scenario. It
 * reads the purchase option and current payment option from the scenario. Only when both are
 * non-null does it log a go-to-payment click with an Android-keyed purchase, then pass the
 * business-logic result to the presenter tagged with this event's class. If either option is null,
 * Assert.fail gets a message naming which one, and nothing is logged or fired.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PsKey
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

/**
 * Хендлинг нажатия на кнопку Google Play
 */
internal class GooglePlayPaymentClickHandler(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {
    fun invoke(event: ChatEvents.PaymentFromGooglePlayButtonClick) {
        val purchaseOption = scenario.purchaseOption
        if (purchaseOption != null) {
            val paymentOption = scenario.currentPaymentOption
            if (paymentOption != null) {
                val rocketInteractor = provider.rocketPaymentSubscriptionInteractor
                // Button title string resource depends on whether the option is a trial
                val titleRes = if (purchaseOption.trial) 2131952125 else 2131952124
                // The click is recorded before doBusinessLogic runs, so it is logged even if that
                // call then throws.
                rocketInteractor.rocket.click(
                    RocketUiFactory.goToPayment("main_payment", rocketInteractor.strings.getString(titleRes)),
                    RocketBaseEvent.Details.EMPTY,
                    RocketPaymentSubscriptionInteractor.getRocketPurchase(purchaseOption, PsKey.ANDROID),
                    rocketInteractor.getPaymentFormPage(),
                )
                // The event class serves as the tag for this fire, and the last argument is null.
                chatPresenter.fire(
                    provider.paymentSubscriptionInteractor.doBusinessLogic(purchaseOption, paymentOption),
                    ChatEvents.PaymentFromGooglePlayButtonClick::class.java,
                    null,
                )
            } else Assert.fail("Forgot to set current payment option for google play, it's null!")
        } else Assert.fail("Null purchaseOption in BuyFromGooglePlay")
    }
}
