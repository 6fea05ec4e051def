/*
 * Routes doBusinessLogic input by type. A ReportProblemData input is passed to the navigator's
 * showReportProblemScreen. The handler is registered during construction, so it is ready before
 * any input arrives.
 */
package ru.valvonex.client.screensimpl.rateplayback.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.player.model.ReportProblemData

@BasePresenterScope
class RatePlaybackNavigationInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(ReportProblemData::class.java) { reportProblemData ->
            navigator.showReportProblemScreen(
                reportProblemData
            )
        }
    }
}
