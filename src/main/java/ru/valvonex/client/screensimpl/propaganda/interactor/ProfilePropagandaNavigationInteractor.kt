/*
 * Maps the two profile-choice events to the create-profile screen, registering one handler per
 * event class when the interactor is constructed. The boolean passed is false for the adult choice
 * and true for the child choice.
 */
package ru.valvonex.client.screensimpl.propaganda.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.propaganda.event.AuthAdultEvent
import ru.valvonex.client.screensimpl.propaganda.event.AuthChildEvent

class ProfilePropagandaNavigationInteractor @Inject constructor(navigator: Navigator) : BaseNavigationInteractor(navigator) {
    init {
        registerInputHandler(AuthAdultEvent::class.java) {
            navigator.showCreateProfileScreen(false)
        }
        registerInputHandler(AuthChildEvent::class.java) {
            navigator.showCreateProfileScreen(true)
        }
    }
}
