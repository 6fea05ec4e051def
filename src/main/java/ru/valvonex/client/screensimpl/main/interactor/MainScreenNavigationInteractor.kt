/*
 * Routes the main screen's timer-button event to the navigator, which shows the blocking timer
 * popup; the handler is registered once, at construction.
 */
package ru.valvonex.client.screensimpl.main.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.main.event.OpenTimerEvent

/**
 * Навигационный интерактор главного экрана
 *
 */
class MainScreenNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(OpenTimerEvent::class.java) { navigator.showBlockingTimerPopup() }
    }
}
