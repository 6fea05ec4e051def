/*
 * An injectable class that only stores its three constructor-injected dependencies, a Rocket, a
 * string resource wrapper and a time provider, and declares no body.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor.rocket

import javax.inject.Inject

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

class RocketInteractor @Inject constructor(
        val mRocket: Rocket,
        val mStringResourceWrapper: StringResourceWrapper,
        val mTimeProvider: TimeProvider
)
