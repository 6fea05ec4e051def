/*
 * Decides what the payment chat shows after a subscription payment attempt ends: success, a plain
 * failure, an amount over the limit, a failed account check, or a card already used for a trial.
 * Each provide method reads the current scenario from the chat context data and casts it to
 * PaymentSubscription, so that scenario is required. Each then sends analytics impressions and
 * either asks the chat state machine for the next step or navigates to a result screen and returns
 * an empty Observable. On success with push notifications off, the landing lookup flows through
 * NotificationsBlockFromLandingFunction and then AskEnableNotificationsFunction, both of which
 * read this interactor's public dependencies.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import javax.inject.Inject
import ru.valvonex.appcore.entity.FraudTrialInteractor
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.landing.LandingBlock
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class ChatPaymentSubscriptionResultInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val chatContextDataInteractor: ChatContextDataInteractor,
    val chatEventInteractor: ChatEventInteractor,
    val chatNavigationContextDataInteractor: ChatContextDataInteractor,
    val fraudTrialInteractor: FraudTrialInteractor,
    val landingRepository: LandingRepository,
    val navigatorInteractor: ChatNavigatorInteractor,
    val notificationsController: NotificationsController,
    val paymentMethodsInteractor: PaymentMethodsInteractor,
    val repository: ChatStateMachineRepository,
    val resources: ResourcesWrapper,
    val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    val screenResultProvider: ScreenResultProvider,
    val strings: StringResourceWrapper,
    val subscriptionController: SubscriptionController,
    val abTestsManager: AbTestsManager,
    val upsaleTrialIziToIviInteractor: ChatUpsaleTrialIziToIviInteractor,
) {

    /**
     * Handles a payment rejected for exceeding the amount limit. When the scenario allows changing
     * the payment method, it lists the methods available through installed apps, passing the tried
     * account id. It then moves the chat to the amount-exceed method choice with that list and the
     * tried account in the payload. Otherwise it returns whatever openDirectlyMethodResultProvider
     * gives. The default provider fails an assertion and yields an empty Observable, so callers
     * that can reach the else branch must supply their own.
     */
    fun provideAmountExceed(
        purchaseOption: PurchaseOption, paymentOption: PaymentOption,
        openDirectlyMethodResultProvider: () -> Observable<*> = {
            Assert.fail("No openDirectlyMethodResultProvider provided for amount exceed error")
            ObservableEmpty.INSTANCE
        },
    ): Observable<*> {
        val contextData = chatContextDataInteractor.chatContextData
        // The as cast throws ClassCastException if the current scenario is not
        // PaymentSubscription; all five provide methods rely on the same cast.
        val payloadScenario = contextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription

        val paymentSystemAccount = paymentOption.payment_system_account
        // With no payment system account, null is passed instead of a masked card number;
        // otherwise the account title is shortened with the SHORT variant.
        val message = BillingUtils.getAmountExceedErrorMessageTitle(
            paymentSystemAccount?.let {
                BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT)
            },
            resources,
        )

        val paymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
        val paymentSectionName = RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod)

        // The error impression is sent before branching, so it is reported whether or not the
        // method choice is offered.
        rocketPaymentSubscriptionInteractor.paymentErrorSectionImpression(
            message,
            RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR.ErrorCode,
            paymentOption,
            paymentSectionName,
            purchaseOption,
        )

        return if (payloadScenario.changePaymentMethodEnabled) {
            val psAccountId = paymentSystemAccount?.id
            val hasPsAccount = paymentOption.payment_system_account != null
            val methods = paymentMethodsInteractor.getPaymentMethods(
                paymentOptions = paymentMethodsInteractor.getAvailablePaymentOptionsByAvailableApps(purchaseOption),
                lastUsedMethodTitle = null,
                ownSpentId = psAccountId,
            )

            // The selection impression needs the previously used payment option; when
            // currentPaymentOption is null it is skipped while the rest of the branch still runs.
            payloadScenario.currentPaymentOption?.let {
                rocketPaymentSubscriptionInteractor.paymentSelectionSectionImpression(
                    methods = methods,
                    paymentMethod = paymentMethodsInteractor.getPaymentMethod(it, null),
                    purchaseOption = purchaseOption,
                )
            }

            rocketPaymentSubscriptionInteractor.showMoreButtonSectionImpressionIfNeeded(methods)

            repository.request(
                parameters = ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                    state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD,
                    payload = PaymentErrorPayload(
                        paymentMethods = methods,
                        triedPsAccount = paymentSystemAccount,
                    ),
                ),
            )
        } else {
            openDirectlyMethodResultProvider()
        }
    }

    /**
     * Handles a failed payment-system account check much as provideAmountExceed does. Here the
     * message is fixed, no error code is reported, and the state-machine payload is the plain
     * method list for the purchase option instead of a PaymentErrorPayload. The default provider
     * again asserts and returns an empty Observable.
     */
    fun provideCheckError(
        purchaseOption: PurchaseOption, paymentOption: PaymentOption,
        openDirectlyMethodResultProvider: () -> Observable<*> = {
            Assert.fail("No openDirectlyMethodResultProvider provided for check error")
            ObservableEmpty.INSTANCE
        },
    ): Observable<*> {
        val contextData = chatContextDataInteractor.chatContextData
        val payloadScenario = contextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        val paymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)

        val message = strings.getString(R.string.error_check_payment_system_account_message)
        rocketPaymentSubscriptionInteractor.paymentErrorSectionImpression(
            message = message,
            errorCode = null,
            paymentOption = paymentOption,
            buttonSectionName = RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod),
            purchaseOption = purchaseOption,
        )

        val methods = paymentMethodsInteractor.getPaymentMethods(purchaseOption)

        return if (payloadScenario.changePaymentMethodEnabled) {
            rocketPaymentSubscriptionInteractor.paymentSelectionImpression(methods)
            rocketPaymentSubscriptionInteractor.showMoreButtonSectionImpressionIfNeeded(methods)

            repository.request(
                ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                    state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_CHOOSE_METHOD,
                    payload = methods,
                ),
            )
        } else {
            openDirectlyMethodResultProvider()
        }
    }

    /**
     * Navigates to the payment error result screen, built from the scenario and the given code and
     * message. It returns an empty Observable, so the chat state machine gets no further step. For
     * example, provideTrialAlreadyExists calls it with code -1 and a null message when no purchase
     * options are found.
     */
    fun provideFail(code: Int, message: String?): Observable<*> {
        val contextData = chatContextDataInteractor.chatContextData
        val scenario = contextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        val subscriptionData = PaymentErrorResultSubscriptionData(
            subscriptionId = scenario.subscriptionId,
            subscriptionTitle = scenario.purchaseOption?.object_title.orEmpty(),
            isTrial = scenario.isTrial,
            renewalPeriod = scenario.purchaseOption?.renewal_initial_period
        )

        navigatorInteractor.doBusinessLogic(
            PaymentErrorResultInitData(
                type = ErrorResultType.SUBSCRIPTION,
                errorInfo = PaymentErrorInfo(
                    errorCode = code,
                    errorMessage = message,
                    errorPsAccountId = scenario.currentPaymentOption?.payment_system_account?.id,
                ),
                navigationContext = chatNavigationContextDataInteractor.chatContextData.navigationContext
                    ?: NavigationContext.FROM_SOMEWHERE,
                duration = scenario.duration,
                subscriptionData = subscriptionData,
            ),
        )

        return ObservableEmpty.INSTANCE
    }

    /**
     * Runs after a successful payment. It refreshes subscriptions first, then inside flatMap picks
     * one outcome: the upsale trial flow, the ask-to-enable-notifications chat step, or the
     * success result screen. When the purchase or the scenario's purchase option is null, it
     * instead returns an empty Observable with a failed assertion.
     */
    fun provideSuccess(purchase: BillingPurchase?, option: PurchaseOption): Observable<*> {
        val contextData = chatContextDataInteractor.chatContextData
        val payloadScenario = contextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        fraudTrialInteractor.processSubscriptionPurchase(option)
        return subscriptionController.refresh()
            .flatMap {
                // Taken only for trial options when the A/B test check for variant "2" passes. It
                // stores the purchase on the scenario and returns before the null-purchase check,
                // so a null purchase is stored as is.
                if (abTestsManager.mCore.isAbTestContains("ab_android_trial_izi_to_ivi", "2") && option.trial) {
                    payloadScenario.billingPurchase = purchase
                    return@flatMap upsaleTrialIziToIviInteractor.doBusinessLogic(
                        ChatContextData.ScenarioType.PaymentSubscription.NavigationBackType.SUBSCRIPTION_RESULT,
                    )
                }

                // The option parameter drives the A/B check above, while the scenario's
                // purchaseOption drives everything below.
                purchase?.let { billingPurchase ->
                    val purchaseOption = payloadScenario.purchaseOption
                    return@flatMap purchaseOption?.let {
                        putResultForPlayer(contextData)
                        fraudTrialInteractor.processSubscriptionPurchase(purchaseOption)

                        val purchaseId = billingPurchase.purchase_id
                        // Reloads subscription options so the new purchase can be looked up by id;
                        // when getPurchaseById finds nothing, null is passed on as the purchase.
                        billingRepository.getSubscriptionProductOptions(false, true, true)
                            .flatMap { options ->
                                val subscriptionPurchase = options.getPurchaseById(purchaseId)
                                val notificationEnabled = notificationsController.isPushAllowed
                                // With push off, the landing is fetched and its main block
                                // extracted, which may also replace the scenario's action buttons,
                                // and the chat asks the user to enable notifications. With push
                                // on, the flow goes straight to the success screen.
                                if (!notificationEnabled) {
                                    // landing that holds the notifications settings block
                                    landingRepository.getLandingForCustomErrorHandling(
                                        108,
                                        purchaseOption.object_id,
                                    )
                                        .map(NotificationsBlockFromLandingFunction(this@ChatPaymentSubscriptionResultInteractor))
                                        .flatMap(
                                            AskEnableNotificationsFunction(
                                                purchaseOption = purchaseOption,
                                                purchase = subscriptionPurchase,
                                                interactor = this@ChatPaymentSubscriptionResultInteractor
                                            ),
                                        )
                                } else {
                                    val type = SuccessResultType.SUBSCRIPTION
                                    // Checks run in order, so a scenario that is both trial and
                                    // upsale gets SUCCESS_TRIAL; a scenario with none of the flags
                                    // gets SUCCESS_PURCHASE.
                                    val subtype = when {
                                        payloadScenario.isTrial -> SuccessResultSubtype.SUCCESS_TRIAL
                                        payloadScenario.isUpsale -> SuccessResultSubtype.SUCCESS_UPSALE
                                        payloadScenario.isProlongation -> SuccessResultSubtype.SUCCESS_PROLONGATION
                                        else -> SuccessResultSubtype.SUCCESS_PURCHASE
                                    }

                                    navigatorInteractor.doBusinessLogic(
                                        PaymentSuccessResultInitData(
                                            type = type,
                                            subtype = subtype,
                                            navigationContext = chatNavigationContextDataInteractor.chatContextData.navigationContext
                                                ?: NavigationContext.FROM_SOMEWHERE,
                                            creditId = billingPurchase.credit_id.takeIf { it > 0 },
                                            subscriptionData = PaymentSuccessResultSubscriptionData(
                                                purchase = subscriptionPurchase,
                                                subscriptionId = payloadScenario.subscriptionId,
                                                subscriptionTitle = payloadScenario.purchaseOption?.object_title.orEmpty(),
                                            ),
                                        ),
                                    )
                                    // Empty because navigation has already happened, so no
                                    // state-machine step follows.
                                    ObservableEmpty.INSTANCE
                                }
                            }
                    } ?: ObservableEmpty.INSTANCE.also {
                        Assert.fail("Purchase option can't be null in result interactor!")
                    }
                } ?: ObservableEmpty.INSTANCE.also {
                    Assert.fail("Can't show success result without billing purchase")
                }
            }
    }

    /**
     * Handles a card already used for a trial. It reloads subscription options for the scenario's
     * subscription and falls back to provideFail when there are none. Otherwise it builds the
     * purchase options state and sends error impressions. It then moves the chat to
     * CARD_USED_FOR_TRIAL with the options state and error type as payload; these parameters set
     * no state.
     */
    fun provideTrialAlreadyExists(): Observable<*> {
        val contextData = chatContextDataInteractor.chatContextData
        val payloadScenario = contextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        return billingRepository.getSubscriptionProductOptions(
            false,
            true,
            false,
        ).flatMap { options ->
            val purchases = options.getSubscriptionPurchaseOptions(payloadScenario.subscriptionId)

            if (purchases.isNullOrEmpty()) provideFail(-1, null)
            else {
                val purchasesOptionsState = PurchaseOptionsStateFactory.create(
                    strings,
                    subscriptionController,
                    payloadScenario.subscriptionId,
                    purchases,
                )

                val errorMessage = strings.getString(R.string.bind_card_error_trial_description)

                val parameters = ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.CARD_USED_FOR_TRIAL,
                    payload = ChatSetupPaymentSubscriptionInteractor.SubscriptionOptionsPayload(
                        state = purchasesOptionsState,
                        subscriptionErrorType = ChatSetupPaymentSubscriptionInteractor.SubscriptionErrorTypes.CARD_USED_FOR_TRIAL,
                    ),
                )
                // This page impression is sent for every non-empty case, unlike the popup
                // impression below.
                rocketPaymentSubscriptionInteractor.paymentErrorPageSectionImpression(
                    paymentErrorType = ObjectType.SUBSCRIPTION,
                    errorDescription = errorMessage,
                )

                // The error popup impression is sent only when the scenario has both a purchase
                // option and a current payment option; a missing account id is reported as -1.
                payloadScenario.purchaseOption?.let { purchaseOption ->
                    payloadScenario.currentPaymentOption?.let { paymentOption ->
                        val paymentSectionName = RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(
                            paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
                        )

                        // this error popup is reported under the "payment" ui id
                        val error = RocketEvent.Error().apply {
                            mMessage = errorMessage
                            mPsAccountId = paymentOption.payment_system_account?.id ?: -1L
                        }
                        rocketPaymentSubscriptionInteractor.rocket.sectionImpression(
                            RocketUiFactory.errorPopup("payment", errorMessage),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketDetailsCreator.createForPaymentError(paymentSectionName),
                            RocketPaymentSubscriptionInteractor.getRocketPurchase(purchaseOption, paymentOption.ps_key),
                            error,
                            rocketPaymentSubscriptionInteractor.getPaymentFormPage(),
                        )
                    }
                }

                rocketPaymentSubscriptionInteractor.priceSelectionImpression(
                    purchaseOptions = purchasesOptionsState,
                    errorTitle = errorMessage,
                )

                // The request is made last, after all impressions have been sent.
                repository.request(parameters)
            }
        }
    }

    /**
     * Sets a successful-payment result for the player screen when the chat was opened from the
     * player, from a landing opened from the player, or with the PAYMENT_FROM_PLAYER navigation
     * context. The value is a bare Any() carrying no data. provideSuccess calls this only on its
     * non-upsale path, after a purchase option is found.
     */
    fun putResultForPlayer(chatContextData: ChatContextData) {
        if (chatContextData.from == ChatInitData.From.PLAYER ||
            chatContextData.from == ChatInitData.From.LANDING_FROM_PLAYER ||
            chatContextData.navigationContext == NavigationContext.PAYMENT_FROM_PLAYER
        ) {
            screenResultProvider.setScreenResult(
                ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT,
                Any(),
            )
        }
    }

    /**
     * A null block marks that no notifications block was found; FAIL_RESULT is a shared instance
     * with a null block.
     */
    class NotificationBlockResult(val block: LandingBlock? = null) {
        companion object {
            val FAIL_RESULT = NotificationBlockResult()
        }
    }

    /**
     * Payload for the enable-notifications step built by AskEnableNotificationsFunction; both
     * purchase and block may be null.
     */
    class AskEnableNotificationsPayload(
        val purchaseOption: PurchaseOption,
        val purchase: IviPurchase?,
        val notificationsBlock: LandingBlock?,
    )

    class AskEnableNotificationsUpsaleTrialIziToIviPayload(
        val purchaseOption: PurchaseOption,
        val purchase: IviPurchase?,
        val showErrorBubble: Boolean,
        val showNotificationSettings: Boolean
    )

}
