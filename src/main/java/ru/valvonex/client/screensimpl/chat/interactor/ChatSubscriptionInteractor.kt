/*
 * Loads the user's subscription purchases from the billing repository for the chat and wraps them
 * in SubscriptionResult.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.IviPurchase

class ChatSubscriptionInteractor @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mBillingRepository: BillingRepository,
) : Interactor<ChatSubscriptionInteractor.SubscriptionResult, Void?> {

    /**
     * Takes no input, so callers pass null.
     */
    public override fun doBusinessLogic(parameters: Void?): Observable<SubscriptionResult> {
        // The billing request starts only after version info emits, and once for each emission.
        return mVersionInfoProvider.fromVersion().flatMap { version ->
            mBillingRepository.getSubscriptionsInfo().map { info ->
                SubscriptionResult(info.subscriptions)
            }
        }
    }

    /**
     * purchases is null by default and carries whatever the subscriptions info holds, including
     * null.
     */
    data class SubscriptionResult(
        val purchases: Array<IviPurchase>? = null,
    )
}
