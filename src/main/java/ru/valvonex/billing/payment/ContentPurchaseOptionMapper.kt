/*
 * Decides, for one set of product options, whether the content is already owned, can be bought
 * with the requested quality and ownership type, or cannot be bought. It reports that result
 * through the matching callback.
 */
package ru.valvonex.billing.payment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.utils.ArrayUtils

internal class ContentPurchaseOptionMapper(
    private val quality: Quality,
    private val ownershipType: OwnershipType,
    private val handlePurchased: (IviPurchase) -> Unit,
    private val handlePurchaseOption: (PurchaseOption) -> Unit,
    private val handleNothingToBuy: () -> Unit,
) : Function<ProductOptions, Observable<ScreenState>> {

    override fun apply(options: ProductOptions): Observable<ScreenState> {
        val purchase = getPurchase(options)
        val isPurchased = purchase != null
        val purchaseOption = options.findPurchaseOption(quality, ownershipType)

        // An existing purchase wins even when a matching purchase option is also present; the !!
        // holds because isPurchased is true only when purchase is non-null.
        when {
            isPurchased -> handlePurchased.invoke(purchase!!)
            purchaseOption != null -> handlePurchaseOption.invoke(purchaseOption)
            else -> handleNothingToBuy.invoke()
        }

        // The emitted state carries nothing; callers act on the handler calls instead.
        return Observable.just(ScreenState())
    }

    /**
     * Returns the first non-null purchase that is either a rent or an EST purchase. A rent is an
     * object type listed in TVOD_OBJECT_TYPE with TEMPORAL ownership. Returns null when purchases
     * is null or holds no such entry.
     */
    private fun getPurchase(options: ProductOptions): IviPurchase? {
        var purchase: IviPurchase? = null

        for (item in options.purchases.orEmpty()) {
            if (item != null) {
                val isRent = ArrayUtils.contains(IviPurchase.TVOD_OBJECT_TYPE) { it == item.object_type }
                    && item.ownership_type != null
                    && item.ownership_type === OwnershipType.TEMPORAL

                // Scanning stops at the first match, so list order decides which purchase is
                // reported when several qualify.
                if (isRent || item.isEst) {
                    purchase = item
                    break
                }
            }
        }

        return purchase
    }
}
