/*
 * Force-renews one subscription by finding its purchase in the loaded subscriptions info and
 * calling forceRenew with its renewal_id. On success the info is reloaded so the Result carries
 * the refreshed purchase. Failures become a Result, with payment error details for server answer
 * errors.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo

class ForceRenewInteractor @Inject constructor(val billingRepository: BillingRepository) {
    /**
     * isSuccess is true only after forceRenew returned a SuccessResult; subscriptionPurchase is
     * null when no subscription matched the id.
     */
    class Result(val isSuccess: Boolean, val subscriptionPurchase: IviPurchase? = null,
                 val errorInfo: PaymentErrorInfo? = null)

    fun doBusinessLogic(subscriptionId: Int): Observable<Result> =
        billingRepository.getSubscriptionsInfo().flatMap {
            val subscriptionPurchase = (it as SubscriptionsInfo).subscriptions.find { it.object_id == subscriptionId }
            val renewalId = subscriptionPurchase?.renewal_id
            /**
             * A missing purchase, or a null or blank renewal id, fails at once without calling
             * forceRenew.
             */
            if (renewalId == null || renewalId.isBlank()) {
                Observable.just(Result(false, subscriptionPurchase))
            } else {
                billingRepository.forceRenew(renewalId).flatMap {
                    if (it is SuccessResult<*>) {
                        // Reload subscriptions to pick up the renewed purchase, falling back to the old one
                        billingRepository.getSubscriptionsInfo()
                            .map {
                                // The old purchase is non-null here, since a non-null renewalId
                                // came from it.
                                Result(true, (it as SubscriptionsInfo).subscriptions.find { it.object_id == subscriptionId }
                                    ?: subscriptionPurchase!!)
                            }
                    } else {
                        when (it) {
                            is ServerAnswerError -> {
                                // Error code and message come from the server's error object,
                                // paired with the purchase's psAccountId.
                                val errorObject = it.mErrorContainer.mErrorObject
                                Observable.just(
                                    Result(
                                        false, subscriptionPurchase, PaymentErrorInfo(
                                            errorObject.code, errorObject.message, subscriptionPurchase!!.psAccountId
                                        )
                                    )
                                )
                            }
                            else -> {
                                // Any other non-success result fails without error info.
                                Observable.just(Result(false, subscriptionPurchase))

                            }
                        }
                    }
                }
            }
        }
}
