/*
 * Maps each value from the injected provider's fromVersion stream into a RemoveRegisterState
 * content state, one interactor per BasePresenterScope.
 */
package ru.valvonex.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.state.RemoveRegisterState

@BasePresenterScope
class GdprInteractor @Inject constructor(
    private val mAppVersionProvider: VersionInfoProvider.Runner
) {
    fun doBusinessLogic(): Observable<RemoveRegisterState> {
        // Errors and completion from fromVersion pass through map unchanged, so subscribers see
        // them directly.
        return mAppVersionProvider.fromVersion().map {
            RemoveRegisterState.createContentState(it)
        }
    }
}
