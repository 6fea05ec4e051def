/*
 * Presenter for the screen shown after auto-renewal is cancelled. On entry it builds one state
 * from the init data and fires it to the view. It then reacts to two click events, each reported
 * to Rocket through the rocket interactor and then handed to the navigation interactor. The rocket
 * interactor is passed to the base class and also kept as a field for direct use in event
 * handling.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.event.CancelAutoRenewalResultButtonClickEvent
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultNavigationInteractor
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultRocketInteractor
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.utils.CancelAutoRenewalResultScreenStateFactory
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.utils.createState
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * The rocket interactor is both passed to the base constructor and kept as mRocketInteractor, so
 * the presenter and the base class share the same instance.
 */
@BasePresenterScope
class CancelAutoRenewalResultScreenPresenter @Inject constructor(
    private val mRocketInteractor: CancelAutoRenewalResultRocketInteractor,
    private val mNavigationInteractor: CancelAutoRenewalResultNavigationInteractor,
    private val mStrings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator
) : BaseCoroutineScreenPresenter<CancelAutoRenewalResultInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onEnter() {
        // The state is rebuilt on each entry; a null subscriptionName is replaced with an empty
        // string so the factory always gets a non-null name, while the other init fields are
        // passed through unchanged.
        fireState(
            CancelAutoRenewalResultScreenStateFactory.createState(
                mStrings,
                initData.isRebilling,
                initData.isInstantUnsubscribe,
                initData.subscriptionName ?: "",
                initData.date,
                initData.trimSubscriptionTime
            )
        )
    }

    /**
     * Init and leave need no work, because all setup happens in onEnter and the event
     * subscriptions.
     */
    override fun onInited() {}
    override fun onLeave() {}

    /**
     * In each flow, the first onEach reports the click and the second navigates, so for every
     * event the report runs before navigation.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>?> =
        arrayOf(
            session.ofType(CloseButtonClickEvent::class.java)
                .onEach { mRocketInteractor.sendCancelRocketEvent() }
                .onEach { mNavigationInteractor.doBusinessLogic(it) },

            session.ofType(CancelAutoRenewalResultButtonClickEvent::class.java)
                .onEach {
                    // Report the click on the "cancel" button to Rocket
                    val element = RocketUiFactory.otherButton(
                        "cancel",
                        mRocketInteractor.mStrings.getString(R.string.cancelautorenew_continue)
                    )
                    // The click is reported with the page and section supplied by the same
                    // interactor.
                    mRocketInteractor.mRocket.click(
                        element,
                        mRocketInteractor.provideRocketPage(),
                        mRocketInteractor.provideRocketSection()
                    )
                }
                .onEach { mNavigationInteractor.doBusinessLogic(it) },

            )
}
