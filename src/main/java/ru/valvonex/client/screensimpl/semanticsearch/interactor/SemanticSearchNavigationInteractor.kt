/*
 * Sends long-click content requests to the navigator. A handler is registered at construction so
 * that LongClickContentScreenInitData input opens the long-click content screen.
 */
package ru.valvonex.client.screensimpl.semanticsearch.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

@BasePresenterScope
class SemanticSearchNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {
    init {
        // Registration happens in init, so the handler is in place before any input reaches this
        // instance.
        registerInputHandler(
            LongClickContentScreenInitData::class.java,
            navigator::showLongClickContent,
        )
    }
}
