/*
 * Runs invitation acceptance by universal token in the chat. doBusinessLogic asks to join the
 * group; on failure it turns the result into a SharingErrorInfo and routes by its type to a
 * warning, authorization, payment-method linking or an error screen. choosePaymentMethod either
 * links a lone method right away or opens a choice step. Each link flow gets doBusinessLogic as
 * its success callback, so joining is tried again once a method is linked. Warnings are built as
 * SharingWarningData, mirrored as action buttons on the current scenario and sent to the state
 * machine by showWarning. All branches read or write the shared chat context, whose current
 * scenario must be an AcceptSubscriptionInvitationUniversal.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.chat.ActionButton
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo.Type
import ru.valvonex.models.screen.state.billing.sharing.SharingWarningData
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.models.landing.Landing
import ru.valvonex.modelrepository.rx.SharingRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * linkInteractor bundles the bank card, SberPay and SBP link flows that linkBankCard, linkSberPay
 * and linkSbp delegate to.
 */
@StabilityInferred(parameters = 0)
class ChatAcceptSubscriptionInvitationUniversalInteractor @Inject internal constructor(
    private val abTestsManager: AbTestsManager,
    private val billingRepository: BillingRepository,
    private val contextDataInteractor: ChatContextDataInteractor,
    private val landingRepository: LandingRepository,
    internal val linkInteractor: ChatAcceptSubscriptionInvitationUniversalLinkInteractor,
    private val navigator: Navigator,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val repository: ChatStateMachineRepository,
    private val rocketInteractor: RocketAcceptSubscriptionInvitationInteractor,
    private val sharingRepository: SharingRepository,
    private val strings: StringResourceWrapper,
) {
    /**
     * A SuccessResult opens the main page. Any other result, server error or not, goes through the
     * error-type switch below. The cast throws ClassCastException if the chat is in another
     * scenario.
     */
    fun doBusinessLogic(): Observable<*> {
        val scenarioType = contextDataInteractor.chatContextData.currentScenario as AcceptSubscriptionInvitationUniversal
        return sharingRepository.joinGroup(scenarioType.universalToken)
            .flatMap { result ->
                when (result) {
                    is SuccessResult<*> -> {
                        // Navigation happens as a side effect inside flatMap. The empty stream
                        // then completes without emitting any state machine answer.
                        navigator.doInOneTransaction { it.showMainPage() }
                        Observable.empty<Nothing>()
                    }
                    else -> {
                        // Only a ServerAnswerError carries server details: its error object's
                        // code, title and user message become the info. A server error without an
                        // error object, and any other failure result, fall back to
                        // SOMETHING_WENT_WRONG.
                        val sharingErrorInfo = if (result is ServerAnswerError<*>) {
                            result.mErrorContainer?.mErrorObject?.let {
                                SharingErrorInfo(it.code, it.title, it.user_message)
                            } ?: SharingErrorInfo(Type.SOMETHING_WENT_WRONG)
                        } else {
                            SharingErrorInfo(Type.SOMETHING_WENT_WRONG)
                        }
                        // This when is the lambda's result, so it must cover every Type value, and
                        // a new Type needs a branch here. The three warning types all go to
                        // prepareAndShowWarning, which splits them again.
                        when(sharingErrorInfo.type) {
                            Type.ALREADY_HAVE_SUBSCRIPTION,
                            Type.ACCEPTOR_ALREADY_IN_GROUP,
                            Type.RESTRICTED_SUBSCRIPTION_DETECTED -> prepareAndShowWarning(sharingErrorInfo)
                            Type.DONOR_CANT_BE_ACCEPTOR -> {
                                // With the scenario flag set, the state machine goes straight to
                                // AUTH. Without it, prepareAndShowWarning builds the donor warning
                                // in its else branch.
                                if (scenarioType.showAuthOnDonorCantBeAcceptorError) {
                                    repository.request(
                                        Parameters(
                                            event = Event.AUTH,
                                            state = State.AUTH
                                        )
                                    )
                                } else {
                                    prepareAndShowWarning(sharingErrorInfo)
                                }
                            }
                            // Linking a method ends in doBusinessLogic on success, so the join is
                            // requested again after the link.
                            Type.HAS_NO_PAYMENT_METHOD -> choosePaymentMethod()
                            Type.NO_AVAILABLE_SLOTS,
                            Type.INVALID_LINK,
                            Type.DONOR_HAS_NO_SUBSCRIPTION -> {
                                // These types get the sharing error result screen with the
                                // server's own info, unlike showError's default, and the stream
                                // completes empty.
                                navigator.doInOneTransaction { it.showSharingErrorResult(SharingErrorResultInitData(sharingErrorInfo)) }
                                Observable.empty<Nothing>()
                            }
                            Type.SOMETHING_WENT_WRONG -> {
                                // showError uses its default SOMETHING_WENT_WRONG info, not the
                                // server's.
                                showError()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Fetches product options and derives the linkable payment methods from them. It then either
     * links the only method directly or moves the state machine to the choice step with all
     * methods.
     */
    fun choosePaymentMethod(): Observable<*> {
        return billingRepository.getSubscriptionProductOptions(false, true, true)
            .flatMap { productOptions ->
                val linkPaymentMethods =
                    paymentMethodsInteractor.getLinkPaymentMethods(productOptions)
                // Looked up only to learn whether SBP is among the methods, since a lone SBP
                // method can still force the choice step.
                val newSbpMethod =
                    linkPaymentMethods.linkMethods.firstOrNull { it.type == PaymentMethodType.NEW_SBP }
                with(contextDataInteractor.chatContextData) {
                    // Set before branching, so both the direct link and the choice step see it
                    // cleared.
                    withBackButton = false
                    // A single method is linked right away unless SBP bank selection has to be offered
                    if (linkPaymentMethods.size == 1 && (newSbpMethod == null || !abTestsManager.sbpBankSelectionEnabled)) {
                        (currentScenario as AcceptSubscriptionInvitationUniversal).chooseAnotherMethodEnabled =
                            false
                        // Examples: a lone NEW_BANK_CARD gives linkBankCard. A lone NEW_SBP with
                        // bank selection off gives linkSbp with no bank schema. With bank
                        // selection on, that lone NEW_SBP goes to the choice step instead.
                        // chooseAnotherMethodEnabled is cleared just above because only one method
                        // exists.
                        when (linkPaymentMethods.linkMethods.firstOrNull()?.type) {
                            PaymentMethodType.NEW_SBERPAY -> linkSberPay()
                            PaymentMethodType.NEW_SBP -> linkSbp()
                            PaymentMethodType.NEW_BANK_CARD -> linkBankCard()
                            else -> {
                                // Any other method type shows the generic error screen and reports
                                // a non-fatal assert. showError navigates at once, and its empty
                                // stream is what this branch returns.
                                val error = showError()

                                Assert.nonFatal("Unknown link method ${linkPaymentMethods.linkMethods.firstOrNull()?.type}")

                                error
                            }
                        }
                    } else {
                        // Reached with several methods, or with a lone SBP while bank selection is
                        // on. The impression is logged with the methods before the choice step is
                        // requested with them as payload.
                        rocketInteractor.handleAcceptSubscriptionInvitationPaymentMethodsSectionImpression(
                            linkPaymentMethods.linkMethods
                        )

                        repository.request(
                            Parameters(
                                event = Event.CHOOSE_PAYMENT_METHOD,
                                state = State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD,
                                payload = ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload(
                                    linkPaymentMethods
                                )
                            )
                        )
                    }
                }
            }
    }

    /**
     * doBusinessLogic is the success callback, so a linked card leads to joining the group again;
     * showError is the failure callback.
     */
    fun linkBankCard() = linkInteractor.linkBankCardInteractor.link(::doBusinessLogic,
        ::showError
    )

    /**
     * nextState is the step the SberPay interactor requests before its linking chain starts.
     */
    fun linkSberPay() = linkInteractor.linkSberPayInteractor.link(::doBusinessLogic,
        ::showError,
        nextState = State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY
    )

    /**
     * Links SBP through the chosen bank's app schema; a null schema leaves the bank to choose.
     * This is a first attempt, not a retry after an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun linkSbp(bankSchema: String? = null) =
        linkInteractor.linkSbpInteractor.link(
            // Both steps emit the state machine's answers, under wider stream types.
            { doBusinessLogic() as Observable<RequestResult<ChatStateMachineAnswer>> },
            { showError() as Observable<RequestResult<ChatStateMachineAnswer>> },
            bankSchema,
            false
        )

    /**
     * Builds the warning for the given error type and shows it through the state machine. Each
     * successful branch also replaces the scenario's actionButtons so they mirror the warning's
     * buttons. Within this class the else branch is reached only for DONOR_CANT_BE_ACCEPTOR.
     */
    fun prepareAndShowWarning(sharingErrorInfo: SharingErrorInfo): Observable<*> {
        return when (sharingErrorInfo.type) {
            Type.ALREADY_HAVE_SUBSCRIPTION,
            Type.ACCEPTOR_ALREADY_IN_GROUP -> {
                // User info decides the primary button here. A failed request shows the error
                // screen instead of a warning.
                sharingRepository.userInfo()
                    .flatMap { result ->
                        if (result is SuccessResult<*>) {
                            val currentScenario =
                                contextDataInteractor.chatContextData.currentScenario as AcceptSubscriptionInvitationUniversal
                            val userInfo = result.mT as GodFatherUserInfoResponse?

                            SharingWarningData().apply {
                                title = strings.getString(R.string.warning_title_already_has_subscription)
                                subtitle =
                                    strings.getString(R.string.warning_message_already_has_subscription)
                                // The invite title appears only when can_invite is true.
                                // can_invite false and missing user info both fall back to the
                                // check-subscription title.
                                primaryButtonTitle =
                                    strings.getString(if (userInfo?.can_invite == true) R.string.warning_invite_button_title
                                    else R.string.warning_check_subscription)
                                primaryButtonSubtitle = null
                                val actionButton = userInfo?.takeIf {
                                    it.can_invite
                                }
                                    ?.share_action
                                // Examples: can_invite=false gives Action.INDEX with no params.
                                // can_invite=true takes the action and params from share_action.
                                // With user info missing, actionButton is null, so the action
                                // comes from Action.fromString(null) and the params stay null.
                                if (userInfo != null && !userInfo.can_invite) {
                                    primaryButtonAction = Action.INDEX
                                } else {
                                    primaryButtonAction = Action.fromString(actionButton?.action)
                                    primaryButtonActionParams = actionButton?.action_params?.let {
                                        ActionParams().apply {
                                            // A missing value counts as enabled
                                            purchase_options =
                                                it.purchase_options != 0
                                            // So a purchase_options of 0 gives false and 1 gives
                                            // true, and a missing subscription_id becomes 0.
                                            subscription_id = it.subscription_id ?: 0
                                        }
                                    }
                                }
                                // The scenario keeps a single ActionButton that mirrors the
                                // primary button's title, action and params.
                                currentScenario.actionButtons = listOf(
                                    ActionButton(
                                        uiTitle = primaryButtonTitle,
                                        action = primaryButtonAction,
                                        actionParams = primaryButtonActionParams
                                    )
                                )
                            }
                                .let { data ->
                                    rocketInteractor.warningSectionImpression(
                                        sectionName = data.title,
                                        errorMessage = data.subtitle
                                    )
                                    // The impression is logged with the warning's title and
                                    // subtitle before the warning step is requested.
                                    showWarning(data)
                                }
                        } else {
                            showError()
                        }
                    }
            }

            Type.RESTRICTED_SUBSCRIPTION_DETECTED -> {
                // The landing supplies the button for this warning; the request's arguments are
                // passed as they stand.
                landingRepository.getLandingForCustomErrorHandling(500, -1)
                    .flatMap { result ->
                        val currentScenario =
                            contextDataInteractor.chatContextData.currentScenario as AcceptSubscriptionInvitationUniversal
                        // A successful result with a first block uses that block's BUTTON widget,
                        // and a null landing or block falls back to the default warning. A block
                        // without a BUTTON widget still yields data, with an empty caption and
                        // description and a null action.
                        val data = if (result is SuccessResult<*>) {
                            val landing = result.mT as Landing?
                            val block = landing?.let { ArrayUtils.first(it.blocks) }
                            (block?.let {
                                val button = it.getWidgetByType(WidgetType.BUTTON)
                                SharingWarningData().apply {
                                    primaryButtonTitle = button?.caption ?: ""
                                    primaryButtonSubtitle = button?.description ?: ""
                                    primaryButtonAction = button?.action
                                    primaryButtonActionParams = button?.actionParams
                                }
                            } ?: defaultRestrictedSubscriptionDetectedWarning())
                                .apply {
                                    // Title and subtitle are set after either source, so the
                                    // landing never supplies them.
                                    title = strings.getString(R.string.warning_title_already_has_another_subscription)
                                    subtitle =
                                        strings.getString(R.string.warning_message_already_has_another_subscription)
                                    currentScenario.actionButtons = listOf(
                                        ActionButton(
                                            uiTitle = primaryButtonTitle,
                                            action = primaryButtonAction,
                                            actionParams = primaryButtonActionParams
                                        )
                                    )
                                }
                        } else {
                            // On a failed landing request the default warning is used, and its
                            // action button carries no action params.
                            defaultRestrictedSubscriptionDetectedWarning()
                                .apply {
                                    currentScenario.actionButtons = listOf(
                                        ActionButton(
                                            uiTitle = primaryButtonTitle,
                                            action = primaryButtonAction
                                        )
                                    )
                                }
                        }
                        // Logged for both outcomes, just before showWarning requests the step.
                        rocketInteractor.warningSectionImpression(
                            sectionName = data.title,
                            errorMessage = data.subtitle
                        )
                        showWarning(data)
                    }
            }

            else -> {
                // For the donor warning the user info only feeds the invite button; a failed
                // request shows the error screen.
                sharingRepository.userInfo()
                    .flatMap { result ->
                        if (result is SuccessResult<*>) {
                            val userInfo = result.mT as GodFatherUserInfoResponse?
                            val currentScenario =
                                contextDataInteractor.chatContextData.currentScenario as AcceptSubscriptionInvitationUniversal
                            SharingWarningData()
                                .apply {
                                    // The title is formatted with the scenario's contact when it
                                    // is not blank, otherwise with the stored email or phone from
                                    // the chat context.
                                    title = strings.getString(
                                        R.string.warning_title_donor_cant_be_acceptor,
                                        currentScenario.contact?.takeIf {
                                            it.isNotBlank()
                                        } ?: contextDataInteractor.chatContextData.storedEmailOrPhone
                                    )
                                    subtitle =
                                        strings.getString(R.string.warning_message_donor_cant_be_acceptor)
                                    primaryButtonTitle =
                                        strings.getString(R.string.warning_donor_cant_be_acceptor_other_account)
                                    primaryButtonSubtitle =
                                        strings.getString(R.string.warning_donor_cant_be_acceptor_other_account_caption)
                                    // The primary button has no action of its own. The matching
                                    // ActionButton below carries USER_AUTHORIZATION instead.
                                    primaryButtonAction = null
                                    otherButtonTitle =
                                        strings.getString(R.string.warning_invite_button_title)
                                    // If can_invite is false or user info is missing, the invite
                                    // action comes from Action.fromString(null). The params still
                                    // get purchase_options true and subscription_id 0.
                                    otherButtonAction =
                                        Action.fromString(userInfo?.takeIf { it.can_invite }?.share_action?.action)
                                    otherButtonActionParams = ActionParams().apply {
                                        // A missing value counts as enabled
                                        purchase_options =
                                            userInfo?.takeIf { it.can_invite }?.share_action?.action_params?.purchase_options != 0
                                        subscription_id =
                                            userInfo?.takeIf { it.can_invite }?.share_action?.action_params?.subscription_id
                                                ?: 0
                                    }
                                    // The last-warning fields are written first because the
                                    // impression below passes them back as its section and parent.
                                    rocketInteractor.lastWarningSection = RocketUiFactory.errorPopup()
                                    rocketInteractor.lastWarningError = RocketEvent.Error.EMPTY
                                    // The parent is the first match: the donor-auth flag, then a
                                    // non-null contact, then the auth-reg section.
                                    rocketInteractor.lastWarningParent = when {
                                        currentScenario.showAuthOnDonorCantBeAcceptorError -> {
                                            RocketUiFactory.invitationSection("user_is_donor_warning")
                                        }
                                        currentScenario.contact != null -> {
                                            RocketUiFactory.invitationSection("who_is_acceptor")
                                        }
                                        else -> {
                                            RocketUiFactory.authRegSection("start_auth_reg")
                                        }
                                    }
                                    rocketInteractor.rocket.sectionImpression(
                                        rocketInteractor.lastWarningSection,
                                        RocketUIElement.EMPTY_ARRAY,
                                        RocketBaseEvent.Details.EMPTY,
                                        rocketInteractor.lastWarningParent
                                    )
                                    // Two buttons with the ids other_account and invite; a null
                                    // invite title becomes an empty string.
                                    currentScenario.actionButtons = listOf(
                                        ActionButton(
                                            uiTitle = primaryButtonTitle,
                                            action = Action.USER_AUTHORIZATION,
                                            uiId = "other_account"
                                        ),
                                        ActionButton(
                                            uiTitle = otherButtonTitle ?: "",
                                            action = otherButtonAction,
                                            actionParams = otherButtonActionParams,
                                            uiId = "invite"
                                        )
                                    )
                                }
                                .let(::showWarning)
                        } else {
                            showError()
                        }
                    }
            }
        }
    }

    /**
     * Navigates to the sharing error result screen as a side effect and returns an empty stream.
     * Callers then complete without a state machine answer.
     */
    private fun showError(
        sharingErrorInfo: SharingErrorInfo = SharingErrorInfo(Type.SOMETHING_WENT_WRONG)
    ): Observable<Nothing> {
        navigator.doInOneTransaction { it.showSharingErrorResult(SharingErrorResultInitData(sharingErrorInfo)) }
        return Observable.empty()
    }

    /**
     * Moves the state machine to the universal warning state with the warning data as payload.
     */
    private fun showWarning(warningData: SharingWarningData): Observable<*> {
        return repository.request(
            Parameters(
                event = Event.SHOW_SHARING_WARNING,
                state = State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING,
                payload = warningData
            )
        )
    }

    /**
     * Warning used when the landing request fails or yields no block. It sets a fixed title,
     * subtitle and check-subscription button title with USER_SUBSCRIPTION_GUP_LIST as the action,
     * and nothing else.
     */
    private fun defaultRestrictedSubscriptionDetectedWarning(): SharingWarningData {
        val currentScenario =
            contextDataInteractor.chatContextData.currentScenario as AcceptSubscriptionInvitationUniversal
        return SharingWarningData()
            .apply {
                title = strings.getString(R.string.warning_title_already_has_another_subscription)
                subtitle =
                    strings.getString(R.string.warning_message_already_has_another_subscription)
                primaryButtonTitle =
                    strings.getString(R.string.warning_check_subscription_restricted)
                primaryButtonAction = Action.USER_SUBSCRIPTION_GUP_LIST
            }
    }
}
