/*
 * Presenter of the gestures popup. prepareRocket hands the init data to the rocket interactor, and
 * the page and parents come back from that interactor. The toolbar cancel event and the continue
 * ButtonEvent are each reported to Rocket first, and then the popup is closed through the
 * navigator interactor. The enter, leave and init hooks do nothing.
 */
package ru.valvonex.client.screensimpl.screenplayergesturespopup

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.client.screensimpl.screenplayergesturespopup.events.ButtonEvent
import ru.valvonex.client.screensimpl.screenplayergesturespopup.interactor.PlayerGesturesNavigatorInteractor
import ru.valvonex.client.screensimpl.screenplayergesturespopup.interactor.PlayerGesturesRocketInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.PlayerGesturesPopupInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class PlayerGesturesPopupScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    val mNavigatorInteractor: PlayerGesturesNavigatorInteractor,
    val mPlayerGesturesRocketInteractor: PlayerGesturesRocketInteractor
) : BaseScreenPresenter<PlayerGesturesPopupInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun prepareRocket() {
        mPlayerGesturesRocketInteractor.init(mInitData)
    }

    override fun provideRocketPage(): RocketUIElement = mPlayerGesturesRocketInteractor.page()
    /**
     * The section comes from a call on the interactor class, not from the injected instance, so it
     * does not use the init data given in prepareRocket.
     */
    override fun provideRocketSection(): RocketUIElement = PlayerGesturesRocketInteractor.section()
    override fun provideRocketSectionNestedParents(): Array<RocketUIElement> = mPlayerGesturesRocketInteractor.parents()
    override fun onEnter() {}

    /** Cancel of this popup's section, on the page and its parents, as a popup rocket interactor sends it. */
    private fun sendCancelRocketEvent() =
        mRocket.cancel(provideRocketSection(), provideRocketPage(), *provideRocketSectionNestedParents())
    override fun onLeave() {}
    override fun onInited() {}

    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        // Within each stream the doOnNext callbacks run in the order they are chained. The Rocket
        // event is therefore sent before close for every event.
        return arrayOf(
            session.ofType(ToolBarCancelClickEvent::class.java)
                .doOnNext { sendCancelRocketEvent() }
                .doOnNext { mNavigatorInteractor.close() },
            session.ofType(ButtonEvent::class.java)
                .doOnNext {
                    // Continue is reported as a click on a primary button element named continue,
                    // on the page with its nested parents. The cancel path reports this popup's
                    // section instead.
                    val gesturePopupPrimaryButtonClick = RocketUiFactory.primaryButton("continue")
                    val parents = mPlayerGesturesRocketInteractor.parents()
                    mPlayerGesturesRocketInteractor.rocket.click(gesturePopupPrimaryButtonClick, mPlayerGesturesRocketInteractor.page(), *parents)
                }
                .doOnNext { mNavigatorInteractor.close() }
        )
    }
}
