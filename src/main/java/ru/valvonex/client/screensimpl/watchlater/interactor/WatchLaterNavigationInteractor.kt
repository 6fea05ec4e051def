/*
 * Handles navigation for the watch-later screen. When input of type ModalInformerScreenInitData
 * arrives, the registered handler passes it to the navigator, which shows it as a modal informer.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData

@BasePresenterScope
class WatchLaterNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(ModalInformerScreenInitData::class.java) { informer ->
            mNavigator.showModalInformer(informer)
        }
    }
}
