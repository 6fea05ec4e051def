/*
 * Drives the error screen: onInited emits a stub SomethingWentWrongState built from initData, the
 * current user id and strings, and onEnter emits a CloseButtonState taken from the navigator stack
 * or, for CUSTOM screens, from initData. Both results go through fireUseCase, keyed by their
 * class. Back events, SomethingWentWrongCloseScreenEvent from the event session, and onReload all
 * end in navigationInteractor.doBusinessLogic as close events carrying initData.type. A system
 * back press is handed to rocketInteractor instead and is always reported as consumed.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensomethingwentwrong.event.SomethingWentWrongCloseScreenEvent
import ru.valvonex.client.screensimpl.screensomethingwentwrong.factory.SomethingWentWrongStateFactory
import ru.valvonex.client.screensimpl.screensomethingwentwrong.factory.createStubScreenState
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongNavigationInteractor
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongRocketInteractor
import ru.valvonex.constants.SomethingWentWrongButtons
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.state.CloseButtonState
import ru.valvonex.models.screen.state.SomethingWentWrongState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SomethingWentWrongScreenPresenter @Inject constructor(
    private val navigationInteractor: SomethingWentWrongNavigationInteractor,
    private val rocketInteractor: SomethingWentWrongRocketInteractor,
    private val strings: StringResourceWrapper,
    private val userController: UserController,
    supportInfoInteractor: SupportInfoInteractor,
    navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SomethingWentWrongInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {

    override fun onInited() {
        val userId = userController.getCurrentUserId()
        // The state is wrapped in a one-item flow so it takes the same fireUseCase path, tagged
        // with SomethingWentWrongState, as the asynchronous results.
        fireUseCase(
            flowOf(SomethingWentWrongStateFactory.createStubScreenState(initData, userId, strings)),
            SomethingWentWrongState::class.java
        )
    }

    override fun onEnter() {
        // The first flowOn moves the navigator check above it onto the main thread, while the
        // second flowOn runs only the CUSTOM/initData mapping on IO.
        fireUseCase(flowOf(navigationInteractor)
            .map {
                //Является ли экран первым в стэке
                val navigator = it.navigator
                // True when either the current fragment or the one behind it is the first root.
                navigator.isBackFragmentFirstRoot || navigator.isCurrentFragmentFirstRoot
            }
            .flowOn(Dispatchers.Main)
            .map {
                //для кастомного экрана состояние кнопки берётся из initData
                if (initData.type == SomethingWentWrongInitData.Type.CUSTOM) {
                    // The flag is negated here: withCloseButton true yields
                    // CloseButtonState(false), whereas the other branch passes the stack check
                    // through unchanged.
                    CloseButtonState(!initData.withCloseButton)
                } else {
                    CloseButtonState(it)
                }
            }
            .flowOn(Dispatchers.IO), CloseButtonState::class.java)
    }

    override fun subscribeToScreenEvents(
        session: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> = arrayOf(
        session.ofType(BackEvent::class.java).onEach {
            // A back event is turned into a close event naming CLOSE_BUTTON, so it reaches the
            // same doBusinessLogic handler as the close events collected below.
            navigationInteractor.doBusinessLogic(
                SomethingWentWrongCloseScreenEvent(
                    initData.type,
                    SomethingWentWrongButtons.CLOSE_BUTTON,
                )
            )
        },
        session.ofType(SomethingWentWrongCloseScreenEvent::class.java).onEach {
            navigationInteractor.doBusinessLogic(it)
        }
    )

    override fun onReload() {
        // This is the same close event as for back, but with the third argument set to true;
        // nothing else is fired on reload.
        navigationInteractor.doBusinessLogic(
            SomethingWentWrongCloseScreenEvent(
                initData.type,
                SomethingWentWrongButtons.CLOSE_BUTTON,
                true,
            )
        )
    }

    override fun onLeave() = Unit

    /**
     * Passes the rocket section and error from rocketInteractor to its rocket's back, then returns
     * true on every call so the press counts as handled.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.rocket.back(rocketInteractor.provideRocketSection(), rocketInteractor.provideRocketError())
        return true
    }
}
