/*
 * Picks the texts for a sharing-error screen from the error type in its init data, and turns each
 * way out of the screen into a reported event plus navigation. onEnter builds the state, hands its
 * title and subtitle to the rocket interactor, signals the impression, and then fires the state to
 * the screen. A back press, a close tap and a primary-button tap each report their own event first
 * and then call exitScreen. All three therefore leave the screen the same way for a given error
 * type.
 */
package ru.valvonex.client.screensimpl.screensharingerrorresult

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
import ru.valvonex.client.screensimpl.screensharingerrorresult.interactor.SharingErrorResultRocketInteractor
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo
import ru.valvonex.models.screen.state.SharingErrorResultScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SharingErrorResultScreenPresenter @Inject constructor(
    val navigator: Navigator,
    private val rocketInteractor: SharingErrorResultRocketInteractor,
    private val strings: StringResourceWrapper,
    exceptionHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider

) : BaseCoroutineScreenPresenter<SharingErrorResultInitData>(
    screenResultProvider, rocketInteractor, exceptionHandler,
    mNavigator = navigator
) {

    /**
     * Reports a back event, then leaves through exitScreen; returning true marks the press as
     * handled here.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()
        exitScreen()
        return true
    }

    private fun exitScreen() {
        // INVALID_LINK, DONOR_HAS_NO_SUBSCRIPTION and NO_AVAILABLE_SLOTS go to the main page; any
        // other type, or a null errorInfo, only closes the current fragment.
        when (initData.errorInfo?.type) {
            SharingErrorInfo.Type.INVALID_LINK, SharingErrorInfo.Type.DONOR_HAS_NO_SUBSCRIPTION, SharingErrorInfo.Type.NO_AVAILABLE_SLOTS ->
                navigator.showMainPage()

            else -> {
                navigator.closeCurrentFragment()
            }
        }
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<CloseButtonClickEvent>().onEach {
                rocketInteractor.sendCancelRocketEvent()
                exitScreen()
            },
            session.ofType<SharingErrorResultPrimaryButtonClickEvent>().onEach {
                // The click is reported with a "continue" primary-button element in an
                // invitation_accept_page context, whatever the error type, before the screen
                // exits.
                val element = RocketUiFactory.primaryButton("continue")
                rocketInteractor.rocket.click(
                    element, arrayOf(
                        RocketUiFactory.justType(UIType.invitation_accept_page),

                        rocketInteractor.provideRocketSection(),
                    )
                )
                exitScreen()
            }
        )
    }

    override fun onInited() {}


    override fun onEnter() {
        // Example: INVALID_LINK with no errorTitle shows the something_went_wrong_with string, but
        // still uses a server userMessage as the subtitle if one is given. NO_AVAILABLE_SLOTS uses
        // only local strings, and a null errorInfo falls to the else branch.
        val screenState = when (initData.errorInfo?.type) {
            SharingErrorInfo.Type.INVALID_LINK, SharingErrorInfo.Type.DONOR_HAS_NO_SUBSCRIPTION ->
                SharingErrorResultScreenState(
                    title = initData.errorInfo?.errorTitle ?: strings.getString(R.string.something_went_wrong_with),
                    subtitle = initData.errorInfo?.userMessage ?: strings.getString(R.string.your_subscription_did_not_start_external),
                    primaryButtonCaption = strings.getString(R.string.ok)
                )

            SharingErrorInfo.Type.NO_AVAILABLE_SLOTS -> SharingErrorResultScreenState(
                title = strings.getString(R.string.you_already_use_shared_subscription),
                subtitle = strings.getString(R.string.this_subscription_is_available_if_the_number_of_participant_reduced),
                primaryButtonCaption = strings.getString(R.string.ok)
            )

            else -> SharingErrorResultScreenState(
                title = strings.getString(R.string.you_have_not_received_a_subscription),
                subtitle = strings.getString(R.string.please_make_sure_that_the_internet_connection_is_stable_external),
                primaryButtonCaption = strings.getString(R.string.try_to_enter_the_link_again)
            )

        }
        // Title and subtitle are set before notifyDataLoadedForImpression, so they are in place
        // when it runs.
        rocketInteractor.title = screenState.title
        rocketInteractor.subtitle = screenState.subtitle
        rocketInteractor.notifyDataLoadedForImpression()
        fireState(screenState)
    }


    override fun onLeave() {}
}
