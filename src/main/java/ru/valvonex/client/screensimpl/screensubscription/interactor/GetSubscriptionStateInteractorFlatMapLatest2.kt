/*
 * Second stage: for each combined state, follows the product options, with the second flag true
 * only for ANDROID payment. It re-emits whatever Map1 produces until a newer state cancels it.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.SubscriptionState

internal class GetSubscriptionStateInteractorFlatMapLatest2(
    private val interactor: GetSubscriptionStateInteractor,
    private val subscriptionId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<SubscriptionState>, state: SubscriptionState) {
        GetSubscriptionStateInteractorMap1(interactor.billingRepository.getSubscriptionProductOptions(true, state.psMethod == PsMethod.ANDROID), interactor, state, subscriptionId).let { collector.emitAll(it) }
    }
}
