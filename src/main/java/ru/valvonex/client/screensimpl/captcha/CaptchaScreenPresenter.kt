/*
 * Runs the captcha screen: it reacts to three view events and ends with the screen closed and
 * captcha tokens stored. A token event takes one of two paths. With isPivi false, the token first
 * goes through the verify interactor, and the server's grecaptcha value becomes the regular token.
 * With isPivi true, verification is skipped and the raw token becomes the pivi token. The close
 * button and the back press both clear the tokens instead. Every closing path goes through
 * setTokenAndClose, which writes both tokens to preferences, to static fields and to the
 * provider's subject before closing.
 */
package ru.valvonex.client.screensimpl.captcha

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.CaptchaProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.VerifyCaptchaTokenInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.captcha.event.CaptchaErrorEvent
import ru.valvonex.client.screensimpl.captcha.event.CaptchaTokenEvent
import ru.valvonex.client.screensimpl.captcha.event.CloseButtonEvent
import ru.valvonex.client.screensimpl.captcha.interactor.CaptchaRocketInteractor
import ru.valvonex.logging.L
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.CaptchaInitData
import ru.valvonex.models.screen.state.ReloadCaptchaState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pivi.PiviInterceptor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class CaptchaScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,

    val mNavigator: Navigator,
    val mCaptchaProvider: CaptchaProvider,
    val mVerifyCaptchaTokenInteractor: VerifyCaptchaTokenInteractor,
    val mCaptchaRocketInteractor: CaptchaRocketInteractor,
    val mConnectionController: ConnectionController,
) : BaseScreenPresenter<CaptchaInitData>(
    rocket,
    screenResultProvider,
    baseScreenDependencies,
) {
    /**
     * Each stream in the array handles one event type taken from the shared session, and its work
     * happens in doOnNext.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(CaptchaTokenEvent::class.java)
                .doOnNext { captchaTokenEvent: CaptchaTokenEvent ->
                    if (!mInitData.isPivi) {
                        // The verification result is mapped to a blank ScreenState, so the visible
                        // outcome comes only from the side effects in the inner doOnNext.
                        fireUseCase(
                            mVerifyCaptchaTokenInteractor.doBusinessLogic(captchaTokenEvent.token)
                                .doOnNext { model: VerifyCaptchaTokenInteractor.VerifyCaptchaTokenModel? ->
                                    if (model == null || model.hasServerError) {
                                        // A server error, or no answer at all, keeps the screen
                                        // open and asks the view to reload the captcha.
                                        fireState(ReloadCaptchaState())
                                    } else {
                                        // The verified server value becomes the regular token, and
                                        // the pivi token stays empty so it gets no prefix.
                                        setTokenAndClose(model.gRecaptcha.grecaptcha, "")
                                    }
                                }
                                .map { ScreenState() },
                            ScreenState::class.java
                        )
                    } else {
                        // The unverified token becomes the pivi token and the regular token is
                        // cleared, so "abc" is stored as "google:abc".
                        setTokenAndClose("", captchaTokenEvent.token)
                    }
                },
            session.ofType(CloseButtonEvent::class.java)
                .doOnNext {
                    // With both tokens empty, the subject receives "" and both stored values are
                    // blanked.
                    setTokenAndClose("", "")
                },
            session.ofType(CaptchaErrorEvent::class.java)
                .doOnNext {
                    L.e("captcha error: ${it.errorMsg}")
                    // The error is always logged, but navigation happens only when the network is
                    // down; the captcha screen itself stays open.
                    if (!mConnectionController.checkIsNetworkConnected()) {
                        mNavigator.showNoConnection()
                    }
                }
        )
    }

    override fun onReload() {
        // Entry logic runs again before the view is told to reload the captcha.
        onEnterInternal()
        fireState(ReloadCaptchaState())
    }

    override fun provideRocketPage(): RocketUIElement {
        // This screen supplies no page element, only a section.
        return RocketUIElement.EMPTY
    }

    override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.authRegSection(
            CAPTCHA_SECTION,
            mCaptchaRocketInteractor.mStringResourceWrapper.getString(R.string.passForgetMessage)
        )
    }

    override fun consumeBackPress(): Boolean {
        // Back press behaves like the close button, and returning true marks the press as handled.
        setTokenAndClose("", "")
        return true
    }

    override fun onInited() {
    }

    override fun onEnter() {
    }

    override fun onLeave() {
    }

    //region logic
    fun setTokenAndClose(sCaptchaToken: String?, sPiviCaptchaToken: String) {
        var sPiviCaptchaToken = sPiviCaptchaToken
        // The prefix is added only to a non-empty token, so an empty value stays "" rather than
        // becoming "google:".
        if (sPiviCaptchaToken.isNotEmpty()) sPiviCaptchaToken = "google:$sPiviCaptchaToken"
        mCaptchaProvider.mPreferencesManager.put("PREFS_CAPTCHA_TOKEN", sCaptchaToken)
        mCaptchaProvider.mPreferencesManager.put("PREFS_PIVI_CAPTCHA_TOKEN", sPiviCaptchaToken)
        // The same two values also go into static fields on the requester and the interceptor,
        // kept in step with the stored preferences.
        IviHttpRequester.sCaptchaToken = sCaptchaToken
        PiviInterceptor.sPiviCaptchaToken = sPiviCaptchaToken
        // the regular token wins; the pivi token is reported only when there is none
        if (sCaptchaToken.isNullOrEmpty()) mCaptchaProvider.mCaptchaTokenSubject.onNext(sPiviCaptchaToken)
        else mCaptchaProvider.mCaptchaTokenSubject.onNext(sCaptchaToken)
        // Closing comes last, after the tokens are stored and one value has been emitted to the
        // subject.
        mNavigator.closeCaptchaScreen()
    }

    //endregion
    companion object {
        /**
         * Section name passed to authRegSection for the screen's section element.
         */
        private const val CAPTCHA_SECTION = "captcha"
    }
}
