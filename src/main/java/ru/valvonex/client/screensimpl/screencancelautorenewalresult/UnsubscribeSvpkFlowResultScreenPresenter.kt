/*
 * Shows a result screen at the end of an unsubscribe flow and handles its close button and its two
 * action buttons. onEnter copies texts and the icon style from the init data into a screen state.
 * subscribeToScreenEvents wires one flow per click event. In each flow the click is first reported
 * through the rocket interactor, and then the screen navigates. Navigation goes to the main page,
 * or else it optionally raises an action event on the app states graph and closes the current
 * fragment.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.event.UnsubscribeSvpkFlowResultOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.event.UnsubscribeSvpkFlowResultPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.UnsubscribeSvpkFlowResultRocketInteractor
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData
import ru.valvonex.models.screen.state.UnsubscribeSvpkFlowResultScreenState
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class UnsubscribeSvpkFlowResultScreenPresenter @Inject constructor(
    private val rocketInteractor: UnsubscribeSvpkFlowResultRocketInteractor,
    private val appStatesGraph: AppStatesGraph,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val navigator: Navigator
) : BaseCoroutineScreenPresenter<UnsubscribeSvpkFlowResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    /**
     * The whole state comes from init data with no loading step, so the screen renders its final
     * content on entry.
     */
    override fun onEnter() {
        fireState(
            UnsubscribeSvpkFlowResultScreenState().apply {
                title = initData.title
                subtitle = initData.subtitle
                primaryButtonCaption = initData.primaryButtonCaption
                otherButtonCaption = initData.otherButtonCaption
                iconStyle = initData.iconStyle
            }
        )
    }

    /**
     * Each returned flow filters the session to one event type. Its two onEach stages run in
     * sequence for every emitted event, so the report is always sent before any navigation.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(CloseButtonClickEvent::class.java)
                .onEach {
                    // Closing reports a cancel event instead of a click element and never raises
                    // an action event.
                    rocketInteractor.sendCancelRocketEvent()
                }.onEach {
                    // needToShowMainPageAfterClick takes precedence here just as it does for both
                    // buttons.
                    if (initData.needToShowMainPageAfterClick) {
                        navigator.showMainPage()
                    } else {
                        navigator.closeCurrentFragment()
                    }
                },
            session.ofType(UnsubscribeSvpkFlowResultPrimaryButtonClickEvent::class.java)
                .onEach {
                    // initData here is the interactor's own copy
                    with(rocketInteractor) {
                        // A missing subscriptionId or ruleId is reported as -1. For example,
                        // subscriptionId 42 with a null ruleId produces an element built from 42
                        // and -1.
                        val element = RocketUiFactory.primaryButtonSuperVpk(
                            initData.subscriptionId ?: -1,
                            initData.ruleId ?: -1,
                            initData.primaryButtonUiId,
                            initData.primaryButtonCaption,
                            ObjectType.SUBSCRIPTION.token
                        )
                        // getPage and provideRocketSection resolve on the interactor inside this
                        // with block, so the click is attributed to its page and section.
                        mRocket.click(element, getPage(), provideRocketSection())
                    }
                }.onEach {
                    // When this flag is set, primaryButtonAction and its params are ignored
                    // entirely.
                    if (initData.needToShowMainPageAfterClick) {
                        navigator.showMainPage()
                    } else {
                        // The action event is raised only for a non-null action, and its params
                        // are passed through even if they are null.
                        initData.primaryButtonAction?.let {
                            appStatesGraph.notifyEvent(
                                MapiActionEvent(
                                    MapiActionEventData(it, initData.primaryButtonActionParams)
                                )
                            )
                        }
                        // The fragment closes whether or not an action was sent, after notifyEvent
                        // returns.
                        navigator.closeCurrentFragment()
                    }
                },
            session.ofType(UnsubscribeSvpkFlowResultOtherButtonClickEvent::class.java)
                .onEach {
                    // initData here is the interactor's own copy
                    with(rocketInteractor) {
                        // Mirrors the primary button, using the other button's id, caption, action
                        // and params.
                        val element = RocketUiFactory.otherButtonSuperVpk(
                            initData.subscriptionId ?: -1,
                            initData.ruleId ?: -1,
                            initData.otherButtonUiId,
                            initData.otherButtonCaption,
                            ObjectType.SUBSCRIPTION.token
                        )
                        mRocket.click(element, getPage(), provideRocketSection())
                    }
                }.onEach {
                    if (initData.needToShowMainPageAfterClick) {
                        navigator.showMainPage()
                    } else {
                        initData.otherButtonAction?.let {
                            appStatesGraph.notifyEvent(
                                MapiActionEvent(
                                    MapiActionEventData(it, initData.otherButtonActionParams)
                                )
                            )
                        }
                        navigator.closeCurrentFragment()
                    }
                },
        )
    }

    /**
     * No work is needed once the presenter is initialised.
     */
    override fun onInited() {
    }

    /**
     * Nothing to release on leave.
     */
    override fun onLeave() {
    }
}
