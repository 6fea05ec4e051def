/*
 * Handles the popup's events by reporting each one to Rocket through
 * ProfilePropagandaRocketInteractor and then navigating through
 * ProfilePropagandaNavigationInteractor. When the presenter is inited it publishes one
 * ProfilePropagandaState built from three A/B test flags. On every enter it records in preferences
 * that the popup was shown. Each event handler sends its report before it starts navigation.
 */
package ru.valvonex.client.screensimpl.propaganda

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.propaganda.event.AuthAdultEvent
import ru.valvonex.client.screensimpl.propaganda.event.AuthChildEvent
import ru.valvonex.client.screensimpl.propaganda.event.CloseEvent
import ru.valvonex.client.screensimpl.propaganda.interactor.ProfilePropagandaNavigationInteractor
import ru.valvonex.client.screensimpl.propaganda.interactor.ProfilePropagandaRocketInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.ProfilePropagandaState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.PreferencesManager

class ProfilePropagandaScreenPresenter @Inject constructor( //region dependencies
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    private val mNavigationInteractor: ProfilePropagandaNavigationInteractor,
    private val mPreferencesManager: PreferencesManager,
    @Suppress("UnusedPrivateProperty")
    private val mTimeProvider: TimeProvider,
    private val mRocketInteractor: ProfilePropagandaRocketInteractor,
    private val mAbTestsManager: AbTestsManager,
    //endregion
) : BaseScreenPresenter<PopupScreenInitData?>(rocket, screenResultProvider, baseScreenDependencies) {
    override fun onInited() {
        // The three flags are passed by position, so their order must match the parameter order of
        // ProfilePropagandaState's constructor.
        fireState(
            ProfilePropagandaState(
                mAbTestsManager.isMobileStartProfilesGroup2,
                mAbTestsManager.isMobileStartProfilesGroup3,
                mAbTestsManager.isMobileStartProfilesGroup4,
            ),
        )
    }

    override fun onEnter() {
        // The flag is written on every enter, not just the first. The key is a string literal, so
        // anything that reads it must use exactly this text.
        mPreferencesManager.put("PREF_PROFILE_PROPAGANDA_SHOWN", true)
    }

    override fun onLeave() {

    }

    override fun provideRocketPage(): RocketUIElement {
        // No page element is reported; the popup is described only by the section from the rocket
        // interactor.
        return RocketUIElement.EMPTY
    }

    override fun provideRocketSection(): RocketUIElement {
        return mRocketInteractor.section()
    }

    override fun subscribeToScreenEvents(
        screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>,
    ): Array<Observable<out ScreenEvent?>?> {
        // Back and close differ only in the Rocket call, which is back for one and cancel for the
        // other, and both then close through navigation. The back event includes the one the
        // screen fires when the sheet collapses.
        return arrayOf<Observable<out ScreenEvent?>?>(
            screenEvents.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext {
                    mRocketInteractor.back()
                    mNavigationInteractor.close()
                },
            screenEvents.ofType(CloseEvent::class.java)
                .doOnNext {
                    mRocketInteractor.close()
                    mNavigationInteractor.close()
                },
            screenEvents.ofType(AuthAdultEvent::class.java)
                .doOnNext { event: AuthAdultEvent ->
                    mRocketInteractor.createAdult()
                    // doBusinessLogic receives the event itself, so the navigation interactor can
                    // run the handler registered for its class, which here opens profile creation
                    // for an adult.
                    mNavigationInteractor.doBusinessLogic(event)
                },
            screenEvents.ofType(AuthChildEvent::class.java)
                .doOnNext { event: AuthChildEvent ->
                    mRocketInteractor.createChild()
                    // This is the same dispatch with AuthChildEvent, which opens profile creation
                    // in child mode.
                    mNavigationInteractor.doBusinessLogic(event)
                },
        )
    }
}
