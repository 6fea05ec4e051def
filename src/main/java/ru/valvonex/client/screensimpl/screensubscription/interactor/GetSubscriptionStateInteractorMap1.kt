/*
 * Completes a combined SubscriptionState with product-option data, updating and re-emitting that
 * same state object on every ProductOptions emission. Each pass marks shared-subscription
 * acceptors and builds the option list for this subscription. It then picks the options title and
 * description, flags the current option and accents a longer one. Fields such as
 * productOptionsState, the option counts and the titles are written only when options exist. An
 * emission without options therefore re-emits the values from the previous one.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor

import ru.valvonex.client.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState

internal class GetSubscriptionStateInteractorMap1(
    private val upstream: Flow<ProductOptions>,
    private val interactor: GetSubscriptionStateInteractor,
    private val state: SubscriptionState,
    private val subscriptionId: Int
) : Flow<SubscriptionState> {
    override suspend fun collect(collector: FlowCollector<SubscriptionState>) {
        upstream.collect {
            // -1 marks a missing purchase or user id, and it never counts as an acceptor. For
            // example, owner 42 with master profile 17 makes the user an acceptor, while owner 17
            // does not.
            val purchaseObjectUserId = it.purchases.firstOrNull { it.object_id == subscriptionId }?.user_id ?: -1L
            val isSubscriptionSharedAcceptor = purchaseObjectUserId != -1L && purchaseObjectUserId != interactor.userController.masterProfileId
            state.isSharingSubscriptionAcceptor = isSubscriptionSharedAcceptor
            // Options for other subscriptions are dropped, and an empty result becomes null, so no
            // option state is built.
            val purchaseOptionsState: PurchaseOptionsState? = it.purchase_options?.filter {
                  it.object_id == subscriptionId
            }.orEmpty().ifEmpty { null }?.let { options ->
                  PurchaseOptionsStateFactory.create(interactor.strings, interactor.subscriptionController, subscriptionId, options.toTypedArray<PurchaseOption>()).also {
                       state.hasChangeCardPurchaseOption = it.changeCardPurchaseOption != null
                       state.hasBindCardPurchaseOption = it.hasBindCardPurchaseOption
                       state.optionCount = it.subscriptionOptions.size
                }
             }
             if (purchaseOptionsState != null) {
                if (state.hasActiveSubscription()) {
                     // Branch order decides the title. An acceptor gets its own text even with
                     // several options. Otherwise, three options give choose_plan, and at most one
                     // option with ANDROID payment gives an empty title.
                     state.subscriptionOptionsTitle = when {
                             isSubscriptionSharedAcceptor -> interactor.strings.getString(R.string.share_subscription_acceptor_change_subscription)
                             state.optionCount > 1 -> interactor.strings.getString(R.string.choose_plan)
                             state.psMethod == PsMethod.ANDROID -> ""
                             else -> interactor.strings.getString(R.string.order_for_new_period)
                    }
                    state.subscriptionOptionsDescription = interactor.strings.getString(R.string.choose_plan_to_switch)
                }
                else if (state.isOverdue) {
                     state.subscriptionOptionsTitle = interactor.strings.getString(R.string.subscription_buy)
                     state.subscriptionOptionsDescription = interactor.strings.getString(R.string.subscription_pay_for_more)
                }
                else {
                     state.subscriptionOptionsTitle = interactor.strings.getString(R.string.subscription_buy)
                     state.subscriptionOptionsDescription = interactor.strings.getString(R.string.subscription_pay_for_more)
                }
             }
                purchaseOptionsState?.subscriptionOptions?.let {
                  it.forEach {
                     // Requires an active subscription. A null product identifier matches only a
                     // null productId.
                     it.isCurrent = it.purchaseOption?.product_identifier.equals(state.productId) && state.hasActiveSubscription()
                }
                }
                // With no current option, the accents are left as they were.
                selectCurrentOptions(purchaseOptionsState, purchaseOptionsState?.subscriptionOptions?.find { it.isCurrent })
             purchaseOptionsState?.let {
                  state.productOptionsState = it
             }
                // Emits on every upstream value, even when there are no options for this
                // subscription.
                collector.emit(state)
        }
    }

    // Accents the option with the next longer duration than the current one
    private fun selectCurrentOptions(purchaseOptionsState: PurchaseOptionsState?, optionState: PurchaseOptionState?) {
        // For example, a current duration of 3 accents every 6-month option. A duration of 12, or
        // any other length, accents the options equal to the current one, the current option
        // included.
        var durationInMonth = optionState?.duration ?: return
        val nextDuration = when (durationInMonth) {
            1 -> 3
            3 -> 6
            6 -> 12
            else -> durationInMonth
        }
        purchaseOptionsState?.subscriptionOptions?.forEach {
            it.isAccent = it.duration == nextDuration
        }
    }
}
