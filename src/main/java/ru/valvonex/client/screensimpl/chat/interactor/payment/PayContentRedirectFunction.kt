package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Maps the card template step of a content payment by a saved card whose purchase answered with a
 * redirect: a prepared template asks for the CVV in the chat (CVV_NEEDED, the template in the
 * web view bubble); a cancelled or failed template fails the payment with its code and message.
 * The subscription payment does the same with its own CVV state and result interactor.
 */
internal open class PayContentRedirectFunction(
    private val interactor: ChatPaymentByExistingBankCardInteractor,
    private val purchase: BillingPurchase?,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
    private val cvvRequiredState: ChatStateMachineRepository.State =
        ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD_CVV_REQUIRED,
    private val fail: (Int, String?) -> Observable<*> =
        { code, message -> interactor.paymentContentResultInteractor.provideFail(code, message) },
) : Function<BankCardTemplateProviderResult, Observable<*>> {

    override fun apply(result: BankCardTemplateProviderResult): Observable<*> = when (result.result) {
        BankCardTemplateProviderResult.Result.SUCCESS -> interactor.repository.request(
            ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.CVV_NEEDED,
                cvvRequiredState,
                result.payload,
            )
        )

        else -> fail(result.errorCode, result.error)
    }
}
