/*
 * Routes each Action input this interactor receives through openActionIfNeeded, together with the
 * action navigation interactor taken from the shared app states graph, so carousel blocks open
 * actions the same way as other screens.
 */
package ru.valvonex.pages.interactor.navigation

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.models.Action

@StabilityInferred(parameters = 0)
class BlocksCarouselNavigationInteractor @Inject constructor(
    navigator: Navigator,
    val mAppStatesGraph: AppStatesGraph,
): BaseNavigationInteractor(navigator) {
    init {
        // The handler accepts a nullable Action and passes it on unchecked, so any null handling
        // is left to openActionIfNeeded.
        registerInputHandler(Action::class.java) { action: Action? ->
            openActionIfNeeded(action,
                mAppStatesGraph.getActionNavigationInteractor()
            )
        }
    }
}
