/*
 * Runs the chat flow for accepting a subscription invitation: the user links a bank card, SBP or
 * SberPay account, and then the invitation is used on the server. The link methods push a screen
 * state to ChatStateMachineRepository and run a linking chain. That chain calls
 * rememberPsAccounts, adds a payment-system account to get a redirect URL, opens it, polls
 * checkPsAccountAdded and, once an account is found, calls useSubscriptionInvitation. A failed
 * check leads to a state for choosing a method, or to a retry of the same method with isAfterError
 * set. useSubscriptionInvitation either navigates to a result screen or, on server error code 105,
 * starts over at choosePaymentMethod.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.LinkException
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUseInvitationRequest
import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils
import ru.valvonex.tools.StringResourceWrapper

/**
 * The only mutable state used here is invitationId and the mState of
 * checkPsAccountAddedInteractor. That dependency is internal, and choosePaymentMethod reads and
 * resets its mState.
 */
@BasePresenterScope
class ChatAcceptSubscriptionInvitationInteractor @Inject constructor(
    private val abTestsManager: AbTestsManager,
    private val bankCardTemplateProvider: BankCardTemplateProvider,
    private val billingRepository: BillingRepository,
    private val chatContextDataInteractor: ChatContextDataInteractor,
    internal val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractor,
    private val godFatherPiviRequester: GodFatherPiviRequester,
    private val intentStarter: IntentStarter,
    private val navigator: Navigator,
    private val paymentMethodController: PaymentMethodController,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val repository: ChatStateMachineRepository,
    private val rocketInteractor: RocketAcceptSubscriptionInvitationInteractor,
    private val strings: StringResourceWrapper,
    private val versionInfoProvider: VersionInfoProvider.Runner,
) {

    @Volatile
    var invitationId: String? = null

    /**
     * Payload passed to repository.request inside Parameters, and each caller fills only what its
     * state needs. Choice states get paymentMethods. Link screens get paymentMethodCount. The bank
     * card screen also gets webView, which holds the template object from
     * BankCardTemplateProvider.
     */
    @StabilityInferred(parameters = 0)
    class AcceptSubscriptionInvitationPayload(
        val paymentMethods: PaymentMethodsInteractor.PaymentMethods? = null,
        val paymentMethodCount: Int = 0,
        val webView: Any? = null,
    )

    /**
     * Either jumps straight into one link flow or asks the state machine for the method choice
     * screen. The returned Observable emits whatever that flow or request emits. It completes
     * without emitting when the single method has a type not handled below.
     */
    fun choosePaymentMethod(): Observable<Any> {
        /**
         * A check still in STARTED from an earlier attempt is set to FORCE_STOPPED before methods
         * are offered again. Other check states are left unchanged.
         */
        if (checkPsAccountAddedInteractor.mState == CheckState.STARTED) {
            checkPsAccountAddedInteractor.mState = CheckState.FORCE_STOPPED
        }

        return billingRepository
            .getSubscriptionProductOptions(false, true, true)
            .flatMap<Any> { productOptions: ProductOptions ->
                val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(productOptions)
                val linkPaymentMethods = paymentMethods.linkMethods
                // Used only in the branch condition below, to tell whether SBP is one of the
                // offered link methods.
                val newSbpPaymentMethod = linkPaymentMethods.firstOrNull { paymentMethod ->
                    paymentMethod.type == PaymentMethodType.NEW_SBP
                }

                // The impression for the methods section is sent on every call, before the branch,
                // so it is logged whichever path is taken.
                rocketInteractor.handleAcceptSubscriptionInvitationPaymentMethodsSectionImpression(
                    linkPaymentMethods
                )

                // Skips the choice screen only for one method, and not when that method is SBP
                // while sbpBankSelectionEnabled is on. One NEW_BANK_CARD goes straight to
                // linkBankCard. One NEW_SBP with bank selection on goes to the choice state, as
                // does any count other than one.
                if (paymentMethods.size == 1 && (newSbpPaymentMethod == null || !abTestsManager.sbpBankSelectionEnabled)) {
                    // With size 1, the first link method's type picks the flow. NEW_SBP is started
                    // with isAfterError false.
                    when (linkPaymentMethods.firstOrNull()?.type) {
                        PaymentMethodType.NEW_BANK_CARD -> linkBankCard()
                        PaymentMethodType.NEW_SBERPAY -> linkSberPay()
                        PaymentMethodType.NEW_SBP -> linkSbp(false)
                        else -> Observable.empty<Any>()
                    }
                } else {
                    // The choice state carries the whole PaymentMethods object, not just a count,
                    // so the screen can list the methods.
                    val state = ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
                    val event = CHOOSE_PAYMENT_METHOD
                    val payload = AcceptSubscriptionInvitationPayload(paymentMethods = paymentMethods)

                    repository.request(Parameters(event, state, payload))
                }
            }
    }

    /**
     * Bank card linking. It remembers existing accounts, fetches product options to count the link
     * methods, then requests a CARDS account to get the redirect URL.
     */
    fun linkBankCard(): Observable<Any> =
        checkPsAccountAddedInteractor
            .rememberPsAccounts()
            .flatMap {
                // Product options are fetched here only for paymentMethods.size. That size reaches
                // the bank card screen as paymentMethodCount.
                billingRepository
                    .getSubscriptionProductOptions(false, true, true)
                    .flatMap { productOptions: ProductOptions ->
                        val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(productOptions)
                        billingRepository
                            .addPsAccount(PsKey.CARDS)
                            .flatMap<Any> { result ->
                                if (result.redirect_url.isNullOrBlank()) {
                                    // No redirect URL means nothing can be opened. The error
                                    // screen is shown and the chain completes without emitting, so
                                    // no state is pushed.
                                    navigator.showSomethingWentWrong()

                                    Observable.empty()
                                } else {
                                    getBankCardTemplateObservable(result.redirect_url, paymentMethods.size)
                                }
                            }
                    }
            }

    /**
     * Builds the bank card template from the redirect URL and the back URL string, then pushes the
     * LINK_BANK_CARD state with that template. startWith concatenates: the state request must
     * complete before checkPsAccountAdded starts polling. After a successful poll the invitation
     * is used. Any error from polling or from useSubscriptionInvitation goes to handleAmountExceed
     * along with the same template.
     */
    private fun getBankCardTemplateObservable(redirectUrl: String, paymentMethodCount: Int): Observable<Any> =
        bankCardTemplateProvider
            .provideBankCardTemplate(redirectUrl, strings.getString(R.string.chat_map_payment_url_back))
            .flatMap<Any> { templatePayload ->
                checkPsAccountAddedInteractor
                    .checkPsAccountAdded(PsKey.CARDS, BillingUtils.attemptCount) { navigator.showSomethingWentWrong() }
                    .flatMap<Any> { useSubscriptionInvitation() }
                    .onErrorResumeNext { handleAmountExceed(templatePayload) }
                    .startWith(
                        repository.request(
                            Parameters(
                                SHOW_METHOD_NEW_BANK_CARD,
                                ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD,
                                AcceptSubscriptionInvitationPayload(
                                    paymentMethodCount = paymentMethodCount,
                                    webView = templatePayload,
                                ),
                            )
                        )
                    )
            }

    /**
     * Re-reads product options with getLinkPaymentMethods(productOptions, true). The method count
     * decides which state follows. For example, 2 methods lead to the amount-exceed choice state
     * carrying the methods and the template. 1 or 0 methods lead to the amount-exceed bank card
     * state.
     */
    private fun handleAmountExceed(templatePayload: Any?): Observable<Any> =
        billingRepository
            .getSubscriptionProductOptions(false, true, true)
            .flatMap<Any> { productOptions: ProductOptions ->
                val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(productOptions, true)
                if (paymentMethods.size > 1) {
                    val state = ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
                    val event = AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
                    val payload = AcceptSubscriptionInvitationPayload(
                        paymentMethods = paymentMethods,
                        webView = templatePayload,
                    )

                    repository.request(Parameters(event, state, payload))
                } else {
                    val state = ACCEPT_SUBSCRIPTION_INVITATION_AMOUNT_EXCEED_LINK_BANK_CARD
                    val event = AMOUNT_EXCEED_LINK_BANK_CARD

                    // In this branch the raw template object is the payload, not an
                    // AcceptSubscriptionInvitationPayload. Whatever handles this state receives
                    // the template itself.
                    repository.request(Parameters(event, state, templatePayload))
                }
            }

    /**
     * SBP linking. isAfterError marks a retry after a failed check. It changes the state pushed
     * first, sends an extra error impression and is passed to getLinkPaymentMethods.
     */
    fun linkSbp(isAfterError: Boolean): Observable<Any> =
        checkPsAccountAddedInteractor
            .rememberPsAccounts()
            .flatMap {
                billingRepository
                    .addPsAccount(PsKey.SBP)
                    .flatMap<Any> { redirectUrl ->
                        if (redirectUrl.redirect_url.isNullOrBlank()) {
                            // A blank redirect URL is handled as in linkBankCard: error screen,
                            // then completion with no emission.
                            navigator.showSomethingWentWrong()

                            Observable.empty()
                        } else {
                            // Sent only on a retry, in addition to the regular payment form
                            // impression below.
                            if (isAfterError) rocketInteractor.newSbpPaymentFormErrorSectionImpression()

                            rocketInteractor.handlePaymentFormSectionImpression(PsMethod.SBP)

                            // The redirect is handed to intentStarter.openLink, so the result
                            // arrives only through the polling that follows.
                            intentStarter.openLink(redirectUrl.redirect_url)

                            checkPsAccountAddedInteractor
                                .checkPsAccountAdded(
                                    PsKey.SBP,
                                    BillingUtils.attemptCount,
                                    {
                                        // Thrown from the callback that runs when the attempt
                                        // count is used up. The onErrorReturn below turns this,
                                        // and any other polling error, into an empty array. A
                                        // failed check therefore reaches the fallback branch
                                        // instead of ending the stream with an error.
                                        throw LinkException(
                                            LinkException.Type.ATTEMPTS_EXCEED,
                                            "accept subscription sbp link: attempt count exceed"
                                        )
                                    }
                                )
                                .onErrorReturn { emptyArray<PaymentSystemAccount>() }
                                .flatMap<Any> {
                                    // An empty array means no SBP account was found, whether the
                                    // polls ran out or failed. Product options are fetched again
                                    // to decide what to offer next.
                                    if (it.isEmpty()) {
                                        billingRepository
                                            .getSubscriptionProductOptions(
                                                false,
                                                true,
                                                true
                                            )
                                            .flatMap<Any> { productOptions: ProductOptions ->
                                                val paymentMethods = paymentMethodsInteractor
                                                    .getLinkPaymentMethods(productOptions, isAfterError)
                                                // With more than one method the user gets the
                                                // check-error choice state, and the impression marks
                                                // NEW_SBP as selected (null if SBP is absent). With
                                                // one method or none, linkSbp(true) restarts the
                                                // whole link and poll cycle. It first pushes
                                                // CHECK_ERROR_LINK_SBP.
                                                if (paymentMethods.size > 1) {
                                                    val parameters = Parameters(
                                                        event = CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                                                        state = ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                                                        payload = AcceptSubscriptionInvitationPayload(paymentMethods = paymentMethods),
                                                    )

                                                    rocketInteractor.paymentFormErrorSectionImpression(
                                                        paymentMethods = paymentMethods,
                                                        selected = paymentMethods.linkMethods
                                                            .firstOrNull { it.type == PaymentMethodType.NEW_SBP },
                                                    )

                                                    repository.request(parameters)
                                                } else {
                                                    linkSbp(true)
                                                }
                                            }
                                    } else {
                                        // At least one SBP account was found, so the invitation is
                                        // used right away.
                                        useSubscriptionInvitation()
                                    }
                                }
                        }
                    }
            }
            .startWith(
                billingRepository
                    .getSubscriptionProductOptions(false, true, true)
                    .flatMap<Any> { productOptions: ProductOptions ->
                        val linkPaymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(productOptions, isAfterError)
                        // Pushed before the linking chain through startWith. It carries only the
                        // count of link methods.
                        val payload = AcceptSubscriptionInvitationPayload(paymentMethodCount = linkPaymentMethods.size)
                        // The pair is destructured as state then event, and passed to Parameters
                        // as event then state. For example, isAfterError true gives
                        // ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP with
                        // CHECK_ERROR_WITHOUT_CHOICE.
                        val (state, event) = if (isAfterError) {
                            ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP to CHECK_ERROR_WITHOUT_CHOICE
                        } else {
                            ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP to SHOW_METHOD_NEW_SBP
                        }

                        repository.request(Parameters(event, state, payload))
                    }
            )

    // Opens the chosen bank app directly by its NSPK schema when one is given, otherwise opens the link as is
    fun linkSbpBank(isAfterError: Boolean = false, schema: String?): Observable<Any> =
        checkPsAccountAddedInteractor
            .rememberPsAccounts()
            .flatMap {
                // Apart from how the redirect is opened, this chain matches linkSbp step for step.
                // That includes the blank-URL handling, the polling, the empty-array fallback and
                // the states pushed.
                billingRepository
                    .addPsAccount(PsKey.SBP)
                    .flatMap<Any> { redirectUrl ->
                        if (redirectUrl.redirect_url.isNullOrBlank()) {
                            navigator.showSomethingWentWrong()

                            Observable.empty()
                        } else {
                            if (isAfterError) rocketInteractor.newSbpPaymentFormErrorSectionImpression()

                            rocketInteractor.handlePaymentFormSectionImpression(PsMethod.SBP)

                            if (schema != null) {
                                paymentMethodController.openBankAppDirectlyByNspkSchema(redirectUrl.redirect_url, schema)
                            } else {
                                intentStarter.openLink(redirectUrl.redirect_url)
                            }

                            checkPsAccountAddedInteractor
                                .checkPsAccountAdded(
                                    PsKey.SBP,
                                    BillingUtils.attemptCount,
                                    {
                                        throw LinkException(
                                            LinkException.Type.ATTEMPTS_EXCEED,
                                            "accept subscription sbp link: attempt count exceed"
                                        )
                                    }
                                )
                                .onErrorReturn { emptyArray<PaymentSystemAccount>() }
                                .flatMap<Any> {
                                    if (it.isEmpty()) {
                                        billingRepository
                                            .getSubscriptionProductOptions(
                                                false,
                                                true,
                                                true
                                            )
                                            .flatMap<Any> { productOptions: ProductOptions ->
                                                val paymentMethods = paymentMethodsInteractor
                                                    .getLinkPaymentMethods(productOptions, isAfterError)
                                                if (paymentMethods.size > 1) {
                                                    val parameters = Parameters(
                                                        event = CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                                                        state = ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                                                        payload = AcceptSubscriptionInvitationPayload(paymentMethods = paymentMethods),
                                                    )

                                                    rocketInteractor.paymentFormErrorSectionImpression(
                                                        paymentMethods = paymentMethods,
                                                        selected = paymentMethods.linkMethods
                                                            .firstOrNull { it.type == PaymentMethodType.NEW_SBP },
                                                    )

                                                    repository.request(parameters)
                                                } else {
                                                    // The retry goes through linkSbp(true), not this
                                                    // method. A second attempt therefore opens the
                                                    // redirect with intentStarter.openLink, and the
                                                    // schema given here is not used again.
                                                    linkSbp(true)
                                                }
                                            }
                                    } else {
                                        useSubscriptionInvitation()
                                    }
                                }
                        }
                    }
            }
            .startWith(
                billingRepository
                    .getSubscriptionProductOptions(false, true, true)
                    .flatMap<Any> { productOptions: ProductOptions ->
                        val linkPaymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(productOptions, isAfterError)
                        // Same initial state as in linkSbp. With isAfterError left at its default
                        // of false, this is the SHOW_METHOD_NEW_SBP state.
                        val payload = AcceptSubscriptionInvitationPayload(paymentMethodCount = linkPaymentMethods.size)
                        val (state, event) = if (isAfterError) {
                            ACCEPT_SUBSCRIPTION_INVITATION_CHECK_ERROR_LINK_SBP to CHECK_ERROR_WITHOUT_CHOICE
                        } else {
                            ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP to SHOW_METHOD_NEW_SBP
                        }

                        repository.request(Parameters(event, state, payload))
                    }
            )

    /**
     * SberPay linking. The redirect URL goes to paymentMethodController.openBankApp. Unlike the
     * SBP flows there is no retry or fallback: when the attempts run out, the callback shows the
     * error screen. Polling errors are not caught here and reach the subscriber.
     */
    fun linkSberPay(): Observable<Any> =
        checkPsAccountAddedInteractor
            .rememberPsAccounts()
            .flatMap {
                billingRepository
                    .addPsAccount(PsKey.SBERPAY)
                    .flatMap<Any> { result ->
                        if (result.redirect_url.isNullOrBlank()) {
                            navigator.showSomethingWentWrong()

                            Observable.empty()
                        } else {
                            rocketInteractor.handlePaymentFormSectionImpression(PsMethod.SBERPAY)

                            paymentMethodController.openBankApp(result.redirect_url)

                            checkPsAccountAddedInteractor
                                .checkPsAccountAdded(
                                    PsKey.SBERPAY,
                                    BillingUtils.attemptCount,
                                ) { navigator.showSomethingWentWrong() }
                                .flatMap<Any> { useSubscriptionInvitation() }
                        }
                    }
            }
            .startWith(
                billingRepository
                    .getSubscriptionProductOptions(false, true, true)
                    .flatMap<Any> { productOptions: ProductOptions ->
                        val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(productOptions)
                        // Initial SberPay state, pushed through startWith before the account is
                        // added. It carries only the count of link methods.
                        val parameters: Parameters = Parameters(
                            SHOW_METHOD_NEW_SBERPAY,
                            ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY,
                            AcceptSubscriptionInvitationPayload(
                                paymentMethodCount = paymentMethods.size,
                            ),
                        )
                        repository.request(parameters)
                    }
            )

    /**
     * Sends the invitation id to the server and turns the result into navigation. On success or on
     * most server errors the chain completes without emitting. On error code 105 it emits whatever
     * choosePaymentMethod emits.
     */
    fun useSubscriptionInvitation(): Observable<Any> {
        // Resolution order: the field when non-empty, then the scenario's id when non-blank, then
        // an empty string. A field value of " " is non-empty, so it is used as is. The cast
        // assumes the current scenario is AcceptSubscriptionInvitation whenever the field is null
        // or empty.
        val invitationId = invitationId?.takeIf { it.isNotEmpty() }
            ?: (chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.AcceptSubscriptionInvitation)
                .invitationId?.takeIf { it.isNotBlank() }
            ?: ""
        return versionInfoProvider
            .fromVersion()
            .flatMap { versionInfo: VersionData ->
                val applicationVersion = versionInfo.first
                val request = GodFatherUseInvitationRequest()
                request.invitation_id = invitationId
                // With the develop option on, the request is sent as JSON. Otherwise it is
                // protobuf-encoded.
                val requestBody = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                    Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
                } else {
                    val encodedRequest = ProtoParser.encode(request, GodFatherUseInvitationRequest::class.java)
                    // The default protobuf media type is used unless header rewriting is on. With
                    // rewriting, a requestTag of "x" gives
                    // messageType="x.GodFatherUseInvitationRequest".
                    val protobufMediaType = if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                        PiviUtils.protobufMediaType
                    } else {
                        ("application/x-protobuf; messageType=\"" + request.requestTag + ".GodFatherUseInvitationRequest\"").toMediaType()
                    }
                    encodedRequest.toRequestBody(protobufMediaType)
                }
                val useInvitationCall =
                    godFatherPiviRequester.godFatherApi.useInvitation(
                        applicationVersion,
                        requestBody,
                        MasterParams(applicationVersion),
                    )
                // Runs the POST through IviHttpRequester's no-cache Rx path and expects an
                // EmptyResponse, so only the result type matters below.
                IviHttpRequester.getWithRxNoCache(
                    PiviRetrofitPostRequest(useInvitationCall, EmptyResponse::class.java),
                    false,
                )
            }
            .flatMap<Any> { result: RequestResult<EmptyResponse?> ->
                if (result is SuccessResult<*>) {
                    // Success opens the result screen with type SUCCESS inside one navigator
                    // transaction, and the chain completes without emitting.
                    val initData = AcceptSubscriptionInvitationResultInitData()
                    initData.type = AcceptSubscriptionInvitationResultInitData.Type.SUCCESS
                    navigator.doInOneTransaction {
                        navigator.showAcceptSubscriptionInvitationResultScreen(initData)
                    }
                    Observable.empty<Any>()
                } else if (result is ServerAnswerError<*>) {
                    val error = result
                    // Error code 105 sends the user back to choosing a payment method. The
                    // returned flow's states and linking then continue in this stream.
                    if (error.mErrorContainer.mErrorObject.code == 105) {
                        choosePaymentMethod()
                    } else {
                        // Any other server error code opens the result screen built from the
                        // server's error object.
                        val initData = AcceptSubscriptionInvitationResultInitData(error.mErrorContainer?.mErrorObject)
                        navigator.doInOneTransaction {
                            navigator.showAcceptSubscriptionInvitationResultScreen(initData)
                        }
                        Observable.empty<Any>()
                    }
                } else {
                    // Any result that is neither a success nor a server answer error ends the
                    // chain silently, with no navigation.
                    Observable.empty<Any>()
                }
            }
    }

    companion object
}
