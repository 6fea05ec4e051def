/*
 * Holds an injected Rocket and StringResourceWrapper as public fields and defines no behavior of
 * its own.
 */
package ru.valvonex.client.screensimpl.captcha.interactor

import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper
import javax.inject.Inject

class CaptchaRocketInteractor @Inject constructor(@JvmField val mRocket: Rocket,
                                                  @JvmField val mStringResourceWrapper: StringResourceWrapper) {
}
