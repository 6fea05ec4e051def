package ru.valvonex.client.screensimpl.chat.interactor.payment

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * The subscription form of [PayContentRedirectFunction]: its CVV state and its result interactor's
 * failure.
 */
internal class PaySubscriptionRedirectFunction(
    interactor: ChatPaymentByExistingBankCardInteractor,
    purchase: BillingPurchase?,
    purchaseOption: PurchaseOption,
    paymentOption: PaymentOption,
) : PayContentRedirectFunction(
    interactor,
    purchase,
    purchaseOption,
    paymentOption,
    ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD_CVV_REQUIRED,
    { code, message -> interactor.paymentSubscriptionResultInteractor.provideFail(code, message) },
)
