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
     * distinct drops any response whose hashCode was already seen on this stream, not just
     * consecutive repeats. A new response with a colliding hash is also dropped.
     */
    override fun load(param: HomerParams): Observable<*> {
        val params = param as HomerParams
        return mContentCardButtonsRepository.request(params)
            .distinct { it.hashCode() }
    }
}
