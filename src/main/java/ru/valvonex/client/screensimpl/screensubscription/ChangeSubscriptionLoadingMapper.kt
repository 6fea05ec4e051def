/*
 * Maps every purchase result, whatever its outcome, to a new LoadingState built with false.
 */
package ru.valvonex.client.screensimpl.screensubscription

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.screen.state.LoadingState

internal object ChangeSubscriptionLoadingMapper : Function<PurchaseResult, LoadingState> {

    override fun apply(purchaseResult: PurchaseResult): LoadingState =
        LoadingState(false)
}
