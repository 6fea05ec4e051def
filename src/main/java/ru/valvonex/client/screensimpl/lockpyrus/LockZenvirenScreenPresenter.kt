/*
 * Drives the lock popup screen: on init it pushes one state whose title, subtitle and main-button
 * caption come from string resources, and it maps three screen events to a rocket event followed
 * by navigation. The main button sends a registration-button click, then opens the shared screen
 * inside one navigator transaction; back and close each send their own rocket event, then close
 * the current screen. Enter and leave do nothing, so the only state pushed here comes from
 * onInited.
 */
package ru.valvonex.client.screensimpl.lockpyrus

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.ZenvirenLockSate
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
internal class LockZenvirenScreenPresenter @Inject constructor(
    private val rocketInteractor: LockZenvirenRocketInteractor,
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<PopupScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    override fun onEnter() {
        // do nothing
    }

    /**
     * The caption reuses the string resource that labels the clicked rocket element below, so the
     * shown text and the reported label stay in step.
     */
    override fun onInited() {
        fireState(
            ZenvirenLockSate(
                title = strings.getString(R.string.auth_internal_feedback_title),
                subtitle = strings.getString(R.string.auth_internal_feedback_sub_title),
                mainButtonCaption = strings.getString(R.string.auth_internal_feedback_main_button)
            )
        )
    }

    override fun onLeave() {
        // do nothing
    }

    /**
     * Each flow runs its onEach steps in order, so the rocket event goes out before the screen
     * closes or the next one opens.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType<LockZenvirenScreenEvents.MainButtonClick>()
            .onEach { rocketInteractor.rocket.click(RocketUiFactory.registrationButton(rocketInteractor.strings.getString(R.string.auth_internal_feedback_main_button))) }
            .onEach { navigator.doInOneTransaction(
                { it.openZenvirenShared() }
            ) },
        collector.ofType<BackEvent>()
            .onEach { rocketInteractor.sendBackRocketEvent() }
            .onEach { navigator.closeCurrent() },
        collector.ofType<CloseButtonClickEvent>()
            .onEach { rocketInteractor.sendCancelRocketEvent() }
            .onEach { navigator.closeCurrent() }
    )
}
