/*
 * Pays for a purchase option through the billing repository using its PsMethod.IVI payment option.
 * It then passes the outcome to the content or subscription result interactor. The option's
 * isSubscription flag decides which interactor receives both success and failure.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption

class ChatPaymentByIviAccountInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
    val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
) {

    fun pay(purchaseOption: PurchaseOption): Observable<out Any?> {
        // first throws NoSuchElementException when no option uses the IVI method. When
        // payment_options is null, null is passed to purchase.
        val paymentOption = purchaseOption.payment_options?.first { it.ps_method === PsMethod.IVI }
        return billingRepository.purchase(paymentOption)
            .flatMap { result ->
                if (result is SuccessResult<*>) {
                    if (purchaseOption.isSubscription) {
                        paymentSubscriptionResultInteractor.provideSuccess(
                            result.mT as BillingPurchase,
                            purchaseOption
                        )
                    } else {
                        paymentContentResultInteractor.provideSuccess(result.mT as BillingPurchase)
                    }
                } else {
                    if (purchaseOption.isSubscription) {
                        paymentSubscriptionResultInteractor.provideFail(-1, null)
                    } else {
                        paymentContentResultInteractor.provideFail(-1, null)
                    }
                }
            }
    }

}
