package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Maps the card template step of a change to a new card: a prepared template goes on to the new
 * bank card step (ChangeToNewBankCardAction, run on subscription); any other outcome fails.
 */
internal class ChangeToNewBankCardMapper(
    private val interactor: ChatChangePaymentMethodToBankCardInteractor,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
    private val scenario: ChatContextData.ScenarioType,
) : Function<BankCardTemplateProviderResult, ObservableSource<*>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(result: BankCardTemplateProviderResult): ObservableSource<*> = when (result.result) {
        BankCardTemplateProviderResult.Result.SUCCESS -> Observable.defer {
            ChangeToNewBankCardAction(interactor, purchaseOption, paymentOption, scenario, result)() as ObservableSource<Any>
        }

        else -> interactor.changePaymentMethodResultInteractor.provideFail()
    }
}
