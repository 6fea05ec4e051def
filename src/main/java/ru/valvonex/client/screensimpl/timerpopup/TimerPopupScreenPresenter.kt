/*
 * Presenter of the timer popup. It pauses the timer while the popup is shown and turns each button
 * into a TimerController call, a close and a Rocket event. On init it publishes a TimerState with
 * the current minutes and whether a timer is set, which the screen uses to place its seek bar.
 * Close and back press call resumeTimer, while set and stop call setTimerMinutes or stopTimer
 * instead.
 */
package ru.valvonex.client.screensimpl.timerpopup

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.TimerController
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.timerpopup.event.CloseTimerEvent
import ru.valvonex.client.screensimpl.timerpopup.event.SetTimerEvent
import ru.valvonex.client.screensimpl.timerpopup.event.StopTimerEvent
import ru.valvonex.client.screensimpl.timerpopup.interactor.TimerNavigationInteractor
import ru.valvonex.client.screensimpl.timerpopup.interactor.TimerRocketInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.TimerInitData
import ru.valvonex.models.screen.state.TimerState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class TimerPopupScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    private val mTimerController: TimerController,
    private val mNavigationInteractor: TimerNavigationInteractor,
    private val mRocketInteractor: TimerRocketInteractor
) : BaseScreenPresenter<TimerInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun onInited() {
        with (mTimerController) {
            // The controller may report 0 or less when no timer runs. For example, 0 becomes 1, so
            // the state matches the seek bar's lowest applied position.
            var minutes = timerValueInMinutes()

            if (minutes <= 0) {
                minutes =  1 // minimum seek position equals 1
            }

            fireState(TimerState(minutes, isTimerSet()))
        }
    }

    /**
     * One stream per button event. Each stream closes the popup, changes the timer and reports to
     * Rocket.
     */
    override fun subscribeToScreenEvents(eventSession: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<out ScreenEvent>> {
        return arrayOf(
                eventSession
                        .ofType(CloseTimerEvent::class.java)
                        .doOnNext {
                            mNavigationInteractor.close()
                            mTimerController.resumeTimer()
                            // A dismissal is reported as a cancel against the timer_popup type
                            // alone, not as a click.
                            mRocketInteractor.mRocket.cancel(RocketUiFactory.justType(UIType.timer_popup))
                        },

                eventSession
                        .ofType(SetTimerEvent::class.java)
                        .doOnNext{
                            mNavigationInteractor.close()
                            // timerValue is the seek bar's currentPos sent by the screen, in
                            // minutes.
                            mTimerController.setTimerMinutes(it.timerValue)
                            // The click carries the button element, the popup type and the
                            // timer-popup section, in that order.
                            mRocketInteractor.mRocket.click(
                                    RocketUiFactory.primaryButton("set_timer", mRocketInteractor.mStringResourceWrapper.getString(2131954421)),
                                    RocketUiFactory.justType(UIType.timer_popup),
                                    RocketUiFactory.timerPopup("set_timer"))
                        },

                eventSession
                        .ofType(StopTimerEvent::class.java)
                        .doOnNext{
                            // Unlike the other two handlers, this one changes the timer before the
                            // popup closes.
                            mTimerController.stopTimer()
                            mNavigationInteractor.close()
                            mRocketInteractor.mRocket.click(
                                    RocketUiFactory.otherButton("stop_timer", mRocketInteractor.mStringResourceWrapper.getString(2131954572)),
                                    RocketUiFactory.justType(UIType.timer_popup),
                                    RocketUiFactory.timerPopup("set_timer"))
                        })
    }

    override fun onEnter() {
        // Pausing here pairs with resumeTimer in the close and back-press paths.
        mTimerController.pauseTimer()
    }

    override fun onLeave() {}

    /**
     * Same as CloseTimerEvent except that reporting goes through the interactor's back() instead
     * of a cancel. Returning true marks the back press as consumed.
     */
    override fun consumeBackPress(): Boolean {
        mNavigationInteractor.close()
        mTimerController.resumeTimer()
        mRocketInteractor.back()
        return true
    }

    /**
     * No page element is reported; the section comes from the interactor's static factory.
     */
    override fun provideRocketPage() = RocketUIElement.EMPTY

    override fun provideRocketSection() = TimerRocketInteractor.sectionImpression()

}
