/*
 * Shows a promo screen built from the notification in the init data. onEnter turns that
 * notification into a screen state and keeps its first button. The returned event flows handle the
 * back button and the toolbar back click by sending a cancel rocket event and then running
 * navigation logic. A primary-button click closes the screen, sends a click rocket event and
 * dispatches the button's action. A shared flag stops onDestroy from also dispatching the
 * notification's close action once that button action has gone out.
 */
package ru.valvonex.client.screensimpl.supervpkpromo

import android.app.Activity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.supervpkpromo.event.SuperVpkPromoButtonClickEvent
import ru.valvonex.client.screensimpl.supervpkpromo.factory.SuperVpkStateFactory
import ru.valvonex.client.screensimpl.supervpkpromo.interactor.SuperVpkPromoNavigationInteractor
import ru.valvonex.client.screensimpl.supervpkpromo.interactor.SuperVpkPromoRocketInteractor
import ru.valvonex.models.Control
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

@BasePresenterScope
class SuperVpkPromoScreenPresenter @Inject constructor(
    private val mRocketInteractor: SuperVpkPromoRocketInteractor,
    private val mNavigationInteractor: SuperVpkPromoNavigationInteractor,
    private val mAppStatesGraph: AppStatesGraph,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
    activity: Activity,
) : BaseCoroutineScreenPresenter<SuperVpkInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = mRocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {

    /**
     * Stays null when the notification has no buttons or an empty list; a click then sends an
     * empty caption and dispatches no action.
     */
    @Volatile
    private var mPrimaryButton: Control? = null

    /**
     * Cleared only in the click handler, and only when the primary button has an action.
     */
    @Volatile
    private var needToSendCloseActionEvent: Boolean = true

    override fun onInited() {
        // do nothing
    }

    override fun onDestroy() {
        val notification = initData.notification
        val action = notification?.data?.closeAction?.action
        val params = notification?.data?.closeAction?.actionParams
        // The close action is sent only if no button action went out first and the notification
        // defines a close action; params may be null.
        if (needToSendCloseActionEvent && action != null) {
            mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params)))
        }
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        // In both back flows the cancel rocket event goes out before navigation logic runs.
        val flow1 = session.ofType<ToolBarBackClickEvent>()
            .onEach { mRocketInteractor.sendCancelRocketEvent() }
            .onEach { mNavigationInteractor.doBusinessLogic(it) }

        val flow2 = session.ofType<BackEvent>()
            .onEach { mRocketInteractor.sendCancelRocketEvent() }
            .onEach { mNavigationInteractor.doBusinessLogic(it) }

        val flow3 = session.ofType<SuperVpkPromoButtonClickEvent>()
            .onEach {
                // The screen closes before the rocket event and the action dispatch.
                mNavigationInteractor.close()
                mRocketInteractor.sendPrimaryButtonClickRocketEvent(
                    buttonTitle = mPrimaryButton?.caption ?: ""
                )

                mPrimaryButton?.action?.let { action ->
                    needToSendCloseActionEvent = false
                    mAppStatesGraph.notifyEvent(
                        MapiActionEvent(MapiActionEventData(action, mPrimaryButton?.action_params))
                    )
                }
            }

        return arrayOf(flow1, flow2, flow3)
    }

    override fun onEnter() {
        val state = initData.notification?.let { info ->
            info.data?.buttons?.let {
                mPrimaryButton = it.getOrNull(0)
            }
            SuperVpkStateFactory.from(notificationInfo = info)
        }

        // With no notification, state is null, so the assertion reports it and an empty default
        // state is fired.
        Assert.assertTrue("SuperVpk notification is empty!", state != null)
        fireState(state ?: SuperVpkState())
    }

    override fun onLeave() {
        // do nothing
    }
}
