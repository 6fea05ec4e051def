/*
 * Rx mapper for renew results: on a failed purchase that carries an exception, it opens a simple
 * question popup for that result and, if the selected answer is 1, reloads the subscription state.
 * It always returns the result wrapped in an Observable.
 */
package ru.valvonex.client.screensimpl.screensubscription

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.modelrepository.PurchaseResult

/**
 * Shows a question popup when renewing failed with an error
 * and passes the [PurchaseResult] on.
 */
class RenewSubscriptionMapper(
    private val presenter: SubscriptionScreenPresenter,
) : Function<Any, Any> {
    
    override fun apply(result: Any): Any {
        result as PurchaseResult
        
        // Both conditions are required: a non-success status with no exception shows no popup.
        if (result.mStatus != PurchaseResult.Status.SUCCESS
            && result.mException != null
        ) {
            presenter.startForResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                RenewSubscriptionPopupRunnable(presenter, result, 0), ScreenResultCallback { data ->
                    val classData = data as? PopupConstructorInitData
                    // A null result or one that is not PopupConstructorInitData triggers no
                    // reload.
                    if (classData?.selectedAnswer == 1) {
                        presenter.fireUseCase(presenter.getSubscriptionState(), SubscriptionState::class.java)
                    }
                })
        }
        
        return Observable.just(result)
    }
}
