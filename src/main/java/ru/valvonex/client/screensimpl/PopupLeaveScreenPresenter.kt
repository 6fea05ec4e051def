/*
 * Handles the leave popup's events by passing each DialogButtonClickEvent from the screen's
 * collector session to PopupLeaveNavigationInteractor. The other dependencies go straight to the
 * base presenter, and the lifecycle hooks are empty.
 */
package ru.valvonex.client.screensimpl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.events.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.interactor.PopupLeaveNavigationInteractor
import ru.valvonex.client.screensimpl.interactor.PopupLeaveRocketInteractor
import ru.valvonex.models.screen.initdata.ScreenInitData

class PopupLeaveScreenPresenter @Inject constructor(
    val mNavigationInteractor: PopupLeaveNavigationInteractor,
    rocketInteractor: PopupLeaveRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
):
    BaseCoroutineScreenPresenter<ScreenInitData>(
        screenResultProvider,
        rocketInteractor,
        presenterErrorHandler,
        navigator,
    ) {

    override fun onInited() {}

    /**
     * Only builds the flow: the interactor is called for each event as the returned flow is
     * collected, and ofType drops events of other types.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<DialogButtonClickEvent>().onEach { mNavigationInteractor.doBusinessLogic(it) },
        )

    }

    override fun onEnter() {}

    override fun onLeave() {}
}
