/*
 * Runs the timer-finished screen. It returns true for every back press, and on each
 * UnblockTimerEvent it first passes the event to the navigation interactor, then reports a click
 * on the unblock button to Rocket. The page is empty, and the section comes from a call on
 * TimerFinishedRocketInteractor's class rather than on an instance. The enter, leave and init
 * hooks do nothing.
 */
package ru.valvonex.client.screensimpl.timerfinished

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.timerfinished.event.UnblockTimerEvent
import ru.valvonex.client.screensimpl.timerfinished.interactor.TimerFinishedNavigationInteractor
import ru.valvonex.client.screensimpl.timerfinished.interactor.TimerFinishedRocketInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class TimerFinishedScreenPresenter @Inject constructor(
        rocket: Rocket,
        screenResultProvider: ScreenResultProvider,
        baseScreenDependencies: BaseScreenDependencies,
        val mNavigationInteractor: TimerFinishedNavigationInteractor,
        val mRocketInteractor: TimerFinishedRocketInteractor,
) : BaseScreenPresenter<ScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    /**
     * Returns true for every back press, whatever the screen's state, marking each one consumed.
     */
    override fun consumeBackPress(): Boolean {
        return true
    }

    override fun onEnter() {
    }

    override fun onLeave() {
    }

    override fun onInited() {
    }

    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>) = arrayOf<Observable<*>>(
            session.ofType(UnblockTimerEvent::class.java).doOnNext {
                // Navigation runs before the analytics click. If doBusinessLogic throws, no click
                // is sent and the error goes down the stream.
                mNavigationInteractor.doBusinessLogic(it)
                // Rocket
                mRocketInteractor.mRocket.click(
                        RocketUiFactory.primaryButton("unblock_timer",
                                mRocketInteractor.mStringResourceWrapper.getString(R.string.unlock_timer_button)),
                        RocketUiFactory.justType(UIType.timer_popup),
                        RocketUiFactory.timerPopup("app_blocked")
                )
            }
    )

    /**
     * This screen reports no page of its own, only the shared empty element.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    public override fun provideRocketSection(): RocketUIElement {
        return TimerFinishedRocketInteractor.sectionImpression()
    }
}
