/*
 * Builds Rocket UI elements typed as the timer popup; back sends one to Rocket, and
 * sectionImpression only builds one and leaves sending it to the caller.
 */
package ru.valvonex.client.screensimpl.timerpopup.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class TimerRocketInteractor @Inject constructor(
        internal val mRocket: Rocket,
        internal val mStringResourceWrapper: StringResourceWrapper
) {
    /**
     * Reports to Rocket a back step whose source element is the timer popup.
     */
    fun back() {
        val fromElement = RocketUiFactory.justType(UIType.timer_popup)
        mRocket.back(fromElement)
    }

    companion object {
        fun sectionImpression() = RocketUiFactory.timerPopup("set_timer")
    }
}
