/*
 * Provides navigation for a presenter scope. On creation it registers one input handler, which
 * passes LongClickContentScreenInitData to the navigator's showLongClickContent.
 */
package ru.valvonex.client.screensimpl.collection.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

@BasePresenterScope
@StabilityInferred(parameters = 0)
class CollectionNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    init {
        // The handler is registered in init, so it exists as soon as the injector builds the
        // interactor.
        registerInputHandler(LongClickContentScreenInitData::class.java) { screenInitData ->
            mNavigator.showLongClickContent(screenInitData)
        }
    }
}
