/*
 * First stage: for one version value, combines five repository flows and emits a new state from
 * GetSubscriptionStateInteractorCombine each time any of them emits, once all have emitted at
 * least once.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.models.version.VersionData

internal class GetSubscriptionStateInteractorFlatMapLatest1(
    private val interactor: GetSubscriptionStateInteractor,
    private val subscriptionId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<SubscriptionState>, it: VersionData) {
        // The segment is requested for the version's first component. emitAll keeps this running
        // until the outer flatMapLatest cancels it.
        combine(
            interactor.billingRepository.getSubscriptionsInfo(),
            interactor.billingRepository.getPsAccounts(),
            interactor.landingRepository.getLandingSubscriptions(),
            interactor.userRepository.getSegment(it.first),
            interactor.billingRepository.getCancelAutoRenewalButton(subscriptionId)
        ) { subscriptionsInfo, psAccounts, landingResponse, segment, versionInfo ->
            GetSubscriptionStateInteractorCombine(interactor, subscriptionId).invoke(subscriptionsInfo, psAccounts, landingResponse, segment, versionInfo)
        }.let { collector.emitAll(it) }
    }
}
