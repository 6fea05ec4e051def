/*
 * Turns a value of unknown type into an observable of episodes block state. A ready block state is
 * re-emitted as a single item. Any other value is loaded through the interactor and mapped to a
 * state.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class EpisodesBlockObservableFactory(private val interactor: EpisodesBlockInteractor) : Function<Any, Observable<EpisodesBlockState>> {

    override fun apply(stateOrModel: Any): Observable<EpisodesBlockState> {
        return if (stateOrModel is EpisodesBlockState) {
            Observable.just(stateOrModel)
        } else {
            // A value that is neither a state nor a model falls back to a new blank model before
            // loading.
            val model = if (stateOrModel is EpisodesBlockModel) stateOrModel else EpisodesBlockModel()
            interactor.getEpisodesObservable(model).map(EpisodesModelToStateMapper(interactor))
        }
    }
}
