/*
 * Drives the screen for trimming subscription time on unsubscribe, picking its title, description
 * and two button captions by init data type and firing them as one state on enter. The certificate
 * and trial types build their texts from string resources and formatted dates, while the
 * subscription type copies its texts from the init data. Back and close taps send a cancel Rocket
 * event and close the fragment. The other button logs a disable_autorenew click, sets the trim
 * result and closes, while the primary button logs save_subscription and opens the main page.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime

import ru.valvonex.client.utils.SubscriptionUtils
import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.event.UnsubscribeTrimSubscriptionTimeOtherButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.event.UnsubscribeTrimSubscriptionTimePrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.interactor.UnsubscribeTrimSubscriptionTimeRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData
import ru.valvonex.models.screen.state.UnsubscribeTrimTrialState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class UnsubscribeTrimSubscriptionTimeScreenPresenter @Inject constructor(
    private val mRocketInteractor: UnsubscribeTrimSubscriptionTimeRocketInteractor,
    private val mStrings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator
) : BaseCoroutineScreenPresenter<UnsubscribeTrimSubscriptionTimeInitData>(screenResultProvider, mRocketInteractor, presenterErrorHandler, mNavigator) {

    override fun onInited() {

    }

    override fun onEnter() {
        // A fresh state is built on every enter, so values from a previous visit are not carried
        // over.
        val state = UnsubscribeTrimTrialState()

        // Any type not matched here falls into the empty else, and the state is fired with its
        // default fields.
        when (initData.type) {
            UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_CERTIFICATE -> {
                // Spaces in the formatted date become non-breaking spaces so the date stays on one
                // line. If formatting yields null, that null is passed as the format argument.
                val title = if (initData.isInstantUnsubscribe) mStrings.getString(R.string.unsubscribe_trim_title_without_certificate)
                else mStrings.getString(R.string.unsubscribe_trim_title_with_certificate, SubscriptionUtils.formatSubscriptionDate(initData.trimSubscriptionTime)?.replace(" ", "\u00A0"))
                // The certificate and trial branches differ only in this inner resource, which is
                // the end-date text here and the trim-subscription text in the trial branch.
                val text = mStrings.getString(R.string.unsubscribe_trim_text, mStrings.getString(R.string.unsubscribe_end_date_txt),
                    SubscriptionUtils.formatSubscriptionDate(initData.finishTime)?.replace(" ", "\u00A0"))
                state.title = title
                state.description = text
                state.otherButtonCaption = mStrings.getString(R.string.unsubscribe_stop_trim_caption)
                state.primaryButtonCaption = mStrings.getString(R.string.unsubscribe_keep_certificate_caption)
            }
            UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_TRIAL -> {
                val title = if (initData.isInstantUnsubscribe) mStrings.getString(R.string.unsubscribe_trim_title_without_certificate)
                else mStrings.getString(R.string.unsubscribe_trim_title_with_certificate, SubscriptionUtils.formatSubscriptionDate(initData.trimSubscriptionTime)?.replace(" ", "\u00A0"))
                val text = mStrings.getString(R.string.unsubscribe_trim_text, mStrings.getString(R.string.unsubscribe_trim_subscription),
                    SubscriptionUtils.formatSubscriptionDate(initData.finishTime)?.replace(" ", "\u00A0"))
                state.title = title
                state.description = text
                state.otherButtonCaption = mStrings.getString(R.string.unsubscribe_stop_trim_caption)
                state.primaryButtonCaption = mStrings.getString(R.string.unsubscribe_keep_certificate_caption)
            }
            // This type takes all four texts verbatim from the init data, with no formatting or
            // resources.
            UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_SUBSCRIPTION -> {
                state.title = initData.title
                state.description = initData.description
                state.otherButtonCaption = initData.otherButtonCaption
                state.primaryButtonCaption = initData.primaryButtonCaption
            }
            else -> {}
        }
        // The state is fired once, after every field for the chosen type has been set.
        fireState(state)
    }

    override fun onLeave() {

    }

    /**
     * Each flow reacts to one event type from the session. The back and close handlers do the same
     * thing, sending a cancel event before closing.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<ToolBarBackClickEvent>().onEach {
                mRocketInteractor.sendCancelRocketEvent()
                mNavigator.closeCurrentFragment()
            },
            session.ofType<CloseButtonClickEvent>().onEach {
                mRocketInteractor.sendCancelRocketEvent()
                mNavigator.closeCurrentFragment()
            },
            session.ofType<UnsubscribeTrimSubscriptionTimeOtherButtonClickEvent>().onEach { event ->
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.otherButton(
                        initData.subscriptionId,
                        "disable_autorenew",
                        mStrings.getString(R.string.unsubscribe_stop_trim_caption),
                        ObjectType.SUBSCRIPTION.token,
                    ),
                    arrayOf(mRocketInteractor.provideRocketPage(), mRocketInteractor.provideRocketSection())
                )
                // The trim result is set to true before the fragment closes, and only this button
                // sets a result.
                setResult(ScreenResultKeys.UNSUBSCRIBE_TRIM_TRIAL, true)
                // The handled event object itself is changed to carry the init data's subscription
                // id.
                event.subscriptionId = initData.subscriptionId
                mNavigator.closeCurrentFragment()
            },

            session.ofType<UnsubscribeTrimSubscriptionTimePrimaryButtonClickEvent>().onEach {
                // The click is logged with the same page and section elements the interactor
                // provides, using the keep-certificate caption as the button text.
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.primaryButton(
                        initData.subscriptionId,
                        "save_subscription",
                        mStrings.getString(R.string.unsubscribe_keep_certificate_caption),
                        ObjectType.SUBSCRIPTION.token,
                    ),
                    arrayOf(mRocketInteractor.provideRocketPage(), mRocketInteractor.provideRocketSection())
                )
                // Unlike the other handlers, this one goes to the main page instead of closing the
                // current fragment and sets no result.
                mNavigator.showMainPage()
            }

        )
    }
}
