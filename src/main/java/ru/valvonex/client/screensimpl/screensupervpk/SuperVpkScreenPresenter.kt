/*
 * Drives a notification overlay screen with up to two buttons. It turns the init data into a
 * SuperVpkState, and it routes clicks, back presses and teardown into interactor calls and
 * MapiActionEvent notifications on the app state graph. On the first enter it also starts a
 * background flow that marks the notification as read. onEnter fills the button slots, and click
 * handling reads them later. A dispatched button action clears needToSendCloseActionEvent, so
 * onDestroy then skips the close action.
 */
package ru.valvonex.client.screensimpl.screensupervpk

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensupervpk.events.SuperVpkButtonClickEvent
import ru.valvonex.client.screensimpl.screensupervpk.interactor.SuperVpkRocketInteractor
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.SuperVpkRepository
import ru.valvonex.models.Control
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class SuperVpkScreenPresenter @Inject constructor(

    val mAppStatesGraph: AppStatesGraph,
    val mNavigationInteractor: SuperVpkNavigationInteractor,
    val mRocketInteractor: SuperVpkRocketInteractor,
    val mVersionProvider: VersionInfoProvider.Runner,
    val mAliveRunner: AliveRunner,
    val mSuperVpkRepository: SuperVpkRepository,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<SuperVpkInitData>(
    screenResultProvider, mRocketInteractor, presenterErrorHandler, navigator,
) {

    /**
     * Starts true. sendAction sets it to false once a button action is sent, so onDestroy sends
     * the close action only if no button action went out first.
     */
    @Volatile
    var needToSendCloseActionEvent: Boolean = true

    /**
     * Set on the first onEnter, so later enters on this presenter never launch the read request
     * again.
     */
    var isRead = false

    /**
     * Taken from index 0 of the buttons in onEnter. It stays null when there is no such button,
     * and a primary click then sends no action.
     */
    @Volatile
    var mPrimaryButton: Control? = null

    @Volatile
    var mOtherButton: Control? = null

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(

        session.ofType<ToolBarBackClickEvent>().onEach {
            // A toolbar back tap cancels first, then passes the same event on to doBusinessLogic.
            mRocketInteractor.sendCancelRocketEvent()
        }.onEach(mNavigationInteractor::doBusinessLogic),

        session.ofType<SuperVpkButtonClickEvent>().onEach {
            val isPrimary = it.isPrimary
            // The screen closes before any action is sent. isPrimary false uses mOtherButton,
            // which comes from index 1.
            mNavigationInteractor.close()
            if (isPrimary) {
                mRocketInteractor.primaryButtonClick()
                sendAction(mPrimaryButton)
            } else {
                mRocketInteractor.otherButtonClick()
                sendAction(mOtherButton)
            }
        },
    )

    /**
     * Returning true claims the back press. This path calls close directly instead of going
     * through doBusinessLogic.
     */
    override fun consumeBackPress(): Boolean {
        mRocketInteractor.sendCancelRocketEvent()
        mNavigationInteractor.close()
        return true
    }

    override fun onInited() {
    }

    override fun onEnter() {
        // mark the notification as read only once per presenter
        if (!isRead) {
            isRead = true;
            initData.notification?.also { superVpkOverlay ->
                val ruleId = superVpkOverlay.ruleId
                // The scope comes from the alive runner rather than the presenter. For each
                // emitted version, readSuperVpk runs with that pair's first element, and the empty
                // collect just drains the results.
                mAliveRunner.newAliveWorkerCoroutineScope().launch {
                    mVersionProvider.fromVersionFlow()
                        .flatMapMerge {
                            mSuperVpkRepository.readSuperVpk(it.first, ruleId)
                        }
                        .collect()
                }
            }
        }

        // Without a notification, a default empty SuperVpkState is fired.
        fireState(initData.notification?.let { superVpkOverlay ->
            val superVpkData = superVpkOverlay.data
            // The slots are reassigned only when a button list exists. With a single control,
            // mOtherButton becomes null through getOrNull(1).
            superVpkData?.buttons?.also { controls ->
                mPrimaryButton = controls.getOrNull(0)
                mOtherButton = controls.getOrNull(1)
            }
            SuperVpkState().apply {
                backgroundImageUrl = superVpkData?.backgroundImg?.url
                title = superVpkData?.title
                primaryTitle = mPrimaryButton?.caption
                otherTitle = mOtherButton?.caption
                hasButtons = superVpkOverlay.hasButtons()
                hasOnlyOneButton = superVpkOverlay.hasOnlyOneButton()
                withData(superVpkOverlay.data)
            }
        } ?: SuperVpkState())
    }

    override fun onLeave() {
        //nothing to do
    }

    override fun onDestroy() {
        initData.notification?.data?.closeAction?.also { closeActionData ->
            val action = closeActionData.action
            val params = closeActionData.actionParams
            // Sent only if the close action is non-null and no button action has cleared the flag.
            if (needToSendCloseActionEvent && action != null) {
                mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params)))
            }
        }
    }

    fun sendAction(control: Control?) {
        // A null control, or a control without an action, leaves the flag set, so onDestroy still
        // sends the close action.
        if (control != null) {
            control.action?.also { action ->
                needToSendCloseActionEvent = false
                mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, control.action_params)))
            }
        }
    }
}
