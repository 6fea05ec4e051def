/*
 * Loads the content card buttons by handing the given HomerParams straight to the buttons
 * repository, and passes on each response unless it equals the response just before it.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.repository.HomerContentCardButtonsRepository
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.HomerParams

@StabilityInferred(parameters = 1)
@BasePresenterScope
class HomerContentCardButtonsInteractor @Inject constructor(
    private val mContentCardButtonsRepository: HomerContentCardButtonsRepository,
) : BaseObjectDataInteractor<HomerParams, GetButtonsV1Response>() {

    /**
     * distinctUntilChanged drops only a response equal to the one just before it.
     */
    override fun load(param: HomerParams): Observable<*> {
        val params = param as HomerParams
        // Params reach the repository unchanged, and its errors reach the subscriber as they are.
        return mContentCardButtonsRepository.request(params)
            .distinctUntilChanged()
    }
}
