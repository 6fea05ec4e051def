/*
 * Runs the subscription-payment scenario of the chat: it settles on a purchase option, then
 * decides which payment step the chat state machine enters next. doBusinessLogic either uses the
 * option it is given or loads subscription options from BillingRepository. With a single option
 * and no error type it goes on to prepareStateMachine, or to the AUTH state when isCurrentUserIvi
 * is false; with several options, or with any error type, it opens the option-choice state.
 * prepareStateMachine hides new SberPay and SBP options that can't be used, then either asks the
 * user to pick a method or takes the first acceptable method in a fixed order. Both methods read
 * and write the PaymentSubscription scenario held by ChatContextDataInteractor, which must already
 * be the current scenario, and each returns the Observable of the request or payment call it ends
 * in.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.subscription

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.utils.Assert

/**
 * Everything this class changes lives in the shared scenario object from
 * chatContextDataInteractor, not in fields of its own, so the order in which scenario fields are
 * set before a request matters.
 */
@BasePresenterScope
class ChatSetupPaymentSubscriptionInteractor @Inject constructor(
    val abTestsManager: AbTestsManager,
    val paymentMethodController: PaymentMethodController,
    val billingRepository: BillingRepository,
    val chatContextDataInteractor: ChatContextDataInteractor,
    val chatPaymentByNewBankCardInteractor: ChatPaymentByNewBankCardInteractor,
    val chatPaymentByNewSberPayInteractor: ChatPaymentByNewSberPayInteractor,
    val chatPaymentByNewSbpInteractor: ChatPaymentByNewSbpInteractor,
    val paymentMethodsInteractor: PaymentMethodsInteractor,
    val repository: ChatStateMachineRepository,
    val resources: ResourcesWrapper,
    val rocketChatInteractor: RocketChatInteractor,
    val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    val subscriptionController: SubscriptionController,
    val timeProvider: TimeProvider,
    val userController: UserController
) {

    /**
     * Sent to the option-choice state inside SubscriptionOptionsPayload. Any value other than NONE
     * sends doBusinessLogic to that state even when only one purchase option exists.
     */
    enum class SubscriptionErrorTypes {
        NONE,
        OFFER_SUBSCRIPTION_UPSALE,
        OFFER_SEPARATED_SUBSCRIPTION,
        TRIAL_NOT_AVAILABLE,
        CARD_USED_FOR_TRIAL
    }

    /**
     * The result's element type depends on the branch taken, so callers can only treat emitted
     * items as Any. A non-null purchaseOption skips loading; a null one loads the options for
     * scenario.subscriptionId.
     */
    fun doBusinessLogic(
        purchaseOption: PurchaseOption?,
        offeredSubscriptionTitle: String? = null,
        subscriptionErrorType: SubscriptionErrorTypes = SubscriptionErrorTypes.NONE
    ): Observable<*> {
        val chatContextData = this.chatContextDataInteractor.chatContextData
        // Throws ClassCastException if the current scenario is not PaymentSubscription; callers
        // must set that scenario first.
        val scenario = chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        // Cleared before branching, so the register call-to-action is off whichever branch runs.
        chatContextData.isNeedShowRegisterCallToAction = false
        return if (purchaseOption != null) {
            // Must run before desiredPsKey is read on the next lines, so that the key reflects
            // whatever this call leaves on the scenario.
            scenario.setupByPurchaseOption(purchaseOption, subscriptionController)
            // An explicit title wins; otherwise the option's own object_title is used, which may
            // be null.
            scenario.offeredSubscriptionTitle = offeredSubscriptionTitle ?: purchaseOption.object_title
            rocketChatInteractor.notifyDataLoadedForImpression()
            prepareStateMachine(purchaseOption, desiredPsKey = scenario.desiredPsKey)
        } else {
            // The loading request runs only when subscribed, and everything after it runs inside
            // flatMap for each emitted product list.
            this.billingRepository.getSubscriptionProductOptions(false, true, false)
                .flatMap { productOptions ->
                    val purchaseOptions = productOptions.getSubscriptionPurchaseOptions(scenario.subscriptionId)
                    // Null and empty lists are treated alike: Assert.fail reports it, and the
                    // returned empty Observable completes without emitting, so no new chat state
                    // is requested.
                    if (purchaseOptions.isNullOrEmpty()) {
                        Assert.fail("No subscription purchase options!")
                        Observable.empty<Any>()
                    } else if (purchaseOptions.size == 1 && subscriptionErrorType == SubscriptionErrorTypes.NONE) {
                        val option = purchaseOptions.first()
                        scenario.setupByPurchaseOption(option, subscriptionController)
                        rocketChatInteractor.notifyDataLoadedForImpression()
                        // Only this branch records the page impression with duration, prolongation
                        // and trial flags, which it reads from the scenario just set up at the
                        // line above.
                        rocketPaymentSubscriptionInteractor.setupPageImpression(
                            scenarioType = scenario.subscriptionId,
                            duration = scenario.duration,
                            isProlongation = scenario.isProlongation,
                            isTrial = scenario.isTrial
                        )
                        // A user for whom isCurrentUserIvi is false is sent to the AUTH state with
                        // the INITIAL event instead of payment, though the scenario has already
                        // been set up with the option.
                        if (userController.isCurrentUserIvi) {
                            prepareStateMachine(option, desiredPsKey = scenario.desiredPsKey)
                        } else {
                            repository.request(
                                ChatStateMachineRepository.Parameters(
                                    event = ChatStateMachineRepository.Event.INITIAL,
                                    state = ChatStateMachineRepository.State.AUTH
                                )
                            )
                        }
                    } else {
                        // The choice state is built from every loaded option, not only the first.
                        val state = PurchaseOptionsStateFactory.create(resources,
                                subscriptionController, scenario.subscriptionId, purchaseOptions)
                        // Called with null because no option has been picked at this point.
                        scenario.setupByPurchaseOption(null, subscriptionController)
                        // The list is non-empty here, so the fallback uses the first option's
                        // title; it is null only if that title is null.
                        scenario.offeredSubscriptionTitle = offeredSubscriptionTitle ?: purchaseOptions.firstOrNull()?.object_title
                        // Later read in prepareStateMachine and passed on as
                        // currentSubscriptionTitle in every PaymentPayload.
                        scenario.currentSubscriptionTitle = state.disableSubscriptionName
                        rocketChatInteractor.notifyDataLoadedForImpression()
                        rocketPaymentSubscriptionInteractor.priceSelectionImpression(state)
                        // The built state and the error type both travel in the payload, so the
                        // choice screen can show the error.
                        repository.request(
                            ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION,
                                state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION,
                                payload = SubscriptionOptionsPayload(state, subscriptionErrorType),
                            )
                        )
                    }
                }
        }
    }

    /**
     * A null desiredPsKey accepts any ps_key. A non-null key limits each automatic branch to
     * options with that key and also rules out the first choose-method branch, even when several
     * methods exist.
     */
    fun prepareStateMachine(
        purchaseOption: PurchaseOption,
        desiredPsKey: PsKey?
    ): Observable<*> {
        // Used by every automatic-selection branch below as its last condition.
        fun acceptableByDesiredPsKey(paymentOption: PaymentOption): Boolean =
            desiredPsKey == null || paymentOption.ps_key == desiredPsKey

        val isSberAvailable = paymentMethodController.isSberAvailable
        val iviAccountPaymentOption = purchaseOption.getPaymentOption(PsMethod.IVI)
        // A CARD option that carries a payment_system_account counts as a saved card; null entries
        // are skipped, and only the first match is used.
        val existingCardPaymentOption = purchaseOption.payment_options?.firstOrNull {
            it != null && it.ps_method == PsMethod.CARD && it.payment_system_account != null
        }
        val newCardPaymentOption = purchaseOption.getNewPaymentOption(PsMethod.CARD)
        val existingSbpOption = purchaseOption.payment_options?.firstOrNull {
            it != null && it.ps_method == PsMethod.SBP && it.payment_system_account != null
        }
        // The new SBP option is dropped only when bank selection is on and no banks are available;
        // for example, sbpBankSelectionEnabled true with an empty availableBanks gives null here.
        val newSbpOption = purchaseOption.getNewPaymentOption(PsMethod.SBP).takeIf {
            !abTestsManager.sbpBankSelectionEnabled || paymentMethodController.availableBanks.isNotEmpty()
        }
        val existingSberPayOption = purchaseOption.payment_options?.firstOrNull {
            it != null && it.ps_method == PsMethod.SBERPAY && it.payment_system_account != null
        }
        // The new SberPay option is dropped whenever isSberAvailable is false.
        val newSberPayOption = purchaseOption.getNewPaymentOption(PsMethod.SBERPAY).takeIf { isSberAvailable }
        val androidPaymentOption = purchaseOption.getPaymentOption(PsMethod.ANDROID)
        val scenario = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription

        // This working list is used only to work out showChangePayment; the branches below pick
        // from the candidates computed above, not from it.
        var paymentOptions = purchaseOption.payment_options ?: emptyArray()
        // Leave out new SberPay / SBP options that are not available
        if (newSberPayOption == null || newSbpOption == null) {
            // Runs only when at least one new option was dropped; otherwise the list is kept as it
            // is.
            paymentOptions = paymentOptions
                .mapNotNull { paymentOption ->
                    if ((!paymentOption.isNewSberPay || newSberPayOption != null) && (!paymentOption.isNewSbp || newSbpOption != null)) {
                        paymentOption
                    } else {
                        null
                    }
                }
                .toTypedArray()
        }
        val isProlongation = scenario.isProlongation
        // The finish time of the active subscription with this option's object_id, taken only for
        // prolongation; otherwise, or with no active subscription, it is null.
        val currentSubscriptionDateTo = subscriptionController.getActiveSubscriptionById(purchaseOption.object_id)?.takeIf { isProlongation }?.finish_time
        val isUpsale = scenario.isUpsale
        val currentSubscriptionTitle = scenario.currentSubscriptionTitle
        // For example, [saved card, Google Play] gives true; a single new card gives false; a
        // single new SBP gives true only with bank selection on, since a bank must still be
        // chosen.
        val showChangePayment = paymentOptions.size > 1 ||
            (paymentOptions.firstOrNull()?.isNewSbp == true && abTestsManager.sbpBankSelectionEnabled)

        // With a real choice and no desired key, the user picks the method, so no
        // currentPaymentOption is set in this branch.
        return if (showChangePayment && desiredPsKey == null) {
            scenario.changePaymentMethodEnabled = true
            val paymentMethods = paymentMethodsInteractor.getPaymentMethods(purchaseOption)
            rocketPaymentSubscriptionInteractor.paymentSelectionImpression(paymentMethods)
            rocketPaymentSubscriptionInteractor.showMoreButtonSectionImpressionIfNeeded(paymentMethods)
            repository.request(
                ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                    state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD,
                    payload = PaymentPayload(
                        purchaseOption,
                        paymentMethods,
                        null,
                        timeProvider.serverTime,
                        currentSubscriptionDateTo,
                        currentSubscriptionTitle,
                        isProlongation,
                        isUpsale,
                        true
                    )
                )
            )
        } else {
            // Records whether switching is possible; each payload below passes this as
            // withChangePaymentMethod.
            scenario.changePaymentMethodEnabled = showChangePayment
            // Branches are tried in the order account, saved card, new card, saved SBP, new SBP,
            // saved SberPay, new SberPay, Google Play, and the first match wins. For example, a
            // single saved card with a null key makes showChangePayment false and lands in the
            // saved-card branch.
            if (iviAccountPaymentOption != null && acceptableByDesiredPsKey(iviAccountPaymentOption)) {
                rocketPaymentSubscriptionInteractor.paymentIviAccountImpression(purchaseOption)
                scenario.currentPaymentOption = iviAccountPaymentOption
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_ACCOUNT,
                        state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_ACCOUNT,
                        payload = PaymentPayload(
                            purchaseOption,
                            null,
                            null,
                            timeProvider.serverTime,
                            currentSubscriptionDateTo,
                            currentSubscriptionTitle,
                            isProlongation,
                            isUpsale,
                            scenario.changePaymentMethodEnabled
                        )
                    )
                )
            } else if (existingCardPaymentOption != null && acceptableByDesiredPsKey(existingCardPaymentOption)) {
                rocketPaymentSubscriptionInteractor.paymentExistingBankCardImpression(purchaseOption)
                scenario.currentPaymentOption = existingCardPaymentOption
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_BANK_CARD,
                        state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD,
                        payload = PaymentPayload(
                            purchaseOption,
                            null,
                            existingCardPaymentOption.payment_system_account,
                            timeProvider.serverTime,
                            currentSubscriptionDateTo,
                            currentSubscriptionTitle,
                            isProlongation,
                            isUpsale,
                            scenario.changePaymentMethodEnabled
                        )
                    )
                )
            } else if (newCardPaymentOption != null && acceptableByDesiredPsKey(newCardPaymentOption)) {
                // New card pays at once, with no confirmation state, through the bank-card
                // interactor.
                rocketPaymentSubscriptionInteractor.paymentNewBankCardImpression(purchaseOption)
                scenario.currentPaymentOption = newCardPaymentOption
                // The extra text for the method is worked out from server time, the current finish
                // date and the prolongation flag.
                val extraSubscription = BillingUtils.getChooseMethodExtraSubscription(
                    resources,
                    timeProvider.serverTime,
                    currentSubscriptionDateTo,
                    purchaseOption,
                    isProlongation
                )
                chatPaymentByNewBankCardInteractor.paySubscription(purchaseOption, newCardPaymentOption, extraSubscription)
            } else if (existingSbpOption != null && acceptableByDesiredPsKey(existingSbpOption)) {
                rocketPaymentSubscriptionInteractor.paymentExistingSbpImpression(purchaseOption)
                scenario.currentPaymentOption = existingSbpOption
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP,
                        ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBP,
                        payload = PaymentPayload(
                            purchaseOption,
                            null,
                            existingSbpOption.payment_system_account,
                            timeProvider.serverTime,
                            currentSubscriptionDateTo,
                            currentSubscriptionTitle,
                            isProlongation,
                            isUpsale,
                            scenario.changePaymentMethodEnabled
                        )
                    )
                )
            } else if (newSbpOption != null && acceptableByDesiredPsKey(newSbpOption) && !abTestsManager.sbpBankSelectionEnabled) {
                rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(purchaseOption)
                scenario.currentPaymentOption = newSbpOption
                // Pays at once through the SBP interactor, with no confirmation state in between.
                chatPaymentByNewSbpInteractor.paySubscription(purchaseOption, newSbpOption)
            } else if (existingSberPayOption != null && acceptableByDesiredPsKey(existingSberPayOption)) {
                rocketPaymentSubscriptionInteractor.paymentExistingSberPayImpression(purchaseOption)
                scenario.currentPaymentOption = existingSberPayOption
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY,
                        ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBERPAY,
                        payload = PaymentPayload(
                            purchaseOption,
                            null,
                            existingSberPayOption.payment_system_account,
                            timeProvider.serverTime,
                            currentSubscriptionDateTo,
                            currentSubscriptionTitle,
                            isProlongation,
                            isUpsale,
                            scenario.changePaymentMethodEnabled
                        )
                    )
                )
            } else if (newSberPayOption != null && acceptableByDesiredPsKey(newSberPayOption)) {
                rocketPaymentSubscriptionInteractor.paymentNewSbpImpression(purchaseOption)
                scenario.currentPaymentOption = newSberPayOption
                // Pays at once through the SberPay interactor, with no confirmation state in
                // between.
                chatPaymentByNewSberPayInteractor.paySubscription(purchaseOption)
            } else if (androidPaymentOption != null && acceptableByDesiredPsKey(androidPaymentOption)) {
                rocketPaymentSubscriptionInteractor.paymentGooglePlayImpression(purchaseOption)
                scenario.currentPaymentOption = androidPaymentOption
                // The Google Play branch records two impressions, one for the method and one for
                // the buy button.
                rocketPaymentSubscriptionInteractor.paymentBuyFromGooglePlayButtonImpression(purchaseOption)
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.SHOW_METHOD_GOOGLE_PLAY,
                        ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY,
                        payload = PaymentPayload(
                            purchaseOption,
                            null,
                            null,
                            timeProvider.serverTime,
                            currentSubscriptionDateTo,
                            currentSubscriptionTitle,
                            isProlongation,
                            isUpsale,
                            scenario.changePaymentMethodEnabled
                        )
                    )
                )
            } else {
                // Reached when no candidate fits, for example when desiredPsKey matches none of
                // them. scenario.currentPaymentOption is left as it was, and the payload omits its
                // last argument, so the default true applies.
                val paymentMethods = paymentMethodsInteractor.getPaymentMethods(purchaseOption)
                rocketPaymentSubscriptionInteractor.paymentSelectionImpression(paymentMethods)
                rocketPaymentSubscriptionInteractor.showMoreButtonSectionImpressionIfNeeded(paymentMethods)
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                        state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD,
                        payload = PaymentPayload(
                            purchaseOption,
                            paymentMethods,
                            null,
                            timeProvider.serverTime,
                            currentSubscriptionDateTo,
                            currentSubscriptionTitle,
                            isProlongation,
                            isUpsale
                        )
                    )
                )
            }
        }
    }

    /**
     * Passed as Parameters.payload. paymentMethods is set only for the choose-method state, and
     * psAccount only for the saved card, SBP and SberPay states. showUpsaleWarning receives
     * scenario.isUpsale, and currentSubscriptionFinishTime is non-null only for prolongation.
     */
    class PaymentPayload(
        val purchaseOption: PurchaseOption?,
        val paymentMethods: PaymentMethodsInteractor.PaymentMethods?,
        val psAccount: PaymentSystemAccount?,
        val serverTime: Long,
        val currentSubscriptionFinishTime: Long?,
        val currentSubscriptionTitle: String?,
        val isProlongation: Boolean = false,
        val showUpsaleWarning: Boolean = false,
        val withChangePaymentMethod: Boolean = true
    )

    /**
     * Payload of the option-choice state: the built option list plus the error type passed to
     * doBusinessLogic.
     */
    class SubscriptionOptionsPayload(
        val state: PurchaseOptionsState,
        val subscriptionErrorType: SubscriptionErrorTypes = SubscriptionErrorTypes.NONE,
    )
}
