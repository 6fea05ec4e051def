/*
 * Holds the subscription controller and a volatile check state that the polling mapper, predicate
 * and finisher read and write.
 */
package ru.valvonex.billing.interactors

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.entities.CheckState

class CheckPurchaseExistenceInteractor @Inject constructor(val subscriptionController: SubscriptionController) {
    @Volatile
    var state = CheckState.INIT
}
