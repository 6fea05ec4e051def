/*
 * Drives the chat's change-payment-method scenario for one subscription and turns it into a
 * state-machine request. The single entry point refreshes subscriptions, fills the scenario object
 * held in the chat context with renewal details, and then loads subscription product options. Next
 * it picks the change-card purchase option and the payment options available through installed
 * apps. A force-renew error path offers alternative methods. Otherwise it either switches straight
 * to one payment option or falls back to the method chooser. The scenario object is shared,
 * mutable state: later steps and `provideChooseMethod` read the fields that earlier steps write
 * into it.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.utils.Assert

/**
 * Presenter-scoped. All work goes through the constructor-injected collaborators, and the only
 * per-run state lives on the chat context's current scenario object.
 */
@BasePresenterScope
class ChatChangePaymentMethodInteractor @Inject constructor(
    val abTestsManager: AbTestsManager,
    val billingRepository: BillingRepository,
    val changePaymentMethodByNewPaymentOptionInteractor: ChatChangePaymentMethodByNewPaymentOptionInteractor,
    val chatContextDataInteractor: ChatContextDataInteractor,
    val paymentMethodController: PaymentMethodController,
    val paymentMethodsInteractor: PaymentMethodsInteractor,
    val repository: ChatStateMachineRepository,
    val rocketChatInteractor: RocketChatInteractor,
    val rocketInteractor: RocketChangePaymentMethodInteractor,
    val subscriptionController: SubscriptionController
) {
    /**
     * Returns the Observable of whatever the chosen branch produces: a repository request, the
     * new-payment-option interactor's result, or an empty Observable. `key`, when given, selects
     * the payment option with that `ps_key`.
     */
    fun doBusinessLogic(subscriptionId: Int, key: PsKey?): Observable<Any?> {
        // An unchecked `as` cast, so it throws ClassCastException if the current scenario is of
        // any other type. It runs eagerly, before anything is subscribed.
        val type = chatContextDataInteractor.chatContextData.currentScenario
                as ChatContextData.ScenarioType.ChangePaymentMethod

        // Everything below runs inside flatMap, so the subscription lookups happen after refresh
        // emits. Each emission from refresh reruns the whole chain.
        return subscriptionController.refresh()
            .flatMap {
                // If no active subscription has this id, `paymentInfo` is null and the scenario is
                // treated as a bind (isBind = true, title null).
                val subscription = subscriptionController.getActiveSubscriptionById(subscriptionId)
                val paymentInfo = subscription?.payment_info
                with(type) {
                    isBind = paymentInfo?.renewal_ps_method == null
                    currentRenewalMethodTitle = if (isBind) null else paymentInfo?.title
                    isSberAvailable = paymentMethodController.isSberAvailable
                    // The renewal fields are filled only when a force-renew error is attached to
                    // the scenario. The purchase lookup skips null entries and yields nulls when
                    // `purchases` is null or has no match.
                    if (forceRenewErrorInfo != null) {
                        isRenew = true
                        val purchase = subscriptionController.purchases?.find { it != null && it.object_id == subscriptionId }
                        renewalPeriod = purchase?.renew_period_seconds
                        renewalPrice = purchase?.renewal_price
                        currencySymbol = purchase?.currencySymbol
                    }
                }
                // Fired after the scenario fields are set and before the product options are
                // requested.
                rocketChatInteractor.notifyDataLoadedForImpression()
                billingRepository.getSubscriptionProductOptions(true, true, false)
                    .flatMap { productOptions ->
                        val forceRenewErrorInfo = type.forceRenewErrorInfo

                        // The match, or null, is written to `type.purchaseOption` before
                        // branching. `provideChooseMethod` later reads it from there, so this
                        // assignment must come first.
                        val purchaseOption = productOptions.purchase_options
                            .find { it.object_id == subscriptionId && it.isChangeCard }
                            .also { type.purchaseOption = it }

                        // When no change-card purchase option matches, the chain emits nothing and
                        // `Assert.fail` is called instead.
                        purchaseOption
                            ?.let { purchaseOption: PurchaseOption ->
                                val paymentOptions = paymentMethodsInteractor
                                    .getAvailablePaymentOptionsByAvailableApps(purchaseOption)

                                // Uses the snapshot taken at the start of this flatMap. Inner
                                // lines re-read `type.forceRenewErrorInfo`.
                                if (forceRenewErrorInfo != null) {
                                    val failedPaymentOption = paymentOptions.find {
                                        it.payment_system_account?.id == type.forceRenewErrorInfo?.psAccountId
                                    }
                                    // Stays null when no available payment option has the failed
                                    // account id. It is later passed on in `PaymentErrorPayload`.
                                    forceRenewErrorInfo.triedPsAccount = failedPaymentOption?.payment_system_account

                                    // AMOUNT_EXCEED and every other error type (a null type
                                    // included) get their own state; both lists leave out the
                                    // failed account.
                                    val (failedState, failedPayload) = when (type.forceRenewErrorInfo?.type) {
                                        PaymentErrorInfo.Type.AMOUNT_EXCEED -> {
                                            ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD to
                                                paymentMethodsInteractor.getChangePaymentMethods(
                                                    purchaseOption,
                                                    type.currentRenewalMethodTitle,
                                                    ownSpentId = type.forceRenewErrorInfo?.psAccountId
                                                )
                                        }

                                        else -> {
                                            ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD to
                                                paymentMethodsInteractor.getChangePaymentMethods(
                                                    purchaseOption,
                                                    type.currentRenewalMethodTitle,
                                                    ownSpentId = type.forceRenewErrorInfo?.psAccountId
                                                )
                                        }
                                    }

                                    // Looked up so that a lone new-SBP link is not auto-selected
                                    // while bank selection is enabled.
                                    val newSbpMethod = failedPayload.linkMethods
                                        .find { it.type == PaymentMethodType.NEW_SBP }

                                    // Example: the payload holds one entry, and `linkMethods` is
                                    // [NEW_SBERPAY]. `newSbpMethod` is null, so this is true. With
                                    // [NEW_SBP] it is true only when `sbpBankSelectionEnabled` is
                                    // off. An empty `linkMethods` always makes it false.
                                    val onlyNewSbpExists = (1 == failedPayload.size)
                                            && (null == newSbpMethod || abTestsManager.sbpBankSelectionEnabled.not())
                                            && failedPayload.linkMethods.isNotEmpty()

                                    // Single usable method: the chooser is skipped, no payload is
                                    // sent with the force-renew events, and "choose another" is
                                    // disabled.
                                    if (onlyNewSbpExists) {
                                        rocketInteractor.sendForceRenewErrorEvents(type, purchaseOption, null)
                                        type.chooseAnotherMethodEnabled = false

                                        // `first()` cannot throw here because `onlyNewSbpExists`
                                        // requires a non-empty `linkMethods`.
                                        when (failedPayload.linkMethods.first().type) {
                                            PaymentMethodType.NEW_SBERPAY -> rocketInteractor.paymentNewSberPayImpression(purchaseOption)
                                            PaymentMethodType.NEW_SBP -> rocketInteractor.paymentNewSbpImpression(purchaseOption)
                                            else -> rocketInteractor.paymentNewBankCardImpression(purchaseOption)
                                        }
                                        // The first option without a bound account is treated as
                                        // the new method to start. If there is none, the
                                        // Observable completes without a state request.
                                        val availablePO = paymentOptions.firstOrNull {
                                            it.payment_system_account == null
                                        }
                                        availablePO?.let {
                                            changePaymentMethodByNewPaymentOptionInteractor
                                                .doBusinessLogic(purchaseOption, it)
                                        } ?: Observable.empty()
                                    } else {
                                        // The events receive the full payload here, unlike the
                                        // single-method branch above.
                                        rocketInteractor.sendForceRenewErrorEvents(type, purchaseOption, failedPayload)

                                        // Example: 1 link method plus 1 existing method gives 2,
                                        // so "choose another" is enabled. A total of 0 or 1
                                        // disables it.
                                        val linkMethodsCount = failedPayload.linkMethods.size + failedPayload.existingMethods.size
                                        type.chooseAnotherMethodEnabled = linkMethodsCount > 1
                                        repository.request(
                                            Parameters(
                                                Event.CHOOSE_PAYMENT_METHOD,
                                                failedState,
                                                PaymentErrorPayload(failedPayload, type.forceRenewErrorInfo?.triedPsAccount)
                                            )
                                        )
                                    }
                                } else if (paymentOptions.size == 1 || key != null) {
                                    // Lazy, so that `first()` is only evaluated when it is needed.
                                    // With a non-null key and an empty option list, the check
                                    // below routes to the chooser and this value is never
                                    // computed, so `first()` never throws. Preference order: keyed
                                    // option with an account, then keyed option without one, then
                                    // the first option.
                                    val paymentOption by lazy {
                                        paymentOptions.find { it.ps_key == key && it.payment_system_account != null }
                                            ?: paymentOptions.find { it.ps_key == key && it.payment_system_account == null }
                                            ?: paymentOptions.first()
                                    }
                                    // With exactly one option, "choose another" is disabled.
                                    type.chooseAnotherMethodEnabled = paymentOptions.size > 1
                                    // A key that matches no option at all falls back to the
                                    // chooser instead of silently taking the first option.
                                    if (key != null
                                        && null == paymentOptions.find { it.ps_key == key && it.payment_system_account != null }
                                        && null == paymentOptions.find { it.ps_key == key && it.payment_system_account == null }
                                    ) {
                                        provideChooseMethod(type)
                                    } else {
                                        with(paymentOption) {
                                            // An option with a bound account maps straight to an
                                            // existing-method state. SBERPAY and SBP get their own
                                            // state/event pair, and every other ps_method is
                                            // treated as a bank card.
                                            if (payment_system_account != null) {
                                                type.currentPaymentOption = paymentOption
                                                val (state, event) = when (paymentOption.ps_method) {
                                                    PsMethod.SBERPAY -> {
                                                        rocketInteractor.paymentExistingSberPayImpression(purchaseOption)
                                                        State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY to
                                                                Event.CHANGE_TO_EXISTING_SBERPAY
                                                    }

                                                    PsMethod.SBP -> {
                                                        rocketInteractor.paymentExistingSbpImpression(purchaseOption)
                                                        State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP to
                                                                Event.CHANGE_TO_EXISTING_SBP
                                                    }

                                                    else -> {
                                                        rocketInteractor.paymentExistingBankCardImpression(purchaseOption)
                                                        State.CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD to
                                                                Event.CHANGE_TO_EXISTING_BANK_CARD
                                                    }
                                                }
                                                // Passes no payload. The chosen option is already
                                                // stored in `type.currentPaymentOption`.
                                                repository.request(Parameters(event, state))
                                            } else if (payment_system_account == null
                                                && (isNewSbp().not() || abTestsManager.sbpBankSelectionEnabled.not())
                                            ) {
                                                // New-method path. It is taken unless the option is
                                                // new SBP while bank selection is enabled.
                                                type.currentPaymentOption = paymentOption
                                                when (paymentOption.ps_method) {
                                                    PsMethod.SBERPAY -> rocketInteractor.paymentNewSberPayImpression(purchaseOption)
                                                    PsMethod.SBP -> rocketInteractor.paymentNewSbpImpression(purchaseOption)
                                                    else -> rocketInteractor.paymentNewBankCardImpression(purchaseOption)
                                                }
                                                changePaymentMethodByNewPaymentOptionInteractor
                                                    .doBusinessLogic(purchaseOption, paymentOption)
                                            } else {
                                                // Reached for a new-SBP option when
                                                // `sbpBankSelectionEnabled` is on, so the user picks
                                                // through the chooser.
                                                provideChooseMethod(type)
                                            }
                                        }
                                    }
                                } else {
                                    // Reached when there is no key and the option count is not 1,
                                    // including zero options.
                                    type.chooseAnotherMethodEnabled = true
                                    provideChooseMethod(type)
                                }
                            }
                            ?: Observable.empty<Any?>().also { Assert.fail("No bind purchase option! Can't do anything") }
                    }
            }
    }

    /**
     * Reads `purchaseOption` and `currentRenewalMethodTitle` from the scenario, so it must run
     * after `doBusinessLogic` has stored them. Unlike the force-renew path, no `ownSpentId` is
     * passed, so no account is excluded from the list.
     */
    private fun provideChooseMethod(method: ChatContextData.ScenarioType.ChangePaymentMethod): Observable<*> {
        val purchaseOption = method.purchaseOption
        val currentRenewalMethodTitle = method.currentRenewalMethodTitle

        val changePaymentMethodsState =
            paymentMethodsInteractor.getChangePaymentMethods(purchaseOption, currentRenewalMethodTitle)
        // Both impressions are sent before the state request.
        rocketInteractor.paymentSelectionImpression(changePaymentMethodsState)
        rocketInteractor.showMoreButtonSectionImpressionIfNeeded(changePaymentMethodsState)
        val parameters = ChatStateMachineRepository.Parameters(
            Event.CHOOSE_PAYMENT_METHOD,
            State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD,
            changePaymentMethodsState
        )
        return repository.request(parameters)
    }
}
