/*
 * Holds the Rocket instance and the string wrapper for the timer-finished screen, one per
 * presenter scope. It also builds that screen's section element statically, so callers need no
 * instance.
 */
package ru.valvonex.client.screensimpl.timerfinished.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class TimerFinishedRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStringResourceWrapper: StringResourceWrapper
) {
    companion object {
        /**
         * JvmStatic exposes this as a real static method to Java callers, and each call builds a
         * new timer-popup element tagged app_blocked.
         */
        @JvmStatic
        fun sectionImpression(): RocketUIElement = RocketUiFactory.timerPopup("app_blocked")
    }
}
