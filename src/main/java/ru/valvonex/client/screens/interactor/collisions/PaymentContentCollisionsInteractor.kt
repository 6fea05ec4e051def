package ru.valvonex.client.screens.interactor.collisions

import javax.inject.Inject

import ru.valvonex.constants.PaymentCollisionTypes
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.Quality

/**
 * The empty injectable constructor lets dependency injection create it.
 */
class PaymentContentCollisionsInteractor @Inject constructor() {

    /**
     * Checks the content's loaded options: NOTHING_TO_BUY when no option has that quality and
     * ownership, WAS_BOUGHT when the content holds a purchase still in force, else NONE with the
     * option to buy.
     */
    fun doBusinessLogic(
        options: ProductOptions,
        contentId: Int,
        objectType: ObjectType,
        ownershipType: OwnershipType,
        quality: Quality,
    ): CollisionResult {
        val option = options.findPurchaseOption(quality, ownershipType)
            ?: return CollisionResult(PaymentCollisionTypes.NOTHING_TO_BUY)
        val bought = options.purchases?.any {
            it != null && it.object_id == contentId && it.object_type == objectType && (!it.isTemporal || !it.isExpired)
        } == true
        return CollisionResult(if (bought) PaymentCollisionTypes.WAS_BOUGHT else PaymentCollisionTypes.NONE, option)
    }
}
