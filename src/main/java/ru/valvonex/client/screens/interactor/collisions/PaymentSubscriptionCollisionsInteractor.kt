package ru.valvonex.client.screens.interactor.collisions

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController

/**
 * Built by the injector, which supplies the user and subscription controllers it exposes.
 */
@StabilityInferred(parameters = 0)
class PaymentSubscriptionCollisionsInteractor @Inject constructor(
    val userController: UserController,
    val subscriptionController: SubscriptionController,
) {

}
