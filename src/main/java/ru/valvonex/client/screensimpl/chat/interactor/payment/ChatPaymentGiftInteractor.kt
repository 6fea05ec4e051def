/*
 * Holds the dependencies for the gift-payment flow. The gift mappers use its navigator interactor
 * for error screens and its subscription-setup interactor to start a purchase.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.modelrepository.flow.BillingRepository

/**
 * Has no members of its own. Callers reach the injected dependencies directly through its
 * properties.
 */
@BasePresenterScope
class ChatPaymentGiftInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val contextDataInteractor: ChatContextDataInteractor,
    val navigatorInteractor: ChatNavigatorInteractor,
    val setupPaymentSubscriptionInteractor: ChatSetupPaymentSubscriptionInteractor,
)
