/*
 * Routes long-click content requests to the navigator by registering a handler for
 * LongClickContentScreenInitData.
 */
package ru.valvonex.client.screensimpl.recommendations.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

@BasePresenterScope
class RecommendationsNavigationInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(navigator) {

    init {
        // Registering in init means the handler exists as soon as injection constructs the
        // interactor.
        registerInputHandler(LongClickContentScreenInitData::class.java) { data ->
            navigator.showLongClickContent(data)
        }
    }
}
