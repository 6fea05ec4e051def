/*
 * Rx mapper that turns any PurchaseResult, success or failure, into LoadingState(false).
 */
package ru.valvonex.client.screensimpl.screensubscription

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.screen.state.LoadingState

/**
 * Hides loading once a [PurchaseResult] arrives.
 */
object RenewSubscriptionLoadingMapper : Function<Any, Any> {

    override fun apply(result: Any): Any {
        // The cast only asserts the type; anything else throws ClassCastException.
        result as PurchaseResult
        return LoadingState(false)
    }
}
