/*
 * Loads the product options of one content object and sends the outcome to one of three callbacks.
 * It reports an existing rent or EST purchase, or a purchase option matching the requested quality
 * and ownership type, or that there is nothing to buy. The Observable only signals that this
 * choice was made, by emitting an empty ScreenState per options value.
 */
package ru.valvonex.billing.payment

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.state.ScreenState

class ContentPurchaseOptionInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
) {

    /**
     * For every options value the repository emits, exactly one handler runs. The checks go in
     * order: already purchased, then purchasable, then nothing to buy.
     */
    fun providePurchaseOption(
        objectType: ObjectType,
        objectId: Int,
        ownershipType: OwnershipType,
        quality: Quality,
        handlePurchased: (IviPurchase) -> Unit,
        handlePurchaseOption: (PurchaseOption) -> Unit,
        handleNothingToBuy: () -> Unit,
    ): Observable<ScreenState> {
        return billingRepository
            .getAnyContentProductOptions(
                objectType,
                objectId,
                false,
            )
            .flatMap(
                ContentPurchaseOptionMapper(
                    quality = quality,
                    ownershipType = ownershipType,
                    handlePurchased = handlePurchased,
                    handlePurchaseOption = handlePurchaseOption,
                    handleNothingToBuy = handleNothingToBuy,
                ),
            )
    }
}
