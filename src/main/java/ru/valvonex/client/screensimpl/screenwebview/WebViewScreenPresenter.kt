/*
 * Turns the screen's init data into a web view state and routes the web view's events. On entry it
 * first checks the connection: without one it only shows the no-connection screen. Otherwise it
 * builds a WebViewState with the title, url and background flag, and hands it to fireUseCase. With
 * e2eAuth set, the url is built only after an auth token arrives. Otherwise the state is built at
 * once. Toolbar back and system back both fire GoBackWebViewState. Close and error events go to
 * the navigation interactor, and posted messages are passed on as MapiActionEvent.
 */
package ru.valvonex.client.screensimpl.screenwebview

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewCloseEvent
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewErrorEvent
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewPostMessageEvent
import ru.valvonex.client.screensimpl.screenwebview.interactors.WebViewNavigationInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.screen.initdata.WebViewInitData
import ru.valvonex.models.screen.state.GoBackWebViewState
import ru.valvonex.models.screen.state.WebViewState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

class WebViewScreenPresenter @Inject constructor(
    val mUserController: UserController,
    val mLoginRepository: LoginRepository,
    val mNavigationInteractor: WebViewNavigationInteractor,
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    val mBaseScreenDependencies: BaseScreenDependencies,
    val mConnectionController: ConnectionController,
) : BaseScreenPresenter<WebViewInitData>(
    rocket,
    screenResultProvider,
    mBaseScreenDependencies,
) {

    override fun onEnter() {

        // If the action is unavailable, the early return means no observable is built and no
        // WebViewState is ever fired for this entry.
        if(!mConnectionController.checkIsActionAvailable()){

            mBaseScreenDependencies.mNavigator.showNoConnection()
            return
        }
        // Builds the page url with the received auth token, then certificate and platform
        val valueOnNext: (String) -> WebViewState = { token ->
            var withCode = "${mInitData.url}?iat=$token"
            if (!mInitData.certificate.isNullOrEmpty()) {
                // For example, url U, token T and certificate C give "U?iat=T&code=C", and a
                // platform P then adds "&platform=P".
                withCode = "$withCode&code=${mInitData.certificate}"
            }
            val url = if (!mInitData.platform.isNullOrEmpty()) {
                "$withCode&platform=${mInitData.platform}"
            } else {
                withCode
            }

            WebViewState().also { state ->
                state.title = mInitData.title
                state.url = url
                state.hasBackground = mInitData.hasBackground
            }
        }

        // The e2eAuth branch emits only after the token request does, while the other branch emits
        // a single state right away.
        val observable =
            when {
                // The token is the first query parameter here, so certificate and platform are
                // always appended with "&".
                // getRabbiToken returns a raw Observable of the token string; as Observable<*> the
                // cast keeps its type.
                mInitData.e2eAuth -> (mLoginRepository.getRabbiToken(mUserController.currentUserSession) as Observable<*>)
                    .cast(String::class.java)
                    .map(valueOnNext)

                else -> {
                    // noCertificate picks the separator for platform: certificate C and platform P
                    // give "U?code=C&platform=P", only P gives "U?platform=P", and neither leaves
                    // U unchanged.
                    val noCertificate = mInitData.certificate.isNullOrEmpty()
                    var withCode = mInitData.url
                    if (!noCertificate) {
                        withCode = "$withCode?code=${mInitData.certificate}"
                    }
                    val url = if (!mInitData.platform.isNullOrEmpty()) {
                        "$withCode${if (noCertificate) "?" else "&"}platform=${mInitData.platform}"
                    } else {
                        withCode
                    }
                    // Wrapping the state in Observable.just gives both branches the same
                    // Observable type for fireUseCase.
                    Observable.just(
                        WebViewState().also { state ->
                            state.title = mInitData.title
                            state.url = url
                            state.hasBackground = mInitData.hasBackground
                        }
                    )
                }
            }
        // The expected WebViewState class is passed along with the observable, whichever branch
        // produced it.
        fireUseCase(observable, WebViewState::class.java)
    }

    override fun onLeave() {
    }

    /**
     * Each stream does its work only in doOnNext, so nothing happens until the caller subscribes
     * to the returned array.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext { state ->
                    fireState(GoBackWebViewState())
                },
            session.ofType(WebViewCloseEvent::class.java)
                .doOnNext { state ->
                    mNavigationInteractor.doBusinessLogic(state)
                },
            session.ofType(WebViewPostMessageEvent::class.java)
                .doOnNext { event ->
                    mBaseScreenDependencies.mAppStatesGraph.notifyEvent(
                        MapiActionEvent(
                            MapiActionEventData(
                                event.action,
                                event.actionParams,
                            )
                        )
                    )

                },
            session.ofType(WebViewErrorEvent::class.java)
                .doOnNext { state ->
                    mNavigationInteractor.doBusinessLogic(state)
                },
        )
    }

    /**
     * Returning true reports the back press as consumed after GoBackWebViewState is fired.
     */
    override fun consumeBackPress(): Boolean {
        fireState(GoBackWebViewState())
        return true
    }

    override fun onInited() {
    }

    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY
}
