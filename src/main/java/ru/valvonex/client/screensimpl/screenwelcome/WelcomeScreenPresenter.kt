/*
 * Presenter for the welcome screen, built by injection with the three dependencies
 * BaseScreenPresenter needs and typed on WelcomeScreenInitData. Its one real decision is the page
 * element it hands to Rocket. The enter, leave and init hooks do nothing, and it subscribes to no
 * screen events.
 */
package ru.valvonex.client.screensimpl.screenwelcome

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.WelcomeScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class WelcomeScreenPresenter @Inject constructor(rocket: Rocket,
                                                 screenResultProvider: ScreenResultProvider,
                                                 baseScreenDependencies: BaseScreenDependencies)
    : BaseScreenPresenter<WelcomeScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    /**
     * Builds the page element from the welcome_screen UI type through RocketUiFactory.justType.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.welcome_screen)

    override fun onEnter() {

    }

    override fun onLeave() {

    }

    override fun onInited() {

    }

    /**
     * The session may be null here and is ignored, and the empty array adds no event streams.
     */
    override fun subscribeToScreenEvents(screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>?): Array<Observable<Any>> = emptyArray()
}
