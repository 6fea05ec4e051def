/*
 * Navigation interactor for the presenter scope that adds one input handler to the base ones: a
 * LongClickContentScreenInitData input is shown as a dialog through the navigator.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

@BasePresenterScope
class CollectionNavigationInteractor @Inject constructor(
    navigator: Navigator
) : BaseNavigationInteractor(navigator) {

    init {
        // Registered in the init block, so the handler exists once construction finishes.
        registerInputHandler(LongClickContentScreenInitData::class.java) { navigator.showDialog(it) }
    }

}
