/*
 * Drives the session-died popup by pushing a state with localized texts, then handling button
 * clicks and back presses. Each action first reports a Rocket event through the interactor and
 * then navigates. The primary button swaps the popup for the auth screen. Close, other and back
 * all go through close(), which shows the main page when the popup is the first root fragment.
 */
package ru.valvonex.client.screensimple.screensessiondied

import ru.valvonex.client.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.SessionDiedState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SessionDiedScreenPresenter @Inject constructor(
    val rocketInteractor: SessionDiedRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<PopupScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    override fun onEnter() {

    }

    /**
     * Builds the whole popup content from string resources and publishes it with fireState; no
     * init data is read here.
     */
    override fun onInited() {
        val state = SessionDiedState().apply {
            title = strings.getString(R.string.session_died_title)
            subtitle = strings.getString(R.string.session_died_message)
            primaryButtonText = strings.getString(R.string.session_died_sign_up_button_title)
            otherButtonText = strings.getString(R.string.session_died_cancel_button_title)
        }
        fireState(state)
    }

    override fun onLeave() {

    }

    /**
     * Each array entry filters the shared event stream by class and handles matching events in
     * onEach.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType<SessionDiedScreenEvents.CloseButtonClick>().flowOn(Dispatchers.IO).onEach {
            rocketInteractor.sendCancelRocketEvent()
            close()
        }.flowOn(Dispatchers.Main),
        session.ofType<SessionDiedScreenEvents.PrimaryButtonClick>().onEach {
            // A button element with a fixed id and the same label shown on screen is rebuilt to
            // report the click against the popup section.
            val button = RocketUiFactory.primaryButton(
                "sign_up",
                rocketInteractor.strings.getString(R.string.session_died_sign_up_button_title)
            )
            rocketInteractor.rocket.click(button, rocketInteractor.provideRocketSection())
            // Closing the popup and opening auth share one transaction, so close() and its
            // main-page fallback are not used here.
            navigator.doInOneTransaction {
                it.closeCurrentFragment()
                it.showAuthFragment()
            }
        },
        session.ofType<SessionDiedScreenEvents.OtherButtonClick>().flowOn(Dispatchers.IO).onEach {
            val btn = RocketUiFactory.otherButton(
                "cancel",
                rocketInteractor.strings.getString(R.string.session_died_cancel_button_title)
            )
            rocketInteractor.rocket.click(btn, rocketInteractor.provideRocketSection())
            close()
        }.flowOn(Dispatchers.Main)
    )

    /**
     * Returning true marks the back press as handled, so default back handling is skipped.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()
        close()
        return true
    }

    fun close() {
        with(navigator) {
            // A first-root popup has nothing beneath it to return to, so the main page is shown
            // instead of popping the fragment.
            if (isCurrentFragmentFirstRoot()) showMainPage()
            else closeCurrentFragment()
        }
    }
}
