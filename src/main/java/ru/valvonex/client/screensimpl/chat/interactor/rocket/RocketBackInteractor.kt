package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

/**
 * Reports the chat's back button as a Rocket back event from the given page.
 */
@BasePresenterScope
class RocketBackInteractor @Inject constructor(val mRocket: Rocket) {

    fun backButton(page: RocketUIElement) {
        mRocket.back(page)
    }
}
