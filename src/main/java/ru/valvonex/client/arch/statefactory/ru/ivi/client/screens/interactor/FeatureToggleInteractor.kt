/*
 * Turns each ON_UPDATE_FEATURE_TOGGLES event from the app states graph into a new
 * FeatureToggleState, so subscribers get a refresh signal every time feature toggles update.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.FeatureToggleState

class FeatureToggleInteractor @Inject constructor(
    val appStatesGraph: AppStatesGraph
) : Interactor<FeatureToggleState, Unit> {
    override fun doBusinessLogic(aliveRunner: Unit): Observable<FeatureToggleState> {
        return appStatesGraph.eventsOfType(AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES)
            .map {
                // The event payload is dropped, and each emitted state is a fresh default
                // instance.
                FeatureToggleState()
            }
            .doOnError(RxUtils.assertOnError())
    }
}
