/*
 * Builds and publishes the state for the screen shown after accepting a subscription invitation,
 * and closes that screen on user actions. On entry, the init data's type selects how the state
 * flow is built. SUCCESS derives the state from the billing repository's subscriptions info and
 * the user controller. ERROR takes the init data's own title, subtitle and control caption, with
 * string-resource fallbacks. Back press, the close button and the continue button each send a
 * rocket event first and then ask the navigation interactor to close, passing the init data's type
 * and control.
 */
package ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.event.AcceptSubscriptionInvitationResultButtonClickEvent
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultNavigationInteractor
import ru.valvonex.client.screensimpl.screenacceptsubscriptioninvitationresult.interactor.AcceptSubscriptionInvitationResultRocketInteractor
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData.Type
import ru.valvonex.models.screen.state.AcceptSubscriptionInvitationResultScreenState
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 1)
@BasePresenterScope
class AcceptSubscriptionInvitationResultScreenPresenter @Inject constructor(
    private val rocketInteractor: AcceptSubscriptionInvitationResultRocketInteractor,
    private val navigationInteractor: AcceptSubscriptionInvitationResultNavigationInteractor,
    private val strings: StringResourceWrapper,
    private val billingRepository: BillingRepository,
    private val userController: UserController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<AcceptSubscriptionInvitationResultInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator
) {

    /**
     * Always returns true, so back is treated as handled here. It sends the back rocket event
     * rather than the cancel event, but closes with the same true last argument as the close
     * button.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()

        initData.run {
            navigationInteractor.close(type, control, true)
        }

        return true
    }

    override fun subscribeToScreenEvents(scope: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Returns one flow per event type. The close and continue buttons differ only in the
        // rocket event they send and in the last close argument, true versus false.
        return arrayOf(
            scope.ofType(CloseButtonClickEvent::class.java).onEach {
                rocketInteractor.sendCancelRocketEvent()
                initData.run {
                    navigationInteractor.close(type, control, true)
                }
            },
            scope.ofType(AcceptSubscriptionInvitationResultButtonClickEvent::class.java).onEach {
                // Reports the continue tap as a primary button named "continue" on the invitation
                // accept page, in the section supplied by the interactor.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton("continue"),
                    RocketUiFactory.justType(UIType.invitation_accept_page),
                    rocketInteractor.provideRocketSection()
                )
                initData.run {
                    navigationInteractor.close(type, control, false)
                }
            }
        )
    }

    override fun onEnter() {
        val stateFlow = when (initData.type) {
            // The state is recomputed for each result emitted by the repository, so the title and
            // subtitle follow the latest subscriptions info.
            Type.SUCCESS -> billingRepository.getSubscriptionsInfoForCustomErrorHandling()
                .map { result: RequestResult<SubscriptionsInfo> ->
                    val info = result.get()
                    val masterProfileId = userController.masterProfileId
                    val currentUserContact = userController.currentUserContact
                    var title: String? = null
                    // Title of the first subscription that doesn't belong to the master profile
                    run findTitle@{
                        info ?: run {
                            title = null
                            return@findTitle
                        }
                        val iviPurchases = info.subscriptions
                        iviPurchases ?: run {
                            title = null
                            return@findTitle
                        }
                        // Order matters, since the first match wins. With master profile id 5 and
                        // purchases owned by user 5 and then user 7 titled Premium, title becomes
                        // Premium. If every purchase belongs to the master profile, title stays
                        // null.
                        for (purchase in iviPurchases) {
                            if (purchase.user_id != masterProfileId) {
                                title = purchase.subscriptionTitle
                                return@findTitle
                            }
                        }
                        title = null
                    }
                    AcceptSubscriptionInvitationResultScreenState().apply {
                        type = Type.SUCCESS
                        // A null or blank title picks the default string. Any other title is
                        // passed as the format argument of the titled string.
                        this.title = when {
                            title.isNullOrBlank() -> strings.getString(R.string.title_above_carousel_subscription_invitation_login_success_default)
                            else -> strings.getString(
                                R.string.title_above_carousel_subscription_invitation_login_success,
                                title
                            )
                        }
                        // The subtitle always embeds the current user contact, read when the
                        // result arrives, whether or not a subscription title was found.
                        subtitle = strings.getString(
                            R.string.description_above_carousel_subscription_invitation_login_success,
                            currentUserContact
                        )
                        buttonCaption =
                            strings.getString(R.string.button_subscription_invitation_login_success)
                    }
                }

            Type.ERROR -> flowOf(
                AcceptSubscriptionInvitationResultScreenState().apply {
                    type = Type.ERROR
                    initData.run {
                        val buttonText = control?.caption
                        // Both the title and the button caption must be non-blank to use the init
                        // data's text. For example, a title with a null control still falls back
                        // to all three resource strings.
                        if (initData.title.isNullOrBlank() || buttonText.isNullOrBlank()) {
                            this@apply.title = strings.getString(R.string.busy_title)
                            this@apply.subtitle = strings.getString(R.string.unexpectedError)
                            this@apply.buttonCaption = strings.getString(R.string.push)
                            // The button style is set only on this fallback path. The custom-text
                            // branch leaves buttonStyle as the state's default.
                            buttonStyle = "makoto"
                        } else {
                            this@apply.title = initData.title
                            // Only the title and caption are checked, so the subtitle is copied
                            // even when null or blank.
                            this@apply.subtitle = initData.subtitle
                            this@apply.buttonCaption = buttonText
                        }
                    }
                }
            )

            else -> flowOf(AcceptSubscriptionInvitationResultScreenState())
        }

        // Each type yields exactly one flow, and any type other than SUCCESS or ERROR gets a
        // single default state. That flow is handed to the base presenter along with the state
        // class.
        fireUseCase(stateFlow, AcceptSubscriptionInvitationResultScreenState::class.java)
    }

    /**
     * Nothing is set up here. All work starts in onEnter and the event subscriptions.
     */
    override fun onInited() {
    }

    override fun onLeave() {
    }

}
