/*
 * Maps each poll count to a result stream and checks the controller for an active subscription
 * with the given id first. If none is found, counts below 10 trigger a refresh whose values are
 * dropped, so that poll emits nothing.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.billing.entities.CheckPurchaseExistenceResult

internal class CheckPurchaseExistenceMapper(private val interactor: CheckPurchaseExistenceInteractor, private val subscriptionId: Int) : Function<Long, ObservableSource<CheckPurchaseExistenceResult>> {
    override fun apply(t: Long): ObservableSource<CheckPurchaseExistenceResult> {
        return if (interactor.subscriptionController.getActiveSubscriptionById(subscriptionId) != null) {
            Observable.just(CheckPurchaseExistenceResult.SUCCESS)
        } else {
            // The subscription check runs first, so a purchase found at count 10 still gives
            // SUCCESS.
            if (t >= 10L) {
                Observable.just(CheckPurchaseExistenceResult.ATTEMPTS_EXCEED)
            } else {
                interactor.subscriptionController.refresh().flatMap(CheckPurchaseExistenceEmptyMapper)
            }
        }
    }
}
