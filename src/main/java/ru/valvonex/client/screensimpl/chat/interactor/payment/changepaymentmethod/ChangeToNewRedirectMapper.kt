/*
 * Maps the purchase result of a switch to a new bank card into the next stream. A success whose
 * BillingPurchase has a non-blank redirect_url loads the bank card template and continues through
 * ChangeToNewBankCardMapper. Every other result ends in the fail outcome.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ChangeToNewRedirectMapper(
    private val interactor: ChatChangePaymentMethodToBankCardInteractor,
    private val scenario: ChatContextData.ScenarioType,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption
) : Function<Any?, ObservableSource<*>> {

    override fun apply(requestResult: Any?): ObservableSource<*> {
        // A null value passes this nullable cast and, not being a SuccessResult, takes the fail
        // branch; a value that is not a RequestResult makes the cast throw.
        val operation = requestResult as RequestResult<*>?
        return if (operation is SuccessResult<*>) {
            val billingPurchase = operation.mT as BillingPurchase?
            val redirectUrl = billingPurchase?.redirect_url
            // Comparing with true rejects both a null URL and a blank one such as " ".
            if (redirectUrl?.isNotBlank() == true) {
                val type = (scenario as ChatContextData.ScenarioType.ChangePaymentMethod).isRenew
                // Renewals pass an empty second argument, other scenarios pass a string resource;
                // the cast throws if the scenario is not ChangePaymentMethod.
                interactor.bankCardTemplateProvider.provideBankCardTemplate(redirectUrl, if (type) "" else interactor.strings.getString(2131952253))
                    .flatMap(
                        ChangeToNewBankCardMapper(interactor, purchaseOption, paymentOption, scenario)
                    )
            } else interactor.changePaymentMethodResultInteractor.provideFail()
        } else {
            interactor.changePaymentMethodResultInteractor.provideFail()
        }
    }
}
