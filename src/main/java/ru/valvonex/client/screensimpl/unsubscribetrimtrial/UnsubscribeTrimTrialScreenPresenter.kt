/*
 * Drives a screen that asks whether to turn off auto-renewal of a trial or certificate
 * subscription. On entry it builds one state object from the init data: a title, a description and
 * two button captions. It also routes four kinds of click event through mRocketInteractor and then
 * into mNavigationInteractor. Only the next-button path stores a screen result and copies the
 * subscription id onto the event before navigation runs.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimtrial


import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.event.UnsubscribeTrimTrialCancelButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.event.UnsubscribeTrimTrialNextButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor.UnsubscribeTrimTrialNavigationInteractor
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor.UnsubscribeTrimTrialRocketInteractor
import ru.valvonex.client.utils.SubscriptionUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.UnsubscribeTrimTrialInitData
import ru.valvonex.models.screen.state.UnsubscribeTrimTrialState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class UnsubscribeTrimTrialScreenPresenter(
    private val mRocketInteractor: UnsubscribeTrimTrialRocketInteractor,
    private val mNavigationInteractor: UnsubscribeTrimTrialNavigationInteractor,
    private val mStrings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
    uiEventsHandler: Navigator,
) : BaseCoroutineScreenPresenter<UnsubscribeTrimTrialInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = mRocketInteractor,
    mPresenterErrorHandler = errorHandler,
    mNavigator = uiEventsHandler,
) {
    /**
     * Fires a single state built from initData; nothing else in this class updates the title,
     * description or captions afterwards.
     */
    override fun onEnter() {
        fireState(
            UnsubscribeTrimTrialState().apply {
                // dates use non-breaking spaces so they are not wrapped
                title = if (initData.nowTime >= initData.trimSubscriptionTime) {
                    mStrings.getString(R.string.unsubscribe_trim_trial_title_now)
                } else {
                    mStrings.getString(
                        R.string.unsubscribe_trim_trial_title_date,
                        SubscriptionUtils.formatSubscriptionDate(initData.trimSubscriptionTime)?.replace(" ", "\u00a0"),
                    )
                }
                // Fills two placeholders: the subscription kind, which is the certificate or trial
                // wording depending on isCertificate, and the formatted finish date.
                description = mStrings.getString(
                    R.string.unsubscribe_trim_trial_description,
                    mStrings.getString(if (initData.isCertificate) R.string.unsubscribe_trim_trial_subscription_certificate else R.string.unsubscribe_trim_trial_subscription_trial),
                    SubscriptionUtils.formatSubscriptionDate(initData.finishTime)?.replace(" ", "\u00a0"),
                )
                // The next button gets the primary caption and the cancel button the other
                // caption; the click handlers below reuse these same string resources.
                primaryButtonCaption = mStrings.getString(R.string.unsubscribe_trim_trial_next_button)
                otherButtonCaption = mStrings.getString(R.string.unsubscribe_trim_trial_cancel_button)
            }
        )
    }

    /**
     * Each onEach step runs in order for every event, so work that must happen before navigation
     * is placed ahead of doBusinessLogic. Back and close events share the same close handling.
     */
    override fun subscribeToScreenEvents(eventCollector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        eventCollector.ofType<ToolBarBackClickEvent>()
            .onEach { mRocketInteractor.handleCloseButtonClickEvent() }
            .onEach(mNavigationInteractor::doBusinessLogic),

        eventCollector.ofType<CloseButtonClickEvent>()
            .onEach { mRocketInteractor.handleCloseButtonClickEvent() }
            .onEach(mNavigationInteractor::doBusinessLogic),

        eventCollector.ofType<UnsubscribeTrimTrialNextButtonClickEvent>()
            .onEach {
                // Reports the next click with the id "disable_autorenew" and the button caption,
                // tagged with the interactor's page and section.
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.otherButton(
                        "disable_autorenew",
                        mRocketInteractor.mStrings.getString(R.string.unsubscribe_trim_trial_next_button),
                    ),
                    mRocketInteractor.provideRocketPage(),
                    mRocketInteractor.provideRocketSection(),
                )
            }
            .onEach {
                // Stores true under the UNSUBSCRIBE_TRIM_TRIAL key before navigation runs; no
                // other event path sets this result. The step after it puts
                // initData.subscriptionId on the event, so doBusinessLogic receives the id.
                mScreenResultProvider.setScreenResult(
                    ScreenResultKeys.UNSUBSCRIBE_TRIM_TRIAL,
                    true,
                )
            }
            .onEach { it.subscriptionId = initData.subscriptionId }
            .onEach(mNavigationInteractor::doBusinessLogic),

        eventCollector.ofType<UnsubscribeTrimTrialCancelButtonClickEvent>()
            .onEach {
                // Reports the cancel click as "save_subscription", then navigates without storing
                // a screen result or a subscription id.
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.primaryButton(
                        "save_subscription",
                        mRocketInteractor.mStrings.getString(R.string.unsubscribe_trim_trial_cancel_button),
                    ),
                    mRocketInteractor.provideRocketPage(),
                    mRocketInteractor.provideRocketSection(),
                )
            }
            .onEach(mNavigationInteractor::doBusinessLogic),
    )

    /**
     * Has nothing to release when the screen is left.
     */
    override fun onLeave() = Unit

    /**
     * Needs no extra setup after initialisation, because onEnter builds all of the state.
     */
    override fun onInited() = Unit
}
