/*
 * Drives the auto-login screen. On init it publishes AutoLoginState from the init data and an A/B
 * flag, then handles the screen's three button events. Close and skip go to the navigation
 * interactor and are logged through the rocket interactor. The auth button shows loading and logs
 * in with the init data's master session. On a server error it hands the error to navigation and
 * clears loading; on any other result it closes the screen and shows a success informer.
 */
package ru.valvonex.client.screensimpl.autologin

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.autologin.events.AuthButtonEvent
import ru.valvonex.client.screensimpl.autologin.events.CloseButtonEvent
import ru.valvonex.client.screensimpl.autologin.events.SkipButtonEvent
import ru.valvonex.client.screensimpl.autologin.interactor.AutoLoginNavigationInteractor
import ru.valvonex.client.screensimpl.autologin.interactor.AutoLoginRocketInteractor
import ru.valvonex.client.screensimpl.autologin.state.AutoLoginState
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.AutoLoginInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.screenautologin.R
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer

@BasePresenterScope
class AutoLoginScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    private val mNavigationInteractor: AutoLoginNavigationInteractor,
    private val mAbTestsManager: AbTestsManager,
    private val mPreferencesManager: PreferencesManager,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mInformerController: UiKitInformerController,
    private val mRocketInteractor: AutoLoginRocketInteractor,
    private val mAuth: Auth

) : BaseScreenPresenter<AutoLoginInitData>(rocket, screenResultProvider, baseScreenDependencies) {
    override fun subscribeToScreenEvents(screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> = arrayOf(
            screenEvents.ofType(CloseButtonEvent::class.java).doOnNext {
                mNavigationInteractor.doBusinessLogic(it)
            }.doOnNext {
                mRocketInteractor.cancel()
            },

            screenEvents.ofType(SkipButtonEvent::class.java).doOnNext {
                mNavigationInteractor.doBusinessLogic(it)
            }.doOnNext {
                mRocketInteractor.skip()
            },

            screenEvents.ofType(AuthButtonEvent::class.java).doOnNext {
                // Loading is fired first, so the bubble spins and close and skip are disabled
                // before the login request starts.
                val state = LoadingState()
                state.isLoading = true
                fireState(state)
            }.doOnNext {
                // The result is handled in the doOnNext below. The flatMap then drops it, so this
                // use case delivers no ScreenState.
                fireUseCase(
                        mAuth.doLoginFromMasterSession(-1L, mInitData.masterSession).doOnNext { result ->
                            if (result is ServerAnswerError<*>) {
                                mNavigationInteractor.doBusinessLogic(result)
                                mRocketInteractor.error()
                                val state = LoadingState()
                                state.isLoading = false
                                fireState(state)
                            } else {
                                // Any other result counts as success: the screen closes and an
                                // ongoing success informer with a fixed tag is shown.
                                mNavigationInteractor.close()
                                mInformerController.showInformer(InformerModel.Builder("auto_login_success_tag")
                                    .withType(UiKitInformer.Status.SUCCESS)
                                    .setIsOngoing(true)
                                    .withTitle(mStringResourceWrapper.getString(R.string.autologin_success))
                                    .build())
                                mRocketInteractor.generalInformer()
                            }
                        }.flatMap {
                            Observable.empty<ScreenState>()
                        },
                        ScreenState::class.java
                )
            }.doOnNext {
                // This is logged for each tap once fireUseCase returns, whatever the login
                // outcome.
                mRocketInteractor.auth()
            }
    )

    /**
     * hasButton is true only under the with-button flag. Under the without-button flag, the bubble
     * is set up without the styled button.
     */
    override fun onInited() {
        val state = AutoLoginState()
        state.email = mInitData.email
        state.phone = mInitData.phone
        state.userName = mInitData.userName
        state.hasButton = mAbTestsManager.isShowOneTapSignInWithButton
        fireState(state)

        // The preference is set to false as soon as the screen is initialised, before any button
        // is tapped.
        mPreferencesManager.put("PREF_SHOW_AUTO_LOGIN", false)
    }

    /**
     * The rocket page is empty; the rocket section comes from the interactor's page impression.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY
    override fun provideRocketSection(): RocketUIElement = mRocketInteractor.pageImpression()

    override fun onEnter() {}
    override fun onLeave() {}
}
