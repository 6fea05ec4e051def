/*
 * Turns TurkDizi state-change events from AppStatesGraph into a stream of TurkDiziState values.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeEvent
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.TurkDiziState

@StabilityInferred(parameters = 0)
class TurkDiziStateInteractor @Inject constructor(
    private val appStatesGraph: AppStatesGraph
) : Interactor<TurkDiziState, Unit> {

    /**
     * Each event of type TURK_DIZI_STATE_CHANGED has its data read as a TurkDiziStateChangeEvent
     * and wrapped in a TurkDiziState. An error first runs RxUtils.assertOnError and then still
     * reaches the subscriber.
     */
    override fun doBusinessLogic(params: Unit): Observable<TurkDiziState> =
        appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED, TurkDiziStateChangeEvent::class.java)
            .map { TurkDiziState(it) }
            .doOnError(RxUtils.assertOnError())
}
