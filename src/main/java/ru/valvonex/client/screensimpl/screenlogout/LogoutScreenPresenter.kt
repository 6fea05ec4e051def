/*
 * Drives a logout confirmation screen. onInited pushes a LogoutState with a title, a subtitle and
 * two button labels, and subscribeToScreenEvents turns three UI events into flows. Each click
 * first reports an analytics event through the rocket interactor, then navigates. Only the
 * other-button path calls auth.doLogout. It maps each LogoutModel to a LoadingState fed through
 * fireUseCase, and on the finished event it rebuilds the back stack around the profile screen.
 */
package ru.valvonex.client.screensimpl.screenlogout

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.LogoutModel
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.R
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils.betterErrorStackTrace
import ru.valvonex.mapi.FlowUtils.doOnError
import ru.valvonex.models.screen.initdata.LogoutInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.LogoutState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Auth, navigator, strings and userController are kept as fields for the event handlers, while the
 * rocket interactor and navigator are also handed to the base class.
 */
@BasePresenterScope
class LogoutScreenPresenter @Inject constructor(
    private val auth: Auth,
    private val rocketInteractor: LogoutRocketInteractor,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    private val userController: UserController,
    abTestsManager: AbTestsManager,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<LogoutInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {

    override fun onEnter() {}

    override fun onInited() {
        // The two numeric string ids here are reused as labels in the click analytics below, so
        // changing one side alone makes the reported label differ from the shown text.
        val state = LogoutState().apply {
            title = strings.getString(R.string.logout_title)
            subtitle = strings.getString(R.string.logout_subtitle)
            primaryButtonText = strings.getString(2131953458)
            otherButtonText = strings.getString(2131953457)
        }
        fireState(state)
    }

    override fun onLeave() {}

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {

        // ofType keeps only events of one class from the session, and onEach runs the side effects
        // when the returned flow is collected.
        val primaryClick = session.ofType(LogoutScreenEvents.PrimaryButtonClick::class.java)
            .onEach {
                // Reports the tap with key "cancel" and the primary button label before closing
                // the screen.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton(
                        "cancel",
                        rocketInteractor.strings.getString(2131953458)
                    ),
                    rocketInteractor.provideRocketSection(),
                )
                // The primary button only dismisses this screen, and no logout happens on this
                // path.
                navigator.closeCurrentFragment()
            }

        val otherClick = session.ofType(LogoutScreenEvents.OtherButtonClick::class.java)
            .onEach {
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButton(
                        "exit_from_profile",
                        rocketInteractor.strings.getString(2131953457)
                    ),
                    rocketInteractor.provideRocketSection(),
                )
                // Loading stays true until the logout event reports isFinished, then becomes
                // false.
                // doLogout returns a raw Observable; as Observable<*> the cast keeps its type.
                val loadingStates = (auth.doLogout() as Observable<*>)
                    .cast(LogoutModel::class.java)
                    .asFlow()
                    .betterErrorStackTrace()
                    .doOnError {
                        // On a logout error the loading flag is set back to false, so the screen
                        // does not stay in the loading state.
                        fireState(LoadingState(false))
                    }
                    .onEach { event ->
                        if (event.isFinished) {
                            // For example, if the screen was entered from who-is-watching and
                            // isCurrentUserIvi is true, this screen and three earlier ones are
                            // closed, then profile and who-is-watching are shown. Otherwise only
                            // this and the previous screen close and profile opens with a default
                            // ScreenInitData.
                            if (initData.isFromWiW && userController.isCurrentUserIvi) {
                                navigator.doInOneTransaction {
                                    it.closeCurrentFragmentWithNPrevious(3)
                                    it.showProfileScreen(null)
                                    it.showWhoIsWatching(WhoIsWatchingInitData())
                                }
                            } else {
                                navigator.doInOneTransaction {
                                    it.closeCurrentFragmentWithPrevious()
                                    it.showProfileScreen(ScreenInitData())
                                }
                            }
                        }
                    }
                    .map { LoadingState(!it.isFinished) }
                // For the finished event, the navigation in onEach runs before map emits
                // LoadingState(false) to fireUseCase.
                fireUseCase(loadingStates, LoadingState::class.java)
            }

        val closeClick = session.ofType(LogoutScreenEvents.CloseButtonClick::class.java)
            .onEach {
                // The close button sends the interactor's own cancel event rather than a button
                // click, then closes like the primary path.
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragment()
            }

        // The three flows are returned for collection, and an event whose flow is left out here
        // gets no handling.
        return arrayOf(
            primaryClick,
            otherClick,
            closeClick,
        )
    }
}
