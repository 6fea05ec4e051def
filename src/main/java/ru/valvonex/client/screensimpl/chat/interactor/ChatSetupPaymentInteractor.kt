/*
 * Works out the chat state-machine answer for the payment step of a subscription purchase. When no
 * purchase option has been loaded and nothing is purchased yet, it fetches options for the
 * subscription, derives the product state, reloads the options for the chosen product and calls
 * itself again with the result. With an option in hand, it either passes an already purchased
 * option to ChatPaymentInteractor or picks a payment method. The order is account, then an active
 * card, then a not-active card, then Android, then a fallback. It combines the user's balance with
 * the pay-with-points-suspended flag to build the displayed payload, and then requests the
 * matching state and event from ChatStateMachineRepository.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.CashbackController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ProductOptionsStateInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.ProductOptionsState
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert

/**
 * Scoped to the presenter, so the injected collaborators and the chat context it updates are
 * shared with other interactors in that scope.
 */
@BasePresenterScope
class ChatSetupPaymentInteractor @Inject constructor(
        private val mChatPaymentInteractor: ChatPaymentInteractor,
        private val mChatPaymentByNewCardInteractor: ChatPaymentByNewCardInteractor,
        private val mRepository: ChatStateMachineRepository,
        private val mResources: ResourcesWrapper,
        private val mRocketPaymentInteractor: RocketPaymentInteractor,
        private val mPurchaseOptionsInteractor: PurchaseOptionsInteractor,
        private val mChatContextDataInteractor: ChatContextDataInteractor,
        private val mVersionInfoProvider: VersionInfoProvider.Runner,
        private val mProductOptionsStateInteractor: ProductOptionsStateInteractor,
        private val mChatNavigatorInteractor: ChatNavigatorInteractor,
        private val mCashbackController: CashbackController,
        private val mBillingRepository: BillingRepository,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatSetupPaymentInteractor.Params> {

    /**
     * purchaseOption is a var because doBusinessLogic writes the loaded option back into the same
     * instance before calling itself again.
     */
    class Params(
            var purchaseOption: PurchaseOption?,
            var subscriptionId: Int?,
            var offeredSubscriptionTitle: String? = "",
            var isInitial: Boolean = false,
            val isPurchased: Boolean,
            val subscriptionErrorType: SubscriptionErrorTypes? = SubscriptionErrorTypes.NONE
    )

    /**
     * Payload handed to the state machine: the option being paid, optional formatted price or
     * cashback text, and the saved card account when paying by card.
     */
    data class PaymentPayload(
            val purchaseOption: PurchaseOption?,
            val paymentDescription: Spannable?,
            val psAccount: PaymentSystemAccount?
    )

    /**
     * Carries the derived product state from the first loading step to the second; only state is
     * read further on.
     */
    data class SubscriptionOptionsPayload(
            val state: ProductOptionsState,
            val subscriptionErrorType: SubscriptionErrorTypes? = SubscriptionErrorTypes.NONE
    )

    /**
     * Of these values, only CONTENT_BUNDLE_NOT_AVAILABLE is checked in this class.
     */
    enum class SubscriptionErrorTypes{
        NONE,
        TRIAL_NOT_AVAILABLE,
        OFFER_SUBSCRIPTION_UPSALE,
        OFFER_SEPARATED_SUBSCRIPTION,
        CONTENT_BUNDLE_NOT_AVAILABLE
    }

    /**
     * Returns a stream that either comes from another interactor (purchase done, new card) or ends
     * in mRepository.request with the chosen state, event and payload.
     */
    override fun doBusinessLogic(parameters: Params): Observable<RequestResult<ChatStateMachineAnswer>> {
        with(parameters) {

            // No purchase option yet: load it first, then run again with the loaded one
            if (purchaseOption == null && !isPurchased) {
                // subscriptionId must be set on this path, as the !! throws otherwise; a missing
                // content_access gives an empty product list rather than failing.
                return mPurchaseOptionsInteractor.doBusinessLogic(
                        PurchaseOptionsInteractor.Parameters(
                                true,
                                false, parameters.subscriptionId!!)
                )
                        .flatMap { paymentParam ->
                            return@flatMap mProductOptionsStateInteractor.doBusinessLogic(
                                    ProductOptionsStateInteractor.Params(
                                            products = paymentParam.result.content_access?.products ?: emptyList(),
                                            currentPage = ProductOptionsInteractor.CurrentPageData(isShowPackageTitle = true, isPackage = false),
                                            canAgitate = !isPurchased,
                                            subscriptionId = parameters.subscriptionId,
                                            offeredSubscriptionTitle = offeredSubscriptionTitle,
                                            isInitialOptions = parameters.isInitial,
                                            purchaseOption = paymentParam.result,
                                            isPurchased = isPurchased
                                    )
                            ).flatMap {productOptionsState ->
                                return@flatMap Observable.just(SubscriptionOptionsPayload(state = productOptionsState))
                            }
                        }
                        .flatMap { paymentParam ->
                            return@flatMap mPurchaseOptionsInteractor.doBusinessLogic(
                                    PurchaseOptionsInteractor.Parameters(
                                            isNonResubscribePayOption = true,
                                            isPackage = paymentParam.state.mIsPackage,
                                            productId = paymentParam.state.mProductId,
                                            purchaseOption = parameters.purchaseOption,
                                            mNeedAdditionalData = false
                                    )
                            ).flatMap {
                                // Stores the reloaded option on the shared params object, so the
                                // recursive call skips this loading branch and goes on to pick a
                                // payment method.
                                parameters.purchaseOption = it.result
                                return@flatMap doBusinessLogic(parameters)
                            }
                        }
            }

            // Only a Payment scenario gets the purchased flag; any other scenario type fails the
            // safe cast and is left unchanged.
            val currentScenario = mChatContextDataInteractor
                    .chatContextData.currentScenario
            if (currentScenario != null) {
                (currentScenario as? ChatContextData.ScenarioType.Payment)?.purchased =
                        parameters.isPurchased
            }
            // The navigator is closed for an unavailable bundle package, but the method does not
            // return here and still builds and returns an answer.
            if (!isPurchased && purchaseOption?.packageOption == true &&
                    subscriptionErrorType == SubscriptionErrorTypes.CONTENT_BUNDLE_NOT_AVAILABLE) {
                mChatNavigatorInteractor.closeWithPrevious()
            }

            // A purchased flow skips method selection entirely; the option may still be null here,
            // since the loading branch runs only when not purchased.
            if (parameters.isPurchased) {
                return mChatPaymentInteractor.doBusinessLogic(
                        PurchaseParams()
                                .setPurchaseOption(parameters.purchaseOption)
                )
            }

            // The !! cannot fail here, because a null option with isPurchased false returned
            // through the loading branch and with isPurchased true returned just above.
            with(parameters.purchaseOption!!) {

                // The IVI option drives the account-payment states and has the highest priority
                // among the methods checked below.
                val paymentOption = getPaymentOption(PsMethod.IVI)

                // Used only to route to new-card payment when no account or valid active card
                // exists.
                val notActivePaymentOption =
                        getNotActivePaymentOptions(PsMethod.CARD)
                                .firstOrNull()

                // Expired cards are skipped, so a user whose only active card is expired falls
                // through to the not-active or Android branches.
                val activePaymentOption =
                        getActivePaymentOptions(PsMethod.CARD)
                                .firstOrNull { !it.payment_system_account.isExpired }

                // These flags are computed once and captured by both lambdas below, so the payload
                // and the state always follow the same branch order.
                val hasPaymentOption = paymentOption != null

                val hasAndroidPaymentOptions =
                        hasPaymentOptions(PsMethod.ANDROID)

                val hasActivePaymentOption = activePaymentOption != null

                val hasNotActivePaymentOption = notActivePaymentOption != null

                // The version info's first value must be non-null for the balance request; zip
                // pairs the balance with the suspended flag before building the payload.
                return mVersionInfoProvider.fromVersion()
                        .flatMap { versionInfo ->
                            Observable.zip(
                                    mBillingRepository.getUserBalance(versionInfo.first!!),
                                    mCashbackController
                                            .isPayWithPointsSuspended,
                                    { balance, isPayWithPointsSuspended ->
                                        val cashbackText =
                                                CurrencyUtils.getFormattedPartialDebitDescription(
                                                        mResources,
                                                        balance.cashback.toString(),
                                                        R.color.rome)
                                        // With points payment suspended and positive cashback, the
                                        // debit text is followed by a blank line and the cashback
                                        // note; with cashback 0 only the debit text is shown.
                                        if (hasPaymentOption) {
                                            return@zip PaymentPayload(purchaseOption,
                                                    if (isPayWithPointsSuspended && balance.cashback > 0) SpannableString.valueOf(
                                                            SpannableStringBuilder().apply {
                                                                append(
                                                                        CurrencyUtils.getFormattedPartialDebit(
                                                                                mResources,
                                                                                paymentOption!!.personalAccountPrice,
                                                                                paymentOption.currency,
                                                                                paymentOption.cashbackPrice,
                                                                                R.color.rome
                                                                        )
                                                                )
                                                                append("\n")
                                                                append("\n")
                                                                append(cashbackText)
                                                            }
                                                    ) else SpannableString.valueOf(CurrencyUtils.getFormattedPartialDebit(
                                                            mResources,
                                                            paymentOption!!.personalAccountPrice,
                                                            paymentOption.currency,
                                                            paymentOption.cashbackPrice,
                                                            R.color.rome
                                                    )), null
                                            )
                                        } else if (hasActivePaymentOption) {
                                            // The card's payment system account travels in the
                                            // payload; the description is just the cashback note,
                                            // or null when it does not apply.
                                            return@zip PaymentPayload(
                                                    purchaseOption,
                                                    if (isPayWithPointsSuspended && balance.cashback > 0)
                                                        cashbackText
                                                    else
                                                        null,
                                                    activePaymentOption?.payment_system_account
                                            )
                                        } else if (hasAndroidPaymentOptions){
                                            return@zip PaymentPayload(
                                                    purchaseOption,
                                                    if (isPayWithPointsSuspended && balance.cashback > 0)
                                                        cashbackText
                                                    else
                                                        null,
                                                    null
                                            )
                                        }
                                        // Reached for the not-active card case and the no-method
                                        // case; for a not-active card this payload is discarded by
                                        // the new-card branch below.
                                        PaymentPayload(null, null, null)
                                    })
                        }
                        .flatMap { paymentPayload ->

                            val state: ChatStateMachineRepository.State
                            // Declared as vals without initialisers, so each branch that reaches
                            // the request must assign both exactly once.
                            val event: ChatStateMachineRepository.Event

                            if (hasPaymentOption) {
                                // The account-only state needs the IVI option to be the sole
                                // payment option, e.g. IVI plus an Android option gives size 2 and
                                // PAYMENT_FROM_ACCOUNT.
                                if (hasPaymentOptions(PsMethod.IVI) && payment_options.size == 1) {
                                    state = ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_ACCOUNT
                                } else {
                                    state =
                                            ChatStateMachineRepository.State.PAYMENT_FROM_ACCOUNT
                                }
                                // This check counts any active card, expired or not, unlike
                                // activePaymentOption above.
                                event = if (hasActivePaymentOptions(PsMethod.CARD) || hasPaymentOptions(PsMethod.ANDROID)) {
                                    ChatStateMachineRepository.Event.HAS_PROFILE_ACCOUNT
                                } else {
                                    ChatStateMachineRepository.Event.HAS_ONLY_PROFILE_ACCOUNT
                                }
                                // Stores the chosen option on the payment interactor before the
                                // repository request, so it is the option used when the user
                                // proceeds.
                                mChatPaymentInteractor.setCurrentPaymentOption(
                                        paymentOption
                                )
                                // Each branch reports the impression for the method it shows.
                                mRocketPaymentInteractor.paymentAccountImpression()
                            } else if (hasActivePaymentOption) {
                                // Saved cards count as more than one when an Android option exists
                                // or there are two or more active cards; e.g. one valid and one
                                // expired card give size 2, so hasSavedCards is true.
                                var hasSavedCards = hasPaymentOptions(PsMethod.ANDROID)
                                if (getActivePaymentOptions(PsMethod.CARD).size > 1) hasSavedCards =
                                        true
                                if (hasSavedCards) {
                                    state =
                                            ChatStateMachineRepository.State.PAYMENT_FROM_SAVED_CARD
                                } else
                                    state =
                                            ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_SAVED_CARD
                                event = if (hasSavedCards) {
                                    ChatStateMachineRepository.Event.HAS_SAVED_CARDS
                                } else {
                                    ChatStateMachineRepository.Event.HAS_ONLY_SAVED_CARDS
                                }
                                mChatPaymentInteractor.setCurrentPaymentOption(
                                        activePaymentOption
                                )
                                mRocketPaymentInteractor.paymentCardImpression()
                                // The change-method button impression fires only when there is
                                // something to switch to.
                                if (hasSavedCards) mRocketPaymentInteractor.changePaymentMethodButtonImpression()
                            } else if (hasNotActivePaymentOption) {
                                // Hands the whole answer to the new-card flow, so the register
                                // call-to-action flag and the repository request below are skipped
                                // on this path.
                                return@flatMap mChatPaymentByNewCardInteractor.doBusinessLogic(
                                        ChatPaymentByNewCardInteractor.Params(
                                                purchaseOption!!,
                                                isInitial,
                                                isPurchased))
                            } else if(hasAndroidPaymentOptions) {
                                // Android is the last real method in the priority order, reached
                                // only with no account and no active or not-active card.
                                state =
                                        ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_GOOGLE_PLAY_PROCESSING
                                mChatPaymentInteractor.setCurrentPaymentOption(
                                        getPaymentOption(PsMethod.ANDROID)
                                )
                                event =  ChatStateMachineRepository.Event.HAS_ONLY_GOOGLE_PLAY
                                mRocketPaymentInteractor.paymentGooglePlayImpression()
                            } else {
                                // State and event are still assigned here so the request below can
                                // run if Assert.fail returns.
                                state =
                                        ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_GOOGLE_PLAY
                                event =
                                        ChatStateMachineRepository.Event.HAS_ONLY_GOOGLE_PLAY
                                Assert.fail("There is no available payment method. \n payment_options.size = ${payment_options?.size}")
                            }
                            // Cleared on every path that reaches the repository request, that is,
                            // all but the new-card one.
                            mChatContextDataInteractor
                                    .chatContextData
                                    .needShowRegisterCallToAction = false
                            // When isInitial is set, the event becomes INITIAL, but the state
                            // still comes from the branch chosen above.
                            mRepository.request(
                                    ChatStateMachineRepository.Parameters(
                                            state = state,
                                            event = if (isInitial) ChatStateMachineRepository.Event.INITIAL else event,
                                            payload = paymentPayload
                                    )
                            )
                        }
            }
        }
    }
}
