/*
 * Routes the timer-finished screen's unblock event to navigation. Once the interactor is built,
 * each UnblockTimerEvent makes the navigator close the current fragment, and no other state is
 * kept.
 */
package ru.valvonex.client.screensimpl.timerfinished.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.timerfinished.event.UnblockTimerEvent

@BasePresenterScope
class TimerFinishedNavigationInteractor @Inject constructor(navigator: Navigator) :
    BaseNavigationInteractor(navigator) {

    init {
        // Registering in init means the handler exists as soon as the injector builds the
        // interactor, and the lambda captures the constructor's navigator.
        registerInputHandler(UnblockTimerEvent::class.java, { navigator.closeCurrentFragment() })
    }
}
