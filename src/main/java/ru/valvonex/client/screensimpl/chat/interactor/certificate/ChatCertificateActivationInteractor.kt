/*
 * Runs certificate activation inside the chat: it reads the certificate code, asks billing to
 * activate it, and turns each outcome into chat state machine requests, result screens and
 * analytics events. activateCertificate first emits a PAYMENT_PROCESSING loader step. When the
 * server answers, it opens a success result, sends amount and bank-card errors to payment method
 * linking, or shows a failure result. The link methods snapshot existing payment accounts, ask
 * billing for a redirect URL for a new account, show the matching chat step, open the form or
 * link, and poll for the new account before calling activateCertificate again. Every read of the
 * scenario casts it to CertificateActivation, so that scenario must be current whenever these
 * methods run.
 */
package ru.valvonex.client.screensimpl.chat.interactor.certificate

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.appcore.entity.FraudTrialInteractor
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

/**
 * Presenter-scoped interactor. Its dependencies are public vals, so
 * ChatCertificateActivationInteractorHandleAmountExceed in this package reaches
 * paymentMethodsInteractor, chatRepository and getCertificate through an instance of this class.
 */
@BasePresenterScope
class ChatCertificateActivationInteractor @Inject constructor(
    val abTestsManager: AbTestsManager,
    val bankCardTemplateProvider: BankCardTemplateProvider,
    val billingRepository: BillingRepository,
    val certificateActivationRocketInteractor: RocketCertificateActivationInteractor,
    val chatContextDataInteractor: ChatContextDataInteractor,
    val chatRepository: ChatStateMachineRepository,
    val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractor,
    val checkPsAccountAddedInteractorV2: CheckPsAccountAddedInteractorV2,
    val fraudTrialInteractor: FraudTrialInteractor,
    val intentStarter: IntentStarter,
    val navigator: Navigator,
    val paymentMethodController: PaymentMethodController,
    val paymentMethodsInteractor: PaymentMethodsInteractor,
    val strings: StringResourceWrapper,
    val subscriptionController: SubscriptionController,
    val userController: UserController,
) {

    /**
     * Certificate code set from outside this class. It is volatile because it can be read on
     * whichever thread an Rx chain runs on. Null or empty means unset, and getCertificate then
     * falls back to the scenario.
     */
    @Volatile
    var mCertificate: String? = null

    /**
     * Returns mCertificate when it is non-empty, otherwise the scenario's certificate if it is not
     * blank, otherwise "". For example, mCertificate "" with scenario certificate "AB12" gives
     * "AB12", and a scenario certificate of "  " gives "". The scenario cast only runs on the
     * fallback path, and there it throws if the current scenario is not CertificateActivation.
     */
    fun getCertificate(): String {
        return mCertificate?.takeIf { it.isNotEmpty() }
            ?: (chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.CertificateActivation)
                .certificate
                ?.takeIf { it.isNotBlank() }
                .orEmpty()
    }

    /**
     * Reopens certificate entry (back from the sent certificate) with the certificate given
     * before, so that it can be corrected.
     */
    fun retypeCertificate(): Observable<RequestResult<ChatStateMachineAnswer>> =
        chatRepository.request(
            ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.RETYPE_CERTIFICATE,
                payload = CertificatePayload(certificate = getCertificate()),
            )
        )

    /**
     * The returned stream emits the loader step first, then the items of the chosen outcome. Link
     * methods in this class call it again after a new payment account is found, so each call
     * starts a fresh activation request.
     */
    fun activateCertificate(): Observable<Any> {
        // The code is read once, so the request, the error handling and the result screens all use
        // the same value even if mCertificate changes meanwhile.
        val certificate = getCertificate()
        // Each billing result is held back one second before it is handled, so the outcome arrives
        // at least a second after the server answer.
        val stream = billingRepository.activateCertificateForCustomErrorHandling(certificate)
            .delay(1, TimeUnit.SECONDS)
            .flatMap { result ->
                when (result) {
                    is SuccessResult<*> -> {
                        // A success result with no certificate payload ends the stream without
                        // navigating.
                        val iviCertificate = result.mT as IviCertificate?
                            ?: return@flatMap Observable.empty<Any>()

                        // Subscriptions are refreshed first, so getActiveSubscriptionById below
                        // reads data fetched after the activation.
                        subscriptionController.refresh()
                            .flatMap {
                                // Only SUBSCRIPTION certificates look up a subscription. Any other
                                // type passes a null purchase to the result screens.
                                val isSubscription = iviCertificate.object_type == ObjectType.SUBSCRIPTION
                                val subscription = if (isSubscription) {
                                    subscriptionController.getActiveSubscriptionById(iviCertificate.object_id)
                                } else {
                                    null
                                }

                                // The device is marked as having had a trial only when the
                                // activated certificate is a subscription and isIviSubscription
                                // accepts it.
                                if (isSubscription && fraudTrialInteractor.mSubscriptionController.isIviSubscription(subscription)) {
                                    fraudTrialInteractor.markDeviceHadTrial()
                                }

                                // The scenario is read again here, after the delay and the
                                // refresh, to choose the result screen.
                                val scenarioType = chatContextDataInteractor.chatContextData.currentScenario
                                        as ChatContextData.ScenarioType.CertificateActivation
                                when (scenarioType.type) {
                                    // SECRET: a subscription closes the chat and shows the secret
                                    // activation result. Any other object type only closes the
                                    // chat and shows no result screen.
                                    CertificateActivationType.SECRET -> {
                                        if (isSubscription) {
                                            navigator.doInOneTransaction {
                                                it.openActivationDone(
                                                    certificate,
                                                    iviCertificate,
                                                    subscription
                                                )
                                            }
                                        } else {
                                            navigator.closeCurrentFragment()
                                        }
                                        Observable.empty<Any>()
                                    }

                                    // DEFAULT always closes the chat and shows the certificate
                                    // activation result, carrying the scenario's type and
                                    // stateForReplacement.
                                    CertificateActivationType.DEFAULT -> {
                                        navigator.doInOneTransaction {
                                            it.openMainActivity(
                                                certificate,
                                                iviCertificate,
                                                subscription,
                                                scenarioType
                                            )
                                        }
                                        Observable.empty<Any>()
                                    }

                                    // UNKNOWN neither navigates nor emits anything, so the stream
                                    // ends after the loader step.
                                    CertificateActivationType.UNKNOWN -> {
                                        Observable.empty<Any>()
                                    }
                                }
                            }
                    }

                    is ServerAnswerError<*> -> handleErrorResult(result, certificate)
                    else -> Observable.empty<Any>()
                }
            }
        // startWith concatenates the sources. The loader request is subscribed first and must
        // complete before the activation request is even made.
        return stream.startWith(
            getCheckActivateCertificatePendingState(certificate)
        )
    }

    /**
     * Sorts a server error into three paths: linking with an existing-card notice, choosing a
     * payment method, or a failure result that closes the chat.
     */
    private fun handleErrorResult(
        result: ServerAnswerError<*>,
        certificate: String
    ): Observable<Any> {
        // The container supplies the error kind. The optional error object supplies the detail
        // used for the existing-card notice.
        val errorContainer = result.mErrorContainer
        val isAmountExceed = errorContainer.mError == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR
        val isBankCardRequired = errorContainer.mError == RequestRetrier.MapiError.OPERATION_REQUIRES_BANK_CARD
        val errorObject = errorContainer.mErrorObject
        val detailError = errorObject?.detailError
        // A bank-card-required error takes the existing-card path only when its detail code equals
        // the amount-exceed error code.
        val hasExistingCardError = detailError?.code == RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR.ErrorCode
        // Missing detail gives account id -1 and the fallback title, so reporting and masking
        // below still have values.
        val psAccountId = detailError?.psAccountId ?: -1L
        val existingPsAccountTitle = detailError?.psAccountTitle ?: "XXXX"
        return when {
            // This path runs for any amount-exceed error, or for a bank-card-required error whose
            // detail code matches.
            isAmountExceed || (isBankCardRequired && hasExistingCardError) -> {
                val isSecretActivation = isSecretActivate()
                val currentCertificate = getCertificate()
                // Analytics always reports the amount-exceed code here, even when the server error
                // was bank-card-required.
                val errorCode = RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR.ErrorCode
                val errorMessage = detailError?.user_message.orEmpty()
                val rocketStrings = certificateActivationRocketInteractor.strings
                // A section impression and an error event report the same existing_card popup with
                // the same code, message and account id. Both are sent right away, before the
                // product options are fetched.
                certificateActivationRocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.errorPopup("existing_card", rocketStrings.getString(2131953419)),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details().apply {
                        put(if (isSecretActivation) "secret_activate" else "certificate", "certificate_action")
                        put(currentCertificate, "certificate_key")
                    },
                    RocketEvent.Error().apply {
                        mCode = errorCode
                        mMessage = errorMessage
                        mPsAccountId = psAccountId
                    },
                    certificateActivationRocketInteractor.getCertificateActivationPage(isSecretActivation)
                )
                certificateActivationRocketInteractor.rocket.error(
                    RocketUiFactory.errorPopup("existing_card", rocketStrings.getString(2131953419)),
                    RocketEvent.Purchase.EMPTY,
                    RocketEvent.Error().apply {
                        mCode = errorCode
                        mMessage = errorMessage
                        mPsAccountId = psAccountId
                    },
                    certificateActivationRocketInteractor.getCertificateActivationPage(isSecretActivation)
                )

                // The same three flags are passed to getSubscriptionProductOptions everywhere in
                // this class. The link methods are computed from the options it returns.
                billingRepository.getSubscriptionProductOptions(false,
                    true,
                    false)
                    .flatMap { productOptions ->
                        val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(
                            productOptions = productOptions,
                        )
                        // The scenario is read again inside the flatMap, when the options arrive.
                        val isSecretActivation = isSecretActivate()
                        certificateActivationRocketInteractor.rocket.sectionImpression(
                            RocketUiFactory.create(UIType.payment_selection),
                            RocketPaymentMethodSectionFactory.getRocketPaymentItems(paymentMethods.methods),
                            RocketBaseEvent.Details.EMPTY,
                            certificateActivationRocketInteractor.getCertificateActivationPage(isSecretActivation)
                        )

                        // Moves the chat to CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD with the
                        // available link methods. existingBankCardNumber is "•" plus the last four
                        // characters of the account title, so "Card 4321" becomes "•4321". A title
                        // shorter than four characters is used whole.
                        chatRepository.request(
                            parameters = ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.AMOUNT_EXCEED,
                                state = ChatStateMachineRepository.State.CERTIFICATE_AMOUNT_EXCEED_EXISTING_BANK_CARD,
                                payload = CertificatePayload(
                                    certificate = certificate,
                                    existingBankCardNumber = "•" + existingPsAccountTitle.takeLast(
                                        4
                                    ),
                                    isAutoActivate = false,
                                    paymentMethods = paymentMethods,
                                )
                            )
                        )
                    }
            }

            // A bank-card-required error without the matching detail code goes straight to payment
            // method choice.
            isBankCardRequired -> {
                choosePaymentMethod(certificate)
            }

            else -> {
                // Any other server error closes the chat and shows the failure result with the
                // server's error code, message and controls.
                navigator.doInOneTransaction {
                    it.showErrorCustomAlert(
                        certificate,
                        result
                    )
                }
                Observable.empty()
            }
        }
    }

    /**
     * Starts linking a payment method before activation. Both account pollers are stopped first,
     * so a poll from an earlier attempt does not run alongside the new one and lead to another
     * activateCertificate call.
     */
    fun choosePaymentMethod(certificate: String): Observable<Any> {
        // Останавливаем поллинг CheckPsAccountAddedInteractor
        if (checkPsAccountAddedInteractor.mState == CheckState.STARTED) {
            // Only a running poll is switched to FORCE_STOPPED. Any other state is left as it is.
            checkPsAccountAddedInteractor.mState = CheckState.FORCE_STOPPED
        }

        // Останавливаем поллинг СБП из CheckPsAccountAddedInteractorV2
        checkPsAccountAddedInteractorV2.stopPolling()

        // Payment methods are recomputed from fresh product options on each call.
        return billingRepository.getSubscriptionProductOptions(
            false,
            true,
            false
        ).flatMap { productOptions ->
            val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(
                productOptions = productOptions,
            )

            // Если вариант всего один и его не надо выбирать пользователю,
            // то используем его напрямую без оркестрации через State Machine.
            val singleLinkMethod = paymentMethods.linkMethods.firstOrNull()
            // The first NEW_SBP link method, if any. Its presence decides whether the A/B flag
            // matters below.
            val sbp = paymentMethods.linkMethods.firstOrNull {
                it.type == PaymentMethodType.NEW_SBP
            }
            val isSecretActivation = isSecretActivate()
            certificateActivationRocketInteractor.rocket.sectionImpression(
                RocketUiFactory.create(UIType.payment_selection),
                RocketPaymentMethodSectionFactory.getRocketPaymentItems(paymentMethods.methods),
                RocketBaseEvent.Details.EMPTY,
                certificateActivationRocketInteractor.getCertificateActivationPage(isSecretActivation)
            )
            // The state machine is skipped only when there is exactly one method and it is not
            // SBP, or SBP bank selection is off. A single NEW_SBP method with
            // sbpBankSelectionEnabled true still goes through CHOOSE_PAYMENT_METHOD. The count
            // comes from paymentMethods.size, while the type comes from the first link method.
            if (paymentMethods.size == 1 && (sbp == null || !abTestsManager.sbpBankSelectionEnabled)) {
                // With no link method, or any other type, the stream ends without a chat step.
                when (singleLinkMethod?.type) {
                    PaymentMethodType.NEW_SBERPAY -> linkSberPayBeforeCertificateActivation(
                        certificate
                    )

                    // isAfterError false makes the first chat step SHOW_METHOD_NEW_SBP rather than
                    // the check-error step.
                    PaymentMethodType.NEW_SBP -> linkSbpBeforeCertificateActivation(
                        certificate = certificate,
                        isAfterError = false,
                    )

                    PaymentMethodType.NEW_BANK_CARD -> linkBankCardBeforeCertificateActivation(
                        certificate
                    )

                    else -> Observable.empty<Any>()
                }
            } else {
                // Иначе способ оплаты выбирается через State Machine
                chatRepository.request(
                    parameters = ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                        payload = CertificatePayload(
                            paymentMethods = paymentMethods,
                            certificate = certificate,
                        )
                    )
                )
            }
        }
    }

    /**
     * Bank card linking runs in this order: snapshot accounts, fetch options, request a card
     * redirect URL, build the form template, show SHOW_METHOD_NEW_BANK_CARD, then poll for a new
     * CARDS account and activate once the poll emits.
     */
    fun linkBankCardBeforeCertificateActivation(
        certificate: String?
    ): Observable<Any> {
        // rememberPsAccounts runs before addPsAccount, so its snapshot is taken before the new
        // card exists.
        return checkPsAccountAddedInteractor.rememberPsAccounts().flatMap {
            billingRepository.getSubscriptionProductOptions(
                false,
                true,
                false
            ).flatMap { productOptions ->
                val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(
                    productOptions = productOptions,
                )
                // The redirect URL from addPsAccount is what the card form template is built from.
                billingRepository.addPsAccount(PsKey.CARDS)
                    .flatMap { redirectUrl ->
                        if (redirectUrl.redirect_url.isNullOrBlank()) {
                            // A missing or blank redirect URL shows the generic error and ends the
                            // flow without a chat step.
                            navigator.showSomethingWentWrong()
                            Observable.empty<Any>()
                        } else {
                            // The SHOW_METHOD_NEW_BANK_CARD chat request must complete before polling is
                            // subscribed, so the card form is shown before the wait for the new
                            // account.
                            bankCardTemplateProvider.provideBankCardTemplate(
                                redirectUrl.redirect_url,
                                strings.getString(R.string.title_add_bank_card)
                            ).flatMap { template ->
                                // Показываем форму привязки карты и ждём появления нового счёта
                                checkPsAccountAddedInteractor.checkPsAccountAdded(
                                    PsKey.CARDS,
                                    BillingUtils.attemptCount,
                                    { navigator.showSomethingWentWrong() },
                                ).flatMap { activateCertificate() }
                                    .startWith(
                                        chatRepository.request(
                                            ChatStateMachineRepository.Parameters(
                                                event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
                                                payload = CertificatePayload(
                                                    certificate = certificate,
                                                    webView = template,
                                                    paymentMethods = paymentMethods,
                                                )
                                            )
                                        )
                                    )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Unlike bank card linking, startWith wraps the whole chain here. The SHOW_METHOD_NEW_SBERPAY
     * step, with the method count, completes before the account snapshot is taken.
     */
    fun linkSberPayBeforeCertificateActivation(
        certificate: String?
    ): Observable<Any> {
        return checkPsAccountAddedInteractor.rememberPsAccounts().flatMap {
            billingRepository.addPsAccount(PsKey.SBERPAY)
                .flatMap { redirectUrl ->
                    if (redirectUrl.redirect_url.isNullOrBlank()) {
                        navigator.showSomethingWentWrong()
                        Observable.empty<Any>()
                    } else {
                        val isSecretActivation = isSecretActivate()
                        // Analytics uses getCertificate() rather than the certificate argument, so
                        // the two can differ when the argument is null.
                        certificateActivationRocketInteractor.handlePaymentFormSectionImpression(
                            isSecretCertificate = isSecretActivation,
                            certificateCode = getCertificate(),
                            psMethod = PsMethod.SBERPAY
                        )

                        // The redirect URL is opened as a deeplink through openBankApp, then the
                        // SBERPAY poll runs and activates once it emits.
                        val sberPayDeeplink = redirectUrl.redirect_url
                        paymentMethodController.openBankApp(sberPayDeeplink)
                        checkPsAccountAddedInteractor.checkPsAccountAdded(
                            PsKey.SBERPAY,
                            BillingUtils.attemptCount,
                            { navigator.showSomethingWentWrong() },
                        ).flatMap { activateCertificate() }
                    }
                }
        }.startWith(
            billingRepository.getSubscriptionProductOptions(
                false,
                true,
                false
            ).flatMap { productOptions ->
                val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(
                    productOptions = productOptions,
                )
                chatRepository.request(
                    parameters = ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
                        payload = CertificatePayload(
                            certificate = certificate,
                            paymentMethodCount = paymentMethods.size,
                        )
                    )
                )
            }
        )
    }

    /**
     * Same order as SberPay linking, but for SBP: the SHOW_METHOD_NEW_SBP step first, then
     * snapshot, redirect URL, open, poll and activate.
     */
    fun linkSbpBankBeforeCertificateActivation(
        certificate: String?,
        schema: String?,
    ): Observable<Any> {
        return checkPsAccountAddedInteractor.rememberPsAccounts().flatMap {
            billingRepository.addPsAccount(PsKey.SBP)
                .flatMap { redirectUrl ->
                    if (redirectUrl.redirect_url.isNullOrBlank()) {
                        navigator.showSomethingWentWrong()
                        Observable.empty<Any>()
                    } else {
                        val isSecretActivation = isSecretActivate()
                        certificateActivationRocketInteractor.handlePaymentFormSectionImpression(
                            isSecretCertificate = isSecretActivation,
                            certificateCode = getCertificate(),
                            psMethod = PsMethod.SBP
                        )

                        // Без схемы банка открываем ссылку СБП как есть
                        if (schema != null) {
                            // With a bank schema, the SBP link is opened in that bank's app
                            // through openBankAppDirectlyByNspkSchema.
                            paymentMethodController.openBankAppDirectlyByNspkSchema(redirectUrl.redirect_url, schema)
                        } else {
                            intentStarter.openLink(redirectUrl.redirect_url)
                        }
                        // After a successful poll the certificate is activated again from scratch.
                        checkPsAccountAddedInteractor.checkPsAccountAdded(
                            PsKey.SBP,
                            BillingUtils.attemptCount,
                            { navigator.showSomethingWentWrong() },
                        ).flatMap { activateCertificate() }
                    }
                }
        }.startWith(
            billingRepository.getSubscriptionProductOptions(
                false,
                true,
                false
            ).flatMap { productOptions ->
                val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(
                    productOptions = productOptions,
                )
                chatRepository.request(
                    parameters = ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                        payload = CertificatePayload(
                            certificate = certificate,
                            paymentMethodCount = paymentMethods.size,
                        )
                    )
                )
            }
        )
    }

    /**
     * SBP linking through the V2 checker, whose enum results pick the path. The first chat step is
     * CHECK_ERROR_WITHOUT_CHOICE when isAfterError is true, otherwise SHOW_METHOD_NEW_SBP. Then
     * accounts are snapshotted, a redirect is opened, and the poll result either activates the
     * certificate or offers a retry.
     */
    fun linkSbpBeforeCertificateActivation(
        certificate: String?,
        isAfterError: Boolean,
    ): Observable<Any> = checkPsAccountAddedInteractorV2.rememberPsAccountsForCustomErrorHandling().flatMap { result ->
        when (result) {
            // Only a SUCCESS snapshot continues. Any other result shows the failure result and
            // ends.
            CheckPsAccountAddedInteractorV2.RememberPsAccountsResult.SUCCESS -> {
                billingRepository.addPsAccount(PsKey.SBP)
                    .flatMap { redirectUrl ->
                        if (redirectUrl.redirect_url.isNullOrBlank()) {
                            // Unlike the other link methods, a blank redirect here shows the
                            // failure result rather than the generic error.
                            navigator.doInOneTransaction {
                                it.showErrorCustomAlert(certificate)
                            }
                            Observable.empty<Any>()
                        } else {
                            // A retry after a failed check is reported as a check-error impression
                            // before the payment form impression.
                            if (isAfterError) {
                                val isSecretActivation = isSecretActivate()
                                certificateActivationRocketInteractor.checkErrorSectionImpression(
                                    certificateCode = certificate,
                                    isSecretCertificate = isSecretActivation,
                                )
                            }

                            val isSecretActivation = isSecretActivate()
                            certificateActivationRocketInteractor.handlePaymentFormSectionImpression(
                                isSecretCertificate = isSecretActivation,
                                certificateCode = getCertificate(),
                                psMethod = PsMethod.SBP
                            )

                            // The link is opened directly, with no bank schema.
                            intentStarter.openLink(redirectUrl.redirect_url)
                            // SUCCESS activates the certificate. Any other result refetches the
                            // link methods with isError = isAfterError to decide the retry.
                            checkPsAccountAddedInteractorV2.checkPsAccountAdded(
                                PsKey.SBP
                            )
                                .flatMap { checkResult ->
                                    when (checkResult) {
                                        CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> activateCertificate()
                                        else -> billingRepository.getSubscriptionProductOptions(
                                            false,
                                            true,
                                            false
                                        ).flatMap { productOptions ->
                                            val paymentMethods =
                                                paymentMethodsInteractor.getLinkPaymentMethods(
                                                    productOptions = productOptions,
                                                    isError = isAfterError,
                                                )
                                            // With more than one method left, the failure is
                                            // reported with a payment_form error popup and the
                                            // chat moves to
                                            // CERTIFICATE_CHECK_ERROR_CHOOSE_PAYMENT_METHOD. With
                                            // one or none, SBP linking starts again with
                                            // isAfterError true, and this repeats on each failed
                                            // check while the count stays at one or below.
                                            if (paymentMethods.size > 1) {
                                                val isSecretActivation = isSecretActivate()
                                                certificateActivationRocketInteractor.checkErrorSectionImpression(
                                                    certificateCode = certificate,
                                                    isSecretCertificate = isSecretActivation,
                                                )

                                                val isSecretActivation2 = isSecretActivate()
                                                certificateActivationRocketInteractor.rocket.sectionImpression(
                                                    RocketUiFactory.create(UIType.payment_selection),
                                                    RocketPaymentMethodSectionFactory.getRocketPaymentItems(paymentMethods.methods),
                                                    RocketBaseEvent.Details.EMPTY,
                                                    certificateActivationRocketInteractor.getCertificateActivationPage(isSecretActivation2),
                                                    RocketUiFactory.errorPopup(
                                                        "payment_form",
                                                        certificateActivationRocketInteractor.strings.getString(2131952306)
                                                    )
                                                )
                                                chatRepository.request(
                                                    parameters = ChatStateMachineRepository.Parameters(
                                                        event = ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                                                        state = ChatStateMachineRepository.State.CERTIFICATE_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                                                        payload = CertificatePayload(
                                                            paymentMethods = paymentMethods,
                                                        )
                                                    )
                                                )
                                            } else {
                                                linkSbpBeforeCertificateActivation(
                                                    certificate = certificate,
                                                    isAfterError = true,
                                                )
                                            }
                                        }
                                    }
                                }
                        }
                    }
            }

            else -> {
                // A failed account snapshot shows the failure result with no server error, so the
                // error code and description are null.
                navigator.doInOneTransaction {
                    it.showErrorCustomAlert(certificate)
                }
                Observable.empty<Any>()
            }
        }
    }.startWith(
        billingRepository.getSubscriptionProductOptions(
            false,
            true,
            false
        ).flatMap { productOptions ->
            val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(
                productOptions = productOptions,
                isError = isAfterError,
            )
            // The first chat step depends on the retry flag, so a retry shows the check-error step
            // instead of the plain SBP method step.
            if (isAfterError) {
                chatRepository.request(
                    parameters = ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
                        payload = CertificatePayload(
                            certificate = certificate,
                            paymentMethods = paymentMethods,
                        )
                    )
                )
            } else {
                chatRepository.request(
                    parameters = ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                        payload = CertificatePayload(
                            certificate = certificate,
                            paymentMethodCount = paymentMethods.size,
                        )
                    )
                )
            }
        }
    )

    /**
     * Read on every call, so it reflects the current scenario. The cast throws if the current
     * scenario is not CertificateActivation.
     */
    fun isSecretActivate(): Boolean {
        return (chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.CertificateActivation).type == CertificateActivationType.SECRET
    }

    /**
     * The loader step that activateCertificate emits before the activation request.
     */
    private fun getCheckActivateCertificatePendingState(certificate: String): Observable<RequestResult<ChatStateMachineAnswer>> {
        return chatRepository.request(
            parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
                state = ChatStateMachineRepository.State.PAYMENT_LOADER,
                payload = CertificatePayload(
                    certificate = certificate,
                )
            )
        )
    }

    /**
     * A secret subscription certificate is activated: the chat closes and the secret activation
     * result shows the activated subscription, as the certificate activation screen shows it.
     */
    private fun Navigator.openActivationDone(
        certificate: String,
        iviCertificate: IviCertificate,
        subscription: IviPurchase?,
    ) {
        // Called inside the caller's doInOneTransaction. The chat is closed before the result
        // screen opens.
        closeCurrentFragment()
        showSecretActivationResult(SecretActivationResultInitData().apply {
            type = ResultType.SUCCESS
            this.certificate = certificate
            activationResult = iviCertificate
            purchase = subscription
        })
    }

    /**
     * A certificate is activated: the chat closes and the certificate activation result shows what
     * it activated (the subscription, if any), with the state the scenario replaces.
     */
    private fun Navigator.openMainActivity(
        certificate: String,
        iviCertificate: IviCertificate,
        subscription: IviPurchase?,
        scenario: ChatContextData.ScenarioType.CertificateActivation,
    ) {
        closeCurrentFragment()
        showCertificateActivationResult(CertificateActivationResultInitData().apply {
            type = ResultType.SUCCESS
            certificateActivationType = scenario.type
            this.certificate = certificate
            // The result screen gets the scenario's stateForReplacement as it is, together with
            // the activated certificate and purchase.
            stateForReplacement = scenario.stateForReplacement
            activationResult = iviCertificate
            purchase = subscription
        })
    }

    /**
     * The activation failed: the chat closes and the activation result shows the failure, with
     * the server's error code, message and controls when an answer came (secret certificates get
     * the secret activation result, as on the certificate activation screen).
     */
    private fun Navigator.showErrorCustomAlert(
        certificate: String?,
        result: ServerAnswerError<*>? = null,
    ) {
        // Without a server answer the error is null, so the error code, description and controls
        // are all null.
        val error = result?.mErrorContainer
        val activationType = (chatContextDataInteractor.chatContextData.currentScenario
                as ChatContextData.ScenarioType.CertificateActivation).type
        closeCurrentFragment()
        // SECRET scenarios get the secret activation result, which carries no errorControls. Every
        // other type gets the certificate activation result with controls.
        if (activationType == CertificateActivationType.SECRET) {
            showSecretActivationResult(SecretActivationResultInitData().apply {
                type = ResultType.FAIL
                this.certificate = certificate
                errorCode = error?.mError?.ErrorCode
                errorDescription = error?.userMessage
            })
        } else {
            showCertificateActivationResult(CertificateActivationResultInitData().apply {
                type = ResultType.FAIL
                certificateActivationType = activationType
                this.certificate = certificate
                errorCode = error?.mError?.ErrorCode
                errorDescription = error?.userMessage
                errorControls = error?.controls
            })
        }
    }

    /**
     * Payload for every chat state machine event in this class. Each request fills only the fields
     * its event uses, and the others keep their null, false or 0 defaults. webView carries the
     * bank card form template.
     */
    class CertificatePayload(
        val certificate: String? = null,
        val existingBankCardNumber: String? = null,
        val webView: Any? = null,
        val isAutoActivate: Boolean = false,
        val paymentMethods: PaymentMethodsInteractor.PaymentMethods? = null,
        val paymentMethodCount: Int = 0,
    )

    /**
     * What the chat's certificate activation error message is built from: the account that was
     * tried (if any), its payment system and the billing error code.
     */
    class Payload(
        val existingPsAccount: PaymentSystemAccount? = null,
        val errorPsKey: PsKey? = null,
        val billingErrorCode: Long? = null,
    )
}
