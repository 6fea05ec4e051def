/*
 * Used through switchMap after a Play subscription change. A result that is not a success and
 * carries an exception opens the simple question popup, whose callbacks clear loading or show the
 * generic error. The result itself always passes on unchanged.
 */
package ru.valvonex.client.screensimpl.screensubscription

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.screen.state.LoadingState

internal class ChangeSubscriptionMapper(private val presenter: SubscriptionScreenPresenter) : Function<PurchaseResult, Observable<PurchaseResult>> {
    override fun apply(result: PurchaseResult): Observable<PurchaseResult> {
        if (result.mStatus != PurchaseResult.Status.SUCCESS && result.mException != null) {
            presenter.startForResult(
                ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                { presenter.fireState(LoadingState(false)) },
                { presenter.navigator.showSomethingWentWrong() }
            )
        }
        return Observable.just(result)
    }
}
