/*
 * Decides what the chat does after a payment attempt ends, based on whether the current chat
 * scenario is a subscription payment or a content payment and on the flags of the returned
 * purchase result. Each outcome does one of two things. It either asks the chat state machine
 * repository for its next answer, or it hands init data to the chat navigator and returns an empty
 * stream. Along the way it refreshes billing or content data and sends analytics impressions
 * through the Rocket interactors. It also stores data on the shared ChatPaymentModel and on the
 * stored mPurchaseResult, which later steps and later calls read.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.FraudTrialInteractor
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.billing.interactors.CheckCreditStatusInteractor
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.factory.ResultStateFactory
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ButtonAction
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.LandingBlock
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.payment.ChatPaymentModel
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Interactor for the chat's payment result. The dependencies are only read. The one piece of state
 * it keeps itself is mPurchaseResult, which survives between calls to doBusinessLogic.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class ChatResultInteractor @Inject constructor(
    val mBillingRepository: BillingRepository,
    val mChatContentInteractor: ChatContentInteractor,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mChatEventInteractor: ChatEventInteractor,
    val mChatNavigationContextDataInteractor: ChatContextDataInteractor,
    val mCheckCreditStatusInteractor: CheckCreditStatusInteractor,
    val mFraudTrialInteractor: FraudTrialInteractor,
    val mLandingRepository: LandingRepository,
    val mNavigatorInteractor: ChatNavigatorInteractor,
    val mNotificationsController: NotificationsController,
    val mRocketPaymentInteractor: RocketPaymentInteractor,
    val mScreenResultProvider: ScreenResultProvider,
    val mSubscriptionController: SubscriptionController,
    val mUserController: UserController,
    val mRocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    val mStrings: StringResourceWrapper,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatResultInteractor.Parameters> {

    /**
     * Branches first on the scenario type, then on the result. For a subscription, the order is:
     * already paid, then success, then trial already exists, then anything else as failure. For
     * content, it is already paid, then success, then failure. A stream that emits a state machine
     * answer is returned only where the chat stays open; navigation outcomes emit nothing. A
     * scenario of any other type also yields an empty stream.
     */
    override fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        // Taken once here for the scenario check; several branches below read chatContextData
        // again from the interactor instead of reusing this value.
        val chatContextData = mChatContextDataInteractor.chatContextData
        // The safe cast below reads currentScenario again. If it yields null, the elvis at the end
        // of this branch returns an empty stream.
        return if (chatContextData.currentScenario is ChatContextData.ScenarioType.PaymentSubscription) {
            (chatContextData.currentScenario as? ChatContextData.ScenarioType.PaymentSubscription)
                ?.let { scenario ->
                    val purchaseResult = parameters.purchaseResult
                    Assert.assertNotNull(purchaseResult)

                    val paymentModel = scenario.chatPaymentModel
                    Assert.assertNotNull(paymentModel)

                    // Already-paid check runs before the result flags are looked at. For example,
                    // a model with isPaid true and a successful purchase result still ends in
                    // ALREADY_BOUGHT.
                    if (paymentModel.isPaid) {
                        // The flatMap runs once for each emission of the subscriptions info. The
                        // player result and the navigation therefore happen only after that
                        // request emits, and an error in it skips both.
                        mBillingRepository.subscriptionsInfoForCustomErrorHandling.flatMap { result ->
                            putResultForPlayer(mChatContextDataInteractor.chatContextData)
                            // Null when the request yields no data or no subscription has the
                            // chosen option's object_id; ALREADY_BOUGHT data is then sent without
                            // a purchase.
                            val purchase = result
                                .get()
                                ?.subscriptions
                                ?.find { it.object_id == parameters.purchaseOption.object_id }
                            val data = PaymentSubscriptionResultInitData().apply {
                                billingPurchase = parameters.purchaseResult.billingPurchase
                                this.purchase = purchase
                                purchaseOption = parameters.purchaseOption
                                type = PaymentSubscriptionResultInitData.Type.ALREADY_BOUGHT
                                from = mChatNavigationContextDataInteractor.chatContextData
                                    .navigationContext
                            }
                            // The navigator leaves the chat; the empty stream below means the
                            // state machine gets no new answer for this result.
                            mNavigatorInteractor.doBusinessLogic(data)
                            Observable.empty<RequestResult<ChatStateMachineAnswer>>()
                        }
                    } else if (purchaseResult.isSuccess) {
                        // The player result is stored before any network work, so it is set even
                        // if the later credit check or product request fails.
                        val successContextData = mChatContextDataInteractor.chatContextData
                        putResultForPlayer(successContextData)

                        // Stored before the payload is built, so creditId reads this call's
                        // credit_id. The 0L fallback applies only if billingPurchase is null.
                        mPurchaseResult = parameters.purchaseResult
                        val purchaseOption = parameters.purchaseOption
                        val chatPaymentModel = scenario.chatPaymentModel
                        val payload = ChatResultPayload(
                            purchaseOption = purchaseOption,
                            creditId = mPurchaseResult?.billingPurchase?.credit_id ?: 0L,
                            paymentModel = chatPaymentModel,
                            from = successContextData.from,
                            navigationContext = successContextData.navigationContext,
                        )

                        // Used later to pick, among the purchases returned with the product
                        // options, the one that matches this payment.
                        val purchaseId = parameters.purchaseResult.billingPurchase.purchase_id
                        val purchaseOptionRef = parameters.purchaseOption
                        // Runs before the onboarding gate, so it is called on both the early-exit
                        // path and the full path.
                        mFraudTrialInteractor.processSubscriptionPurchase(purchaseOptionRef)

                        // Onboarding not passed yet: hand the payload to the navigator and stop here
                        if (mNotificationsController.isPushAllowed
                            && !mUserController.isActiveProfileChild
                            && !purchaseOptionRef.affiliate_subscription
                            && mUserController.getCurrentUser()?.properties?.onboarding_passed == null
                        ) {
                            // Gets the payload built above, without the purchase looked up later
                            // and without a notifications block.
                            mNavigatorInteractor.doBusinessLogic(payload)
                            // The enclosing let is inline, so this return leaves doBusinessLogic
                            // itself. The credit check, product fetch and analytics below are
                            // skipped.
                            return Observable.empty()
                        }

                        val paymentResult = parameters.purchaseResult
                        (if (paymentResult.billingPurchase.credit_id > 0) {
                            mCheckCreditStatusInteractor
                                .checkCreditStatus(paymentResult.billingPurchase)
                                .map { (it as PurchaseResult).billingPurchase.status }
                        } else {
                            Observable.just(paymentResult.billingPurchase.status)
                        }).flatMap {
                            mBillingRepository.getSubscriptionProductOptions(false, true, true)
                        }.map { productOptions ->
                            if (productOptions.firstOrNullPurchase != null) {
                                ArrayUtils.find(productOptions.purchases) { it.id == purchaseId }
                            } else {
                                throw PurchaseException(
                                    PurchaseException.Type.MAPI,
                                    "productOptions.purchase == null : objectType = ${purchaseOptionRef.object_type}, objectId = ${purchaseOptionRef.object_id}"
                                )
                            }
                        }.flatMap { iviPurchase ->
                            // Push disabled: offer enabling notifications inside the chat
                            if (mNotificationsController.isPushAllowed.not()) {
                                val parametersFirstPush = ChatStateMachineRepository.Parameters(
                                    ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
                                    payload = payload
                                )
                                // Set on the shared payment model before the title is built below,
                                // so the title reflects the looked-up purchase.
                                scenario.chatPaymentModel.purchase = iviPurchase
                                // Same object as payload, so notificationsBlock set below travels
                                // with the request sent to the state machine.
                                val notificationsPayload = parametersFirstPush.payload as ChatResultPayload

                                // Landing blocks for the subscribed object are fetched to fill the
                                // notifications step.
                                mLandingRepository.getLandingForCustomErrorHandling(
                                    108,
                                    purchaseOptionRef.object_id
                                ).map { landingRequest ->
                                    if (landingRequest is SuccessResult) {
                                        // Only the MAIN block is used; if it is missing, neither
                                        // the block nor any buttons are set.
                                        landingRequest.get()?.getBlockByType(BlockType.MAIN)
                                            ?.let { block ->
                                                notificationsPayload.notificationsBlock = block
                                                // An empty or missing list of BUTTON widgets leaves
                                                // the scenario's current buttons as they were.
                                                block.getWidgetsByType(WidgetType.BUTTON)
                                                    ?.takeIf { it.isNotEmpty() }
                                                    ?.let { widgets ->
                                                        when (val scenarioType =
                                                            mChatContextDataInteractor.chatContextData.currentScenario) {
                                                            is ChatContextData.ScenarioType.PaymentSubscription -> {
                                                                scenarioType.currentButtonActions =
                                                                        widgets.map {
                                                                            ButtonAction(
                                                                                action = it.action,
                                                                                actionParams = it.actionParams,
                                                                                uiType = it.uiType,
                                                                                caption = it.caption,
                                                                                grootIdentifier = it.grootIdentifier
                                                                            )
                                                                        }.toTypedArray()
                                                            }

                                                            is ChatContextData.ScenarioType.PaymentContent -> {
                                                                scenarioType.currentButtonActions = widgets.map {
                                                                    ButtonAction(
                                                                        action = it.action,
                                                                        actionParams = it.actionParams,
                                                                        uiType = it.uiType,
                                                                        caption = it.caption,
                                                                        grootIdentifier = it.grootIdentifier
                                                                    )
                                                                }.toTypedArray()
                                                            }

                                                            else -> Unit
                                                        }
                                                    }
                                            }
                                    }
                                    // The purchase is emitted whatever the landing request
                                    // returned, so landing errors reported as results do not stop
                                    // the flow.
                                    iviPurchase
                                }.flatMap {
                                    val paymentModelInfo = scenario.chatPaymentModel
                                    val purchaseOptionData = parameters.purchaseOption

                                    // Built from the payment model after the purchase was stored
                                    // on it, so paid, error, expiry and season flags all shape the
                                    // title.
                                    val title = ResultStateFactory.buildTitle(
                                        mStrings,
                                        purchaseOptionData,
                                        paymentModelInfo.purchase,
                                        paymentModelInfo.isPaid,
                                        paymentModelInfo.isError,
                                        paymentModelInfo.purchaseExpired,
                                        paymentModelInfo.season,
                                        paymentModelInfo.isExtraInfoRequestFailed,
                                        paymentModelInfo.content
                                    )
                                    val rocketInteractor = mRocketPaymentSubscriptionInteractor
                                    // Two section impressions are sent: the payment-confirmed
                                    // section on the confirmed page, then the push notification
                                    // settings section, both with the same title.
                                    val confirmedSection = RocketUiFactory.paymentConfirmedSection(
                                        rocketInteractor.mUiId.id,
                                        title
                                    )
                                    val emptyElements = RocketUIElement.EMPTY_ARRAY
                                    val emptyDetails = RocketBaseEvent.Details.EMPTY
                                    val uiId = rocketInteractor.mUiId.id
                                    // An object id of -1 is passed when the subscription
                                    // interactor has no object id.
                                    val confirmedPage = RocketUiFactory.paymentConfirmedPage(
                                        rocketInteractor.mObjectId ?: -1,
                                        uiId,
                                        title,
                                        ObjectType.SUBSCRIPTION.token
                                    )
                                    rocketInteractor.mRocket.sectionImpression(
                                        confirmedSection,
                                        emptyElements,
                                        emptyDetails,
                                        confirmedPage
                                    )
                                    rocketInteractor.mRocket.sectionImpression(
                                        RocketUiFactory.pushNotificationSettings(title),
                                        emptyElements,
                                        emptyDetails,
                                        rocketInteractor.paymentConfirmedPage
                                    )

                                    // The answer of this state machine request becomes the stream
                                    // returned to the caller.
                                    mChatEventInteractor.mRepository.request(parametersFirstPush)
                                }
                            } else {
                                // Push allowed: the chat hands over to the subscription result
                                // screen, with the looked-up purchase and the original billing
                                // purchase.
                                mNavigatorInteractor.doBusinessLogic(
                                    PaymentSubscriptionResultInitData().apply {
                                        purchase = iviPurchase
                                        billingPurchase = purchaseResult.billingPurchase
                                        purchaseOption = parameters.purchaseOption
                                        // Trial takes priority over upsale and upsale over
                                        // prolongation. For example, a trial option in an upsale
                                        // scenario gives SUCCESS_TRIAL, and a paid option with
                                        // isUpsale and isProlongation both true gives
                                        // SUCCESS_UPSALE.
                                        type = if (purchaseOptionRef.trial) {
                                            PaymentSubscriptionResultInitData.Type.SUCCESS_TRIAL
                                        } else {
                                            when {
                                                scenario.isUpsale -> PaymentSubscriptionResultInitData.Type.SUCCESS_UPSALE

                                                scenario.isProlongation -> PaymentSubscriptionResultInitData.Type.SUCCESS_PROLONGATION

                                                else -> PaymentSubscriptionResultInitData.Type.SUCCESS_PURCHASE
                                            }
                                        }
                                        from = mChatNavigationContextDataInteractor.chatContextData
                                            .navigationContext
                                    }
                                )
                                Observable.empty<RequestResult<ChatStateMachineAnswer>>()
                            }
                        }
                    } else if (purchaseResult.isTrialAlreadyExists) {
                        // The third flag differs from the success path. The available options are
                        // reloaded so the user can pick a non-trial one.
                        mBillingRepository.getSubscriptionProductOptions(false, true, false).flatMap {
                            val subscriptionOptions = it.getSubscriptionPurchaseOptions(
                                scenario.subscriptionId
                            )

                            // With no options left for the scenario's subscription, the chat gives
                            // up with a FAIL result screen instead of offering choices.
                            if (subscriptionOptions.isNullOrEmpty()) {
                                mNavigatorInteractor.doBusinessLogic(
                                    PaymentSubscriptionResultInitData().apply {
                                        purchaseOption = parameters.purchaseOption
                                        type = PaymentSubscriptionResultInitData.Type.FAIL
                                        from = mChatNavigationContextDataInteractor.chatContextData
                                            .navigationContext
                                    }
                                )
                                Observable.empty<RequestResult<ChatStateMachineAnswer>>()
                            } else {
                                // Builds the option list the state machine shows together with the
                                // TRIAL_ALREADY_EXISTS error.
                                val state = PurchaseOptionsStateFactory.create(
                                    mStrings,
                                    mSubscriptionController,
                                    scenario.subscriptionId,
                                    subscriptionOptions
                                )

                                val parametersSubscription = ChatStateMachineRepository.Parameters(
                                    ChatStateMachineRepository.Event.TRIAL_ALREADY_EXISTS,
                                    payload = ChatSetupPaymentSubscriptionInteractor.SubscriptionOptionsPayload(
                                        purchaseOptionsState = state,
                                        subscriptionErrorType = ChatSetupPaymentSubscriptionInteractor.SubscriptionErrorTypes.TRIAL_ALREADY_EXISTS
                                    )
                                )

                                // One error text is reused for the error page, the popup and the
                                // price selection impression.
                                val errorTitle = mStrings.getString(
                                    R.string.payment_subscription_screen_error_subscription_already_exists_due_to_earlier_trial_description_ritm_trials
                                )
                                val rocketInteractor = mRocketPaymentSubscriptionInteractor
                                val uiId = rocketInteractor.mUiId.id
                                val errorPage = RocketUiFactory.paymentErrorPage(
                                    rocketInteractor.mObjectId ?: -1,
                                    uiId,
                                    errorTitle,
                                    ObjectType.SUBSCRIPTION.token
                                )
                                // The error page impression is always sent; the popup impression
                                // below needs a current payment option.
                                rocketInteractor.mRocket.pageImpression(errorPage)
                                scenario.currentPaymentOption?.let { paymentOption ->
                                    val errorPopup = RocketUiFactory.errorPopup("payment", errorTitle)
                                    val emptyElements = RocketUIElement.EMPTY_ARRAY
                                    // The section name depends on the payment method and on
                                    // whether a saved payment system account is attached.
                                    val sectionName = RocketPaymentSubscriptionInteractor.getPaymentMethodSectionName(
                                        paymentOption.ps_method,
                                        paymentOption.payment_system_account != null
                                    )
                                    val details = RocketBaseEvent.Details()
                                    details.put(sectionName, "payment_form")
                                    val rocketPurchase = RocketPaymentSubscriptionInteractor.getRocketPurchase(
                                        parameters.purchaseOption,
                                        paymentOption.ps_key
                                    )
                                    val error = RocketEvent.Error()
                                    error.mMessage = errorTitle
                                    // -1L marks that no payment system account is attached.
                                    error.mPsAccountId = paymentOption.payment_system_account?.id ?: -1L
                                    rocketInteractor.mRocket.sectionImpression(
                                        errorPopup,
                                        emptyElements,
                                        details,
                                        rocketPurchase,
                                        error,
                                        rocketInteractor.paymentFormPage
                                    )
                                }
                                // Sent after the error impressions and before the state machine
                                // request, which supplies the returned stream.
                                rocketInteractor.priceSelectionImpression(
                                    state,
                                    errorTitle
                                )
                                mChatEventInteractor.mRepository.request(parametersSubscription)
                            }
                        }
                    } else {
                        // Any result that is neither paid, success nor trial-exists ends the chat
                        // with a FAIL screen and emits nothing.
                        mNavigatorInteractor.doBusinessLogic(
                            PaymentSubscriptionResultInitData().apply {
                                purchaseOption = parameters.purchaseOption
                                type = PaymentSubscriptionResultInitData.Type.FAIL
                                from =
                                    mChatNavigationContextDataInteractor.chatContextData.navigationContext
                            }
                        )
                        Observable.empty<RequestResult<ChatStateMachineAnswer>>()
                    }
                } ?: Observable.empty()
        } else {
            (chatContextData.currentScenario as? ChatContextData.ScenarioType.PaymentContent)?.let { scenario ->
                val purchaseResult = parameters.purchaseResult
                Assert.assertNotNull(purchaseResult)

                val paymentModel = scenario.chatPaymentModel
                Assert.assertNotNull(paymentModel)

                // Content already paid: the chat shows CONTENT_ALREADY_BOUGHT instead of leaving
                // to a result screen.
                if (paymentModel.isPaid) {
                    val paidContextData = mChatContextDataInteractor.chatContextData
                    putResultForPlayer(paidContextData)
                    scenario.chatPaymentModel.isPaid = true

                    val state = ChatStateMachineRepository.State.CONTENT_ALREADY_BOUGHT
                    val event = ChatStateMachineRepository.Event.CONTENT_ALREADY_BOUGHT
                    val purchaseOption = parameters.purchaseOption
                    val chatPaymentModel = scenario.chatPaymentModel
                    // No purchase result is stored in this branch, so creditId comes from an
                    // earlier call's mPurchaseResult, or 0L if none was stored.
                    val payload = ChatResultPayload(
                        purchaseOption = purchaseOption,
                        creditId = mPurchaseResult?.billingPurchase?.credit_id ?: 0L,
                        paymentModel = chatPaymentModel,
                        from = paidContextData.from,
                        navigationContext = paidContextData.navigationContext,
                    )
                    // Unlike the other requests here, this one passes an explicit target state
                    // along with the event.
                    val parametersPaymentContent = ChatStateMachineRepository.Parameters(
                        event,
                        state,
                        payload
                    )

                    // The content details are loaded before the title is built. A response without
                    // a result marks isExtraInfoRequestFailed, which then feeds buildTitle.
                    mChatContentInteractor.doBusinessLogic(
                        ChatContentInteractor.Parameters(
                            purchaseOption = parameters.purchaseOption
                        )
                    ).map { contentModel ->
                        contentModel.let { model ->
                            if (model.containsResult) {
                                generatePaymentModelContentType(scenario, model)
                            } else {
                                scenario.chatPaymentModel.isExtraInfoRequestFailed = true
                            }
                        }
                        Unit
                    }.flatMap {
                        // The confirmed-page title is assigned before paymentConfirmedPage is read
                        // for the impression.
                        mRocketPaymentInteractor.mUiConfirmedPageTitle = ResultStateFactory.buildTitle(
                            mStrings,
                            parameters.purchaseOption,
                            scenario.chatPaymentModel.purchase,
                            scenario.chatPaymentModel.isPaid,
                            scenario.chatPaymentModel.isError,
                            scenario.chatPaymentModel.purchaseExpired,
                            scenario.chatPaymentModel.season,
                            scenario.chatPaymentModel.isExtraInfoRequestFailed,
                            scenario.chatPaymentModel.content,
                        )
                        mRocketPaymentInteractor.mRocket.pageImpression(
                            mRocketPaymentInteractor.paymentConfirmedPage
                        )
                        // Runs once for each emission of the content request, after the
                        // impression.
                        mChatEventInteractor.mRepository.request(parametersPaymentContent)
                    }
                } else if (purchaseResult.isSuccess) {
                    // Stored first so the payload's creditId below uses this payment's credit_id.
                    mPurchaseResult = parameters.purchaseResult
                    putResultForPlayer(mChatContextDataInteractor.chatContextData)

                    val successContextData = mChatContextDataInteractor.chatContextData
                    val purchaseOption = parameters.purchaseOption
                    val chatPaymentModel = scenario.chatPaymentModel

                    val payloadContent = ChatResultPayload(
                        purchaseOption = purchaseOption,
                        creditId = mPurchaseResult?.billingPurchase?.credit_id ?: 0L,
                        paymentModel = chatPaymentModel,
                        from = successContextData.from,
                        navigationContext = successContextData.navigationContext,
                    )
                    // Only the event is given; no explicit state is passed, unlike the
                    // already-bought request.
                    val parametersPaymentContent = ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.PAYMENT_SUCCESS,
                        payload = payloadContent
                    )

                    // This is the same credit gate as the subscription path. A positive credit_id
                    // waits for the credit status check, and any other value emits the current
                    // status right away. The status itself is then ignored.
                    val purchaseObservable = (if (parameters.purchaseResult.billingPurchase.credit_id > 0) {
                        mCheckCreditStatusInteractor
                            .checkCreditStatus(
                                parameters.purchaseResult.billingPurchase
                            ).map { result ->
                            val billingPurchase =
                                (result as PurchaseResult).billingPurchase
                            billingPurchase.status
                        }
                    } else {
                        Observable.just(parameters.purchaseResult.billingPurchase.status)
                    }).flatMap {
                        // Loads the product options for the bought content's object type and id,
                        // so the new purchase can be found.
                        mBillingRepository.getAnyContentProductOptions(
                            parameters.purchaseOption.object_type,
                            parameters.purchaseOption.object_id,
                            true
                        )
                    }.doOnNext { productOptions ->
                        if (productOptions.firstOrNullPurchase == null) {
                            throw PurchaseException(
                                PurchaseException.Type.MAPI,
                                "productOptions.purchase == null : objectType = ${parameters.purchaseOption.object_type} contentId = ${parameters.purchaseOption.object_id}"
                            )
                        }
                    }.map { productOptions ->
                        val purchaseId = parameters.purchaseResult.billingPurchase.purchase_id
                        ArrayUtils.find(productOptions.purchases) { it.id == purchaseId }
                    }

                    // Zip waits for both the content details and the purchase lookup before
                    // touching the model. An error in either one fails the whole result.
                    Observable.zip(
                        mChatContentInteractor.doBusinessLogic(
                            ChatContentInteractor.Parameters(
                                purchaseOption = parameters.purchaseOption
                            )
                        ),
                        purchaseObservable,
                        { result, purchase ->
                            result.let { model ->
                                if (model.containsResult) {
                                    generatePaymentModelContentType(scenario, model)
                                } else {
                                    scenario.chatPaymentModel.isExtraInfoRequestFailed = true
                                }
                            }

                            // The purchase is only stored when the lookup produced an IviPurchase;
                            // otherwise the model keeps its earlier purchase.
                            if (purchase is IviPurchase) {
                                scenario.chatPaymentModel.purchase = purchase
                            }

                            // Returns the shared model itself, now filled with content fields and
                            // the purchase.
                            scenario.chatPaymentModel
                        }
                    ).flatMap { paymentModel ->
                        val title = ResultStateFactory.buildTitle(
                            mStrings,
                            parameters.purchaseOption,
                            paymentModel.purchase,
                            paymentModel.isPaid,
                            paymentModel.isError,
                            paymentModel.purchaseExpired,
                            paymentModel.season,
                            paymentModel.isExtraInfoRequestFailed,
                            paymentModel.content
                        )
                        // -1L is reported when the model has no purchase.
                        val purchaseId = paymentModel.purchase?.id ?: -1L
                        val rocketInteractor = mRocketPaymentInteractor
                        rocketInteractor.mUiConfirmedPageTitle = title
                        val paymentFormPage = rocketInteractor.paymentFormPage
                        val confirmedOption = parameters.purchaseOption
                        val rocketPurchase = RocketEvent.Purchase(
                            confirmedOption.object_type,
                            confirmedOption.object_id,
                            confirmedOption.ownership_type,
                            rocketInteractor.mCurrentPsKey,
                            rocketInteractor.mCurrentPsMethod,
                            confirmedOption.trial,
                            confirmedOption.preorder,
                            confirmedOption.quality,
                            confirmedOption.price,
                            confirmedOption.renewal_price,
                            confirmedOption.currency,
                            purchaseId
                        )
                        // The paymentConfirmed event is tied to the payment form page and carries
                        // the option's price data plus the current payment system key and method.
                        rocketInteractor.mRocket.paymentConfirmed(paymentFormPage, rocketPurchase)
                        rocketInteractor.mUiConfirmedPageTitle = title
                        // The page impression follows the title assignment, then the state machine
                        // request gives the returned stream.
                        rocketInteractor.mRocket.pageImpression(rocketInteractor.paymentConfirmedPage)
                        mChatEventInteractor.mRepository.request(parametersPaymentContent)
                    }
                } else {
                    // Any content result that is neither paid nor success counts as a failed
                    // payment.
                    val state = ChatStateMachineRepository.Event.PAYMENT_FAILED
                    // Carries the raw purchase result, so the failed state can see why the payment
                    // ended.
                    val payload = ChatExceptionPayload(
                        purchaseResult = parameters.purchaseResult,
                        purchaseOption = parameters.purchaseOption
                    )
                    val parametersFailed = ChatStateMachineRepository.Parameters(
                        state,
                        payload = payload
                    )
                    // The error page title is set before paymentErrorPage is read for the
                    // impression.
                    mRocketPaymentInteractor.mUiErrorPageTitle =
                        mStrings.getString(R.string.popup_title_payment_error)
                    mRocketPaymentInteractor.mRocket.pageImpression(
                        mRocketPaymentInteractor.paymentErrorPage
                    )
                    mChatEventInteractor.mRepository.request(parametersFailed)
                }
            } ?: Observable.empty()
        }
    }

    /**
     * Copies content, season, collection and broadcast info onto the scenario's payment model.
     * buildTitle and the chat states read them from there.
     */
    private fun generatePaymentModelContentType(
        contentScenario: ChatContextData.ScenarioType.PaymentContent,
        model: ChatContentInteractor.ChatContentModel
    ) {
        contentScenario.chatPaymentModel.content = model.content
        contentScenario.chatPaymentModel.season = model.season
        contentScenario.chatPaymentModel.collectionInfo = model.collectionInfo
        contentScenario.chatPaymentModel.broadcastInfo = model.broadcastInfo
    }

    /**
     * Marks a successful payment for the player when the chat was opened from the player or a
     * landing reached from it, or when the navigation context is PAYMENT_FROM_PLAYER. For example,
     * from LANDING_FROM_PLAYER sets the result whatever the context is, and any other origin with
     * another context sets nothing.
     */
    fun putResultForPlayer(chatContextData: ChatContextData) {
        if (chatContextData.from == ChatInitData.From.PLAYER
            || chatContextData.from == ChatInitData.From.LANDING_FROM_PLAYER
            || chatContextData.navigationContext == NavigationContext.PAYMENT_FROM_PLAYER
        ) {
            // The value stored is a fresh Any() with no data of its own.
            mScreenResultProvider.setScreenResult(
                ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT,
                Any()
            )
        }
    }

    /**
     * Input for one call: the outcome of the purchase and the option the user chose.
     */
    class Parameters(
        val purchaseResult: PurchaseResult,
        val purchaseOption: PurchaseOption,
        state: ChatStateMachineRepository.State? = null,
    )

    /**
     * Payload for PAYMENT_FAILED. The option is nullable here, while the success payload requires
     * one.
     */
    class ChatExceptionPayload(
        val purchaseResult: PurchaseResult,
        val purchaseOption: PurchaseOption?,
    )

    /**
     * Set only in the two success branches and never cleared, so a later already-paid content call
     * reads whatever the last success stored.
     */
    var mPurchaseResult: PurchaseResult? = null

    /**
     * Payload for the success and already-bought states. notificationsBlock is mutable because it
     * is filled in only after the landing request returns, in the notifications flow.
     */
    class ChatResultPayload(
        val purchaseOption: PurchaseOption,
        val paymentModel: ChatPaymentModel,
        var notificationsBlock: LandingBlock? = null,
        val from: ChatInitData.From? = null,
        val navigationContext: NavigationContext? = null,
        val creditId: Long = 0
    )
}
