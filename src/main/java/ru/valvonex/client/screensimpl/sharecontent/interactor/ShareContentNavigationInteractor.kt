/*
 * Handles navigation for the share-content screen by mapping four input events to closing the
 * current fragment through the Navigator passed to the base class. The handlers are registered in
 * the constructor, so they are active as soon as the interactor is injected. Close, toolbar back,
 * plain share and messenger share clicks all close the screen in the same way.
 */
package ru.valvonex.client.screensimpl.sharecontent.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.sharecontent.event.ShareContentButtonClickEvent
import ru.valvonex.client.screensimpl.sharecontent.event.ShareMessengerContentButtonClickEvent

@BasePresenterScope
class ShareContentNavigationInteractor @Inject constructor(navigator: Navigator, resources: ResourcesWrapper, userController: UserController) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(CloseButtonClickEvent::class.java) { navigator.closeCurrentFragment() }
        registerInputHandler(ToolBarBackClickEvent::class.java) { navigator.closeCurrentFragment() }
        // Both kinds of share click also close the screen, so choosing any share option dismisses
        // it without a separate step.
        registerInputHandler(ShareContentButtonClickEvent::class.java) { navigator.closeCurrentFragment() }
        registerInputHandler(ShareMessengerContentButtonClickEvent::class.java) { navigator.closeCurrentFragment() }
    }
}
