package ru.valvonex.client.screens.interactor.collisions

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.screens.interactor.PaymentCollisionsInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PaymentCollisionTypes
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.initdata.ChatInitData

/**
 * Built by the injector, which supplies the user and subscription controllers it exposes.
 */
@StabilityInferred(parameters = 0)
class PaymentSubscriptionCollisionsInteractor @Inject constructor(
    val userController: UserController,
    val subscriptionController: SubscriptionController,
) {

    // The collision check reads only the two controllers; the options come in already loaded,
    // so no repository is handed to it.
    private val paymentCollisionsInteractor = PaymentCollisionsInteractor(null, subscriptionController, userController)

    /**
     * Picks the subscription's option asked for (its trial, else the one of that duration) and
     * checks it for collisions. NOTHING_TO_BUY when the subscription has no such option.
     */
    fun doBusinessLogic(
        productOptions: ProductOptions,
        subscriptionId: Int,
        duration: Int,
        isTrial: Boolean,
        subscriptionChildIds: IntArray?,
        from: ChatInitData.From?,
        navigationContext: NavigationContext?,
    ): CollisionResult {
        val option = productOptions.getSubscriptionPurchaseOptions(subscriptionId)
            ?.find { if (isTrial) it.trial else it.duration == duration && !it.trial }
            ?: return CollisionResult(PaymentCollisionTypes.NOTHING_TO_BUY)
        val result = paymentCollisionsInteractor.createPaymentCollisionsResult(
            option, null, productOptions, null, from, navigationContext
        )
        return CollisionResult(result.collisionType, result.purchaseOption)
    }
}
