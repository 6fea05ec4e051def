package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket

/**
 * Only holds the Rocket instance and declares no methods.
 */
@BasePresenterScope
class RocketBackInteractor @Inject constructor(val mRocket: Rocket)
