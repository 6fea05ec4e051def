/*
 * Presenter-scoped navigation interactor that closes the current fragment when either a
 * close-button click event or a toolbar back event arrives.
 */
package ru.valvonex.client.screensimpl.supervpkstories.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class SuperVpkStoriesNavigationInteractor @Inject constructor(
	navigator: Navigator,
	resources: ResourcesWrapper,
	userController: UserController,
) : BaseNavigationInteractor(navigator) {

	/**
	 * Handlers are registered in the initializer, so both are active as soon as injection
	 * constructs the interactor.
	 */
	init {
		this.registerInputHandler(
			CloseButtonClickEvent::class.java
		) { navigator.closeCurrentFragment() }
		
		this.registerInputHandler(
			ToolBarBackClickEvent::class.java
		) { navigator.closeCurrentFragment() }
	}
}
