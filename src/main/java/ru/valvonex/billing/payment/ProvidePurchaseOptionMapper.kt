/*
 * Picks, from loaded product options, the first non-trial change-card purchase option whose
 * object_id equals the given subscription id. It passes that option to a callback, or calls the
 * failure callback when there is none.
 */
package ru.valvonex.billing.payment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.ScreenState

internal class ProvidePurchaseOptionMapper(
    private val handlePurchaseOption: (PurchaseOption) -> Unit,
    private val handleFail: () -> Unit,
    private val subscriptionId: Int,
) : Function<ProductOptions, Observable<ScreenState>> {

    override fun apply(options: ProductOptions): Observable<ScreenState> {
        var purchaseOption: PurchaseOption? = null

        // A null purchase_options list behaves like an empty one and ends in handleFail; null
        // entries are skipped.
        for (option in options.purchase_options.orEmpty()) {
            if (option != null && option.isChangeCard && !option.trial && option.object_id == subscriptionId) {
                purchaseOption = option
                break
            }
        }

        if (purchaseOption != null) {
            handlePurchaseOption.invoke(purchaseOption)
        } else {
            handleFail.invoke()
        }

        // The same empty ScreenState is emitted whether a match was found or not.
        return Observable.just(ScreenState())
    }
}
