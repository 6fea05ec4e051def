/*
 * Loads subscription product options and hands the change-card purchase option for one
 * subscription to a callback, or calls a failure callback when none matches. The returned
 * Observable emits one empty ScreenState per loaded options value, and callers get results only
 * through the callbacks.
 */
package ru.valvonex.billing.payment

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.ScreenState

class ChangePaymentMethodOptionInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
) {

    /**
     * The callbacks run inside flatMap, so they fire once per repository emission on whatever
     * thread that emission arrives on.
     */
    fun providePurchaseOption(
        handlePurchaseOption: (PurchaseOption) -> Unit,
        subscriptionId: Int,
        handleFail: () -> Unit,
    ): Observable<ScreenState> {
        return billingRepository
            .getSubscriptionProductOptions(
                true,
                true,
                false,
            )
            .flatMap(
                ProvidePurchaseOptionMapper(
                    handlePurchaseOption = handlePurchaseOption,
                    handleFail = handleFail,
                    subscriptionId = subscriptionId,
                ),
            )
    }
}
